/*
 * Exercises the actions on a tweet row in the home timeline of MainActivity under Robolectric.
 * Tweets, retweets and images are made through the app's use cases before open() builds the
 * activity. The row list is then found through HomeFragment's child TweetListFragment. Rows are
 * picked out by the text they show, and retweet rows are told apart by their visible state_layout.
 * The actions in each row's bottom sheets are reached through the latest MaterialDialog. Results
 * are checked through toasts, the intents the activity starts, the clipboard and the stored tweets
 * read back with loadTweet. open() has to run before any row helper, because they all read the
 * activity it sets.
 */
package com.pribevia.twitter_style_memo.presentation.view.activity.tweet

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.usecase.CreateRetweet
import com.pribevia.twitter_style_memo.domain.usecase.GetBookmark
import com.pribevia.twitter_style_memo.domain.usecase.UpdateTweet
import com.pribevia.twitter_style_memo.forgetProcessSingletons
import com.pribevia.twitter_style_memo.idleUntil
import com.pribevia.twitter_style_memo.laidOutRows
import com.pribevia.twitter_style_memo.presentation.view.activity.image.ImageDetailActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.main.MainActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.ProfileActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.search_results.SearchResultsActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.tweet_detail.TweetDetailActivity
import com.pribevia.twitter_style_memo.presentation.view.fragment.home.HomeFragment
import com.pribevia.twitter_style_memo.presentation.view.fragment.list.TweetListFragment
import com.pribevia.twitter_style_memo.runUseCase
import com.pribevia.twitter_style_memo.util.Injection
import io.realm.Sort
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import java.util.Date

