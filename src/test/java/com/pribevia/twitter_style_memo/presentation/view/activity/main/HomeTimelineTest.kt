/*
 * Checks MainActivity's home timeline under Robolectric. Each test stores users and tweets through
 * the injected use cases, launches the activity with the launcher intent, then drives the screen
 * by refreshing, paging, tapping the filter, tapping the logo or delivering an activity result.
 * Because rows appear only on later frames, each test then polls the RecyclerView until the
 * expected texts or row counts show. setUp calls forgetProcessSingletons before every test, so
 * seeding has to happen after it and before launch.
 */
package com.pribevia.twitter_style_memo.presentation.view.activity.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.domain.usecase.CreateFollowing
import com.pribevia.twitter_style_memo.domain.usecase.CreateTweet
import com.pribevia.twitter_style_memo.domain.usecase.CreateUser
import com.pribevia.twitter_style_memo.domain.usecase.GetUserList
import com.pribevia.twitter_style_memo.forgetProcessSingletons
import com.pribevia.twitter_style_memo.idleUntil
import com.pribevia.twitter_style_memo.presentation.view.activity.tweet.TweetActivity
import com.pribevia.twitter_style_memo.runUseCase
import com.pribevia.twitter_style_memo.util.Injection
import io.realm.Sort
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Date

