/*
 * Tests AddMessageMemberActivity: me, alice, bob and carol are created, and a thread is made with
 * alice. Each test opens the screen with the same extras a conversation passes and waits until the
 * two users not yet in the thread are listed. It then taps rows and Next. The result intent and
 * the stored thread are both checked, and one test repeats the flow after recreating the activity.
 */
package com.pribevia.twitter_style_memo.presentation.view.activity.message

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.forgetProcessSingletons
import com.pribevia.twitter_style_memo.presentation.view.fragment.message.app
import com.pribevia.twitter_style_memo.presentation.view.fragment.message.count
import com.pribevia.twitter_style_memo.presentation.view.fragment.message.getThread
import com.pribevia.twitter_style_memo.presentation.view.fragment.message.me
import com.pribevia.twitter_style_memo.presentation.view.fragment.message.row
import com.pribevia.twitter_style_memo.presentation.view.fragment.message.text
import com.pribevia.twitter_style_memo.presentation.view.fragment.message.thread
import com.pribevia.twitter_style_memo.presentation.view.fragment.message.user
import com.pribevia.twitter_style_memo.presentation.view.fragment.message.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Adding members to a thread (AddMessageMemberActivity, opened by "+" in a conversation). */
@RunWith(RobolectricTestRunner::class)
class AddMessageMemberActivityTest {

    /**
     * Reset in setUp for each test, with ids read from the stored users.
     */
    private var me = 0L
    private var alice = 0L
    private var bob = 0L
    private var threadId = 0L

    @Before
    fun setUp() {
        forgetProcessSingletons()
        me = me()
        alice = user("alice")
        bob = user("bob")
        // Carol is created only to be a candidate, so her id is not kept.
        user("carol")
        threadId = thread(alice)
    }

    /** Opened as the conversation opens it, with the thread and its members, and [turned] if asked; waits for the users who can be added. */
    private fun open(turned: Boolean = false): Pair<AddMessageMemberActivity, RecyclerView> {
        val intent = Intent(app, AddMessageMemberActivity::class.java)
            .putExtra("message_thread_id", threadId)
            .putExtra("user_id_list", getThread(threadId).userList.map { it.id }.toLongArray())
        val controller = Robolectric.buildActivity(AddMessageMemberActivity::class.java, intent).setup()
        // recreate() rebuilds the activity as a configuration change would, so the flow runs on
        // the new instance.
        if (turned) controller.recreate()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        // Two candidates (carol and bob) must be listed and row 1 laid out, so that it can be
        // clicked.
        waitFor { list.count() == 2 && list.findViewHolderForAdapterPosition(1) != null }
        return activity to list
    }

    // members already in the thread are left out; the picked user joins and all members are returned
    @Test
    fun addsThePickedUserAndReturnsAllMembers() {
        val (activity, list) = open()
        // Me and alice are excluded; carol is listed before bob.
        assertEquals(listOf("carol", "bob"), (0..1).map { list.row(it).text(R.id.name) })
        // Row 1 is bob, the only pick.
        list.row(1).performClick()
        activity.findViewById<View>(R.id.next).performClick()
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(setOf(me, alice, bob), shadowOf(activity).resultIntent.getLongArrayExtra("user_id_list")!!.toSet())
        // The pick is saved to the thread as well as being returned in the result.
        assertEquals(setOf(me, alice, bob), getThread(threadId).userList.map { it.id }.toSet())
    }

    // after the device is turned, the screen on show returns the members and closes
    @Test
    fun aTurnedScreenReturnsThePickedUser() {
        val (activity, list) = open(turned = true)
        list.row(1).performClick()
        activity.findViewById<View>(R.id.next).performClick()
        waitFor { activity.isFinishing }
        assertEquals(setOf(me, alice, bob), shadowOf(activity).resultIntent.getLongArrayExtra("user_id_list")!!.toSet())
    }

    // Next with nobody picked says so and closes without a result
    @Test
    fun nextWithNobodyPickedClosesWithAnError() {
        val (activity, _) = open()
        activity.findViewById<View>(R.id.next).performClick()
        waitFor { activity.isFinishing }
        // Without a pick the screen shows error_fatal, finishes without RESULT_OK and leaves the
        // thread at me and alice.
        assertEquals(app.getString(R.string.error_fatal), ShadowToast.getTextOfLatestToast())
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(setOf(me, alice), getThread(threadId).userList.map { it.id }.toSet())
    }
}
