/*
 * Drives TweetDetailActivity under Robolectric against stored data. setUp seeds a user and a root
 * tweet through the shared helpers. open() builds the activity with the root's id in the
 * "tweet_id" extra. The tests then poll with idleUntil until the reply list reaches the expected
 * rows. The row helpers read the recycler view of the first TweetListFragment through laidOutRows,
 * so they need open() to have set activity first. Interactions go through clicks and
 * MaterialDialog instances taken from ShadowDialog. Checks read toasts and the started-activity
 * and result records on the activity's shadow.
 */
package com.pribevia.twitter_style_memo.presentation.view.activity.tweet_detail

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.getRecyclerView
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.forgetProcessSingletons
import com.pribevia.twitter_style_memo.idleUntil
import com.pribevia.twitter_style_memo.laidOutRows
import com.pribevia.twitter_style_memo.presentation.view.activity.tweet.TweetActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.tweet.app
import com.pribevia.twitter_style_memo.presentation.view.activity.tweet.createTweet
import com.pribevia.twitter_style_memo.presentation.view.activity.tweet.createUser
import com.pribevia.twitter_style_memo.presentation.view.activity.tweet.loadTweet
import com.pribevia.twitter_style_memo.presentation.view.fragment.list.TweetListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Date

/** TweetDetailActivity: the tweet and its reply chains, reply, sort, Back's result. */
@RunWith(RobolectricTestRunner::class)
class TweetDetailActivityTest {

    /**
     * Both ids are filled in setUp. tweetId is the root tweet the screen opens on.
     */
    private var aliceId = 0L
    private var tweetId = 0L
    /**
     * Assigned only by open(). rows(), shown() and rowOf() read it, so calling them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: TweetDetailActivity

    @Before
    fun setUp() {
        // Runs before any data is made, so the user and the root tweet go into a freshly set up
        // repository.
        forgetProcessSingletons()
        aliceId = createUser().id
        // Dated ten minutes back, the root is older than every reply the tests date from nine to
        // five minutes ago.
        tweetId = createTweet(aliceId, "the tweet", createdAt = minutesAgo(10))
    }

    /**
     * For example, m = 10 subtracts 600,000 ms from the current time. The Long literal keeps the
     * product in Long.
     */
    private fun minutesAgo(m: Int) = Date(System.currentTimeMillis() - m * 60_000L)

    /** Opens the screen as a tweet row does. */
    private fun open(): TweetDetailActivity {
        // The tweet id is the only extra this screen is given here.
        val intent = Intent(app, TweetDetailActivity::class.java).putExtra("tweet_id", tweetId)
        // setup() takes the activity through creation to a resumed, visible state before the test
        // touches it.
        activity = Robolectric.buildActivity(TweetDetailActivity::class.java, intent).setup().get()
        return activity
    }

    /** The list's rows, top to bottom. */
    private fun rows(): List<View> = laidOutRows(activity.supportFragmentManager.fragments
            .filterIsInstance<TweetListFragment>().first().requireView().findViewById(R.id.recyclerview))

    /** The texts of the list's rows, top to bottom. */
    private fun shown(): List<String> = rows().map { it.findViewById<TextView>(R.id.text).text.toString() }

    /**
     * single() throws if no row, or more than one row, carries that text, so each test keeps its
     * row texts distinct.
     */
    private fun rowOf(text: String) = rows().single { it.findViewById<TextView>(R.id.text).text.toString() == text }

    /**
     * Expected order is the root, then each direct reply oldest first, each followed by its
     * deepest chain. "first reply" has two children, and only the branch through "reply to first"
     * goes two deep. So "side reply to first" is not shown, and "second reply", with no children,
     * comes last.
     */
    @Test
    fun showsTheTweetThenEachReplyWithItsLongestChain() {
        val first = createTweet(aliceId, "first reply", replyId = tweetId, createdAt = minutesAgo(9))
        createTweet(aliceId, "second reply", replyId = tweetId, createdAt = minutesAgo(8))
        val deep = createTweet(aliceId, "reply to first", replyId = first, createdAt = minutesAgo(7))
        createTweet(aliceId, "side reply to first", replyId = first, createdAt = minutesAgo(6))
        createTweet(aliceId, "reply to that", replyId = deep, createdAt = minutesAgo(5))
        open()
        val expected = listOf("the tweet", "first reply", "reply to first", "reply to that", "second reply")
        // Polled rather than asserted at once, because the rows appear only after the main looper
        // has run.
        idleUntil { shown() == expected }
    }

    // replies past the first page load when the list is scrolled to its end
    @Test
    fun scrollingToTheEndLoadsTheNextPageOfReplies() {
        (1..35).forEach { createTweet(aliceId, "reply $it", replyId = tweetId, createdAt = Date(minutesAgo(9).time + it * 1000L)) }
        // The 35 replies are spaced one second apart from nine minutes ago, so "reply 35" is the
        // newest.
        open()
        val list = activity.supportFragmentManager.fragments.filterIsInstance<TweetListFragment>().first()
                .requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // 31 is the root plus the first page of 30 replies.
        idleUntil { list.adapter!!.itemCount == 31 }
        // Gives the list a 1920-pixel viewport so that scrolling has something to move through.
        laidOutRows(list, height = 1920)
        // A scroll far past the content reaches the list's end, which asks for the next page.
        list.scrollBy(0, 1_000_000)
        // 36 is the root plus all 35 replies, so the second page held the remaining five.
        idleUntil { list.adapter!!.itemCount == 36 }
        // Replies run oldest first, so the newest one ends the list.
        assertEquals("reply 35", shown().last())
    }

