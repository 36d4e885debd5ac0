/*
 * Drives MainActivity under Robolectric to the Messages tab, opens the new-thread screen from the
 * create_tweet view, and checks what its Next button does. setUp calls forgetProcessSingletons and
 * then adds the users before any activity is built. openNewThread waits for the thread list
 * fragment to resume, clicks, and then polls until the new screen's list has three bound rows.
 * Each test clicks Next and then checks that the screen closed, the latest toast and the stored
 * threads.
 */
package com.pribevia.twitter_style_memo.presentation.view.fragment.message

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.forgetProcessSingletons
import com.pribevia.twitter_style_memo.presentation.view.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A new thread (NewMessageThreadFragment, opened by the FAB on the Messages tab). */
@RunWith(RobolectricTestRunner::class)
class NewMessageThreadFragmentTest {

    /**
     * Ids saved in setUp; the first test expects the created thread to hold exactly these two.
     */
    private var me = 0L
    private var alice = 0L

    @Before
    fun setUp() {
        forgetProcessSingletons()
        me = me()
        alice = user("alice")
        user("bob")
    }

    /** The Messages tab with the new-thread screen opened by the FAB, its user list loaded. */
    private fun openNewThread(): Pair<MainActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<TabLayout>(R.id.main_tab).getTabAt(3)!!.select()
        // The create_tweet click is made only once the thread list fragment is resumed.
        waitFor { activity.supportFragmentManager.fragments.any { it is MessageThreadFragment && it.isResumed } }
        activity.findViewById<View>(R.id.create_tweet).performClick()
        var list: RecyclerView? = null
        // The fragment and its list are looked up again on each poll, since they appear only after
        // the click is handled. A null anywhere on the way makes the check false through == true.
        // Requiring a view holder at position 2 means all three rows are bound before the tests
        // read them.
        waitFor {
            list = activity.supportFragmentManager.fragments.filterIsInstance<NewMessageThreadFragment>().firstOrNull()
                ?.view?.findViewById(R.id.recyclerview)
            list?.let { it.count() == 3 && it.findViewHolderForAdapterPosition(2) != null } == true
        }
        // Non-null whenever the condition above held.
        return activity to list!!
    }

    private fun overlayClosed(activity: MainActivity) =
        activity.supportFragmentManager.fragments.none { it is NewMessageThreadFragment }

    // a picked user and Next make a thread of that user and me, shown on the Messages tab
    @Test
    fun nextMakesAThreadOfThePickedUsers() {
        val (activity, list) = openNewThread()
        // Rows are expected newest user first: bob, alice, then me, the reverse of the order setUp
        // created them in.
        assertEquals(listOf("bob", "alice", "me"), (0..2).map { list.row(it).text(R.id.name) })
        // Row 1 is alice.
        list.row(1).performClick()
        activity.findViewById<View>(R.id.next).performClick()
        waitFor { overlayClosed(activity) }
        assertEquals(app.getString(R.string.message_thread_created), ShadowToast.getTextOfLatestToast())
        // Exactly one thread is stored, and its members' ids are me and alice in any order.
        assertEquals(listOf(setOf(me, alice)), threads().map { t -> t.userList.map { it.id }.toSet() })
        val threadList = activity.supportFragmentManager.fragments.filterIsInstance<MessageThreadFragment>().first()
            .requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // The Messages list must show that thread as a single row named after alice, not me.
        waitFor { threadList.count() == 1 && threadList.findViewHolderForAdapterPosition(0)?.itemView?.text(R.id.name) == "alice" }
    }

    // Next with nobody picked makes no thread, says why, and closes the screen
    @Test
    fun nextWithNobodyPickedMakesNoThread() {
        val (activity, _) = openNewThread()
        // Next is clicked with no row picked.
        activity.findViewById<View>(R.id.next).performClick()
        waitFor { overlayClosed(activity) }
        // The expected toast is error_the_object_has_been_deleted, formatted with the user string.
        assertEquals(app.getString(R.string.error_the_object_has_been_deleted, app.getString(R.string.user)),
            ShadowToast.getTextOfLatestToast())
        assertTrue(threads().isEmpty())
    }
}
