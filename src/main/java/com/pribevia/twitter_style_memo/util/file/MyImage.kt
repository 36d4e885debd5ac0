/*
 * A mutable holder for one picked image: a MIME type, an optional bitmap and view, an Int id, and
 * a path and Uri that both start null.
 */
package com.pribevia.twitter_style_memo.util.file

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView

class MyImage (mimeType: String, bitmap: Bitmap?, imageView: ImageView?, id: Int){
    var mBitmap: Bitmap? = bitmap
    var mPath: String? = null
    var mMimeType: String = mimeType
    var mImageView: ImageView? = imageView
    var mId: Int = id
    var mUri: Uri? = null

}
