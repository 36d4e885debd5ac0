package com.pribevia.twitter_style_memo.data

import android.app.Application
import android.graphics.Bitmap
import com.pribevia.twitter_style_memo.domain.model.Tweet
import com.pribevia.twitter_style_memo.domain.usecase.CreateDefaultUser
import com.pribevia.twitter_style_memo.domain.usecase.CreateTweet
import com.pribevia.twitter_style_memo.domain.usecase.CreateUser
import com.pribevia.twitter_style_memo.domain.usecase.GetActiveUser
import com.pribevia.twitter_style_memo.domain.usecase.GetHomeTweetList
import com.pribevia.twitter_style_memo.domain.usecase.GetTweet
import com.pribevia.twitter_style_memo.domain.usecase.GetUserByUserId
import com.pribevia.twitter_style_memo.domain.usecase.SwitchUser
import com.pribevia.twitter_style_memo.runUseCase
import com.pribevia.twitter_style_memo.util.Injection
import com.pribevia.twitter_style_memo.util.file.MyImage
import io.realm.Realm
import io.realm.RealmModel
import io.realm.Sort
import org.robolectric.RuntimeEnvironment
import java.util.Date

/** Data made through the app's own use cases (as Injection joins them), shared by the data-layer tests. */

internal val app: Application get() = RuntimeEnvironment.getApplication()

/** A fixed instant plus [minutes], so tweets get distinct, ordered creation dates. */
internal fun at(minutes: Int) = Date(1_600_000_000_000L + minutes * 60_000L)

/** The first, active user, made as MainViewModel makes it on first start; returns its id. */
internal fun defaultUser(name: String = "me"): Long {
    runUseCase(Injection.provideCreateDefaultUser(app),
        CreateDefaultUser.RequestValues(name, name, null, null, "", "", "", "", 0, 0, false, true)).ok()
    return runUseCase(Injection.provideGetActiveUser(app), GetActiveUser.RequestValues()).ok().user.id
}

/** Another user (userId = [userId]); returns its id. */
internal fun user(userId: String, active: Boolean = false): Long {
    runUseCase(Injection.provideCreateUser(app),
        CreateUser.RequestValues(userId, userId, null, null, "", "", "", "", 0, 0, false, active, false)).ok()
    return runUseCase(Injection.provideGetUserByUserId(app), GetUserByUserId.RequestValues(userId)).ok().user.id
}

internal fun switchTo(id: Long) = runUseCase(Injection.provideSwitchUser(app), SwitchUser.RequestValues(id))

internal fun tweet(userId: Long, text: String, createdAt: Date = Date(), replyId: Long = 0, retweetCount: Long = 0) =
    runUseCase(Injection.provideCreateTweet(app),
        CreateTweet.RequestValues(userId, text, "", 0, retweetCount, 0, replyId, 0, createdAt))

internal fun getTweet(id: Long) = runUseCase(Injection.provideGetTweet(app), GetTweet.RequestValues(id))

internal fun home(filter: Int = 0, createdAt: Date? = null, count: Long = 30, sortOrder: Sort = Sort.DESCENDING): List<Tweet> =
    runUseCase(Injection.provideGetHomeTweetList(app),
        GetHomeTweetList.RequestValues(createdAt, null, count, filter, sortOrder)).ok().tweetList

/** One small PNG as the media pickers hand it over. */
internal fun png() = MyImage(".png", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), null, 0)

/** How many objects of [cls] the store holds (read-only check of what a delete left behind). */
internal fun <E : RealmModel> stored(cls: Class<E>): Int = Realm.getDefaultInstance().use { it.where(cls).findAll().size }
