/*
 * Robolectric tests for the message edit dialog. Each test stores one message in a thread with
 * alice, opens the conversation and picks Edit from the long-press popup. It then saves edited
 * text, removes or replaces the image, or deletes the message. Each test checks the dialog
 * closing, the toast, the stored thread and the conversation row.
 */
package com.pribevia.twitter_style_memo.presentation.view.activity.message

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.databinding.ItemRightMessageBinding
import com.pribevia.twitter_style_memo.forgetProcessSingletons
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
import com.pribevia.twitter_style_memo.presentation.viewmodel.EditMessageDialogViewModel
import com.zhihu.matisse.ui.MatisseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The edit dialog (EditMessageDialogFragment, opened from a message's popup). */
@RunWith(RobolectricTestRunner::class)
class EditMessageDialogTest {

    /**
     * These ids are reassigned in setUp for every test.
     */
    private var me = 0L
    private var threadId = 0L

    @Before
    fun setUp() {
        // This must run before me(), user() and thread(), so that those create their records after
        // the reset.
        forgetProcessSingletons()
        me = me()
        threadId = thread(user("alice"))
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /** The conversation with the edit dialog open on its only message, loaded. */
    private fun openDialog(): Pair<MessageActivity, Dialog> {
        // openDialog assumes exactly one message was stored beforehand. Row 0 is that message.
        val activity = openConversation(threadId, 1)
        longPressAndPick(messageList(activity).row(0).findViewById(R.id.text), R.id.edit_message)
        var dialog: Dialog? = null
        // The fragment is looked up again on each poll because it appears asynchronously. The wait
        // ends only once its text field has been filled from the stored message, so a message with
        // empty text would never satisfy it.
        waitFor {
            dialog = fragment(activity)?.dialog
            dialog?.findViewById<EditText>(R.id.text)?.text?.isNotEmpty() == true
        }
        return activity to dialog!!
    }

    /**
     * This is null once the fragment has been dismissed. save and the trash test use that as the
     * signal that the dialog closed.
     */
    private fun fragment(activity: MessageActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<EditMessageDialogFragment>().firstOrNull()

    /**
     * The view is found in the dialog's own tree, so ids that also exist in the conversation
     * screen resolve to the dialog's view.
     */
    private fun click(dialog: Dialog, id: Int) = dialog.findViewById<View>(id).performClick()

    /**
     * single() fails the test if the thread holds zero messages or more than one.
     */
    private fun stored() = getThread(threadId).messageList.single()

    /** Taps Save and waits for the dialog to close with the "updated" toast. */
    private fun save(activity: MessageActivity, dialog: Dialog) {
        // In the dialog the Save control carries the ic_quick_share id, the same id the
        // conversation uses for Send.
        click(dialog, R.id.ic_quick_share)
        waitFor { fragment(activity) == null }
        // The toast text is the "updated" format string filled with the word for message.
        assertEquals(app.getString(R.string.the_object_has_been_updated, app.getString(R.string.message)),
            ShadowToast.getTextOfLatestToast())
    }

    // the edited text is saved and shown in the conversation
    @Test
    fun savesTheEditedText() {
        message(threadId, me, "before")
        val (activity, dialog) = openDialog()
        dialog.findViewById<EditText>(R.id.text).setText("after")
        save(activity, dialog)
        // The row is fetched through the view holder on each poll, since the list may rebind after
        // the update.
        waitFor { messageList(activity).findViewHolderForAdapterPosition(0)?.itemView?.text(R.id.text) == "after" }
        assertEquals("after", stored().text)
    }

    // removing the image and saving deletes the stored picture
    @Test
    fun removingTheImageDeletesItOnSave() {
        // Stored media paths are relative to filesDir, so the absolute file is rebuilt by
        // prefixing that directory.
        val old = File(app.filesDir.absolutePath + message(threadId, me, "with image", image = true).mediaList.single()!!.path)
        assertTrue(old.isFile)
        val (activity, dialog) = openDialog()
        // Close clears the image in the dialog. After Save the record has no media, the file is
        // deleted and the row no longer shows an image.
        click(dialog, R.id.close)
        save(activity, dialog)
        assertTrue(stored().mediaList.isEmpty())
        assertFalse(old.exists())
        assertFalse(messageList(activity).row(0).findViewById<View>(R.id.image).visibility == View.VISIBLE)
    }

    // a newly picked image replaces the stored one
    @Test
    fun aPickedImageReplacesTheStoredOne() {
        val old = message(threadId, me, "with image", image = true).mediaList.single()!!.path
        val (activity, dialog) = openDialog()
        click(dialog, R.id.ic_image)
        // The picker is never run. Its started intent is read, and a result carrying one image Uri
        // is delivered back to the activity.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MatisseActivity::class.java.name, picker.intent.component!!.className)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, arrayListOf(imageUri("new"))))
        // Save is tapped only after the picked image has reached the dialog's view model.
        waitFor { ViewModelProvider(fragment(activity)!!)[EditMessageDialogViewModel::class.java].selectedImage.value != null }
        save(activity, dialog)
        val media = stored().mediaList.single()!!
        // The new media gets a different path and the old file is gone, so a replacement writes a
        // new file and deletes the old one.
        assertNotEquals(old, media.path)
        assertFalse(File(app.filesDir.absolutePath + old).exists())
        // the conversation's row shows the new picture
        waitFor { DataBindingUtil.getBinding<ItemRightMessageBinding>(messageList(activity).row(0))!!.media?.path == media.path }
        // The new path resolves under filesDir to a real file.
        assertTrue(File(app.filesDir.absolutePath + media.path).isFile)
    }

    // the trash can deletes the message after confirming
    @Test
    fun theTrashCanDeletesTheMessage() {
        message(threadId, me, "doomed")
        val (activity, dialog) = openDialog()
        // The trash can opens a MaterialDialog confirmation. Its positive button is pressed on the
        // next line.
        click(dialog, R.id.ic_trashcan)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // A count of 1 is only the spacer row, meaning the list holds no messages.
        waitFor { fragment(activity) == null && messageList(activity).count() == 1 }
        assertEquals(app.getString(R.string.the_object_has_been_deleted, app.getString(R.string.message)),
            ShadowToast.getTextOfLatestToast())
        assertTrue(getThread(threadId).messageList.isEmpty())
    }
}
