/*
 * Robolectric tests for the conversation screen, MessageActivity, in a thread between the current
 * user and alice. They cover loading and laying out messages and sending text with or without a
 * picked image. They also cover replacing a PNG with a GIF, choosing the sender, date and flags,
 * and adding members. The remaining tests tap a message and its image and use the long-press popup
 * to copy, delete and edit. Started activities such as the pickers are not run: the test reads the
 * started intent and feeds a result back through Robolectric's shadow. Checks cover both the
 * rendered rows and the stored thread.
 */
package com.pribevia.twitter_style_memo.presentation.view.activity.message

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.getRecyclerView
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.all
import com.pribevia.twitter_style_memo.forgetProcessSingletons
import com.pribevia.twitter_style_memo.presentation.view.activity.image.ImageDetailActivity
import com.pribevia.twitter_style_memo.presentation.view.fragment.dialog.EditMessageDialogFragment
import com.pribevia.twitter_style_memo.presentation.view.fragment.message.app
import com.pribevia.twitter_style_memo.presentation.view.fragment.message.count
import com.pribevia.twitter_style_memo.presentation.view.fragment.message.getThread
import com.pribevia.twitter_style_memo.presentation.view.fragment.message.imageUri
import com.pribevia.twitter_style_memo.presentation.view.fragment.message.me
import com.pribevia.twitter_style_memo.presentation.view.fragment.message.message
import com.pribevia.twitter_style_memo.presentation.view.fragment.message.row
import com.pribevia.twitter_style_memo.presentation.view.fragment.message.text
import com.pribevia.twitter_style_memo.presentation.view.fragment.message.thread
import com.pribevia.twitter_style_memo.presentation.view.fragment.message.user
import com.pribevia.twitter_style_memo.presentation.view.fragment.message.waitFor
import com.pribevia.twitter_style_memo.shownTexts
import com.zhihu.matisse.ui.MatisseActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Calendar
import java.util.Date

/** The conversation (MessageActivity). */
@RunWith(RobolectricTestRunner::class)
class MessageActivityTest {

    /**
     * These ids are reassigned in setUp for every test.
     */
    private var me = 0L
    private var alice = 0L
    private var threadId = 0L