    // a like on a reply shown inside a chain
    @Test
    fun likesAReplyInsideAChain() {
        // "reply to first" sits in the chain under "first reply", so the like targets a row that
        // is not a direct reply.
        val first = createTweet(aliceId, "first reply", replyId = tweetId, createdAt = minutesAgo(9))
        createTweet(aliceId, "reply to first", replyId = first, createdAt = minutesAgo(8))
        open()
        idleUntil { shown() == listOf("the tweet", "first reply", "reply to first") }
        // A pink likes count marks a liked tweet.
        val pink = ContextCompat.getColor(app, R.color.colorPink)
        rowOf("reply to first").findViewById<View>(R.id.ic_heart).performClick()
        // Waits for the clicked row to turn pink.
        idleUntil { rowOf("reply to first").findViewById<TextView>(R.id.likes_count).currentTextColor == pink }
        // The parent row in the same chain stays unliked, so the like reached only the clicked
        // tweet.
        assertTrue(rowOf("first reply").findViewById<TextView>(R.id.likes_count).currentTextColor != pink)
    }

    // the tweet the screen is about cannot be deleted here
    @Test
    fun refusesToDeleteTheTweetOfTheScreen() {
        open()
        idleUntil { shown() == listOf("the tweet") }
        // The arrow opens the row menu. Delete is then picked and confirmed in the next dialog.
        rowOf("the tweet").findViewById<View>(R.id.ic_arrow_down).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).findViewById<View>(R.id.delete_tweet).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // The refusal shows as a toast, and the stored text is unchanged.
        assertEquals(app.getString(R.string.you_can_not_delete_reply_tweet_on_this_screen), ShadowToast.getTextOfLatestToast())
        assertEquals("the tweet", loadTweet(tweetId)!!.text)
    }

    @Test
    fun replyBarOpensTheComposerAndTheNewReplyShowsOnReturn() {
        open()
        idleUntil { shown() == listOf("the tweet") }
        // A single ACTION_DOWN on the reply bar is all the test sends to open the composer.
        val now = SystemClock.uptimeMillis()
        activity.findViewById<View>(R.id.reply_text)
                .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // The composer starts for a result, with request code 201 and the root's id as "reply_id".
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(TweetActivity::class.java.name, started.intent.component!!.className)
        assertEquals(tweetId, started.intent.getLongExtra("reply_id", 0))
        assertEquals(201, started.requestCode)

        // what TweetActivity hands back after posting the reply
        val reply = createTweet(aliceId, "my reply", replyId = tweetId)
        // Stands in for the composer's answer. The new reply's id comes back under "tweet_id", and
        // the list then shows it.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("tweet_id", reply))
        idleUntil { shown() == listOf("the tweet", "my reply") }
    }

    @Test
    fun sortsTheRepliesNewestFirst() {
        createTweet(aliceId, "older", replyId = tweetId, createdAt = minutesAgo(9))
        createTweet(aliceId, "newer", replyId = tweetId, createdAt = minutesAgo(8))
        open()
        idleUntil { shown() == listOf("the tweet", "older", "newer") }
        // The filter icon opens the sort choices.
        activity.findViewById<View>(R.id.ic_filter).performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // Picks the choice row whose texts include the R.string.desc label.
        val newestFirst = laidOutRows(dialog.getRecyclerView())
                .single { texts(it).contains(app.getString(R.string.desc)) }
        newestFirst.performClick()
        idleUntil { shown() == listOf("the tweet", "newer", "older") }
        // Newest first is stored as 1 under "pref_reply_sort" in the "pref_app" preferences.
        assertEquals(1, app.getSharedPreferences("pref_app", 0).getInt("pref_reply_sort", 0))
    }

    // Back hands the tweet id and the retweet flag to the caller
    @Test
    fun backReturnsTheRetweetFlagAfterARetweet() {
        open()
        idleUntil { shown() == listOf("the tweet") }
        // The retweet icon opens a dialog whose retweet entry does the retweet. The toast confirms
        // it finished.
        rowOf("the tweet").findViewById<View>(R.id.ic_retweet).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).findViewById<View>(R.id.retweet).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.retweeted) }

        // Back finishes the screen with RESULT_OK, the tweet id and a true "retweet_flag".
        activity.findViewById<View>(R.id.ic_back).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(tweetId, shadowOf(activity).resultIntent.getLongExtra("tweet_id", 0))
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("retweet_flag", false))
    }

    /**
     * Collects the text of every TextView in the tree, depth first in child order. Views that are
     * neither a ViewGroup nor a TextView add nothing.
     */
    private fun texts(view: View): List<String> =
            if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else listOfNotNull((view as? TextView)?.text?.toString())
}
