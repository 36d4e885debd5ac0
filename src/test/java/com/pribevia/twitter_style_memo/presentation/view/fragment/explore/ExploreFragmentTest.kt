/*
 * Drives the Explore tab of MainActivity under Robolectric. openExplore() launches the app's
 * launch activity, selects main tab 1 and pumps frames. page() then selects an inner explore tab
 * and returns that child fragment's view, found by the tag "f" plus its index. Trends and the
 * header are seeded and read back through the app's own use cases via Injection and runUseCase, so
 * each test checks both the page and what was stored. Dialogs are taken from ShadowDialog and
 * submitted through their positive button. Picker and cropper answers are fed back through the
 * activity's shadow.
 */
package com.pribevia.twitter_style_memo.presentation.view.fragment.explore

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.material.tabs.TabLayout
import com.lyrebirdstudio.croppylib.main.CroppyActivity
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.await
import com.pribevia.twitter_style_memo.domain.model.Explore
import com.pribevia.twitter_style_memo.domain.usecase.CreateHeader
import com.pribevia.twitter_style_memo.domain.usecase.CreateTrend
import com.pribevia.twitter_style_memo.domain.usecase.GetTrendList
import com.pribevia.twitter_style_memo.forgetProcessSingletons
import com.pribevia.twitter_style_memo.frames
import com.pribevia.twitter_style_memo.idleUntil
import com.pribevia.twitter_style_memo.laidOutRows
import com.pribevia.twitter_style_memo.presentation.view.activity.main.MainActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.search_results.SearchResultsActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.settings.SettingsActivity
import com.pribevia.twitter_style_memo.presentation.view.fragment.search.SearchFragment
import com.pribevia.twitter_style_memo.runUseCase
import com.pribevia.twitter_style_memo.shownTexts
import com.pribevia.twitter_style_memo.util.Injection
import com.pribevia.twitter_style_memo.util.file.MyImage
import com.zhihu.matisse.ui.MatisseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The Explore tab of MainActivity: search field, gear, the six trend tabs, header and trend editing. */
@RunWith(RobolectricTestRunner::class)
class ExploreFragmentTest {

    /**
     * Looks up the current application on every read.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The repository keeps the first context it is given; each test has its own files directory. */
    @Before
    fun freshRepository() {
        // Runs before anything in the test reaches Injection, so each test starts without stored
        // trends or header.
        forgetProcessSingletons()
    }

    private fun openExplore(): MainActivity {
        // The launch intent the system would use to start the app. The !! fails if the package
        // declares none.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Main tab 1 is Explore. frames(1000) gives the pager time to attach its fragment.
        activity.findViewById<TabLayout>(R.id.main_tab).getTabAt(1)!!.select()
        frames(1000)
        return activity
    }

    /**
     * The cast fails if the fragment tagged "f1" is not an ExploreFragment.
     */
    private fun exploreFragment(activity: MainActivity) = activity.supportFragmentManager.findFragmentByTag("f1") as ExploreFragment

    /** Selects explore tab [index] and returns its page. */
    private fun page(activity: MainActivity, index: Int): View {
        val explore = exploreFragment(activity)
        explore.requireView().findViewById<TabLayout>(R.id.explore_tablayout).getTabAt(index)!!.select()
        frames(1000)
        // The inner pages live in the explore fragment's child manager, tagged "f0" to "f5".
        return explore.childFragmentManager.findFragmentByTag("f$index")!!.requireView()
    }

    /** The rows of the page's list, all of them. */
    private fun rows(page: View): List<View> = laidOutRows(page.findViewById(R.id.recyclerview))

    private fun trends(page: View) = rows(page).map { it.findViewById<TextView>(R.id.text).text.toString() }

    private fun row(page: View, text: String) = rows(page).first { it.findViewById<TextView>(R.id.text).text.toString() == text }