    @Before
    fun setUp() {
        // This runs before any user or thread is created, so each test builds its records after
        // the reset.
        forgetProcessSingletons()
        me = me()
        alice = user("alice")
        threadId = thread(alice)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /** The message input (rows hold views with the same id). */
    private fun input(activity: Activity) = activity.findViewById<View>(R.id.footer).findViewById<EditText>(R.id.text)

    private fun type(activity: Activity, text: String) = input(activity).setText(text)

    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both read as hidden.
     */
    private fun shown(view: View, id: Int) = view.findViewById<View>(id).visibility == View.VISIBLE

    /** Taps Send and waits for the list to hold [messages] messages. */
    private fun send(activity: MessageActivity, messages: Int) {
        // Send carries the same id the edit dialog uses for Save.
        click(activity, R.id.ic_quick_share)
        val list = messageList(activity)
        // With 1 message the wait needs a count of 2 (the message plus the spacer) and a bound
        // holder at position 0, the new message itself.
        waitFor { list.count() == messages + 1 && list.findViewHolderForAdapterPosition(messages - 1) != null }
    }

    /** Taps [button], then hands back [uri] from the picker it opened with [requestCode]. */
    private fun pick(activity: MessageActivity, button: Int, requestCode: Int, uri: android.net.Uri) {
        // The request code separates the image picker from the GIF picker. The test asserts the
        // code the activity used, then returns one Uri in the picker's selection extra.
        click(activity, button)
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MatisseActivity::class.java.name, picker.intent.component!!.className)
        assertEquals(requestCode, picker.requestCode)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, arrayListOf(uri)))
    }

    private fun storedMessages() = getThread(threadId).messageList

    // members in the title, others' messages on the left, mine on the right, I speak
    @Test
    fun loadsTheMembersAndMessagesMineOnTheRight() {
        // The explicit times fix the order: alice's message at 1,000,000 ms comes before the
        // current user's at 2,000,000 ms, so row 0 is alice's.
        message(threadId, alice, "hello", Date(1_000_000))
        message(threadId, me, "hi", Date(2_000_000))
        val activity = openConversation(threadId, 2)
        val list = messageList(activity)
        // The title lists the other members, here only alice.
        assertEquals("alice", activity.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("hello", list.row(0).text(R.id.text))
        // Rows of other speakers carry an avatar; the current user's row has none, so findViewById
        // returns null there.
        assertNotNull(list.row(0).findViewById(R.id.avatar))
        assertEquals("hi", list.row(1).text(R.id.text))
        assertNull(list.row(1).findViewById(R.id.avatar))
        // The contributor label is set apart from the list, so it is awaited rather than asserted
        // at once. By default it names the current user with the myself string.
        waitFor { activity.findViewById<TextView>(R.id.contributor).text.toString() ==
            app.getString(R.string.contributor, app.getString(R.string.myself)) }
    }

    // text and a picked image are sent together; the input is emptied
    @Test
    fun sendsTextWithAnImage() {
        val activity = openConversation(threadId, 0)
        type(activity, "with a picture")
        pick(activity, R.id.ic_image, 101, imageUri("p"))
        // Send is tapped only after the selection has reached the view model.
        waitFor { conversation(activity).selectedImage.value != null }
        send(activity, 1)
        val row = messageList(activity).row(0)
        assertEquals("with a picture", row.text(R.id.text))
        assertTrue(shown(row, R.id.image))
        // After sending, both the input text and the selected image are reset.
        waitFor { input(activity).text.isEmpty() && conversation(activity).selectedImage.value == null }
        val stored = storedMessages().single()
        assertEquals(me, stored.user!!.id)
        // The stored media path is relative to filesDir.
        assertTrue(File(app.filesDir.absolutePath + stored.mediaList.single()!!.path).isFile)
    }

    // blank text without an image is not sent
    @Test
    fun blankTextIsNotSent() {
        val activity = openConversation(threadId, 0)
        // Whitespace-only text counts as blank, so Send shows the please-enter toast and nothing
        // is stored.
        type(activity, "  ")
        click(activity, R.id.ic_quick_share)
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.please_enter_a_message) }
        assertTrue(storedMessages().isEmpty())
    }

    // a picked image can be replaced by a GIF, then removed
    @Test
    fun attachesReplacesAndRemovesTheImage() {
        val activity = openConversation(threadId, 0)
        val preview = activity.findViewById<View>(R.id.selected_image_container)
        pick(activity, R.id.ic_image, 101, imageUri("p"))
        // The image button's pick yields a .png selection and the preview appears. The GIF
        // button's pick then replaces it with a .gif, since only one image is held at a time.
        waitFor { conversation(activity).selectedImage.value?.mMimeType == ".png" && preview.visibility == View.VISIBLE }
        pick(activity, R.id.ic_gif, 102, imageUri("g"))
        waitFor { conversation(activity).selectedImage.value?.mMimeType == ".gif" }
        click(activity, R.id.close)
        // Close clears the selection and collapses the preview to GONE.
        waitFor { conversation(activity).selectedImage.value == null && preview.visibility == View.GONE }
    }

    // the sender chosen from the members' list speaks the next message
    @Test
    fun sendsAsTheSenderChosenFromTheList() {
        val activity = openConversation(threadId, 0)
        click(activity, R.id.change_contributor)
        // Changing the contributor opens a MaterialDialog whose list holds the members.
        val choices = (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView()
        waitFor { choices.findViewHolderForAdapterPosition(1) != null }
        // Each row's first shown text is its label. The other member comes first and the current
        // user last, labelled with the myself string, so tapping row 0 picks alice.
        val labels = (0..1).map { shownTexts(choices.row(it)).first() }
        assertEquals(listOf("alice@alice", app.getString(R.string.myself) + " (me@me)"), labels)
        choices.row(0).performClick()
        waitFor { activity.findViewById<TextView>(R.id.contributor).text.toString() ==
            app.getString(R.string.contributor, "alice") }
        type(activity, "from alice")
        send(activity, 1)
        // An avatar on the new row shows it was sent by someone other than the current user.
        assertNotNull(messageList(activity).row(0).findViewById(R.id.avatar))
        assertEquals(alice, storedMessages().single().user!!.id)
    }

    // the settings window sets the date and turns off the seen and show-date flags
    @Test
    fun sendsWithTheChosenDateAndFlags() {
        val activity = openConversation(threadId, 0)
        // The settings panel holds the date control and the flag checkboxes. It is shown by
        // show_window and hidden by settings_close.
        val settings = activity.findViewById<View>(R.id.change_contributor_container)
        click(activity, R.id.show_window)
        waitFor { settings.visibility == View.VISIBLE }
        click(activity, R.id.created_at)
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // Calendar and DatePicker months are zero-based, so 2 here and in the expected Calendar
        // below name the same month.
        all(picker.window!!.decorView).filterIsInstance<DatePicker>().first().updateDate(2020, 2, 5)
        all(picker.window!!.decorView).filterIsInstance<TimePicker>().first().apply { hour = 10; minute = 30 }
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Each checkbox in the panel is clicked once. Both flags are expected false afterwards, so
        // both start checked.
        all(settings).filterIsInstance<CheckBox>().forEach { it.performClick() }
        click(activity, R.id.settings_close)
        waitFor { settings.visibility == View.GONE }
        type(activity, "dated")
        send(activity, 1)
        val stored = storedMessages().single()
        // clear() zeroes every field first, so seconds and milliseconds are 0. The stored
        // createdAt therefore matches only if the activity also drops them.
        val expected = Calendar.getInstance().apply { clear(); set(2020, 2, 5, 10, 30) }.time
        assertEquals(expected, stored.createdAt)
        assertFalse(stored.seenFlag)
        assertFalse(stored.createdAtFlag)
        val row = messageList(activity).row(0)
        // With both flags off, the row hides its seen checkmark and its date.
        assertFalse(shown(row, R.id.ic_checkmark))
        assertFalse(shown(row, R.id.created_at))
    }

    // "+" opens the member screen with the thread; the members it returns are shown
    @Test
    fun plusOpensAddMembersAndShowsTheMembersItReturns() {
        // bob exists but is not yet a member of the thread.
        val bob = user("bob")
        val activity = openConversation(threadId, 0)
        click(activity, R.id.ic_plus)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AddMessageMemberActivity::class.java.name, started.intent.component!!.className)
        assertEquals(threadId, started.intent.getLongExtra("message_thread_id", 0))
        // The extras mirror those openConversation sends: the thread id and its members' ids.
        assertArrayEquals(getThread(threadId).userList.map { it.id }.toLongArray(), started.intent.getLongArrayExtra("user_id_list"))

        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("user_id_list", longArrayOf(me, alice, bob)))
        waitFor { activity.findViewById<TextView>(R.id.title).text.toString() == "bob, alice" }
    }

    // tapping a message shows its date; its image opens the viewer
    @Test
    fun tappingAMessageShowsItsDateAndItsImageOpensTheViewer() {
        // createdAtFlag false stores the message with its date hidden until the row is tapped.
        val sent = message(threadId, me, "tap me", image = true, createdAtFlag = false)
        val activity = openConversation(threadId, 1)
        val list = messageList(activity)
        assertFalse(shown(list.row(0), R.id.created_at))
        list.row(0).findViewById<View>(R.id.text).performClick()
        waitFor { shown(list.row(0), R.id.created_at) }

        list.row(0).findViewById<View>(R.id.image).performClick()
        // The viewer is started without a result, so nextStartedActivity is read instead of the
        // for-result queue.
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(ImageDetailActivity::class.java.name, viewer.component!!.className)
        // Position 0 is the message's only image, and the message id lets the viewer find it.
        assertEquals(0, viewer.getIntExtra("image_position", -1))
        assertEquals(sent.id, viewer.getLongExtra("message_id", 0))
    }

    // the popup copies the message text
    @Test
    fun thePopupCopiesTheText() {
        message(threadId, alice, "copy me")
        val activity = openConversation(threadId, 1)
        longPressAndPick(messageList(activity).row(0).findViewById(R.id.text), R.id.copy_message)
        // Copy puts the text as the first item of the system clipboard's primary clip.
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("copy me", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    // the popup deletes the message after confirming
    @Test
    fun thePopupDeletesTheMessage() {
        // The times put "kept" at row 0 and "deleted" at row 1.
        message(threadId, me, "kept", Date(1_000_000))
        message(threadId, me, "deleted", Date(2_000_000))
        val activity = openConversation(threadId, 2)
        val list = messageList(activity)
        longPressAndPick(list.row(1).findViewById(R.id.text), R.id.delete_message)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // A count of 2 is the one remaining message plus the spacer.
        waitFor { list.count() == 2 }
        assertEquals("kept", list.row(0).text(R.id.text))
        assertEquals(app.getString(R.string.the_object_has_been_deleted, app.getString(R.string.message)),
            ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("kept"), storedMessages().map { it.text })
    }

    // the popup opens the edit dialog on that message
    @Test
    fun thePopupOpensTheEditDialog() {
        message(threadId, me, "to edit")
        val activity = openConversation(threadId, 1)
        longPressAndPick(messageList(activity).row(0).findViewById(R.id.text), R.id.edit_message)
        var dialog: DialogFragment? = null
        // The fragment is looked up on each poll until its text field holds the chosen message's
        // text.
        waitFor {
            dialog = activity.supportFragmentManager.fragments.filterIsInstance<EditMessageDialogFragment>().firstOrNull()
            dialog?.dialog?.findViewById<EditText>(R.id.text)?.text?.toString() == "to edit"
        }
    }
}