/** The home tab of MainActivity: its timeline, the filter and the logo. */
@RunWith(RobolectricTestRunner::class)
class HomeTimelineTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Fixed once per test instance, 100 minutes before the test starts, so every tweet minute used
     * here (1 to 36) is in the past; minute 35 is dated 65 minutes ago.
     */
    private val base = System.currentTimeMillis() - 100 * 60_000L

    @Before
    fun setUp() = forgetProcessSingletons()

    private fun launch(): MainActivity {
        // The launcher intent starts MainActivity as the home screen would, and setup() drives it
        // through create, start and resume before it is returned.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun frames(ms: Long = 500) {
        // Advances the main looper's clock by ms and runs everything posted within that span,
        // which lets layout and list binding happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** Waits for [cond], letting frames pass (the list lays out its rows on frames). */
    private fun waitFor(cond: () -> Boolean) = idleUntil(10_000) { frames(100); cond() }

    private fun createUser(name: String, userId: String, active: Boolean): User {
        // The new user is found again by reading back the first ten users, newest first, and
        // matching userId; if it is not among those ten, first throws NoSuchElementException.
        runUseCase(Injection.provideCreateUser(app), CreateUser.RequestValues(name, userId, null, null,
            "", "", "", "", 0, 0, false, active, false)).ok()
        return runUseCase(Injection.provideGetUserList(app), GetUserList.RequestValues(null, null, 10, Sort.DESCENDING))
            .ok().userList.first { it.userId == userId }
    }

    /** Tweet number [minute] is dated [minute] minutes after [base], so later numbers are newer. */
    private fun tweet(user: User, text: String, minute: Int) {
        // The date sets the timeline order; for minute 36 it is base + 2,160,000 ms.
        runUseCase(Injection.provideCreateTweet(app), CreateTweet.RequestValues(user.id, text, "", 0, 0, 0, 0, 0,
            Date(base + minute * 60_000L))).ok()
    }

    private fun list(activity: Activity): RecyclerView = activity.findViewById(R.id.recyclerview)

    /** Rows shown (the leading spacer excluded). */
    private fun rows(activity: Activity) = list(activity).adapter!!.itemCount - 1

    private fun shownTexts(activity: Activity): Set<String> {
        val list = list(activity)
        // Reads only the child views that are attached, so it sees on-screen rows and not the
        // whole adapter; rows without R.id.text are dropped and equal texts collapse into one
        // entry.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.text)?.text?.toString() }.toSet()
    }

    /**
     * Returns RecyclerView.NO_POSITION (-1) when no row is visible.
     */
    private fun firstShown(activity: Activity) = (list(activity).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

    /**
     * Pull-to-refresh: the swipe's release animation does not run under Robolectric, so the listener that the
     * animation ends with (the one the list set on its SwipeRefreshLayout) is called directly.
     */
    private fun pullToRefresh(activity: Activity) {
        // Reflection on the private mListener field; getDeclaredField throws NoSuchFieldException
        // if SwipeRefreshLayout has no field of that name.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(activity.findViewById(R.id.refresh)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    private fun chooseFilter(activity: Activity, index: Int) {
        activity.findViewById<View>(R.id.ic_filter).performClick()
        // The dialog's list is not laid out on its own here, so it is measured and laid out in a
        // 1000 by 1000 box; without this, findViewHolderForAdapterPosition returns null and the !!
        // fails.
        val list = (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView()
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        frames()
    }

    @Test
    fun theTimelineLoadsNewestFirstRefreshesAndPages() {
        val me = createUser("Me", "@me", true)
        for (i in 1..35) tweet(me, "tweet $i", i)
        val activity = launch()
        // 35 tweets are stored but the first load shows 30 rows (an adapter count of 31 with the
        // spacer), and it includes the newest, tweet 35.
        waitFor { rows(activity) == 30 }
        assertTrue(shownTexts(activity).contains("tweet 35"))

        tweet(me, "tweet 36", 36)
        // Tweet 36 is newer than everything loaded, so it can only show if the refresh reloads
        // from the top, and the list must be left at position 0.
        pullToRefresh(activity)
        waitFor { shownTexts(activity).contains("tweet 36") }
        assertEquals(0, firstShown(activity))

        // Scrolling far past the end reaches the last row, which loads the rest: 30 plus the 6
        // remaining gives 36.
        list(activity).scrollBy(0, 100_000)
        waitFor { rows(activity) == 36 }
    }

    // a tweet made on the tweet screen shows when MainActivity gets its result
    @Test
    fun aTweetPostedFromTheFabShowsOnReturn() {
        val me = createUser("Me", "@me", true)
        val activity = launch()
        // A count of 1 is the spacer alone, so the timeline has loaded empty.
        waitFor { list(activity).adapter!!.itemCount == 1 }
        activity.findViewById<View>(R.id.create_tweet).performClick()
        frames()
        val sent = shadowOf(activity).nextStartedActivityForResult
        assertEquals(TweetActivity::class.java.name, sent.intent.component!!.className)

        // The tweet is stored before the result arrives, so a reload triggered by the result can
        // find it.
        tweet(me, "hello", 1)
        shadowOf(activity).receiveResult(sent.intent, Activity.RESULT_OK, Intent().putExtra("tweet_id", 1L))
        waitFor { shownTexts(activity) == setOf("hello") }
    }

    @Test
    fun theFilterReloadsTheTimelineWithAllMyOrFollowedUsersTweets() {
        // Only Me is active, and the following is created while Me is the active user, so Me
        // follows Bob but not Carol.
        val bob = createUser("Bob", "@bob", false)
        val carol = createUser("Carol", "@carol", false)
        val me = createUser("Me", "@me", true)
        tweet(me, "mine", 1)
        tweet(bob, "from bob", 2)
        tweet(carol, "from carol", 3)
        runUseCase(Injection.provideCreateFollowing(app), CreateFollowing.RequestValues(bob.id)).ok()
        val activity = launch()
        waitFor { shownTexts(activity) == setOf("mine", "from bob", "from carol") }

        // Filter positions as the asserts show them: 0 is all tweets, 1 is the active user's own
        // tweets and 2 is followed users.
        chooseFilter(activity, 1)
        waitFor { shownTexts(activity) == setOf("mine") }
        val prefs = app.getSharedPreferences("pref_app", Context.MODE_PRIVATE)
        // The chosen position is kept in pref_app under pref_tweet_filter.
        assertEquals(1, prefs.getInt("pref_tweet_filter", 0))

        chooseFilter(activity, 2)
        // The followed filter is checked only for Bob in and Carol out, so whether "mine" shows is
        // not asserted.
        waitFor { shownTexts(activity).contains("from bob") && !shownTexts(activity).contains("from carol") }

        chooseFilter(activity, 0)
        waitFor { shownTexts(activity) == setOf("mine", "from bob", "from carol") }
    }

    @Test
    fun theLogoScrollsTheTimelineToTheTop() {
        val me = createUser("Me", "@me", true)
        for (i in 1..20) tweet(me, "tweet $i", i)
        val activity = launch()
        waitFor { rows(activity) == 20 }
        // All 20 tweets fit in one page, and with the spacer at position 0 the last tweet is
        // position 20, so the list scrolls away from the top.
        list(activity).scrollToPosition(20)
        frames()
        assertTrue(firstShown(activity) > 0)

        activity.findViewById<View>(R.id.ic_twitter).performClick()
        frames()
        assertEquals(0, firstShown(activity))
    }
}
