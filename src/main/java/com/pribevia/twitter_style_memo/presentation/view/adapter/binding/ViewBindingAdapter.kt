/*
 * Data-binding adapters that turn domain values such as tweets, messages, users and counts into
 * text, colors, visibility and images on Android views. Stored image paths are appended to the
 * app's files directory and loaded with Glide. The two grid adapters first record the bound tweet
 * or user list in gridContents. They then build each tile in a GlobalScope coroutine and add it on
 * the main thread only while the grid still maps to that same object, so tiles from an earlier
 * bind of a reused grid are dropped. Date formatters are built lazily from Util.getLocale() on
 * first use.
 */
package com.pribevia.twitter_style_memo.presentation.view.adapter.binding

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.model.Message
import com.pribevia.twitter_style_memo.domain.model.Tweet
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.presentation.controller.OnTweetImageClickListener
import com.pribevia.twitter_style_memo.presentation.controller.OnTweetLinkClickListener
import com.pribevia.twitter_style_memo.util.Util
import com.pribevia.twitter_style_memo.util.ViewUtil
import com.pribevia.twitter_style_memo.util.file.MyImage
import com.google.android.material.floatingactionbutton.FloatingActionButton

import io.github.armcha.autolink.AutoLinkTextView

import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.WeakHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ViewBindingAdapter {

    // The tweet or user list most recently bound to each grid, read on the main thread before
    // adding images.
    private val gridContents = WeakHashMap<GridLayout, Any>()

    /**
     * Because it is lazy, the locale is read only once, on first use, and a later locale change
     * does not rebuild it; Japanese gets a 24-hour pattern, and other languages get a 12-hour
     * clock with an AM/PM marker.
     */
    private val dateFormatForTweet: DateFormat by lazy {
        if (Util.getLocale().language == "ja") {
            SimpleDateFormat("yyyy年M月d日 HH:mm", Util.getLocale())
        } else {
            SimpleDateFormat("hh:mm a · dd MMM yy", Util.getLocale())
        }
    }

    /**
     * Like dateFormatForTweet, this is fixed at first use; non-Japanese locales get a
     * day/month/year order with a 12-hour clock.
     */
    private val dateFormatForMessage: DateFormat by lazy {
        if (Util.getLocale().language == "ja") {
            SimpleDateFormat("yyyy年M月d日 HH:mm", Util.getLocale())
        } else {
            SimpleDateFormat("dd/MM/yy, hh:mm a", Util.getLocale())
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["onTouchListener"])
    fun setOnTouchListener(view: TextView, onTouchListener: View.OnTouchListener?) {
        // A null listener leaves any listener already set on the view in place rather than
        // clearing it.
        if (onTouchListener != null) {
            view.setOnTouchListener(onTouchListener)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["formatDateForMessage", "checkFlag", "message"], requireAll = false)
    fun formatDateForMessage(view: TextView, date: Date?, checkFlag: Boolean?, message: Message?) {
        if (date != null) {
            if (checkFlag ?: false) {
                if (message != null) {
                    view.text = view.context.getString(
                        if (message.seenFlag) R.string.seen else R.string.sent
                    )
                }
            } else {
                view.text = dateFormatForMessage.format(date)
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["schemeColor"], requireAll = false)
    fun schemeColor(view: SwipeRefreshLayout, text: String) {
        // The bound string is never read; any value bound to schemeColor applies the single blue
        // scheme color.
        view.setColorSchemeColors(ContextCompat.getColor(view.context, R.color.colorBlue))
    }

    @JvmStatic
    @BindingAdapter(value = ["formatDateForTweet"])
    fun formatDateForTweet(view: TextView, date: Date?) {
        if (date != null) {
            view.text = dateFormatForTweet.format(date)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["userList", "userId"], requireAll = false)
    fun userListToName(textView: TextView, userList: List<User>?, userId: Long?) {
        userList ?: return

        var userNames = ""
        val comma = if (Util.getLocale().language == "ja") "、 " else ", "

        if (userList.size == 1) {
            userNames = if (userList[0].activeFlag) {
                textView.context.getString(R.string.myself)
            } else {
                userList[0].name
            }
        } else {
            if (userId != null) {
                val userListNotMe = userList.filter {
                    !it.activeFlag
                }
                for (user in userListNotMe) {
                    userNames += user.name + comma
                }
            }

            // The loop leaves a trailing separator, so it is cut at its last occurrence, e.g. "B,
            // C, " has lastIndexOf(", ") = 4, and substring(0, 4) gives "B, C".
            if (userNames.endsWith(comma)) {
                val x: Int = userNames.lastIndexOf(comma)
                userNames = userNames.substring(0, x)
            }
        }

        textView.text = userNames
    }

    @BindingAdapter("scrollTo")
    @JvmStatic
    fun scrollTo(recyclerView: RecyclerView, position: Int) {
        // scrollToPosition jumps straight to the item without a smooth-scroll animation.
        recyclerView.scrollToPosition(position)
    }

    @JvmStatic
    @BindingAdapter(value = ["maxWidth"])
    fun setMaxWidth(view: TextView, width: Int?) {
        if (width != null) {
            view.maxWidth = width
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["imageUrl", "width", "height"], requireAll = false)
    fun imageUrl(view: ImageView, path: String?, width: Int?, height: Int?) {
        // Clearing first means a reused view shows nothing while Glide loads, and stays empty when
        // path is null.
        view.setImageBitmap(null)
        if (path != null) {
            if (width != null) {
                // The existing layoutParams are changed in place, so the view must already have
                // layout params when this runs.
                view.layoutParams.width = width
            }

            if (height != null) {
                view.layoutParams.height = height
            }

            // The path is concatenated directly onto filesDir's absolute path, so a stored value
            // like "/img/a.png" must carry its own leading separator.
            Glide.with(view.context).load(File("" + view.context.filesDir.absolutePath + path)).into(view)
        }
    }

    @JvmStatic
    @BindingAdapter("myImage")
    fun setMyImage(view: ImageView, myImage: MyImage?) {
        if (myImage != null) {
            view.setImageBitmap(null)
            // The MyImage instance keeps a reference to the view it was last bound to.
            myImage.mImageView = view
            // The check compares against ".png" with a leading dot. Such images load from the
            // in-memory mBitmap, while every other type goes through a file path or a URI.
            if (myImage.mMimeType == ".png") {
                // ストレージ上のキャッシュ（サムネイル）を作らせない

                Glide.with(view.context).load(myImage.mBitmap).diskCacheStrategy(DiskCacheStrategy.NONE).into(view)
            } else {
                val requestBuilder: RequestBuilder<Drawable>
                // When mPath is set it takes precedence, and mUri is used only when mPath is null.
                requestBuilder = if (myImage.mPath != null) {
                    // パスがある時はストレージから持ってくる

                    Glide.with(view.context).load("" + view.context.filesDir.absolutePath + myImage.mPath)
                } else {
                    Glide.with(view.context).load(myImage.mUri)
                }
                // ストレージ上のキャッシュ（サムネイル）を作らせない

                requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE).into(view)
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["bannerImageUrl"])
    fun setBannerImageUrl(view: ImageView, path: String?) {
        // A null or blank path, or a file that does not exist, leaves the banner cleared.
        view.setImageBitmap(null)
        if (path != null) {
            if (path.isBlank()) {
                return
            }

            val file = File("" + view.context.filesDir.absolutePath + path)

            if (file.exists()) {
                val uri = Uri.fromFile(file)
                // The whole file is decoded synchronously here only to read its pixel height,
                // which is then compared with 120dp converted by Util.convertDpToPx. If that gives
                // 240px, a 300px-tall banner is center-cropped and a 200px one is stretched with
                // FIT_XY.
                val bitmap = MediaStore.Images.Media.getBitmap(view.context.contentResolver, uri)
                val height = Util.convertDpToPx(120.0f, view.context).toInt()
                if (bitmap.height > height) {
                    view.scaleType = ImageView.ScaleType.CENTER_CROP
                } else {
                    view.scaleType = ImageView.ScaleType.FIT_XY
                }
                Glide.with(view.context).load(file).into(view)
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["avatarImageUrl"])
    fun avatarImageUrl(view: ImageView, path: String?) {
        view.setImageBitmap(null)
        if (path != null) {
            // A non-blank path falls back to the default person drawable if the file fails to
            // load, and a blank path shows that drawable directly. A null path leaves the view
            // cleared.
            if (!path.isBlank()) {

                Glide.with(view.context).load(File("" + view.context.filesDir.absolutePath + path))
                        .error(R.drawable.ic_vector_default_person).into(view)
            } else {
                Glide.with(view.context).load(R.drawable.ic_vector_default_person).into(view)
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["avatarImageUrlForGrid", "width", "height"], requireAll = false)
    fun avatarImageUrlForGrid(gridLayout: GridLayout, userList: List<User>?, width: Int, height: Int) {
        if (userList != null) {
            gridContents[gridLayout] = userList
            val context = gridLayout.context

            // Children from an earlier bind are cleared before this bind adds its image views.
            if (gridLayout.childCount > 0) {
                // removeAllViewsInLayout skips the layout request; the later addView calls on the
                // main thread trigger layout anyway.
                gridLayout.removeAllViewsInLayout()
            }

            val activeUserList = mutableListOf<User>()
            for (user in userList) {
                // Users with activeFlag set are dropped unless they are the only user. For
                // example, [me(active), A, B] becomes [A, B], while [me(active)] stays as it is.
                if (userList.size == 1 || !user.activeFlag) {
                    activeUserList.add(user)
                }
            }

            // The grid is treated as 2 by 2 cells. One avatar fills it, two avatars split it into
            // left and right columns, and three put one tall tile on the left with two stacked on
            // the right. Four or more avatars fill the quadrants with the first four, and any
            // beyond that are not shown.
            when (activeUserList.size) {
                1 -> {
                    addImageView(gridLayout, context, 0, 2, 0, 2, activeUserList[0].avatar, width, height)

                }
                2 -> {
                    addImageView(gridLayout, context, 0, 2, 0, 1, activeUserList[0].avatar, width, height)
                    addImageView(gridLayout, context, 0, 2, 1, 1, activeUserList[1].avatar, width, height)
                }
                3 -> {
                    addImageView(gridLayout, context, 0, 2, 0, 1, activeUserList[0].avatar, width, height)
                    addImageView(gridLayout, context, 0, 1, 1, 1, activeUserList[1].avatar, width, height)
                    addImageView(gridLayout, context, 1, 1, 1, 1, activeUserList[2].avatar, width, height)
                }
                // When no avatar qualifies, the grid is left empty after the clear above.
                0 -> return
                else -> {
                    addImageView(gridLayout, context, 0, 1, 0, 1, activeUserList[0].avatar, width, height)
                    addImageView(gridLayout, context, 0, 1, 1, 1, activeUserList[1].avatar, width, height)
                    addImageView(gridLayout, context, 1, 1, 0, 1, activeUserList[2].avatar, width, height)
                    addImageView(gridLayout, context, 1, 1, 1, 1, activeUserList[3].avatar, width, height)
                }
            }

        }
    }

    /**
     * Arguments are row start, row span, column start and column span in the 2 by 2 grid, plus the
     * unscaled width and height of the whole grid.
     */
    private fun addImageView(gridLayout: GridLayout, context: Context, rowStart: Int, rowSize: Int, columnStart: Int, columnSize: Int,
                             imagePath: String, width: Int, height: Int) {
        // The current gridContents entry is read on the calling thread, before the coroutine
        // starts, so it identifies the bind that queued this tile.
        val userList = gridContents[gridLayout]
        GlobalScope.launch {
            val imageView = ImageView(context)

            // スペースが2個分の時
            val newWidth: Int = if (columnSize == 2) width else width / 2
            val newHeight: Int = if (rowSize == 2) height else height / 2

            // For example, a grid of 200 by 160 in the three-user layout gives the left tile 100
            // by 160, and each right tile 100 by 80.
            val params = GridLayout.LayoutParams()

            params.width = newWidth
            params.height = newHeight
            params.rowSpec = GridLayout.spec(rowStart, rowSize)
            params.columnSpec = GridLayout.spec(columnStart, columnSize)

            imageView.layoutParams = params
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.setBackgroundColor(Color.BLACK)

            // Adding the child and starting Glide happen on the main thread, in a child coroutine
            // of the background one.
            launch(Dispatchers.Main) {
                // Identity (!==), not equality, is compared, so a rebind with a new list of equal
                // content still cancels this tile.
                if (gridContents[gridLayout] !== userList) return@launch
                gridLayout.addView(imageView)
                // A blank path shows the default person drawable, and a path that fails to load
                // falls back to that same drawable.
                if (!imagePath.isBlank()) {
                    // ストレージから持ってくる

                    Glide.with(context).load(File("" + context.filesDir.absolutePath + imagePath)).error(R.drawable.ic_vector_default_person).into(imageView)
                } else {
                    Glide.with(context).load(R.drawable.ic_vector_default_person).into(imageView)
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["stateText"])
    fun setStateText(view: TextView, tweet: Tweet) {
        GlobalScope.launch {
            var str = ""

            if (tweet.retweetFlag) {
                val retweetUser = tweet.retweet?.user
                if (retweetUser != null) {
                    str = view.context.getString(R.string.retweeted_by_user, retweetUser.name)
                }
            } else if (tweet.replyFlag && tweet.replyTo == null) {
                val objectName = view.context.getString(R.string.reply)
                str = view.context.getString(R.string.error_the_object_has_been_deleted, objectName)
            }


            launch(Dispatchers.Main) {
                // A blank result leaves the view's existing text unchanged rather than clearing
                // it.
                if (!str.isBlank()) {
                    view.text = str
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["nameAndUserId", "fontColor"], requireAll = false)
    fun setNameAndUserId(view: TextView, tweet: Tweet?, fontColor: String?) {
        tweet ?: return
        fontColor ?: return

        var textFor = ""

        val user = tweet.user
        user ?: return

        GlobalScope.launch {
            // The line break inside the raw string is not a <br>, so after fromHtml the name and
            // userId appear on the same rendered line.
            textFor = """<strong><font color='${fontColor}'>${user.name}</font></strong>
                ${user.userId}""".trimIndent()

            launch(Dispatchers.Main) {
                view.text = HtmlCompat.fromHtml(textFor, HtmlCompat.FROM_HTML_MODE_COMPACT)
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["simpleDate"])
    fun setSimpleDate(view: TextView, date: Date?) {
        if (date != null) {
            view.text = dateFormatForTweet.format(date)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["date"])
    fun setDate(view: TextView, tweet: Tweet) {
        GlobalScope.launch {
            val str = Util.dateDifference(view.context, tweet.createdAt, Date())

            launch(Dispatchers.Main) {
                view.text = str
            }
        }

    }

    @JvmStatic
    @BindingAdapter(value = ["reply", "linkClickListener"], requireAll = false)
    fun setReply(view: AutoLinkTextView, tweet: Tweet, linkClickListener: OnTweetLinkClickListener) {
        if (tweet.replyFlag) {
            val replyToTweet = tweet.replyTo

            if (replyToTweet != null) {
                val replyToUser = replyToTweet.user

                if (replyToUser != null) {
                    view.visibility = View.VISIBLE

                    // Clicks on the mention link report the replied-to tweet to the listener, not
                    // the tweet being shown.
                    ViewUtil.setMentionLink(view.context, view, replyToUser.userId) {
                        linkClickListener.onTweetLinkClickListener(view, it, replyToTweet)
                    }

                    val userId = tweet.replyTo?.user?.userId
                    view.text = view.context.getString(R.string.reply_to, userId)

                }
            }
        } else {
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["tweetText", "linkClickListener"], requireAll = false)
    fun tweetText(view: AutoLinkTextView, tweet: Tweet?, linkClickListener: OnTweetLinkClickListener?) {
        if (tweet != null) {
            ViewUtil.setTweetLink(view.context, view, tweet.text) {
                linkClickListener?.onTweetLinkClickListener(view, it, tweet)
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["count"])
    fun setCount(view: TextView, count: Long) {
        // A zero count clears the view's text, so zero is never rendered through
        // numberFormat.
        if (count == 0L) {
            view.text = ""
            return
        }

        view.text = Util.numberFormat(view.context, count)
    }

    @JvmStatic
    @BindingAdapter(value = ["followCount"])
    fun setFollowCount(view: TextView, count: Long) {
        // Unlike setCount, a zero count is passed to Util.numberFormat here and shown.
        view.text = Util.numberFormat(view.context, count)
    }

    @JvmStatic
    @BindingAdapter(value = ["followerCount"])
    fun setFollowerCount(view: TextView, count: Long) {
        // A follower count of zero is also shown through Util.numberFormat.
        view.text = Util.numberFormat(view.context, count)
    }

    @JvmStatic
    @BindingAdapter(value = ["imageUrlForGrid", "width", "height", "imageClickListener"], requireAll = false)
    fun imageUrlForGrid(view: GridLayout, tweet: Tweet?, width: Int, height: Int, imageClickListener: OnTweetImageClickListener?) {
        if (tweet != null) {
            gridContents[view] = tweet
            val mediaList = tweet.mediaList

            if (mediaList != null) {
                if (mediaList.size == 0) {
                    view.visibility = View.GONE
                    return
                } else {
                    view.visibility = View.VISIBLE
                }

                if (view.childCount > 0) {
                    view.removeAllViewsInLayout()
                }

                // The layouts match the avatar grid for one to three images. Four images fill the
                // quadrants in reading order, and each tile also gets its index as the click
                // position.
                when (mediaList.size) {
                    1 -> {
                        addImageView(tweet, view, view.context, 0, 0, 2, 0, 2, mediaList[0].path, width, height, imageClickListener)
                    }
                    2 -> {
                        addImageView(tweet, view, view.context, 0, 0, 2, 0, 1, mediaList[0].path, width, height, imageClickListener)
                        addImageView(tweet, view, view.context, 1, 0, 2, 1, 1, mediaList[1].path, width, height, imageClickListener)
                    }
                    3 -> {
                        addImageView(tweet, view, view.context, 0, 0, 2, 0, 1, mediaList[0].path, width, height, imageClickListener)
                        addImageView(tweet, view, view.context, 1, 0, 1, 1, 1, mediaList[1].path, width, height, imageClickListener)
                        addImageView(tweet, view, view.context, 2, 1, 1, 1, 1, mediaList[2].path, width, height, imageClickListener)
                    }
                    4 -> {
                        addImageView(tweet, view, view.context, 0, 0, 1, 0, 1, mediaList[0].path, width, height, imageClickListener)
                        addImageView(tweet, view, view.context, 1, 0, 1, 1, 1, mediaList[1].path, width, height, imageClickListener)
                        addImageView(tweet, view, view.context, 2, 1, 1, 0, 1, mediaList[2].path, width, height, imageClickListener)
                        addImageView(tweet, view, view.context, 3, 1, 1, 1, 1, mediaList[3].path, width, height, imageClickListener)
                    }
                }
            }
        }
    }

    /**
     * This overload uses the tweet itself as the identity token and passes position, the image's
     * index in mediaList, to the click listener.
     */
    private fun addImageView(tweet: Tweet, gridLayout: GridLayout, context: Context, position: Int, rowStart: Int, rowSize: Int, columnStart: Int, columnSize: Int, imagePath: String, width: Int, height: Int, imageClickListener: OnTweetImageClickListener?) {
        GlobalScope.launch {
            val imageView = ImageView(context)

            // スペースが2個分の時
            val newWidth: Int = if (columnSize == 2) width else width / 2
            val newHeight: Int = if (rowSize == 2) height else height / 2

            val params = GridLayout.LayoutParams()

            params.width = newWidth
            params.height = newHeight
            params.rowSpec = GridLayout.spec(rowStart, rowSize)
            params.columnSpec = GridLayout.spec(columnStart, columnSize)

            imageView.layoutParams = params
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.setBackgroundColor(Color.BLACK)
            // The click listener is attached before the view joins the grid, and with a null
            // listener a tap does nothing.
            imageView.setOnClickListener {
                imageClickListener?.onTweetImageClickListener(it, tweet, position)
            }

            launch(Dispatchers.Main) {
                // A tile from a bind that is no longer current is never attached.
                if (gridContents[gridLayout] !== tweet) return@launch
                gridLayout.addView(imageView)
                if (!imagePath.isBlank()) {
                    // ストレージから持ってくる

                    Glide.with(context).load(File("" + context.filesDir.absolutePath + imagePath)).error(R.drawable.ic_vector_default_person).into(imageView)
                } else {
                    Glide.with(context).load(R.drawable.ic_vector_default_person).into(imageView)
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["retweetColorFilter"])
    fun setRetweetColorFilter(view: ImageView, tweet: Tweet) {
        // SRC_IN keeps the icon's shape but replaces its color, with green when retweeted and gray
        // otherwise.
        if (tweet.retweeted) {
            // 色をつける時
            view.setColorFilter(ContextCompat.getColor(view.context, R.color.colorGreen), PorterDuff.Mode.SRC_IN)
        } else {
            view.setColorFilter(ContextCompat.getColor(view.context, R.color.colorGray), PorterDuff.Mode.SRC_IN)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["retweetTextColor"])
    fun setRetweetTextColor(view: TextView, tweet: Tweet) {
        if (tweet.retweeted) {
            // 色をつける時
            view.setTextColor(ContextCompat.getColor(view.context, R.color.colorGreen))
        } else {
            view.setTextColor(ContextCompat.getColor(view.context, R.color.colorGray))
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["favorite"])
    fun setFavorite(view: ImageView, tweet: Tweet) {
        // The heart switches between a filled pink drawable and a gray outline according to the
        // favorited flag.
        if (tweet.favorited) {
            view.setImageResource(R.drawable.ic_vector_pink_heart)
        } else {
            view.setImageResource(R.drawable.ic_vector_gray_heart_stroke)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["favoriteTextColor"])
    fun setFavoriteTextColor(view: TextView, tweet: Tweet) {
        if (tweet.favorited) {
            // 色をつける時
            view.setTextColor(ContextCompat.getColor(view.context, R.color.colorPink))
        } else {
            view.setTextColor(ContextCompat.getColor(view.context, R.color.colorGray))
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["trendCount"])
    fun settrendCount(view: TextView, count: Long) {
        // Trend counts use Util.numberFormatForPrice, and zero is not special-cased.
        view.text = Util.numberFormatForPrice(count)
    }

    @JvmStatic
    @BindingAdapter("width")
    fun setWidth(view: View, width: Int?) {
        if (width != null) {
            view.layoutParams.width = width
        }
    }

    @JvmStatic
    @BindingAdapter("height")
    fun setHeight(view: View, height: Int?) {
        if (height != null) {
            view.layoutParams.height = height
        }
    }

    @JvmStatic
    @BindingAdapter("visibility")
    fun setVisibility(view: FloatingActionButton, isHide: Boolean?) {
        // A null value leaves the button's shown or hidden state unchanged.
        when {
            isHide == true -> view.hide()
            isHide == false -> view.show()
        }
    }

    @JvmStatic
    @BindingAdapter("imageResource")
    fun setImageResource(view: FloatingActionButton, currentItem: Int?) {
        // Item 3 selects the direct-message compose icon, and any other non-null item selects the
        // default compose icon. The icon is swapped between hide() and show(), so the button
        // animates out and back in.
        when (currentItem) {
            null -> return
            3 -> {
                view.hide()
                view.setImageResource(R.drawable.ic_vector_compose_dm)
                view.show()
            }
            else -> {
                view.hide()
                view.setImageResource(R.drawable.ic_vector_compose)
                view.show()
            }
        }
    }

    @JvmStatic
    @BindingAdapter("birthday")
    fun setBirthday(view: TextView, date: String?) {
        if (date == null || date.isBlank()) {
            return
        } else {
            // The input must match "yyyy/M/dd", e.g. "1990/4/05", which an English locale shows as
            // "5 April 1990". A string that cannot be parsed from its start makes parse throw a
            // ParseException, which is not caught here.
            val birthdayDate = SimpleDateFormat("yyyy/M/dd", Util.getLocale()).parse(date)
            if (birthdayDate != null) {
                val birthdayFormated: DateFormat = if (Util.getLocale().language == "ja") {
                    SimpleDateFormat("yyyy年M月d日", Util.getLocale())
                } else {
                    SimpleDateFormat("d MMMM yyyy", Util.getLocale())
                }
                view.text = view.context.getString(R.string.birthday_value, birthdayFormated.format(birthdayDate))
            }
        }
    }

}