    /** What a pull on the page ends in: the refresh layout's listener (Robolectric never ends the spinner animation that calls it). */
    private fun pullToRefresh(page: View) {
        val refresh = page.findViewById<SwipeRefreshLayout>(R.id.refresh)
        // Reads the private field mListener by reflection, so the call reaches the same listener
        // that a finished pull would reach.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh)
        (listener as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    private fun createTrend(text: String, count: Long) {
        // The leading 0L is the explore type 0 that every tab shows.
        runUseCase(Injection.provideCreateTrend(app), CreateTrend.RequestValues(0L, text, count)).ok()
    }

    /**
     * Returns null while nothing has been stored for type 0, as the header-limits test asserts.
     */
    private fun storedExplore(): Explore? = runUseCase(Injection.provideGetTrendList(app), GetTrendList.RequestValues(0L)).ok().explore

    private fun dialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    private fun submit(dialog: MaterialDialog) {
        // Pumps frames after the click so the dialog's work reaches the page.
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        frames()
    }

    private fun png(name: String, color: Int): File {
        val file = File(app.cacheDir, name)
        // A 40 by 20 bitmap filled with one color. The picked file is red and the cropped one
        // blue, so the two files differ.
        val bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    @Test
    fun touchingTheSearchFieldOpensAnEmptySearchPage() {
        val activity = openExplore()
        val field = exploreFragment(activity).requireView().findViewById<View>(R.id.search_view)
        val t = SystemClock.uptimeMillis()
        // Sends a full tap as raw touch events, down then up at (5, 5), rather than a
        // performClick.
        field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5f, 5f, 0))
        frames()
        // The search page replaces the main container and leaves exactly one back-stack entry,
        // with an empty keyword.
        val search = activity.supportFragmentManager.findFragmentById(R.id.main_container)
        assertTrue(search is SearchFragment)
        assertEquals("", search!!.requireView().findViewById<EditText>(R.id.search_keyword).text.toString())
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun theGearOpensSettings() {
        val activity = openExplore()
        exploreFragment(activity).requireView().findViewById<View>(R.id.ic_settings).performClick()
        // The gear starts SettingsActivity.
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    // the six tabs show the one stored explore (type 0), and a pull reloads it
    @Test
    fun everyTabShowsTheTrendsAndHeaderAndRefreshes() {
        // A count of 1234 is expected to show as "1,234".
        createTrend("#kotlin", 1234)
        // A header needs an image, so a 30 by 10 PNG is stored along with the text "Today".
        runUseCase(Injection.provideCreateHeader(app), CreateHeader.RequestValues(0L,
            MyImage(".png", Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888), null, 0), "Today")).ok()
        val activity = openExplore()
        // All six tabs show the same type 0 list, and none of them shows the camera icon.
        for (index in 0..5) {
            val page = page(activity, index)
            await(listOf("#kotlin")) { trends(page) }
            assertEquals("1,234", row(page, "#kotlin").findViewById<TextView>(R.id.tweet_count).text.toString())
            assertEquals(View.GONE, page.findViewById<View>(R.id.ic_camera).visibility)
        }

        // This trend is stored after the pages have loaded, so it appears on tab 5 only once the
        // refresh reloads the list.
        createTrend("#java", 5)
        val page = page(activity, 5)
        pullToRefresh(page)
        await(listOf("#kotlin", "#java")) { trends(page) }
    }

    // the page and the dialog show the stored text; a picked and cropped image replaces the old one, and the page shows the new text
    @Test
    fun theHeaderIsEditedWithTextAndAPickedCroppedImage() {
        runUseCase(Injection.provideCreateHeader(app), CreateHeader.RequestValues(0L,
            MyImage(".png", Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888), null, 0), "Old text")).ok()
        // Kept so the old image file can be checked as removed at the end.
        val oldPath = storedExplore()!!.headerPath
        // The picker is reached only with storage read permission granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = openExplore()
        val page = page(activity, 0)
        await(true) { "Old text" in shownTexts(page) }
        // Tapping the header opens its edit dialog, filled with the stored text.
        page.findViewById<View>(R.id.header).performClick()
        frames()
        val dialog = dialog()
        val text = dialog.findViewById<EditText>(R.id.header_text)
        assertEquals("Old text", text.text.toString())

        // add_image starts the picker. The picker's answer starts CroppyActivity, whose answer is
        // the blue file.
        dialog.findViewById<View>(R.id.add_image).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MatisseActivity::class.java.name, picker.intent.component!!.className)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(
            MatisseActivity.EXTRA_RESULT_SELECTION, arrayListOf(Uri.fromFile(png("picked.png", Color.RED)))))
        val crop = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CroppyActivity::class.java.name, crop.intent.component!!.className)
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png("cropped.png", Color.BLUE))))
        // Frames are pumped inside the poll until the header view holds a bitmap from the cropped
        // image.
        idleUntil { frames(100); (page.findViewById<ImageView>(R.id.header).drawable as? BitmapDrawable)?.bitmap != null }

        text.setText("New text")
        submit(dialog)
        await(app.getString(R.string.the_object_has_been_updated, app.getString(R.string.header))) { ShadowToast.getTextOfLatestToast() }
        assertEquals("New text", storedExplore()!!.headerText)
        await(true) { "New text" in shownTexts(page) }
        val newPath = storedExplore()!!.headerPath
        // The edit stores the image under a new path. The path is relative to filesDir, so the new
        // file exists and the old one is gone.
        assertNotEquals(oldPath, newPath)
        assertTrue(File(app.filesDir.absolutePath + newPath).isFile)
        assertFalse(File(app.filesDir.absolutePath + oldPath).exists())
    }

    // the text must be 1 to 30 characters
    @Test
    fun aHeaderTextOutsideOneToThirtyCharactersIsRefused() {
        val activity = openExplore()
        val page = page(activity, 0)
        // Tries both sides of the 1 to 30 range: an empty text with 0 characters and one with 31.
        // The dialog is reopened each round.
        for (bad in listOf("", "x".repeat(31))) {
            page.findViewById<View>(R.id.header).performClick()
            frames()
            val dialog = dialog()
            dialog.findViewById<EditText>(R.id.header_text).setText(bad)
            submit(dialog)
            assertEquals(app.getString(R.string.error_between, app.getString(R.string.header_text), 1, 30), ShadowToast.getTextOfLatestToast())
        }
        frames()
        // Neither refused submit stored anything, so no explore exists.
        assertNull(storedExplore())
    }

    @Test
    fun thePencilCreatesATrend() {
        val activity = openExplore()
        val page = page(activity, 0)
        page.findViewById<View>(R.id.ic_pencil).performClick()
        frames()
        val dialog = dialog()
        dialog.findViewById<EditText>(R.id.trend_text).setText("#new")
        // Nine digits, the longest count accepted.
        dialog.findViewById<EditText>(R.id.tweet_count).setText("999999999")
        submit(dialog)
        await(listOf("#new")) { trends(page) }
        assertEquals(999999999L, storedExplore()!!.trendList.single().tweetCount)
        // On success the dialog closes and a toast confirms the creation.
        assertFalse(dialog.isShowing)
        assertEquals(app.getString(R.string.trends_created), ShadowToast.getTextOfLatestToast())
    }

    // text 1 to 50 characters, count 1 to 9 digits, at most 30 trends
    @Test
    fun aTrendOutsideTheLimitsIsRefused() {
        val activity = openExplore()
        val page = page(activity, 0)
        page.findViewById<View>(R.id.ic_pencil).performClick()
        frames()
        val dialog = dialog()
        val text = dialog.findViewById<EditText>(R.id.trend_text)
        val count = dialog.findViewById<EditText>(R.id.tweet_count)
        // 51 characters is one over the text limit. The count is valid, so only the text error
        // shows.
        text.setText("x".repeat(51)); count.setText("1")
        submit(dialog)
        assertEquals(app.getString(R.string.error_between, app.getString(R.string.trend_text), 1, 50), ShadowToast.getTextOfLatestToast())
        // Ten digits is one over the count limit.
        text.setText("#ok"); count.setText("1234567890")
        submit(dialog)
        assertEquals(app.getString(R.string.error_between, app.getString(R.string.number_of_tweets), 1, 9), ShadowToast.getTextOfLatestToast())
        // Refused input keeps the dialog open and stores nothing.
        assertTrue(dialog.isShowing)
        assertNull(storedExplore())

        // Fills the list to the limit of 30 directly. The still-open dialog then holds valid input
        // ("#ok", 1), so the only refusal left is the cap.
        for (i in 1..30) createTrend("#t$i", i.toLong())
        count.setText("1")
        submit(dialog)
        await(app.getString(R.string.you_can_only_create_up_to_30_trends)) { ShadowToast.getTextOfLatestToast() }
        assertEquals(30, storedExplore()!!.trendList.size)
    }

    @Test
    fun theRowMenuEditsATrend() {
        createTrend("#old", 7)
        val activity = openExplore()
        val page = page(activity, 0)
        await(listOf("#old")) { trends(page) }
        // The row's arrow opens a menu whose edit entry opens the trend dialog, filled with the
        // stored text and count.
        row(page, "#old").findViewById<View>(R.id.ic_arrow_down).performClick()
        frames()
        dialog().findViewById<View>(R.id.edit_trend).performClick()
        frames()
        val dialog = dialog()
        assertEquals("#old", dialog.findViewById<EditText>(R.id.trend_text).text.toString())
        assertEquals("7", dialog.findViewById<EditText>(R.id.tweet_count).text.toString())
        dialog.findViewById<EditText>(R.id.trend_text).setText("#edited")
        dialog.findViewById<EditText>(R.id.tweet_count).setText("42")
        submit(dialog)
        await(listOf("#edited")) { trends(page) }
        // single() shows that the edit replaced the trend rather than adding a second one.
        assertEquals(42L, storedExplore()!!.trendList.single().tweetCount)
    }

    @Test
    fun theRowMenuDeletesATrendAfterConfirming() {
        createTrend("#keep", 1)
        createTrend("#drop", 2)
        val activity = openExplore()
        val page = page(activity, 0)
        await(listOf("#keep", "#drop")) { trends(page) }
        // The arrow opens the row menu. Delete then asks for confirmation before removing the
        // trend.
        row(page, "#drop").findViewById<View>(R.id.ic_arrow_down).performClick()
        frames()
        dialog().findViewById<View>(R.id.delete_trend).performClick()
        frames()
        submit(dialog())
        await(listOf("#keep")) { trends(page) }
        assertEquals(listOf("#keep"), storedExplore()!!.trendList.map { it.text })
    }

    @Test
    fun aTrendOpensItsSearchResults() {
        createTrend("#kotlin", 1)
        val activity = openExplore()
        val page = page(activity, 0)
        await(listOf("#kotlin")) { trends(page) }
        // Tapping a row starts SearchResultsActivity with the trend text as its "keyword".
        row(page, "#kotlin").performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SearchResultsActivity::class.java.name, started.component!!.className)
        assertEquals("#kotlin", started.getStringExtra("keyword"))
    }
}
