/*
 * Drives the profile editor end to end under Robolectric with native graphics, so real bitmaps can
 * be encoded and decoded. Every test seeds alice (active) and bob, who has a birthday. The editor
 * is opened either for an existing user or in add-user mode from the drawer. Its fields are filled
 * with setText, then save is tapped. A save must finish the screen with RESULT_OK, and the stored
 * user is reloaded to check what was written. Picking images is simulated by feeding results for
 * the picker and then the crop screen, in that order. The birthday dialog is driven through its
 * DatePicker.
 */
package com.pribevia.twitter_style_memo.presentation.view.activity.edit_profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.afollestad.date.DatePicker
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.lyrebirdstudio.croppylib.main.CroppyActivity
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.all
import com.pribevia.twitter_style_memo.forgetProcessSingletons
import com.pribevia.twitter_style_memo.idleUntil
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.activeUser
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.FromDrawer
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.NoCrashRule
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.app
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.loadUser
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.newUser
import com.pribevia.twitter_style_memo.presentation.viewmodel.EditProfileViewModel
import com.zhihu.matisse.ui.MatisseActivity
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** EditProfileActivity: save edits, add a user, avatar and banner, birthday. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditProfileActivityTest {

    @get:Rule
    val noCrash = NoCrashRule()

    /**
     * Filled in by setUp with the ids newUser returns; 0 only until then.
     */
    private var alice = 0L
    private var bob = 0L

    @Before
    fun setUp() {
        forgetProcessSingletons()
        alice = newUser("alice", active = true)
        // Bob carries a birthday so the birthday tests have a value to change and to clear.
        bob = newUser("bob", birthday = "1999/1/2")
    }

    /** Opens the editor as Profile does (user_id), once its fields are filled. */
    private fun launch(key: String, id: Long) = launch(Intent(app, EditProfileActivity::class.java).putExtra(key, id))

    /**
     * Waits until the view model holds the user and the name field is filled. Otherwise a test
     * could type into a field that the loader then overwrites, or read a field before it is
     * populated.
     */
    private fun launch(intent: Intent): EditProfileActivity {
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java, intent).setup().get()
        idleUntil { ViewModelProvider(activity)[EditProfileViewModel::class.java].user.value != null && field(activity, R.id.name) != "" }
        return activity
    }

    /**
     * Works for EditText ids too, since EditText is a TextView.
     */
    private fun field(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Sets the text directly, with no key events.
     */
    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /** Taps save and waits for the screen to close; returns the result handed back. */
    private fun save(activity: Activity): Intent {
        // Every save goes through here, so every save must both close the screen and report
        // RESULT_OK; the returned intent carries the flags the caller reads.
        activity.findViewById<View>(R.id.save).performClick()
        idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent
    }

    // another user's profile is edited, not the active user's
    @Test
    fun savesTheEditsOfTheOpenedUser() {
        // Bob is opened while alice stays active, so the checks below can tell the two apart.
        val activity = launch("user_id", bob)
        assertEquals("bob", field(activity, R.id.user_id))
        assertEquals("bio of bob", field(activity, R.id.description))
        type(activity, R.id.name, "Robert")
        type(activity, R.id.user_id, "robert")
        type(activity, R.id.follow_count, "12")
        type(activity, R.id.location, "Osaka")
        activity.findViewById<CompoundButton>(R.id.official_flag).isChecked = true
        assertTrue(save(activity).getBooleanExtra("user_update_flag", false))

        assertEquals(app.getString(R.string.the_object_has_been_updated, app.getString(R.string.user)),
            ShadowToast.getTextOfLatestToast())
        val saved = loadUser(bob)
        // The user id typed without "@" is stored with it. In addsAUserWithoutSwitching, "@dave"
        // typed with it is stored unchanged.
        assertEquals(listOf("Robert", "@robert", "Osaka"), listOf(saved.name, saved.userId, saved.location))
        assertEquals(12L, saved.followCount)
        assertTrue(saved.officialFlag)
        assertFalse(saved.activeFlag)
        assertEquals("alice", loadUser(alice).name)
        // Saving another user's edits must not change who is active.
        assertEquals(alice, activeUser().id)
    }

    // startValidate's messages, first failing check first; nothing is saved
    @Test
    fun refusesFieldsOutOfRange() {
        val activity = launch("user_id", bob)
        // Each case pairs a field, a value that should be refused and the message expected for it.
        // The order follows the checks, so the first failing one names the field.
        val cases = listOf(
            Triple(R.id.name, "", R.string.error_between_by_name),
            Triple(R.id.name, "n".repeat(51), R.string.error_between_by_name),
            Triple(R.id.user_id, "u".repeat(16), R.string.error_between_by_user_id),
            Triple(R.id.follow_count, "", R.string.error_between_by_follow),
            Triple(R.id.followers_count, "1234567890", R.string.error_between_by_followers),
            Triple(R.id.description, "d".repeat(161), R.string.error_between_by_description),
            Triple(R.id.location, "l".repeat(16), R.string.error_between_by_location),
            Triple(R.id.website, "w".repeat(101), R.string.error_between_by_website))
        // The good value is read before it is overwritten and restored after each case, so only
        // one field is ever invalid at a time.
        for ((id, bad, message) in cases) {
            val good = field(activity, id)
            type(activity, id, bad)
            activity.findViewById<View>(R.id.save).performClick()
            assertEquals(app.getString(message), ShadowToast.getTextOfLatestToast())
            type(activity, id, good)
        }
        // No refused save may close the screen, and bob's stored name is still the original.
        assertFalse(activity.isFinishing)
        assertEquals("bob", loadUser(bob).name)
    }

    // with "switch" checked the new user becomes the active one, and MainActivity restarts for it
    @Test
    fun addsAUserAndSwitchesToIt() {
        val drawer = FromDrawer(R.id.nav_add_user)
        // Request code 203 is the one the drawer's add-user start carries.
        assertEquals(203, drawer.opened.requestCode)
        val activity = launch(drawer.opened.intent)
        // Add mode shows the add-user title and the "switch" checkbox.
        assertEquals(app.getString(R.string.add_user), field(activity, R.id.title))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.switch_flag).visibility)
        type(activity, R.id.name, "Carol")
        type(activity, R.id.user_id, "carol")
        activity.findViewById<CompoundButton>(R.id.switch_flag).isChecked = true
        assertTrue(save(activity).getBooleanExtra("user_switch_flag", false))

        assertEquals(app.getString(R.string.user_created), ShadowToast.getTextOfLatestToast())
        // The new user's id gains the "@" prefix, and the new user is now the active one.
        assertEquals(listOf("Carol", "@carol"), activeUser().let { listOf(it.name, it.userId) })
        assertFalse(loadUser(alice).activeFlag)
        // answer() returns true here and false in addsAUserWithoutSwitching, following
        // user_switch_flag.
        assertTrue(drawer.answer(activity))
    }

    // without "switch" the active user stays, and so does MainActivity
    @Test
    fun addsAUserWithoutSwitching() {
        val drawer = FromDrawer(R.id.nav_add_user)
        val activity = launch(drawer.opened.intent)
        type(activity, R.id.name, "Dave")
        type(activity, R.id.user_id, "@dave")
        // The default of true makes the check fail if the flag is missing rather than false.
        assertFalse(save(activity).getBooleanExtra("user_switch_flag", true))
        assertFalse(drawer.answer(activity))
        assertEquals(alice, activeUser().id)
        // Id 3 relies on alice and bob having taken the first two ids in setUp.
        assertEquals("Dave", loadUser(3).name)
        assertEquals("@dave", loadUser(3).userId)
    }

    // the picked photo goes through the crop screen; the cropped avatar and banner are saved
    @Test
    fun picksAndCropsTheAvatarAndBanner() {
        // Granted before the taps so they open the picker rather than ask for permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = launch("user_id", bob)
        // Each triple holds the view tapped, the picker's request code and the crop screen's
        // request code: avatar 104 then 107, banner 103 then 106.
        for ((view, pickCode, cropCode) in listOf(Triple(R.id.avatar, 104, 107), Triple(R.id.banner, 103, 106))) {
            activity.findViewById<View>(view).performClick()
            val picker = shadowOf(activity).nextStartedActivityForResult
            assertEquals(MatisseActivity::class.java.name, picker.intent.component!!.className)
            assertEquals(pickCode, picker.requestCode)
            // The name carries the request code, so the avatar and banner source files do not
            // overwrite each other.
            val photo = png("photo$pickCode", 600, 300)
            // Feeding the picker's result makes the screen start the crop screen, which is read as
            // the next started activity below.
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                Intent().putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, arrayListOf(photo)))
            val crop = shadowOf(activity).nextStartedActivityForResult
            assertEquals(CroppyActivity::class.java.name, crop.intent.component!!.className)
            assertEquals(cropCode, crop.requestCode)
            shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent().setData(png("cropped$cropCode", 600, 300)))
        }
        save(activity)

        // Robolectric's MediaStore.Images.Media.getBitmap hands back a blank 100x100 bitmap whatever the Uri, so the
        // sizes the screen fits the images to cannot be seen here; both images are saved as files
        val saved = loadUser(bob)
        // The stored avatar and banner values are paths appended to filesDir.
        val files = listOf(saved.avatar, saved.banner).map { File(app.filesDir.absolutePath + it) }
        // A non-null decode shows each saved file holds a readable image, not just some bytes.
        files.forEach { f -> assertTrue(f.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) } != null) }
    }

    // a date picked in the dialog is saved
    @Test
    fun picksABirthday() {
        val activity = launch("user_id", bob)
        val birthday = activity.findViewById<View>(R.id.birthday)
        assertEquals("1999/1/2", field(activity, R.id.birthday))
        // A touch-down event rather than a click is what opens the date dialog here; the point (1,
        // 1) lies inside the view.
        birthday.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // all() walks the dialog's view tree; single() fails unless exactly one DatePicker is
        // found. Month 2 here is shown as 3 below, so the picker's month is zero-based: (2000, 2,
        // 5) becomes "2000/3/5".
        all(dialog.window!!.decorView).filterIsInstance<DatePicker>().single().setDate(2000, 2, 5, true)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals("2000/3/5", field(activity, R.id.birthday))
        save(activity)
        assertEquals("2000/3/5", loadUser(bob).birthday)
    }

    // the close icon clears the birthday
    @Test
    fun clearsTheBirthday() {
        val activity = launch("user_id", bob)
        activity.findViewById<View>(R.id.ic_close).performClick()
        // The clear is waited for, not asserted at once, so save sees the empty birthday.
        idleUntil { field(activity, R.id.birthday) == "" }
        save(activity)
        assertEquals("", loadUser(bob).birthday)
    }

    // back arrow: closes with the flag unset
    @Test
    fun theBackArrowClosesWithoutSaving() {
        val activity = launch("user_id", bob)
        type(activity, R.id.name, "Robert")
        activity.findViewById<View>(R.id.back).performClick()
        assertTrue(activity.isFinishing)
        // The default of true means this passes only if the flag is explicitly false in the
        // result.
        assertFalse(shadowOf(activity).resultIntent.getBooleanExtra("user_update_flag", true))
        assertEquals("bob", loadUser(bob).name)
    }

    /** A PNG file of the given size, as the picker and the crop screen hand over. */
    private fun png(name: String, width: Int, height: Int): Uri {
        // Written to the cache directory and handed over as a file Uri, as the real picker and
        // crop screen would.
        val file = File(app.cacheDir, "$name.png")
        // Filled with solid blue so the image is not blank; PNG is lossless, so the quality
        // argument of 100 makes no difference.
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }
}
