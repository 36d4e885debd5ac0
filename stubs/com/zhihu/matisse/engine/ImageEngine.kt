// A stand-in for Matisse's ImageEngine (the image picker library is not served on Maven Central):
// how the picker screen loads its thumbnails.
package com.zhihu.matisse.engine

import android.content.Context
import android.net.Uri
import android.widget.ImageView

interface ImageEngine {
    /** Shows the image at uri in imageView, scaled to about resize pixels square. */
    fun loadThumbnail(context: Context, resize: Int, imageView: ImageView, uri: Uri)
}
