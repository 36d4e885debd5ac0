/*
 * Runs tweets through the app's use cases on a fresh store for each test and checks the data
 * layer's rules. Replies count on their parent and stay off home, and home pages by date and
 * filters by author. Likes, retweets and bookmarks are flagged per user and refused twice.
 * Deleting a tweet removes what hangs off it, and search orders by type.
 */
package com.pribevia.twitter_style_memo.data

import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.model.Bookmark
import com.pribevia.twitter_style_memo.domain.model.Like
import com.pribevia.twitter_style_memo.domain.model.Media
import com.pribevia.twitter_style_memo.domain.model.Retweet
import com.pribevia.twitter_style_memo.domain.usecase.CancelRetweet
import com.pribevia.twitter_style_memo.domain.usecase.CreateBookmark
import com.pribevia.twitter_style_memo.domain.usecase.CreateFollowing
import com.pribevia.twitter_style_memo.domain.usecase.CreateLike
import com.pribevia.twitter_style_memo.domain.usecase.CreateRetweet
import com.pribevia.twitter_style_memo.domain.usecase.CreateTweetMediaList
import com.pribevia.twitter_style_memo.domain.usecase.DeleteBookmark
import com.pribevia.twitter_style_memo.domain.usecase.DeleteLike
import com.pribevia.twitter_style_memo.domain.usecase.DeleteTweet
import com.pribevia.twitter_style_memo.domain.usecase.GetBookmark
import com.pribevia.twitter_style_memo.domain.usecase.GetReplyList
import com.pribevia.twitter_style_memo.domain.usecase.SearchTweetList
import com.pribevia.twitter_style_memo.forgetProcessSingletons
import com.pribevia.twitter_style_memo.runUseCase
import com.pribevia.twitter_style_memo.util.Injection
import com.pribevia.twitter_style_memo.util.enum_.TweetType
import io.realm.Sort
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Tweets: replies, paging, the home filter, like / retweet / bookmark flags, delete, search. */
@RunWith(RobolectricTestRunner::class)
class TweetRulesTest {

    @Before
    fun setUp() = forgetProcessSingletons()

    private fun like(id: Long) = runUseCase(Injection.provideCreateLike(app), CreateLike.RequestValues(id))
    private fun retweet(id: Long) = runUseCase(Injection.provideCreateRetweet(app), CreateRetweet.RequestValues(id))
    private fun bookmark(id: Long) = runUseCase(Injection.provideCreateBookmark(app), CreateBookmark.RequestValues(id))
    private fun bookmarks() = runUseCase(Injection.provideGetBookmark(app),
        GetBookmark.RequestValues(null, null, 30, 0, Sort.DESCENDING)).ok().tweetList.map { it.id }
    private fun search(type: TweetType, keyword: String) = runUseCase(Injection.provideSearchTweet(app),
        SearchTweetList.RequestValues(null, type, keyword, null, null, 30, Sort.DESCENDING)).ok().tweetList.map { it.text }

    @Test
    fun aReplyCountsOnItsParentAndStaysOffTheHomeTimeline() {
        val me = defaultUser()
        // Dates at minutes 1 and 2 give a fixed order, and a fresh store numbers the first two
        // tweets 1 and 2.
        val parent = tweet(me, "parent", at(1)).ok().tweetId
        val reply = tweet(me, "reply", at(2), replyId = parent).ok().tweetId
        assertEquals(listOf(1L, 2L), listOf(parent, reply))
        assertEquals(1L, getTweet(parent).ok().tweet.commnetCount)
        assertEquals(listOf(reply), runUseCase(Injection.provideGetReplyList(app),
            GetReplyList.RequestValues(parent, null, null, 30, Sort.ASCENDING)).ok().tweetList.map { it.id })
        // The reply is left off the home timeline even though it is the newer tweet.
        assertEquals(listOf(parent), home().map { it.id })
    }

    @Test
    fun aReplyToAMissingTweetReachesOnErrorAndStoresNothing() {
        val me = defaultUser()
        // No tweet 99 exists, so the reply fails with a message naming the reply; the empty home
        // list shows nothing was kept.
        val error = tweet(me, "reply", replyId = 99).failed()
        assertEquals(app.getString(R.string.error_the_object_has_been_deleted, app.getString(R.string.reply)), error)
        assertEquals(emptyList<Long>(), home().map { it.id })
    }

