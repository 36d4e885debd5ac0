/*
 * Checks the bookmark screen against seeded data. Each test starts with two users and four tweets,
 * and bookmarks are made while each user is the active one. The screen is then launched the way
 * the drawer opens it. The rows are read back as their visible texts, filtered down to the seeded
 * tweet texts. Loading is asynchronous, so every list check goes through awaitEquals, which polls
 * until the expected order appears. Removal goes through the row's share sheet. Filtering goes
 * through a dialog whose choice is also written to the "pref_app" preferences.
 */
package com.pribevia.twitter_style_memo.presentation.view.activity.bookmark

import android.content.Context
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.forgetProcessSingletons
import com.pribevia.twitter_style_memo.idleUntil
import com.pribevia.twitter_style_memo.presentation.view.fragment.list.TweetListFragment
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.NoCrashRule
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.app
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.awaitEquals
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.bookmark
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.newTweet
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.newUser
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.rowWith
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.switchTo
import com.pribevia.twitter_style_memo.shownTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Date

/** BookmarkActivity: the bookmarks, removing one from the share sheet, the filter. */
@RunWith(RobolectricTestRunner::class)
class BookmarkActivityTest {

    @get:Rule
    val noCrash = NoCrashRule()

    /**
     * Doubles as the filter for listed(); "unmarked" is posted but never bookmarked, so it must
     * never appear.
     */
    private val texts = listOf("first", "second", "third", "unmarked")

    /** alice (active) bookmarks "first" and "second"; bob bookmarks "third". */
    @Before
    fun setUp() {
        // Runs before any user is created, so whatever it resets cannot wipe the data seeded
        // below.
        forgetProcessSingletons()
        val alice = newUser("alice", active = true)
        val bob = newUser("bob")
        // Even indexes are posted by alice and odd ones by bob. The times are one minute apart, so
        // each later text is newer: "second" (i = 1) is stamped 1_600_000_060_000 and "first"
        // 1_600_000_000_000. ids keeps the order of texts.
        val ids = texts.mapIndexed { i, text -> newTweet(if (i % 2 == 0) alice else bob, text, Date(1_600_000_000_000L + i * 60_000L)) }
        bookmark(ids[0])
        bookmark(ids[1])
        // bookmark() acts for the active user, so bob must be switched in for his bookmark and
        // alice switched back afterwards, leaving her active for every test.
        switchTo(bob)
        bookmark(ids[2])
        switchTo(alice)
    }

    /** Opens the screen as the drawer does (no extras). */
    private fun launch() = Robolectric.buildActivity(BookmarkActivity::class.java).setup().get()

    /**
     * The filter drops every other text in the rows, such as user names, and keeps the on-screen
     * order.
     */
    private fun listed(activity: BookmarkActivity) =
        shownTexts(activity.findViewById(R.id.bookmark_container)).filter { it in texts }

    // the active user's bookmarks, newest first
    @Test
    fun listsTheActiveUsersBookmarks() {
        val activity = launch()
        // "second" is one minute newer than "first", so it leads. Bob's "third" is absent because
        // only alice's bookmarks show by default.
        awaitEquals(listOf("second", "first")) { listed(activity) }
    }

    // the share sheet removes the bookmark; a second tap before the answer does no harm
    @Test
    fun theShareSheetRemovesABookmark() {
        val activity = launch()
        rowWith(activity, "second").findViewById<View>(R.id.ic_share).performClick()
        val sheet = ShadowDialog.getLatestDialog() as MaterialDialog
        val remove = sheet.findViewById<TextView>(R.id.bookmark)
        assertEquals(app.getString(R.string.delete_to_bookmark), remove.text.toString())
        remove.performClick()
        // The second tap lands before the asynchronous delete has answered. The list check below
        // shows it neither fails nor removes anything more.
        remove.performClick()
        awaitEquals(listOf("first")) { listed(activity) }
        assertEquals(app.getString(R.string.the_object_has_been_deleted, app.getString(R.string.bookmarks)),
            ShadowToast.getTextOfLatestToast())
        // The sheet is dismissed only after the delete, so the test waits for that before
        // refreshing.
        idleUntil { !sheet.isShowing }

        // it stays gone after a refresh
        (activity.supportFragmentManager.findFragmentById(R.id.bookmark_container) as TweetListFragment).onRefresh()
        awaitEquals(listOf("first")) { listed(activity) }
    }

    // all users' bookmarks, and back to the active user's
    @Test
    fun theFilterShowsAllOrOnlyMine() {
        val activity = launch()
        awaitEquals(listOf("second", "first")) { listed(activity) }
        activity.findViewById<View>(R.id.ic_filter).performClick()
        // Choice 1 widens the list to every user's bookmarks, so bob's newer "third" heads it.
        pickFilter(1)
        awaitEquals(listOf("third", "second", "first")) { listed(activity) }
        // The choice is persisted under "pref_bookmark_filter", with 0 as the default when nothing
        // has been stored.
        assertEquals(1, app.getSharedPreferences("pref_app", Context.MODE_PRIVATE).getInt("pref_bookmark_filter", 0))

        activity.findViewById<View>(R.id.ic_filter).performClick()
        pickFilter(0)
        awaitEquals(listOf("second", "first")) { listed(activity) }
    }

    // back arrow
    @Test
    fun theBackArrowCloses() {
        val activity = launch()
        activity.findViewById<View>(R.id.back).performClick()
        assertTrue(activity.isFinishing)
    }

    /** Taps the [index]th choice of the filter dialog. */
    private fun pickFilter(index: Int) {
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        val list = dialog.getRecyclerView()
        // The dialog's rows are laid out asynchronously; clicking before the wanted child exists
        // would fail, so the test waits for more than index children.
        idleUntil { list.childCount > index }
        list.getChildAt(index).performClick()
    }
}
