/*
 * Drives the Messages tab, tab 3 of MainActivity, under Robolectric. Users, threads and messages
 * come from this package's fixture helpers, which call the app's use cases. setUp clears process
 * singletons, then makes the active user and alice. open() builds MainActivity, selects tab 3, and
 * waits until the thread list holds the expected number of rows with its first row bound. Tests
 * then tap rows, avatars and dialog buttons, and check the started activity, stored threads,
 * toasts or preferences.
 */
package com.pribevia.twitter_style_memo.presentation.view.fragment.message

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.getRecyclerView
import com.google.android.material.tabs.TabLayout
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.forgetProcessSingletons
import com.pribevia.twitter_style_memo.domain.usecase.SwitchUser
import com.pribevia.twitter_style_memo.presentation.view.activity.main.MainActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.message.MessageActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.ProfileActivity
import com.pribevia.twitter_style_memo.runUseCase
import com.pribevia.twitter_style_memo.util.Injection
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The Messages tab (MessageThreadFragment, tab 3 of MainActivity). */
@RunWith(RobolectricTestRunner::class)
class MessageThreadFragmentTest {

    /**
     * me is the active user and alice an inactive one. Both are set in setUp.
     */
    private var me = 0L
    private var alice = 0L

    @Before
    fun setUp() {
        forgetProcessSingletons()
        me = me()
        alice = user("alice")
    }

    /** MainActivity on its Messages tab, the thread list loaded with [rows] rows. */
    private fun open(rows: Int): Pair<MainActivity, RecyclerView> {
        // Built without an intent, unlike the explore tests.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<TabLayout>(R.id.main_tab).getTabAt(3)!!.select()
        var list: RecyclerView? = null
        waitFor {
            // The fragment or its view may not exist yet, so each missing step yields null and the
            // check stays false.
            list = activity.supportFragmentManager.fragments.filterIsInstance<MessageThreadFragment>().firstOrNull()
                ?.view?.findViewById(R.id.recyclerview)
            // With rows > 0, the wait also needs position 0 bound, so list.row(0) cannot fail
            // afterwards. With rows == 0 nothing is there to bind.
            list?.let { it.count() == rows && (rows == 0 || it.findViewHolderForAdapterPosition(0) != null) } == true
        }
        // Not null here, since the wait ended only once list was set.
        return activity to list!!
    }

    private fun fragment(activity: MainActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<MessageThreadFragment>().first()

    // newest first, one page of 10, the next page on scrolling, a refresh reloads the first page
    @Test
    fun listsThreadsNewestFirstPagesOnScrollAndRefreshes() {
        // Eleven threads are made, one more than the first page of 10.
        repeat(10) { thread(alice) }
        val newest = thread(alice)
        message(newest, alice, "latest")
        val (activity, list) = open(10)
        assertEquals("alice", list.row(0).text(R.id.name))
        // The row shows the thread's latest message in its R.id.user_id view.
        assertEquals("latest", list.row(0).text(R.id.user_id))

        // Scrolling to the end loads the second page, holding the eleventh thread.
        list.scrollBy(0, 5000)
        waitFor { list.count() == 11 }

        // Bob's thread is now the newest. A refresh reloads only the first page, so the count
        // drops back to 10 with bob on top.
        val bob = user("bob")
        thread(bob)
        fragment(activity).onRefresh()
        waitFor {
            list.scrollToPosition(0) // the new row comes in above the one shown
            list.count() == 10 && list.findViewHolderForAdapterPosition(0)?.itemView?.text(R.id.name) == "bob"
        }
    }

    // the filter shows the threads I take part in (0), or all of them (1)
    @Test
    fun theFilterShowsAllThreadsOrOnlyMine() {
        val bob = user("bob")
        // This thread includes me. The next one is made while bob is active, so it holds bob and
        // alice but not me.
        thread(alice)
        runUseCase(Injection.provideSwitchUser(app), SwitchUser.RequestValues(bob)).ok()
        thread(alice)
        runUseCase(Injection.provideSwitchUser(app), SwitchUser.RequestValues(me)).ok()
        val (activity, list) = open(1)

        activity.findViewById<View>(R.id.ic_filter).performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        val choices = dialog.getRecyclerView()
        waitFor { choices.findViewHolderForAdapterPosition(1) != null }
        // Row 1 of the choices shows all threads, so both rows appear and 1 is stored under
        // "pref_dm_filter".
        choices.row(1).performClick()
        waitFor { list.count() == 2 }
        assertEquals(1, activity.getSharedPreferences("pref_app", 0).getInt("pref_dm_filter", 0))
    }

    // a row opens its conversation; coming back shows the thread's newest message
    @Test
    fun aRowOpensItsConversationAndComesBackUpdated() {
        val id = thread(alice)
        message(id, alice, "before the conversation")
        val (activity, list) = open(1)
        assertEquals("before the conversation", list.row(0).text(R.id.user_id))
        list.row(0).performClick()
        // The row starts MessageActivity for a result, with the thread id and its members' ids in
        // userList order.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MessageActivity::class.java.name, started.intent.component!!.className)
        assertEquals(id, started.intent.getLongExtra("message_thread_id", 0))
        assertArrayEquals(getThread(id).userList.map { it.id }.toLongArray(), started.intent.getLongArrayExtra("user_id_list"))

        // Added while the conversation is open. The result carrying the thread id brings this
        // message into row 0.
        message(id, me, "said in the conversation")
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("message_thread_id", id))
        waitFor { list.row(0).text(R.id.user_id) == "said in the conversation" }
    }

    // a row's avatar opens the profile of the first member it shows, not the active user's own
    @Test
    fun anAvatarOpensTheProfileOfTheOtherMember() {
        // The thread holds me and alice. The avatar opens alice's profile, not mine.
        thread(alice)
        val (activity, list) = open(1)
        list.row(0).findViewById<View>(R.id.avatar).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ProfileActivity::class.java.name, started.intent.component!!.className)
        assertEquals(alice, started.intent.getLongExtra("user_id", 0))
    }

    // a long press asks, then deletes the thread
    @Test
    fun aLongPressDeletesTheThreadAfterConfirming() {
        // Threads list newest first, so row 0 is the thread in gone, and kept must remain.
        val kept = thread(alice)
        val gone = thread(alice)
        val (_, list) = open(2)
        // The long press opens a confirmation dialog. Its positive button deletes the thread and
        // shows a toast.
        list.row(0).performLongClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        waitFor { list.count() == 1 }
        assertEquals(app.getString(R.string.the_object_has_been_deleted, app.getString(R.string.message_thread)),
            ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(kept), threads().map { it.id })
    }
}