/** Actions on a tweet row, on the home timeline of MainActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TweetRowActionsTest {

    /**
     * The active user's id, made in setUp and used as the author of every tweet.
     */
    private var aliceId = 0L
    /**
     * Set by open(); list(), the activity shadows and the intent checks all read it.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        forgetProcessSingletons()
        aliceId = createUser().id
    }

    private fun open(): MainActivity {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return activity
    }

    /**
     * The timeline list sits inside HomeFragment's child fragment manager, not directly in the
     * activity's.
     */
    private fun list(): TweetListFragment = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
            .childFragmentManager.fragments.filterIsInstance<TweetListFragment>().first()

    /**
     * Only rows laid out in the list's recyclerview are returned, so a tweet must reach the list
     * before it can be found.
     */
    private fun rows(): List<View> = laidOutRows(list().requireView().findViewById(R.id.recyclerview))

    /**
     * Rows without an R.id.text view are skipped rather than failing the search.
     */
    private fun rowsWith(text: String) = rows().filter { it.findViewById<TextView>(R.id.text)?.text?.toString() == text }

    /** The one row showing [text], once the list shows it. */
    private fun row(text: String): View {
        // Requires exactly one match, so it waits out a moment when the row is missing or
        // duplicated. A tweet shown with its retweet needs rowsWith instead.
        idleUntil { rowsWith(text).size == 1 }
        return rowsWith(text).single()
    }

    /**
     * A row is treated as a retweet row when its state_layout is visible.
     */
    private fun isRetweetRow(row: View) = row.findViewById<View>(R.id.state_layout).visibility == View.VISIBLE

    private fun sheet(): MaterialDialog = ShadowDialog.getLatestDialog() as MaterialDialog

    /** Taps [icon] on the row, then [item] in the bottom sheet it opens. */
    private fun sheetAction(row: View, icon: Int, item: Int) {
        row.findViewById<View>(icon).performClick()
        // The item is looked up in the sheet opened by the icon tap, read as the latest dialog.
        sheet().findViewById<View>(item).performClick()
    }

    /**
     * Presses the positive button of the latest dialog, which for a delete is the confirmation.
     */
    private fun confirm() = sheet().getActionButton(WhichButton.POSITIVE).performClick()

    private fun toast(): String? {
        return ShadowToast.getTextOfLatestToast()
    }

    private fun awaitToast(text: String) = idleUntil { toast() == text }

    /**
     * Retweets through the use case directly, so the timeline already shows both rows when it
     * opens.
     */
    private fun retweet(id: Long) = runUseCase(Injection.provideCreateRetweet(app), CreateRetweet.RequestValues(id)).ok()

    @Test
    fun likesAndUnlikesATweet() {
        val id = createTweet(aliceId, "likeable")
        open()
        // The likes count turning pink is the row's visible sign of a like.
        val pink = ContextCompat.getColor(app, R.color.colorPink)
        row("likeable").findViewById<View>(R.id.ic_heart).performClick()
        // The row is looked up again inside each check, so the condition follows the list as it
        // updates.
        idleUntil { row("likeable").findViewById<TextView>(R.id.likes_count).currentTextColor == pink }
        assertTrue(loadTweet(id)!!.favorited)

        row("likeable").findViewById<View>(R.id.ic_heart).performClick()
        idleUntil { row("likeable").findViewById<TextView>(R.id.likes_count).currentTextColor != pink }
        assertFalse(loadTweet(id)!!.favorited)
    }

    // the tweet's retweet rows change with it
    @Test
    fun aLikeShowsOnTheRetweetRowToo() {
        retweet(createTweet(aliceId, "liked twice over"))
        open()
        // A retweeted tweet shows twice: once as itself and once as a retweet row.
        idleUntil { rowsWith("liked twice over").size == 2 }
        val pink = ContextCompat.getColor(app, R.color.colorPink)
        // Only the original row is liked; the check below expects both rows to turn pink.
        rowsWith("liked twice over").first { !isRetweetRow(it) }.findViewById<View>(R.id.ic_heart).performClick()
        idleUntil { rowsWith("liked twice over").all { it.findViewById<TextView>(R.id.likes_count).currentTextColor == pink } }
    }

    @Test
    fun retweetsATweet() {
        val id = createTweet(aliceId, "worth sharing")
        open()
        sheetAction(row("worth sharing"), R.id.ic_retweet, R.id.retweet)
        awaitToast(app.getString(R.string.retweeted))
        // After the retweet the list holds the original row and one retweet row.
        idleUntil { rowsWith("worth sharing").size == 2 }
        assertEquals(1, rowsWith("worth sharing").count { isRetweetRow(it) })
        assertTrue(loadTweet(id)!!.retweeted)
    }

    @Test
    fun cancelsARetweet() {
        val id = createTweet(aliceId, "changed my mind")
        retweet(id)
        open()
        idleUntil { rowsWith("changed my mind").size == 2 }
        val original = rowsWith("changed my mind").first { !isRetweetRow(it) }
        original.findViewById<View>(R.id.ic_retweet).performClick()
        // Once a tweet is retweeted, the sheet's retweet item is labelled as a cancel.
        assertEquals(app.getString(R.string.cancel_retweet), sheet().findViewById<TextView>(R.id.retweet).text.toString())
        sheet().findViewById<View>(R.id.retweet).performClick()

        awaitToast(app.getString(R.string.the_object_has_been_deleted, app.getString(R.string.retweet)))
        // After the cancel a single row is left, and it is the original, not a retweet row.
        assertFalse(isRetweetRow(row("changed my mind")))
        assertFalse(loadTweet(id)!!.retweeted)
    }

    @Test
    fun quoteOpensTheComposerWithTheQuotedTweet() {
        val id = createTweet(aliceId, "quote me")
        open()
        sheetAction(row("quote me"), R.id.ic_retweet, R.id.quote_retweet)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TweetActivity::class.java.name, started.component!!.className)
        assertEquals(id, started.getLongExtra("quote_source_tweet_id", 0))
        // tweet_id 0 opens the composer for a new tweet rather than an edit.
        assertEquals(0L, started.getLongExtra("tweet_id", 0))
    }

    @Test
    fun sharesTheTextAndImages() {
        val id = createTweet(aliceId, "look at these", images = 2)
        open()
        sheetAction(row("look at these"), R.id.ic_share, R.id.share)
        val chooser = shadowOf(activity).nextStartedActivity
        // Sharing starts a chooser wrapping the send intent, so the text and streams are read from
        // its EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("look at these", send.getStringExtra(Intent.EXTRA_TEXT))
        @Suppress("DEPRECATION")
        val streams = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        // content Uris of the app's FileProvider, one per stored picture
        val files = loadTweet(id)!!.mediaList.map { File(app.filesDir.absolutePath + it.path) }
        // Both pictures exist on disk as files, at filesDir plus each stored path.
        assertEquals(2, files.count { it.isFile })
        // The streams are content Uris from the app's FileProvider authority, in the same order as
        // mediaList.
        assertEquals(files.map { FileProvider.getUriForFile(app, "com.pribevia.twitter_style_memo.provider", it) }, streams)
        assertTrue(streams.all { it.scheme == "content" })
    }

    @Test
    fun bookmarksATweet() {
        val id = createTweet(aliceId, "keep this")
        open()
        sheetAction(row("keep this"), R.id.ic_share, R.id.bookmark)
        awaitToast(app.getString(R.string.added_to_bookmarks))
        val bookmarks = runUseCase(Injection.provideGetBookmark(app),
                GetBookmark.RequestValues(null, null, 30, 0, Sort.DESCENDING)).ok().tweetList
        // The bookmark list holds this tweet and nothing else.
        assertEquals(listOf(id), bookmarks.map { it.id })
    }

    @Test
    fun editOpensTheComposerForTheTweet() {
        val source = createTweet(aliceId, "source")
        val id = createTweet(aliceId, "a quote to fix", quoteId = source)
        open()
        // Waits for a row that has the arrow icon and shows the text. texts() searches every
        // TextView in the row, because the row also shows the quoted tweet.
        idleUntil { rows().any { it.findViewById<View>(R.id.ic_arrow_down) != null && texts(it).contains("a quote to fix") } }
        sheetAction(rows().first { texts(it).contains("a quote to fix") }, R.id.ic_arrow_down, R.id.edit_tweet)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TweetActivity::class.java.name, started.component!!.className)
        assertEquals(id, started.getLongExtra("tweet_id", 0))
        // Editing a quote passes both the tweet's own id and its source's id to the composer.
        assertEquals(source, started.getLongExtra("quote_source_tweet_id", 0))
    }

    @Test
    fun deletesATweetWithItsPictures() {
        val id = createTweet(aliceId, "delete me", images = 1)
        // The stored path is joined to filesDir, as the share test also does.
        val file = File(app.filesDir.absolutePath + loadTweet(id)!!.mediaList.single().path)
        assertTrue(file.exists())
        open()
        sheetAction(row("delete me"), R.id.ic_arrow_down, R.id.delete_tweet)
        // Deleting waits for the confirmation dialog; without confirm() nothing is removed.
        confirm()

        awaitToast(app.getString(R.string.the_object_has_been_deleted, app.getString(R.string.tweet)))
        idleUntil { rowsWith("delete me").isEmpty() }
        // loadTweet returns null once the tweet is gone from the store.
        assertNull(loadTweet(id))
        // The picture file is waited on, since it may be removed after the row disappears.
        idleUntil { !file.exists() }
    }

    @Test
    fun deletesARetweetRowOnly() {
        val id = createTweet(aliceId, "retweeted once")
        retweet(id)
        open()
        idleUntil { rowsWith("retweeted once").size == 2 }
        // Only the retweet row is deleted, so the toast names a retweet and the original is kept.
        sheetAction(rowsWith("retweeted once").first { isRetweetRow(it) }, R.id.ic_arrow_down, R.id.delete_tweet)
        confirm()

        awaitToast(app.getString(R.string.the_object_has_been_deleted, app.getString(R.string.retweet)))
        assertFalse(isRetweetRow(row("retweeted once")))
        // The tweet itself is still stored.
        assertNotNull(loadTweet(id))
    }

    @Test
    fun copiesTheText() {
        createTweet(aliceId, "copy these words")
        open()
        sheetAction(row("copy these words"), R.id.ic_arrow_down, R.id.copy_tweet)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The text goes to the system clipboard as the first item of the primary clip.
        assertEquals("copy these words", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(app.getString(R.string.copied), toast())
    }

    @Test
    fun opensTheDetailAndRefreshesTheRowOnReturn() {
        val id = createTweet(aliceId, "before")
        open()
        // Tapping the text, rather than the whole row, opens the detail screen.
        row("before").findViewById<View>(R.id.text).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TweetDetailActivity::class.java.name, started.component!!.className)
        assertEquals(id, started.getLongExtra("tweet_id", 0))

        // the tweet changes while its detail is open (e.g. edited there)
        runUseCase(Injection.provideUpdateTweet(app), UpdateTweet.RequestValues(
                aliceId, id, "after", "", 0, 0, 0, 0, Date())).ok()
        // Returns the detail's result with the tweet's id and retweet_flag false. The row is then
        // refreshed from the store.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK,
                Intent(started).putExtra("tweet_id", id).putExtra("retweet_flag", false))
        // row() waits until exactly one row shows "after", so the call itself is the check.
        row("after")
    }

    @Test
    fun avatarOpensTheAuthorsProfile() {
        createTweet(aliceId, "who wrote this")
        open()
        row("who wrote this").findViewById<View>(R.id.avatar).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, started.component!!.className)
        // The profile is opened by the author's numeric id under "user_id".
        assertEquals(aliceId, started.getLongExtra("user_id", 0))
    }

    @Test
    fun linksInTheTextOpenAPageAProfileAndASearch() {
        createTweet(aliceId, "see https://example.com/a @bob and #robots")
        open()
        val text = row("see https://example.com/a @bob and #robots").findViewById<TextView>(R.id.text)
        fun tap(link: String) {
            val spanned = text.text as Spanned
            val start = spanned.toString().indexOf(link)
            // Exactly one ClickableSpan must cover the first character of the link; calling
            // onClick directly skips touch handling.
            spanned.getSpans(start, start + 1, ClickableSpan::class.java).single().onClick(text)
        }

        tap("https://")
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://example.com/a", page.dataString)

        tap("@bob")
        val profile = shadowOf(activity).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, profile.component!!.className)
        // A mention opens a profile by its "@" handle under "user_id_str", not by a numeric id.
        assertEquals("@bob", profile.getStringExtra("user_id_str"))

        tap("#robots")
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(SearchResultsActivity::class.java.name, search.component!!.className)
        // A hashtag opens the search screen with the tag, "#" included, as its keyword.
        assertEquals("#robots", search.getStringExtra("keyword"))
    }

    @Test
    fun tappingAnImageOpensTheViewerAtIt() {
        val id = createTweet(aliceId, "two pictures", images = 2)
        open()
        // Waits until the grid in card_layout has both image views.
        idleUntil { (row("two pictures").findViewById<ViewGroup>(R.id.card_layout).getChildAt(0) as GridLayout).childCount == 2 }
        val grid = row("two pictures").findViewById<ViewGroup>(R.id.card_layout).getChildAt(0) as GridLayout
        // the images are added in whichever order they are made; the second sits in column 1
        (0 until grid.childCount).map { grid.getChildAt(it) }
            .single { (it.layoutParams as GridLayout.LayoutParams).columnSpec == GridLayout.spec(1, 1) }.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ImageDetailActivity::class.java.name, started.component!!.className)
        assertEquals(id, started.getLongExtra("tweet_id", 0))
        // The viewer opens at position 1, the second image.
        assertEquals(1, started.getIntExtra("image_position", -1))
    }

    /**
     * Collects the text of every TextView under a view, recursing through child groups depth
     * first.
     */
    private fun texts(view: View): List<String> =
            if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else listOfNotNull((view as? TextView)?.text?.toString())
}