    @Test
    fun homePagesByDateAndTakesTheNewestTweetsAndRetweets() {
        val me = defaultUser()
        val other = user("other")
        val (t1, t2, t3) = (1..3).map { tweet(me, "t$it", at(it)).ok().tweetId }
        // With count 2 the two newest come back: t3, then t2.
        assertEquals(listOf(t3, t2), home(count = 2).map { it.id })
        // createdAt at(2) acts as a cursor: descending gives only what is older than t2 (t1), and
        // ascending below gives only t3.
        assertEquals(listOf(t1), home(count = 2, createdAt = at(2)).map { it.id })
        assertEquals(listOf(t3), home(count = 2, createdAt = at(2), sortOrder = Sort.ASCENDING).map { it.id })

        // retweets are paged by the time they were made: the newest one comes first
        val (o1, o2) = (1..2).map { tweet(other, "o$it", at(10 + it)).ok().tweetId }
        retweet(o1).ok()
        // The pause gives the two retweets different times, so the retweet of o2 is strictly
        // newer.
        Thread.sleep(10)
        retweet(o2).ok()
        // The one item taken is the retweet of o2, made after that of o1.
        assertEquals(listOf(o2), home(filter = 1, count = 1).filter { it.retweetFlag }.map { it.id })
    }

    @Test
    fun theHomeFilterShowsAllMineOrFollowed() {
        val me = defaultUser()
        val followed = user("followed")
        val stranger = user("stranger")
        // The active user now follows followed; stranger stays unfollowed.
        runUseCase(Injection.provideCreateFollowing(app), CreateFollowing.RequestValues(followed)).ok()
        val ids = listOf(me, followed, stranger).mapIndexed { i, u -> tweet(u, "by $u", at(i)).ok().tweetId }
        assertEquals(ids.toSet(), home(filter = 0).map { it.id }.toSet())
        // Filter 1 keeps only the active user's own tweet.
        assertEquals(listOf(ids[0]), home(filter = 1).map { it.id })
        val following = home(filter = 2).map { it.id }
        // Filter 2 is checked by membership rather than equality: the followed user's tweet is in,
        // the stranger's is out.
        assertTrue(ids[1] in following)
        assertFalse(ids[2] in following)
    }

    @Test
    fun aLikeIsFlaggedForTheUserWhoMadeItAndOnlyOnce() {
        val me = defaultUser()
        val other = user("other")
        val t = tweet(other, "likeable").ok().tweetId
        // Both the like's own response and a fresh read of the tweet show favorited for the user
        // who liked.
        assertTrue(like(t).ok().tweetList.first().favorited)
        assertTrue(getTweet(t).ok().tweet.favorited)
        // A second like is refused with the error_it_has_already_been_retweeted message, filled
        // with the likes label.
        assertEquals(app.getString(R.string.error_it_has_already_been_retweeted, app.getString(R.string.likes)), like(t).failed())
        switchTo(other).ok()
        // The flag belongs to the user who liked, so for the tweet's author favorited is false.
        assertFalse(getTweet(t).ok().tweet.favorited)
        switchTo(me).ok()
        // Deleting the like, back as me, clears the flag in both the response and a fresh read.
        assertFalse(runUseCase(Injection.provideDeleteLike(app), DeleteLike.RequestValues(t)).ok().tweetList.first().favorited)
        assertFalse(getTweet(t).ok().tweet.favorited)
    }

    @Test
    fun aRetweetIsFlaggedShownOnceAndCancelled() {
        defaultUser()
        val t = tweet(user("other"), "retweetable", at(1)).ok().tweetId
        retweet(t).ok()
        assertTrue(getTweet(t).ok().tweet.retweeted)
        // Home shows the retweet entry first (made now, so newer than at(1)) and the original
        // tweet second.
        assertEquals(listOf(true, false), home().map { it.retweetFlag })
        assertEquals(app.getString(R.string.error_it_has_already_been_retweeted, app.getString(R.string.retweet)), retweet(t).failed())

        // Cancelling returns the tweet itself, no longer flagged, and home loses the retweet
        // entry.
        val after = runUseCase(Injection.provideCancelRetweet(app), CancelRetweet.RequestValues(t)).ok().tweetList
        assertEquals(listOf(t), after.map { it.id })
        assertFalse(after.single().retweeted)
        assertEquals(listOf(false), home().map { it.retweetFlag })
        assertFalse(getTweet(t).ok().tweet.retweeted)
        // A second cancel finds no retweet and reports it as deleted.
        assertEquals(app.getString(R.string.error_the_object_has_been_deleted, app.getString(R.string.retweet)),
            runUseCase(Injection.provideCancelRetweet(app), CancelRetweet.RequestValues(t)).failed())
    }

