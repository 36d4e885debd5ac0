/*
 * Tests SearchResultsActivity under Robolectric. Each test forgets the process singletons, creates
 * users and tweets through the use cases, and launches the screen with a keyword. It then selects
 * one tab and waits until the rows drawn on that page match. Each tweet's date is base plus a
 * number of minutes, so that number alone decides the date order. The People test runs a profile
 * tap, a switch and a delete in turn on one page, so each step starts from the state the one
 * before it left.
 */
package com.pribevia.twitter_style_memo.presentation.view.activity.search_results

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.material.tabs.TabLayout
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.await
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.domain.usecase.CreateTweet
import com.pribevia.twitter_style_memo.domain.usecase.CreateTweetMediaList
import com.pribevia.twitter_style_memo.domain.usecase.CreateUser
import com.pribevia.twitter_style_memo.domain.usecase.GetActiveUser
import com.pribevia.twitter_style_memo.domain.usecase.GetUserList
import com.pribevia.twitter_style_memo.forgetProcessSingletons
import com.pribevia.twitter_style_memo.frames
import com.pribevia.twitter_style_memo.idleUntil
import com.pribevia.twitter_style_memo.laidOutRows
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.ProfileActivity
import com.pribevia.twitter_style_memo.runUseCase
import com.pribevia.twitter_style_memo.util.Injection
import com.pribevia.twitter_style_memo.util.file.MyImage
import io.realm.Sort
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Date

