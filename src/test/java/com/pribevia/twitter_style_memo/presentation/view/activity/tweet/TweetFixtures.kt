package com.pribevia.twitter_style_memo.presentation.view.activity.tweet

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import com.pribevia.twitter_style_memo.domain.model.Tweet
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.domain.usecase.CreateTweet
import com.pribevia.twitter_style_memo.domain.usecase.CreateTweetMediaList
import com.pribevia.twitter_style_memo.domain.usecase.CreateUser
import com.pribevia.twitter_style_memo.domain.usecase.GetActiveUser
import com.pribevia.twitter_style_memo.domain.usecase.GetTweet
import com.pribevia.twitter_style_memo.runUseCase
import com.pribevia.twitter_style_memo.util.Injection
import com.pribevia.twitter_style_memo.util.file.MyImage
import org.robolectric.RuntimeEnvironment
import java.util.Date

/** Test data for the tweet screens, made through the app's own use cases. */

internal val app: Application get() = RuntimeEnvironment.getApplication()


/** Creates a user (the active one when [active]) and returns the active user. */
internal fun createUser(name: String = "Alice", userId: String = "@alice", active: Boolean = true): User {
    runUseCase(Injection.provideCreateUser(app), CreateUser.RequestValues(
            name, userId, null, null, "", "", "", "", 0, 0, false, active, false)).ok()
    return runUseCase(Injection.provideGetActiveUser(app), GetActiveUser.RequestValues()).ok().user
}

/** Posts a tweet as [userId] and returns its id; [images] solid-colour PNGs are attached. */
internal fun createTweet(userId: Long, text: String, replyId: Long = 0, quoteId: Long = 0,
                         createdAt: Date = Date(), images: Int = 0): Long {
    val id = runUseCase(Injection.provideCreateTweet(app), CreateTweet.RequestValues(
            userId, text, "", 0, 0, 0, replyId, quoteId, createdAt)).ok().tweetId
    if (images > 0) {
        val list = (0 until images).map { i ->
            MyImage(".png", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED + i) }, null, i)
        }
        runUseCase(Injection.provideCreateTweetMediaList(app), CreateTweetMediaList.RequestValues(id, list)).ok()
    }
    return id
}

/** The stored tweet as the active user sees it, or null when it is gone. */
internal fun loadTweet(id: Long): Tweet? = runUseCase(Injection.provideGetTweet(app), GetTweet.RequestValues(id)).response?.tweet
