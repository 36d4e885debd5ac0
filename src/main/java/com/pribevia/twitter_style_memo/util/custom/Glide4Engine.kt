package com.pribevia.twitter_style_memo.util.custom

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zhihu.matisse.engine.ImageEngine

/**
 * The image engine the photo picker loads its thumbnails with: Glide, as a still bitmap cropped to
 * the requested square size.
 */
class Glide4Engine : ImageEngine {

    override fun loadThumbnail(context: Context, resize: Int, imageView: ImageView, uri: Uri) {
        Glide.with(context)
            .asBitmap()
            .load(uri)
            .override(resize, resize)
            .centerCrop()
            .into(imageView)
    }
}
