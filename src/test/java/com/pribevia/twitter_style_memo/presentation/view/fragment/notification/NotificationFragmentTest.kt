/*
 * Seeds users and tweets through the app's own use cases from Injection, then launches
 * MainActivity from the package's launch intent, selects tab 2 and reads the Notifications page
 * built there. Each tweet is stamped a given number of minutes after base, so the tests fix the
 * order the page must show. Rows are read through laidOutRows and their text views, and await
 * compares the shown texts with the expected list.
 */
package com.pribevia.twitter_style_memo.presentation.view.fragment.notification

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.await
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.domain.usecase.CreateTweet
import com.pribevia.twitter_style_memo.domain.usecase.CreateUser
import com.pribevia.twitter_style_memo.domain.usecase.GetUserList
import com.pribevia.twitter_style_memo.forgetProcessSingletons
import com.pribevia.twitter_style_memo.frames
import com.pribevia.twitter_style_memo.idleUntil
import com.pribevia.twitter_style_memo.laidOutRows
import com.pribevia.twitter_style_memo.presentation.view.activity.main.MainActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.settings.SettingsActivity
import com.pribevia.twitter_style_memo.runUseCase
import com.pribevia.twitter_style_memo.util.Injection
import io.realm.Sort
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** The Notifications tab of MainActivity. */
@RunWith(RobolectricTestRunner::class)
class NotificationFragmentTest {

    @Before
    fun setUp() = forgetProcessSingletons()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set to 100 minutes before the test starts. For example, tweet(..., minute = 7) is stamped
     * base + 420,000 ms, about 93 minutes ago, so every seeded tweet lies in the past and later
     * minutes are newer.
     */
    private val base = System.currentTimeMillis() - 100 * 60_000L

    private fun openNotifications(): Pair<MainActivity, View> {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        activity.findViewById<TabLayout>(R.id.main_tab).getTabAt(2)!!.select()
        // Idles 1000 ms so the page can be created before it is looked up. f2 is the tag expected
        // for the page at tab index 2, and !! fails the test if no fragment has it.
        frames(1000)
        return activity to activity.supportFragmentManager.findFragmentByTag("f2")!!.requireView()
    }

    /** The rows of the page's list, all of them. */
    private fun rows(page: View): List<View> = laidOutRows(page.findViewById(R.id.recyclerview))

    /**
     * Rows without a text view, or whose text is null, are dropped rather than failing.
     */
    private fun shownTexts(page: View) = rows(page).mapNotNull { it.findViewById<TextView>(R.id.text)?.text?.toString() }

    private fun createUser(name: String, userId: String, active: Boolean): User {
        // Only name, userId and the active flag vary; the other fields are empty strings, zeros or
        // false.
        runUseCase(Injection.provideCreateUser(app), CreateUser.RequestValues(name, userId, null, null,
            "", "", "", "", 0, 0, false, active, false)).ok()
        // The created user is read back to get its stored id. Up to 10 users are fetched in
        // descending order and picked by userId, so first throws if the user is not among them.
        return runUseCase(Injection.provideGetUserList(app), GetUserList.RequestValues(null, null, 10, Sort.DESCENDING))
            .ok().userList.first { it.userId == userId }
    }

    /**
     * replyId 0 makes a plain tweet; passing another tweet's id makes the new tweet a reply to it.
     */
    private fun tweet(user: User, text: String, minute: Int, replyId: Long = 0): Long =
        runUseCase(Injection.provideCreateTweet(app), CreateTweet.RequestValues(user.id, text, "", 0, 0, 0, replyId, 0,
            Date(base + minute * 60_000L))).ok().tweetId

    // replies to the active user's tweets, whatever their length, and tweets that mention its @id, newest first
    @Test
    fun theTabListsTheActiveUsersMentionsNewestFirst() {
        // Only Me is active. Expected rows, newest first: the tweets at minutes 7 and 5, which
        // reply to Me's tweet (minute 7 has no mention), then minute 2, which mentions @me. Minute
        // 3's @meow, minute 4, Me's own tweet at minute 1 and its mention of @bob at minute 6 must
        // not appear.
        val me = createUser("Me", "@me", true)
        val bob = createUser("Bob", "@bob", false)
        val mine = tweet(me, "my own tweet", 1)
        tweet(bob, "hello @me", 2)
        tweet(bob, "hello @meow", 3)
        tweet(bob, "nothing here", 4)
        tweet(bob, "@me thanks", 5, replyId = mine)
        tweet(me, "hi @bob", 6)
        tweet(bob, "nice post, agreed", 7, replyId = mine)
        val (_, page) = openNotifications()
        await(listOf("nice post, agreed", "@me thanks", "hello @me")) { shownTexts(page) }
    }

    // job 44 on this tab
    @Test
    fun theGearOpensSettings() {
        val (activity, page) = openNotifications()
        page.findViewById<View>(R.id.ic_settings).performClick()
        // nextStartedActivity is the intent the gear started; its component must name
        // SettingsActivity.
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
