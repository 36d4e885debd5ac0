/*
 * Pages through a media list, creating for each position a full-size ImageView that Glide fills
 * from a file under the app's files directory. The view is itself the page object: it is added on
 * instantiate and removed on destroy.
 */
package com.pribevia.twitter_style_memo.presentation.view.adapter.recycler

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.pribevia.twitter_style_memo.domain.model.Media
import java.io.File

/**
 * One full-screen page per image of a tweet or a message, loaded from filesDir + media.path.
 */
class ImageDetailAdapter(private val context: Context, private val mediaList: List<Media>) : PagerAdapter() {

    override fun getCount(): Int = mediaList.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        // The stored path is appended to filesDir with no separator, so it must begin with one;
        // e.g. filesDir "/x/files" and path "/a.png" give "/x/files/a.png".
        Glide.with(context).load(File(context.filesDir.absolutePath + mediaList[position].path)).into(imageView)
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
