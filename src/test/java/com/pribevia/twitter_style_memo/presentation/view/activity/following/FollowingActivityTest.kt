/*
 * Checks the follows and followers lists and the follow buttons on their rows. setUp builds a
 * small graph by switching the active user, because follow() acts for whoever is active. The
 * screen is opened with a user id and a following_type extra. Rows are read as visible names and
 * found by name. Loads are asynchronous, so checks poll with awaitEquals or idleUntil. After each
 * follow change, the stored flag is reloaded from the user record.
 */
package com.pribevia.twitter_style_memo.presentation.view.activity.following

import android.content.Intent
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.forgetProcessSingletons
import com.pribevia.twitter_style_memo.idleUntil
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.ProfileActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.NoCrashRule
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.app
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.awaitEquals
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.confirmDialog
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.follow
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.loadUser
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.newUser
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.rowWith
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.switchTo
import com.pribevia.twitter_style_memo.shownTexts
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

/** FollowingActivity: the follows and followers lists, follow and unfollow from a row. */
@RunWith(RobolectricTestRunner::class)
class FollowingActivityTest {

    @get:Rule
    val noCrash = NoCrashRule()

    /**
     * Set in setUp from the ids newUser returns.
     */
    private var alice = 0L
    private var bob = 0L
    private var carol = 0L
    private var dave = 0L

    /** alice (active) follows bob and carol; dave follows alice. */
    @Before
    fun setUp() {
        forgetProcessSingletons()
        alice = newUser("alice", active = true)
        bob = newUser("bob")
        carol = newUser("carol")
        dave = newUser("dave")
        // follow() acts for the active user, so these two are alice's follows. dave must be
        // switched in to follow alice, and alice switched back so she is active in every test.
        follow(bob)
        follow(carol)
        switchTo(dave)
        follow(alice)
        switchTo(alice)
    }

    /** Opens the list as the profile's counts do. */
    private fun launch(userId: Long, type: Int): FollowingActivity {
        // Going by the tests, following_type 0 lists whom the user follows and 1 lists the user's
        // followers.
        val intent = Intent(app, FollowingActivity::class.java).putExtra("user_id", userId).putExtra("following_type", type)
        return Robolectric.buildActivity(FollowingActivity::class.java, intent).setup().get()
    }

    /**
     * Keeps only the seeded names, so other row texts do not enter the comparison.
     */
    private fun names(activity: FollowingActivity) =
        shownTexts(activity.findViewById(R.id.recyclerview)).filter { it in listOf("alice", "bob", "carol", "dave") }

    private fun shown(row: View, id: Int) = row.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun listsTheFollowsAndTheFollowers() {
        val follows = launch(alice, 0)
        // Sorted because the order of the follows list is not part of what is checked.
        awaitEquals(listOf("bob", "carol")) { names(follows).sorted() }
        assertTrue(shown(rowWith(follows, "bob"), R.id.following))

        val followers = launch(alice, 1)
        awaitEquals(listOf("dave")) { names(followers) }
        val row = rowWith(followers, "dave")
        // dave follows alice but alice does not follow him, so his row offers to follow rather
        // than showing "following".
        assertTrue(shown(row, R.id.to_follow))
        assertTrue(shown(row, R.id.state_layout))

        // another user's list, and a row's avatar opens its profile
        val bobsFollowers = launch(bob, 1)
        awaitEquals(listOf("alice")) { names(bobsFollowers) }
        rowWith(bobsFollowers, "alice").findViewById<View>(R.id.avatar).performClick()
        // The avatar starts ProfileActivity for that row's user, carried as the user_id extra.
        val profile = shadowOf(bobsFollowers).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, profile.component!!.className)
        assertEquals(alice, profile.getLongExtra("user_id", 0))
    }

    @Test
    fun followsAndUnfollowsFromARow() {
        val activity = launch(alice, 1)
        rowWith(activity, "dave").findViewById<View>(R.id.to_follow).performClick()
        // The button swap comes after the asynchronous follow, so the test waits for it before
        // checking the stored flag.
        idleUntil { shown(rowWith(activity, "dave"), R.id.following) }
        assertTrue(loadUser(dave).followFlag)

        // following back keeps dave among the followers
        activity.findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = true
        activity.onRefresh()
        // After alice follows dave back, he must still appear among her followers.
        awaitEquals(listOf("dave")) { names(activity) }

        rowWith(activity, "dave").findViewById<View>(R.id.following).performClick()
        // Unfollowing asks for confirmation first; nothing changes until the dialog is confirmed.
        confirmDialog()
        idleUntil { shown(rowWith(activity, "dave"), R.id.to_follow) }
        assertEquals(app.getString(R.string.following_has_been_canceled), ShadowToast.getTextOfLatestToast())
        assertFalse(loadUser(dave).followFlag)
    }

    // back arrow
    @Test
    fun theBackArrowCloses() {
        val activity = launch(alice, 0)
        activity.findViewById<View>(R.id.ic_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
