/*
 * Opens the image viewer for a tweet's images and for a message's images and checks the pager's
 * page count and starting page. Each case is seeded through the app's use cases, then only the
 * extras are put in an intent. open() aims that intent at the activity and waits for the pager's
 * adapter, which is set asynchronously.
 */
package com.pribevia.twitter_style_memo.presentation.view.activity.image

import android.content.Intent
import android.graphics.Bitmap
import androidx.viewpager.widget.ViewPager
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.usecase.CreateMessage
import com.pribevia.twitter_style_memo.domain.usecase.CreateMessageMediaList
import com.pribevia.twitter_style_memo.domain.usecase.CreateMessageThread
import com.pribevia.twitter_style_memo.domain.usecase.GetMessageThreadList
import com.pribevia.twitter_style_memo.forgetProcessSingletons
import com.pribevia.twitter_style_memo.idleUntil
import com.pribevia.twitter_style_memo.presentation.view.activity.tweet.app
import com.pribevia.twitter_style_memo.presentation.view.activity.tweet.createTweet
import com.pribevia.twitter_style_memo.presentation.view.activity.tweet.createUser
import com.pribevia.twitter_style_memo.runUseCase
import com.pribevia.twitter_style_memo.util.Injection
import com.pribevia.twitter_style_memo.util.file.MyImage
import io.realm.Sort
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.util.Date

/** ImageDetailActivity: opens at the tapped image of a tweet or of a message. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageDetailActivityTest {

    @Before
    fun setUp() = forgetProcessSingletons()

    private fun open(intent: Intent): ViewPager {
        // Callers only set extras; the target class is filled in here.
        intent.setClass(app, ImageDetailActivity::class.java)
        val activity = Robolectric.buildActivity(ImageDetailActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        // The adapter is attached only after the images load, so count and currentItem are read
        // after this wait.
        idleUntil { pager.adapter != null }
        return pager
    }

    @Test
    fun opensAtTheTappedImageOfATweet() {
        val tweet = createTweet(createUser().id, "three pictures", images = 3)
        // image_position is zero-based, so 2 opens the third and last of the three images.
        val pager = open(Intent().putExtra("image_position", 2).putExtra("tweet_id", tweet))
        assertEquals(3, pager.adapter!!.count)
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun opensTheImageOfAMessage() {
        val user = createUser()
        // The thread is created with one member. single() below fails unless exactly one thread
        // comes back.
        runUseCase(Injection.provideCreateMessageThread(app), CreateMessageThread.RequestValues(arrayListOf(user.id))).ok()
        val thread = runUseCase(Injection.provideGetMessageThreadList(app),
                GetMessageThreadList.RequestValues(null, null, 10, 1, Sort.DESCENDING)).ok().messageThreadList.single()
        val message = runUseCase(Injection.provideCreateMessage(app),
                CreateMessage.RequestValues(thread.id, user.id, "a picture", false, Date(), false)).ok().message
        // A small in-memory bitmap saved as the message's only media item.
        val picture = MyImage(".png", Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888), null, 0)
        runUseCase(Injection.provideCreateMessageMediaList(app),
                CreateMessageMediaList.RequestValues(message, arrayListOf(picture))).ok()

        val pager = open(Intent().putExtra("image_position", 0).putExtra("message_id", message.id))
        // One media item yields one page, and position 0 opens it.
        assertEquals(1, pager.adapter!!.count)
        assertEquals(0, pager.currentItem)
    }
}