/** SearchResultsActivity opened with a keyword, as SearchFragment, trends and hashtags open it: its four tabs. */
@RunWith(RobolectricTestRunner::class)
class SearchResultsActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * 100 minutes before now, so tweets at minutes 1 to 4 are dated 99 to 96 minutes ago: all in
     * the past, and later minutes are newer.
     */
    private val base = System.currentTimeMillis() - 100 * 60_000L

    /** The repository keeps the first context it is given; each test has its own files directory. */
    @Before
    fun freshRepository() {
        forgetProcessSingletons()
    }

    /**
     * The keyword goes in as the "keyword" extra, and setup() takes the activity through create,
     * start and resume, so its tabs exist before page() is called.
     */
    private fun launch(keyword: String): SearchResultsActivity =
        Robolectric.buildActivity(SearchResultsActivity::class.java,
            Intent(app, SearchResultsActivity::class.java).putExtra("keyword", keyword)).setup().get()

    /** Selects tab [index] (Top, Latest, People, Photos) and returns its page. */
    private fun page(activity: SearchResultsActivity, index: Int): View {
        // getTabAt returns null for an index past the last tab, so a wrong index fails here on the
        // !!.
        activity.findViewById<TabLayout>(R.id.search_results_tablayout).getTabAt(index)!!.select()
        // Selecting a tab may not attach its fragment at once, and the tag lookup below depends on
        // this pause.
        frames(1000)
        // The page is found under the tag "f$index", for example "f2" for People; requireView
        // throws if that fragment has no view yet.
        return activity.supportFragmentManager.findFragmentByTag("f$index")!!.requireView()
    }

    /** The rows of the page's list, all of them. */
    private fun rows(page: View): List<View> = laidOutRows(page.findViewById(R.id.recyclerview))

    /** Texts of the shown rows, top to bottom: tweet texts, or user names on the People tab. */
    private fun shown(page: View, id: Int = R.id.text) = rows(page).mapNotNull { it.findViewById<TextView>(id)?.text?.toString() }

    /**
     * The new user is read back from a list of at most 20 users, newest first, by matching userId;
     * if no user in that list matches, first throws.
     */
    private fun createUser(name: String, userId: String, active: Boolean): User {
        runUseCase(Injection.provideCreateUser(app), CreateUser.RequestValues(name, userId, null, null,
            "", "", "", "", 0, 0, false, active, false)).ok()
        return runUseCase(Injection.provideGetUserList(app), GetUserList.RequestValues(null, null, 20, Sort.DESCENDING))
            .ok().userList.first { it.userId == userId }
    }

    /**
     * Retweet and like counts go straight into CreateTweet, so the Top order can be set without
     * the UI; the date is base + minute * 60_000, so minute 3 gives base + 180000 ms.
     */
    private fun tweet(user: User, text: String, minute: Int, retweets: Long = 0, likes: Long = 0, photo: Boolean = false) {
        val id = runUseCase(Injection.provideCreateTweet(app), CreateTweet.RequestValues(user.id, text, "", 0, retweets, likes, 0, 0,
            Date(base + minute * 60_000L))).ok().tweetId
        // The image is attached to the tweet through the id CreateTweet returned.
        if (photo) runUseCase(Injection.provideCreateTweetMediaList(app), CreateTweetMediaList.RequestValues(id,
            listOf(MyImage(".png", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888), null, 0)))).ok()
    }

    /**
     * The cast throws unless the latest dialog is a MaterialDialog; frames() then lets the
     * confirmed action run.
     */
    private fun confirm() {
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        frames()
    }

    // tweets containing the keyword, most retweeted first, then most liked
    @Test
    fun topListsMatchingTweetsByRetweetsThenLikes() {
        val me = createUser("Me", "@me", true)
        tweet(me, "kotlin a", 1, retweets = 1)
        tweet(me, "kotlin b", 2, retweets = 5)
        tweet(me, "kotlin c", 3, retweets = 1, likes = 3)
        tweet(me, "java d", 4, retweets = 9)
        val page = page(launch("kotlin"), 0)
        // b leads with 5 retweets; a and c tie on 1, and c's 3 likes put it ahead of a; "java d"
        // is left out despite its 9 retweets because it lacks the keyword.
        await(listOf("kotlin b", "kotlin c", "kotlin a")) { shown(page) }
    }

    // Latest sorts matching tweets by date; Photos keeps those with images
    @Test
    fun latestListsMatchingTweetsNewestFirstAndPhotosOnlyThoseWithImages() {
        val me = createUser("Me", "@me", true)
        tweet(me, "kotlin old", 1, retweets = 9)
        tweet(me, "kotlin photo", 2, photo = true)
        tweet(me, "kotlin new", 3)
        tweet(me, "java photo", 4, photo = true)
        val activity = launch("kotlin")
        val latest = page(activity, 1)
        // Newest first by minute: 3, 2, 1. "kotlin old" comes last despite its 9 retweets, so
        // retweets don't affect this tab.
        await(listOf("kotlin new", "kotlin photo", "kotlin old")) { shown(latest) }
        val photos = page(activity, 3)
        // "java photo" has an image but not the keyword, so one row remains.
        await(listOf("kotlin photo")) { shown(photos) }
    }

    // users whose name or user id contains the keyword; a row switches to, deletes or shows the user
    @Test
    fun peopleListsMatchingUsersAndTheirRowsSwitchDeleteAndOpenProfiles() {
        createUser("Me", "@me", true)
        val alice = createUser("Alice", "@alice", false)
        createUser("Natalie", "@nat", false)
        createUser("Bob", "@bob", false)
        // "ali" matches "Alice" and also falls inside "Natalie"; "@nat", "Bob" and "Me" don't
        // contain it.
        val activity = launch("ali")
        val page = page(activity, 2)
        // Compared as sets, so the order of the People rows isn't checked.
        await(setOf("Alice", "Natalie")) { shown(page, R.id.name).toSet() }

        // The row is looked up afresh on each call, so it still finds the right row after the list
        // has changed.
        fun row(name: String) = rows(page).first { it.findViewById<TextView>(R.id.name).text.toString() == name }
        // Tapping the avatar opens ProfileActivity with the id under "user_id"; tapping the row
        // itself asks to switch instead.
        row("Alice").findViewById<View>(R.id.avatar).performClick()
        val profile = shadowOf(activity).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, profile.component!!.className)
        assertEquals(alice.id, profile.getLongExtra("user_id", 0))

        row("Alice").performClick()
        confirm()
        // Polls the stored active user, waiting 100 frames on each try, until the confirmed switch
        // has been saved.
        idleUntil { frames(100); runUseCase(Injection.provideGetActiveUser(app), GetActiveUser.RequestValues()).ok().user.id == alice.id }

        // Natalie is not the active user, so the long-press delete goes ahead.
        row("Natalie").performLongClick()
        confirm()
        await(listOf("Alice")) { shown(page, R.id.name) }
        // Only Natalie is gone from the store; Me and Bob stay, though they were never on the
        // page.
        assertEquals(setOf("Me", "Alice", "Bob"), runUseCase(Injection.provideGetUserList(app),
            GetUserList.RequestValues(null, null, 20, Sort.DESCENDING)).ok().userList.map { it.name }.toSet())
    }
}
