/*
 * Drives the tweet composer screen under Robolectric and checks both what it shows and what it
 * stores. Each test launches TweetActivity with Long extras: tweet_id 0 for a new tweet, a stored
 * id to edit, or reply_id or quote_source_tweet_id. The test then types into the screen's fields,
 * taps its icons and dialogs, and sends through the Tweet button. Results are read back from the
 * toast, from the result intent the screen finishes with, and from the store through loadTweet.
 * setUp must run first, because it makes the active user whose id the assertions compare against.
 */
package com.pribevia.twitter_style_memo.presentation.view.activity.tweet

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import android.widget.TimePicker
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.all
import com.pribevia.twitter_style_memo.forgetProcessSingletons
import com.pribevia.twitter_style_memo.idleUntil
import com.pribevia.twitter_style_memo.presentation.viewmodel.TweetViewModel
import com.zhihu.matisse.SelectionSpec
import com.zhihu.matisse.ui.MatisseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** TweetActivity: post, edit, images, author, date, location, poll. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TweetActivityTest {

    /**
     * Id of the user made in setUp; tests compare tweet authors with it.
     */
    private var aliceId = 0L

    @Before
    fun setUp() {
        // Runs before any data is made, so the user below is created after it.
        forgetProcessSingletons()
        // createUser returns the active user, and with active left at its default of true that is
        // the user just created.
        aliceId = createUser().id
        // as after the user has let the app read the pictures
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /** Opens the screen with the extras its callers send and waits for the author to load. */
    private fun launch(vararg extras: Pair<String, Long>): TweetActivity {
        val intent = Intent(app, TweetActivity::class.java)
        // Every extra is a Long, so a test passes only the key it needs, such as "reply_id" or
        // "quote_source_tweet_id".
        extras.forEach { intent.putExtra(it.first, it.second) }
        val activity = Robolectric.buildActivity(TweetActivity::class.java, intent).setup().get()
        // Tests type and send only after the author shows in the view model, so the tweet is
        // posted under a known user.
        idleUntil { viewModel(activity).user.value != null }
        return activity
    }

    /**
     * Asks the provider owned by the activity, so it returns the view model the screen itself uses
     * and its LiveData reflects the screen's state.
     */
    private fun viewModel(activity: TweetActivity) = ViewModelProvider(activity)[TweetViewModel::class.java]

    /** The screen's own field (the quoted tweet inside the screen reuses some ids). */
    private fun field(activity: Activity, id: Int) =
            all(activity.window.decorView).filterIsInstance<EditText>().first { it.id == id }

    /**
     * Sets the text directly rather than simulating key presses.
     */
    private fun type(activity: Activity, id: Int, text: String) = field(activity, id).setText(text)

    /** Taps Tweet and returns the id handed back to the caller. */
    private fun send(activity: TweetActivity): Long {
        activity.findViewById<View>(R.id.tweet_btn).performClick()
        // Tapping Tweet saves and then finishes the screen, so waiting on isFinishing waits for
        // the save.
        idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Falls back to 0 when the result carries no tweet_id, and loadTweet on that id would then
        // fail the test.
        return shadowOf(activity).resultIntent.getLongExtra("tweet_id", 0)
    }

    @Test
    fun postsATweetWithTheCountsAsTyped() {
        val activity = launch("tweet_id" to 0L)
        type(activity, R.id.tweet_text, "Hello world")
        type(activity, R.id.comment_count, "12")
        type(activity, R.id.retweet_count, "3")
        type(activity, R.id.likes_count, "45")
        // Taken just before sending, so a createdAt stamped at posting time must fall between this
        // and the Date() taken after.
        val before = Date()
        val id = send(activity)

        assertEquals(app.getString(R.string.tweeted), ShadowToast.getTextOfLatestToast())
        val tweet = loadTweet(id)!!
        assertEquals("Hello world", tweet.text)
        assertEquals(aliceId, tweet.user!!.id)
        // All three counts come back exactly as typed.
        assertEquals(listOf(12L, 3L, 45L), listOf(tweet.commnetCount, tweet.retweetCount, tweet.likesCount))
        // no date picked: stamped with the time of posting
        assertTrue(!tweet.createdAt.before(before) && !tweet.createdAt.after(Date()))
    }

    // a reply as the detail screen opens it
    @Test
    fun postsAReplyThatCountsOnItsTarget() {
        // A new tweet's counts start at 0, because createTweet passes 0 for each of them.
        val parent = createTweet(aliceId, "parent")
        val activity = launch("reply_id" to parent)
        type(activity, R.id.tweet_text, "a reply")
        val id = send(activity)

        assertEquals(parent, loadTweet(id)!!.replyTo!!.id)
        assertTrue(loadTweet(id)!!.replyFlag)
        // The parent's comment count rises from 0 to 1 once the reply is saved.
        assertEquals(1L, loadTweet(parent)!!.commnetCount)
    }

    // a quote as the retweet sheet opens it
    @Test
    fun postsAQuoteShowingTheQuotedTweet() {
        val source = createTweet(aliceId, "quoted words")
        val activity = launch("quote_source_tweet_id" to source)
        // Waits until the quoted tweet's container is shown. shownTexts then reads every TextView
        // inside it.
        idleUntil { activity.findViewById<View>(R.id.quote_source_tweet_container).visibility == View.VISIBLE }
        assertTrue(shownTexts(activity.findViewById(R.id.quote_source_tweet_container)).contains("quoted words"))
        type(activity, R.id.tweet_text, "my comment")
        val id = send(activity)

        assertEquals(source, loadTweet(id)!!.quoteSourceTweet!!.id)
    }

    // validation
    @Test
    fun refusesBlankTextAndTooLongCounts() {
        val activity = launch("tweet_id" to 0L)
        val button = activity.findViewById<View>(R.id.tweet_btn)
        // With no text typed yet the button starts disabled.
        assertFalse(button.isEnabled)
        type(activity, R.id.tweet_text, "   ")
        button.performClick()
        // No toast exists yet, so waiting for any toast waits for this refusal.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.error_between_by_tweet), ShadowToast.getTextOfLatestToast())

        type(activity, R.id.tweet_text, "text")
        type(activity, R.id.likes_count, "1234567890")
        button.performClick()
        // A toast is already showing, so waiting for a non-null toast would pass at once. The
        // looper is idled instead so the second refusal can replace it.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The ten-digit likes count is refused. The message is formatted with the field's name and
        // the bounds 0 and 9.
        assertEquals(app.getString(R.string.error_between, app.getString(R.string.likes_count), 0, 9),
                ShadowToast.getTextOfLatestToast())
        // Neither refusal ends the screen.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun editsATweetAndSavesIt() {
        // This is an edit: the screen opens with the stored tweet's id instead of 0.
        val id = createTweet(aliceId, "first words")
        val activity = launch("tweet_id" to id)
        // Waits for the stored text to appear in the field before replacing it.
        idleUntil { field(activity, R.id.tweet_text).text.toString() == "first words" }
        type(activity, R.id.tweet_text, "second words")
        type(activity, R.id.retweet_count, "7")
        // Saving an edit hands back the same id rather than creating a new tweet.
        assertEquals(id, send(activity))

        assertEquals(app.getString(R.string.the_object_has_been_updated, app.getString(R.string.tweet)),
                ShadowToast.getTextOfLatestToast())
        val tweet = loadTweet(id)!!
        assertEquals("second words", tweet.text)
        assertEquals(7L, tweet.retweetCount)
    }

    // the picker's images fill the slots, one is removed, the rest are saved with the tweet
    @Test
    fun attachesPickedImagesAndRemovesOne() {
        // With three of four slots filled the last slot stays hidden, and after one delete two
        // images are saved.
        val activity = launch("tweet_id" to 0L)
        activity.findViewById<View>(R.id.ic_image).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MatisseActivity::class.java.name, picker.intent.component!!.className)
        // 101 is the request code for the image picker; the GIF test expects 102.
        assertEquals(101, picker.requestCode)
        // Matches the four image slots checked below.
        assertEquals(4, SelectionSpec.current.maxSelectable)

        // Each Uri points to a small PNG written to the cache dir by imageUri.
        val uris = arrayListOf(imageUri("a"), imageUri("b"), imageUri("c"))
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                Intent().putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, uris))
        val slots = listOf(R.id.image_container_1, R.id.image_container_2, R.id.image_container_3, R.id.image_container_4)
                .map { activity.findViewById<ViewGroup>(it) }
        // The view model's list and the third slot's visibility are both awaited, since the slots
        // are filled from the list.
        idleUntil { viewModel(activity).selectImageList.value!!.size == 3 && slots[2].visibility == View.VISIBLE }
        assertEquals(View.GONE, slots[3].visibility)
        // Once images are attached, the GIF icon is disabled.
        assertFalse(activity.findViewById<View>(R.id.ic_gif).isEnabled)

        // Removes the second picture ("b"), which leaves "a" and "c".
        slots[1].findViewById<View>(R.id.delete).performClick()
        idleUntil { slots[1].visibility == View.GONE }
        val id = send(activity)

        // the two pictures left are saved as files of their own
        val files = loadTweet(id)!!.mediaList.map { File(app.filesDir.absolutePath + it.path) }
        // Two distinct files: each stored picture has a path of its own under filesDir.
        assertEquals(2, files.toSet().size)
        assertTrue(files.all { it.length() > 0 })
    }

    // on first use the app asks to read the pictures, and the picker opens once that is allowed
    @Test
    fun asksToReadThePicturesBeforeTheFirstPick() {
        // Takes back the grant made in setUp, so the first tap must ask for it.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = launch("tweet_id" to 0L)
        activity.findViewById<View>(R.id.ic_image).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Grants the permission in the shadow app and then hands the result to the screen itself
        // with the request's own code. After that the picker is the next activity started.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(MatisseActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }

    // a GIF takes the first slot and blocks more images
    @Test
    fun attachesAGif() {
        val activity = launch("tweet_id" to 0L)
        activity.findViewById<View>(R.id.ic_gif).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        // The GIF picker uses request code 102, not 101.
        assertEquals(102, picker.requestCode)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                Intent().putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, arrayListOf(imageUri("g"))))
        idleUntil { activity.findViewById<View>(R.id.image_container_1).visibility == View.VISIBLE }
        // A GIF blocks further images, so the image icon goes disabled.
        assertFalse(activity.findViewById<View>(R.id.ic_image).isEnabled)
    }

    @Test
    fun postsAsTheUserChosenFromTheList() {
        // Bob is not made active, so the screen opens with Alice and Bob has to be picked from the
        // list.
        createUser("Bob", "@bob", active = false)
        val activity = launch("tweet_id" to 0L)
        activity.findViewById<View>(R.id.change_user).performClick()
        // Waits for a dialog that shows Bob's name, so an earlier dialog is not mistaken for the
        // user list.
        val dialog = idleFor { ShadowDialog.getLatestDialog()?.takeIf { findText(it.window!!.decorView, "Bob") != null } }
        // The click goes to the whole list row, not the name's TextView.
        rowOf(findText(dialog.window!!.decorView, "Bob")!!).performClick()
        idleUntil { viewModel(activity).user.value?.name == "Bob" }
        type(activity, R.id.tweet_text, "from the list")
        assertEquals("Bob", loadTweet(send(activity))!!.user!!.name)
    }

    @Test
    fun setsThePickedDateAndRefusesAFutureOne() {
        val activity = launch("tweet_id" to 0L)
        // The created_at field shows the chosen date, or stays empty when it is refused.
        val field = field(activity, R.id.created_at)
        // Year 2999 is in the future, so the date is refused and the field stays blank.
        pickDate(activity, 2999, 0, 1)
        assertEquals(app.getString(R.string.error_created_at), ShadowToast.getTextOfLatestToast())
        assertEquals("", field.text.toString())

        // Month index 2 is March, because DatePicker months start at 0.
        pickDate(activity, 2020, 2, 5)
        assertEquals("10:30 AM · 05 Mar 20", field.text.toString())
        type(activity, R.id.tweet_text, "dated")
        // The stored time equals 10:30 on that day, read in the default time zone.
        assertEquals(SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse("2020-03-05 10:30"),
                loadTweet(send(activity))!!.createdAt)
    }

    @Test
    fun addsAndRemovesALocation() {
        val activity = launch("tweet_id" to 0L)
        val container = activity.findViewById<View>(R.id.location_container)
        // Each call taps the icon again, so it acts on a newly opened input dialog.
        fun submit(location: String) {
            activity.findViewById<View>(R.id.ic_location).performClick()
            val input = ShadowDialog.getLatestDialog() as MaterialDialog
            input.getInputField().setText(location)
            input.getActionButton(WhichButton.POSITIVE).performClick()
        }
        // This text has 18 characters, more than the 15 allowed, so it is refused and the
        // container stays hidden.
        submit("Shibuya, Tokyo, JP")
        assertEquals(app.getString(R.string.error_between, app.getString(R.string.location), 1, 15),
                ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, container.visibility)

        // Five characters fall within 1 to 15, so the location is shown.
        submit("Tokyo")
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals("Tokyo", activity.findViewById<TextView>(R.id.location).text.toString())

        // Tapping the shown location opens a dialog whose positive button removes it.
        container.performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals(View.GONE, container.visibility)
        type(activity, R.id.tweet_text, "nowhere")
        // A tweet with its location removed is stored with an empty string, not null.
        assertEquals("", loadTweet(send(activity))!!.location)
    }

    @Test
    fun pollIconShowsItIsNotAvailable() {
        val activity = launch("tweet_id" to 0L)
        activity.findViewById<View>(R.id.ic_questionnaire).performClick()
        // The toast is the only effect checked: the icon opens nothing.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.unimplemented), ShadowToast.getTextOfLatestToast())
    }

    // ---- helpers ----

    private fun <T : Any> idleFor(get: () -> T?): T {
        // Holds the last value get returned, so the loop can stop as soon as it is non-null.
        var result: T? = null
        idleUntil { result = get(); result != null }
        // Never null here, because idleUntil's condition only holds once a value has been stored.
        return result!!
    }

    /** Picks a date at 10:30 in the screen's date dialog and confirms it. */
    private fun pickDate(activity: TweetActivity, year: Int, month: Int, day: Int) {
        field(activity, R.id.created_at).performClick()
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        // Sets the date on the dialog's only DatePicker, found by scanning the dialog's views.
        first<DatePicker>(dialog.window!!.decorView).updateDate(year, month, day)
        // The time is always 10:30, which is why the expected text and stored date use that time.
        first<TimePicker>(dialog.window!!.decorView).apply { hour = 10; minute = 30 }
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs pending work so the field or the refusal toast has updated before the caller
        // checks.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** A picture file for the picker to return. */
    private fun imageUri(name: String): Uri {
        val file = File(app.cacheDir, "$name.png")
        // Writes a real 40×20 PNG so the picked file has content to copy.
        file.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    private inline fun <reified T : View> first(view: View): T = all(view).filterIsInstance<T>().first()

    private fun shownTexts(view: View) = all(view).filterIsInstance<TextView>().map { it.text.toString() }

    private fun findText(view: View, text: String) = all(view).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }

    /**
     * Climbs from a view to the list row that holds it. The view must be inside the
     * R.id.recyclerview list, or the climb runs past the list.
     */
    private fun rowOf(view: View): View {
        var v = view
        while ((v.parent as View).id != R.id.recyclerview) v = v.parent as View
        return v
    }
}