    @Test
    fun aBookmarkIsListedOnceAndRemoved() {
        val me = defaultUser()
        val t = tweet(me, "keep").ok().tweetId
        bookmark(t).ok()
        assertEquals(listOf(t), bookmarks())
        // A duplicate bookmark is refused with the same message template, naming bookmarks.
        assertEquals(app.getString(R.string.error_it_has_already_been_retweeted, app.getString(R.string.bookmarks)), bookmark(t).failed())
        // DeleteBookmark hands back the tweet, whose bookmark list is then empty.
        val tweet = runUseCase(Injection.provideDeleteBookmark(app), DeleteBookmark.RequestValues(t)).ok().tweet
        assertTrue(tweet.bookmarkList.isEmpty())
        assertEquals(emptyList<Long>(), bookmarks())
    }

    @Test
    fun deletingATweetRemovesItsMediaLikesRetweetsAndBookmarksAndUncountsTheReply() {
        val me = defaultUser()
        val parent = tweet(me, "parent", at(1)).ok().tweetId
        // t replies to parent, so parent's commnetCount is 1 before the delete.
        val t = tweet(me, "doomed", at(2), replyId = parent).ok().tweetId
        runUseCase(Injection.provideCreateTweetMediaList(app), CreateTweetMediaList.RequestValues(t, listOf(png()))).ok()
        like(t).ok()
        retweet(t).ok()
        bookmark(t).ok()

        val doomed = getTweet(t).ok().tweet
        assertEquals(1, doomed.mediaList.size)
        // The delete reports the id of the tweet it removed.
        assertEquals(t, runUseCase(Injection.provideDeleteTweet(app), DeleteTweet.RequestValues(doomed)).ok().tweetId)

        // After the delete, the tweet reads as deleted, and the parent's count drops back to 0
        // with no replies left.
        assertEquals(app.getString(R.string.error_the_object_has_been_deleted, app.getString(R.string.tweet)), getTweet(t).failed())
        val parentNow = getTweet(parent).ok().tweet
        assertEquals(0L, parentNow.commnetCount)
        assertTrue(parentNow.replyList.isEmpty())
        // Only the parent remains on home, because the retweet of t went with it.
        assertEquals(listOf(parent), home().map { it.id })
        assertEquals(emptyList<Long>(), bookmarks())
        // The store holds none of the media, like, retweet or bookmark made for t.
        assertEquals(listOf(0, 0, 0, 0), listOf(Media::class.java, Like::class.java, Retweet::class.java, Bookmark::class.java).map { stored(it) })
    }

    @Test
    fun searchTopLatestAndMedia() {
        val me = defaultUser()
        tweet(me, "cat old", at(1), retweetCount = 9).ok()
        val withMedia = tweet(me, "cat new", at(2), retweetCount = 1).ok().tweetId
        tweet(me, "dog", at(3), retweetCount = 5).ok()
        runUseCase(Injection.provideCreateTweetMediaList(app), CreateTweetMediaList.RequestValues(withMedia, listOf(png()))).ok()
        // TOP puts cat old (9 retweets) ahead of the newer cat new (1 retweet); dog does not
        // match.
        assertEquals(listOf("cat old", "cat new"), search(TweetType.TOP, "cat"))
        // LATEST orders the same two matches newest first.
        assertEquals(listOf("cat new", "cat old"), search(TweetType.LATEST, "cat"))
        // MEDIA keeps only the match with an image attached.
        assertEquals(listOf("cat new"), search(TweetType.MEDIA, "cat"))
        // An empty keyword matches every tweet, here all three, newest first.
        assertEquals(listOf("dog", "cat new", "cat old"), search(TweetType.LATEST, ""))
    }
}
