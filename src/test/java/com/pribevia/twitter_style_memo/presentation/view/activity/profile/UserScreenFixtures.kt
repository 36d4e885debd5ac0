package com.pribevia.twitter_style_memo.presentation.view.activity.profile

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.pribevia.twitter_style_memo.all
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.domain.usecase.CreateBookmark
import com.pribevia.twitter_style_memo.domain.usecase.CreateFollowing
import com.pribevia.twitter_style_memo.domain.usecase.CreateTweet
import com.pribevia.twitter_style_memo.domain.usecase.CreateUser
import com.pribevia.twitter_style_memo.domain.usecase.GetActiveUser
import com.pribevia.twitter_style_memo.domain.usecase.GetUser
import com.pribevia.twitter_style_memo.domain.usecase.GetUserByUserId
import com.pribevia.twitter_style_memo.domain.usecase.SwitchUser
import com.pribevia.twitter_style_memo.idleUntil
import com.pribevia.twitter_style_memo.runUseCase
import com.pribevia.twitter_style_memo.util.Injection
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.navigation.NavigationView
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.presentation.view.activity.main.MainActivity
import com.pribevia.twitter_style_memo.presentation.viewmodel.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import java.util.Date

/** Test data and screen helpers for the user screens (profile, editor, follows, switch, bookmarks). */

internal val app: Application get() = RuntimeEnvironment.getApplication()

/** Creates a user through CreateUser and returns its id; the first one made should be [active]. */
internal fun newUser(name: String, active: Boolean = false, lock: Boolean = false, birthday: String = "", avatar: Bitmap? = null): Long {
    runUseCase(Injection.provideCreateUser(app), CreateUser.RequestValues(
        name, "@$name", null, avatar, "bio of $name", "", "", birthday, 3, 4, false, active, lock)).ok()
    return runUseCase(Injection.provideGetUserByUserId(app), GetUserByUserId.RequestValues("@$name")).ok().user.id
}

internal fun loadUser(id: Long): User = runUseCase(Injection.provideGetUser(app), GetUser.RequestValues(id)).ok().user

internal fun activeUser(): User = runUseCase(Injection.provideGetActiveUser(app), GetActiveUser.RequestValues()).ok().user

internal fun switchTo(id: Long) = runUseCase(Injection.provideSwitchUser(app), SwitchUser.RequestValues(id)).ok()

/** The active user follows [id]. */
internal fun follow(id: Long) = runUseCase(Injection.provideCreateFollowing(app), CreateFollowing.RequestValues(id)).ok()

internal fun newTweet(userId: Long, text: String, createdAt: Date = Date(), replyId: Long = 0): Long =
    runUseCase(Injection.provideCreateTweet(app),
        CreateTweet.RequestValues(userId, text, "", 0, 0, 0, replyId, 0, createdAt)).ok().tweetId

/** The active user bookmarks [tweetId]. */
internal fun bookmark(tweetId: Long) = runUseCase(Injection.provideCreateBookmark(app), CreateBookmark.RequestValues(tweetId)).ok()


internal fun findText(view: View, text: String): TextView? =
    all(view).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

/** The list row (a direct child of a RecyclerView) holding the text [text], once it is shown. */
internal fun rowWith(activity: Activity, text: String): View {
    var row: View? = null
    idleUntil { row = findText(activity.window.decorView, text)?.let { rowOf(it) }; row != null }
    return row!!
}

private fun rowOf(view: View): View {
    var v = view
    while (v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
    return v
}

/**
 * Fails the test when any thread dies of an uncaught exception during it (on a device that ends the app;
 * here it would only be printed).
 */
class NoCrashRule : org.junit.rules.ExternalResource() {
    private val crashes = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
    private var previous: Thread.UncaughtExceptionHandler? = null

    override fun before() {
        previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
    }

    override fun after() {
        Thread.setDefaultUncaughtExceptionHandler(previous)
        crashes.firstOrNull()?.let { throw AssertionError("the app crashed", it) }
    }
}

/** Idles until [actual] gives [expected]; on timeout fails showing the last value seen. */
internal fun <T> awaitEquals(expected: T, actual: () -> T) {
    var last: T? = null
    try {
        idleUntil { last = actual(); last == expected }
    } catch (e: AssertionError) {
        org.junit.Assert.assertEquals(expected, last)
    }
}

/** MainActivity with one of its drawer items tapped: [opened] is the screen it started for a result. */
internal class FromDrawer(menuItemId: Int) {
    val main: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val opened: ShadowActivity.IntentForResult

    init {
        idleUntil { ViewModelProvider(main)[MainViewModel::class.java].user.value != null }
        main.findViewById<NavigationView>(R.id.nav_drawer_view).menu.performIdentifierAction(menuItemId, 0)
        opened = shadowOf(main).nextStartedActivityForResult
    }

    /** Hands [screen]'s result (it has finished) back to MainActivity; returns whether MainActivity restarted. */
    fun answer(screen: Activity): Boolean {
        assertTrue(screen.isFinishing)
        shadowOf(main).receiveResult(opened.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        val restarted = main.isFinishing
        if (restarted) assertEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        return restarted
    }
}

/** Confirms the latest MaterialDialog (the app's confirm dialogs). */
internal fun confirmDialog() {
    var dialog: MaterialDialog? = null
    idleUntil { dialog = ShadowDialog.getLatestDialog() as? MaterialDialog; dialog?.isShowing == true }
    dialog!!.getActionButton(WhichButton.POSITIVE).performClick()
}
