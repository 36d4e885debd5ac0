/*
 * Robolectric tests of SearchFragment in two hosts: MainActivity's tab 1, where it is found in
 * main_container, and SearchResultsActivity, where it is found in search_results_container. Each
 * host's search field is tapped with raw touch events, and the page is then found by container id.
 * Its keyword field is driven with setText and IME_ACTION_SEARCH. Results are checked through the
 * activities that a search starts, the field's text, the clear icon's visibility and the
 * fragment's removal.
 */
package com.pribevia.twitter_style_memo.presentation.view.fragment.search

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.forgetProcessSingletons
import com.pribevia.twitter_style_memo.presentation.view.activity.main.MainActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.search_results.SearchResultsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The search page, opened over the Explore tab or over the search results. */
@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {

    @Before
    fun setUp() = forgetProcessSingletons()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun frames(ms: Long = 500) {
        // Advances the paused main looper by ms of virtual time and runs every task that falls
        // due, so posted UI work and fragment transactions take effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    private fun touch(field: View) {
        // Dispatches a down and an up at the same instant at point (5, 5) of the field, then idles
        // 500 ms so the work the tap posts can run.
        val t = SystemClock.uptimeMillis()
        field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5f, 5f, 0))
        frames()
    }

    /**
     * Throws, failing the test, if the container holds no SearchFragment.
     */
    private fun searchPage(activity: FragmentActivity, container: Int) =
        (activity.supportFragmentManager.findFragmentById(container) as SearchFragment).requireView()

    @Test
    fun aTypedKeywordOpensItsResultsAndABlankOneNothing() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        activity.findViewById<TabLayout>(R.id.main_tab).getTabAt(1)!!.select()
        frames(1000)
        touch(activity.findViewById(R.id.search_view))
        val keyword = searchPage(activity, R.id.main_container).findViewById<EditText>(R.id.search_keyword)

        // Three spaces count as blank, so this search must start no activity.
        keyword.setText("   ")
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // nextStartedActivity also removes that intent from the queue, so the check after the
        // second search sees only the intent that search started.
        assertNull(shadowOf(activity).nextStartedActivity)

        keyword.setText("kotlin")
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SearchResultsActivity::class.java.name, started.component!!.className)
        // The typed keyword travels as the string extra "keyword".
        assertEquals("kotlin", started.getStringExtra("keyword"))
    }

    // job 51 from the results screen: its field reopens the search page with the keyword, which can be cleared
    @Test
    fun theResultsFieldReopensSearchWithItsKeyword() {
        // Opened directly with the keyword kotlin, as the search in the first test would open it.
        val activity = Robolectric.buildActivity(SearchResultsActivity::class.java,
            Intent(app, SearchResultsActivity::class.java).putExtra("keyword", "kotlin")).setup().get()
        frames()
        touch(activity.findViewById(R.id.search_view))
        val page = searchPage(activity, R.id.search_results_container)
        val keyword = page.findViewById<EditText>(R.id.search_keyword)
        assertEquals("kotlin", keyword.text.toString())
        // A non-empty keyword shows the clear icon.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.ic_clear).visibility)

        page.findViewById<View>(R.id.ic_clear).performClick()
        assertEquals("", keyword.text.toString())
        // Clearing hides the icon as INVISIBLE, which keeps its space, rather than GONE.
        assertEquals(View.INVISIBLE, page.findViewById<View>(R.id.ic_clear).visibility)

        page.findViewById<View>(R.id.ic_back).performClick()
        frames()
        // Back removes the search page, leaving the results container with no fragment.
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.search_results_container))
    }
}
