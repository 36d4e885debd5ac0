/*
 * Tests SwitchUserActivity opened the way the user opens it, from MainActivity's drawer. setUp
 * creates alice (active), then bob with an 8x8 avatar, then carol, so a newest-first list reads
 * carol, bob, alice. openFromDrawer must run before backToMain, because it sets the lateinit
 * drawer that backToMain uses. Each test confirms a dialog, waits for the resulting toast or list,
 * then checks stored state through the use cases and whether MainActivity restarted. NoCrashRule
 * fails a test if any thread dies of an uncaught exception during it.
 */
package com.pribevia.twitter_style_memo.presentation.view.activity.switch_user

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.usecase.GetTweet
import com.pribevia.twitter_style_memo.forgetProcessSingletons
import com.pribevia.twitter_style_memo.idleUntil
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.activeUser
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.FromDrawer
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.NoCrashRule
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.app
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.awaitEquals
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.bookmark
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.confirmDialog
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.loadUser
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.newTweet
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.newUser
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.rowWith
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.switchTo
import com.pribevia.twitter_style_memo.runUseCase
import com.pribevia.twitter_style_memo.shownTexts
import com.pribevia.twitter_style_memo.util.Injection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** SwitchUserActivity: the user list, switching (with MainActivity's restart), deleting. */
@RunWith(RobolectricTestRunner::class)
class SwitchUserActivityTest {

    @get:Rule
    val noCrash = NoCrashRule()

    /**
     * Ids returned by newUser, filled in by setUp before each test.
     */
    private var alice = 0L
    private var bob = 0L

    @Before
    fun setUp() {
        forgetProcessSingletons()
        // alice is made first and active, as newUser requires.
        alice = newUser("alice", active = true)
        bob = newUser("bob", avatar = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        newUser("carol")
    }

    private lateinit var drawer: FromDrawer

    /** Opens the screen from MainActivity's drawer, as the user does. */
    private fun openFromDrawer(): SwitchUserActivity {
        // FromDrawer taps the drawer item and keeps the activity MainActivity started for a
        // result; the drawer field holds it for backToMain.
        drawer = FromDrawer(R.id.nav_switch_user)
        // The screen must be started for a result with this request code, because answer() hands
        // the result back to MainActivity under it.
        assertEquals(202, drawer.opened.requestCode)
        // The screen is built from the very intent MainActivity sent, so it gets every extra
        // MainActivity passed.
        return Robolectric.buildActivity(SwitchUserActivity::class.java, drawer.opened.intent).setup().get()
    }

    /** Goes back and hands the result to MainActivity; returns whether it restarted. */
    private fun backToMain(activity: SwitchUserActivity): Boolean {
        // Back finishes the screen with its result; answer() checks that it is finishing, delivers
        // the result and reports whether MainActivity finished and started itself again.
        activity.onBackPressed()
        return drawer.answer(activity)
    }

    /**
     * Only the three test names are kept, so other text in the container doesn't change the list
     * being compared.
     */
    private fun names(activity: Activity) =
        shownTexts(activity.findViewById(R.id.user_container)).filter { it in listOf("alice", "bob", "carol") }

    /**
     * rowWith waits until the row is shown; a visible checkmark marks the active user.
     */
    private fun checked(activity: Activity, name: String) =
        rowWith(activity, name).findViewById<View>(R.id.ic_checkmark).visibility == View.VISIBLE

    // all users, newest first, the active one checked
    @Test
    fun listsAllUsersWithTheActiveOneChecked() {
        val activity = openFromDrawer()
        // awaitEquals polls because the list fills in asynchronously.
        awaitEquals(listOf("carol", "bob", "alice")) { names(activity) }
        assertTrue(checked(activity, "alice"))
        assertFalse(checked(activity, "bob"))
    }

    // the chosen user becomes active, and MainActivity restarts for it
    @Test
    fun switchesTheActiveUserAndMainRestarts() {
        val activity = openFromDrawer()
        rowWith(activity, "bob").performClick()
        confirmDialog()
        // The toast shows the switch has finished before the store is read.
        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.switched_user) }
        assertEquals(bob, activeUser().id)
        // The checkmark has to move from alice to bob without the screen being reopened.
        idleUntil { checked(activity, "bob") && !checked(activity, "alice") }
        assertTrue(backToMain(activity))
    }

    // choosing the active user changes nothing, and MainActivity stays
    @Test
    fun choosingTheActiveUserChangesNothing() {
        val activity = openFromDrawer()
        rowWith(activity, "alice").performClick()
        confirmDialog()
        // A different toast, and since the active user is unchanged, MainActivity doesn't restart
        // below.
        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.user_already_selected) }
        assertEquals(alice, activeUser().id)
        assertFalse(backToMain(activity))
    }

    // a long press deletes the user with its tweets, bookmarks and avatar file; MainActivity restarts
    @Test
    fun deletesAUserWithItsTweetsBookmarksAndAvatar() {
        // The stored avatar path is appended straight to filesDir, so the path has to begin with
        // its own separator.
        val avatar = File(app.filesDir.absolutePath + loadUser(bob).avatar)
        assertTrue(avatar.isFile)
        val tweet = newTweet(alice, "alice's tweet")
        val own = newTweet(bob, "bob's tweet")
        // bob becomes active only to bookmark alice's tweet as bob; alice is then made active
        // again, because the active user can't be deleted.
        switchTo(bob)
        bookmark(tweet)
        switchTo(alice)

        val activity = openFromDrawer()
        rowWith(activity, "bob").performLongClick()
        confirmDialog()
        awaitEquals(listOf("carol", "alice")) { names(activity) }
        assertEquals(app.getString(R.string.the_object_has_been_deleted, app.getString(R.string.user)),
            ShadowToast.getTextOfLatestToast())
        // bob's own tweet is gone with him: failed() returns the "deleted" error text.
        assertEquals(app.getString(R.string.error_the_object_has_been_deleted, app.getString(R.string.tweet)),
            runUseCase(Injection.provideGetTweet(app), GetTweet.RequestValues(own)).failed())
        // alice's tweet survives but loses bob's bookmark.
        assertTrue(runUseCase(Injection.provideGetTweet(app), GetTweet.RequestValues(tweet)).ok().tweet.bookmarkList.isEmpty())
        assertFalse(avatar.exists())
        assertTrue(backToMain(activity))
    }

    // the active user cannot be deleted
    @Test
    fun theActiveUserCannotBeDeleted() {
        val activity = openFromDrawer()
        rowWith(activity, "alice").performLongClick()
        confirmDialog()
        // Waits for any toast, then compares its text, so a wrong message shows up in the failure.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.error_can_not_be_deleted, app.getString(R.string.selected_user)),
            ShadowToast.getTextOfLatestToast())
        // The list still holds all three names, read once without waiting.
        assertEquals(listOf("carol", "bob", "alice"), names(activity))
    }

    // back arrow: hands back the active user like Back does
    @Test
    fun theBackArrowReturnsTheActiveUser() {
        val activity = openFromDrawer()
        // Waits for the list to load before the arrow is tapped.
        rowWith(activity, "alice")
        activity.findViewById<View>(R.id.ic_back).performClick()
        assertTrue(activity.isFinishing)
        // The default of 0 makes a missing extra fail the check.
        assertEquals(alice, shadowOf(activity).resultIntent.getLongExtra("user_id", 0))
    }
}
