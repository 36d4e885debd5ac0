/*
 * Checks the user rules by running use cases from Injection through runUseCase, then unwrapping
 * each result with ok() for success or failed() for the error message. Each test starts after
 * forgetProcessSingletons and expects the first user made to get id 1. The tests cover four rules.
 * A default user is made only while no user exists. Ids count up and exactly one user is active.
 * The active user cannot be deleted. Deleting any other user removes its tweets, retweets,
 * bookmarks, messages and thread membership, and leaves everything else.
 */
package com.pribevia.twitter_style_memo.data

import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.model.Message
import com.pribevia.twitter_style_memo.domain.usecase.CreateBookmark
import com.pribevia.twitter_style_memo.domain.usecase.CreateDefaultUser
import com.pribevia.twitter_style_memo.domain.usecase.CreateMessage
import com.pribevia.twitter_style_memo.domain.usecase.CreateMessageThread
import com.pribevia.twitter_style_memo.domain.usecase.CreateRetweet
import com.pribevia.twitter_style_memo.domain.usecase.DeleteUser
import com.pribevia.twitter_style_memo.domain.usecase.GetActiveUser
import com.pribevia.twitter_style_memo.domain.usecase.GetBookmark
import com.pribevia.twitter_style_memo.domain.usecase.GetMessageList
import com.pribevia.twitter_style_memo.domain.usecase.GetMessageThreadList
import com.pribevia.twitter_style_memo.domain.usecase.GetTweetAndRetweet
import com.pribevia.twitter_style_memo.domain.usecase.GetUserList
import com.pribevia.twitter_style_memo.forgetProcessSingletons
import com.pribevia.twitter_style_memo.runUseCase
import com.pribevia.twitter_style_memo.util.Injection
import io.realm.Sort
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** Users: the default user, ids, the single active user, and what deleting a user takes with it. */
@RunWith(RobolectricTestRunner::class)
class UserRulesTest {

    /**
     * Runs before every test; the id assertions below (1L, then 2L) only hold if nothing made by
     * an earlier test is still there.
     */
    @Before
    fun setUp() = forgetProcessSingletons()

    /**
     * Lists up to 10 users in ascending order with both leading RequestValues arguments null; no
     * test makes more than two users, so the limit never cuts the list.
     */
    private fun users() = runUseCase(Injection.provideGetUserList(app),
        GetUserList.RequestValues(null, null, 10, Sort.ASCENDING)).ok().userList

    /**
     * Id of the user that GetActiveUser reports, used to confirm which user a switch left active.
     */
    private fun activeId() = runUseCase(Injection.provideGetActiveUser(app), GetActiveUser.RequestValues()).ok().user.id

    @Test
    fun theDefaultUserIsMadeOnlyWhileNoUserExists() {
        // The first default user is given id 1.
        assertEquals(1L, defaultUser("first"))
        // A second CreateDefaultUser call still succeeds, yet the list keeps only "first", so once
        // a user exists the call changes nothing rather than failing.
        runUseCase(Injection.provideCreateDefaultUser(app),
            CreateDefaultUser.RequestValues("second", "second", null, null, "", "", "", "", 0, 0, false, true)).ok()
        assertEquals(listOf("first"), users().map { it.name })
    }

    @Test
    fun idsCountUpAndOnlyOneUserIsActive() {
        val me = defaultUser()
        // other is created active, so the flag must move off me: afterwards exactly one user,
        // other, carries activeFlag.
        val other = user("other", active = true)
        assertEquals(listOf(1L, 2L), listOf(me, other))
        assertEquals(listOf(other), users().filter { it.activeFlag }.map { it.id })

        // Switching to the user who is already active fails with the user_already_selected
        // message.
        assertEquals(app.getString(R.string.user_already_selected), switchTo(other).failed())
        // Switching back makes me active and clears other's flag, again leaving exactly one active
        // user.
        switchTo(me).ok()
        assertEquals(me, activeId())
        assertEquals(listOf(me), users().filter { it.activeFlag }.map { it.id })
    }

    @Test
    fun theActiveUserCannotBeDeletedAndNothingOfItIsRemoved() {
        val me = defaultUser()
        user("other")
        tweet(me, "mine").ok()
        // me is the active user here, so the delete fails with error_can_not_be_deleted filled in
        // with the selected_user string.
        val error = runUseCase(Injection.provideDeleteUser(app), DeleteUser.RequestValues(me)).failed()
        assertEquals(app.getString(R.string.error_can_not_be_deleted, app.getString(R.string.selected_user)), error)
        // After the failed delete, both users and my tweet are still there.
        assertEquals(2, users().size)
        assertEquals(listOf("mine"), home().map { it.text })
    }

    @Test
    fun deletingAUserRemovesItsTweetsRetweetsBookmarksAndMessages() {
        val me = defaultUser()
        val other = user("other")
        val mine = tweet(me, "mine", at(1)).ok().tweetId
        val theirs = tweet(other, "theirs", at(2)).ok().tweetId
        // other replies to mine; the later check that mine's commnetCount is 0 proves the count no
        // longer includes a reply from a deleted user.
        tweet(other, "reply", at(3), replyId = mine).ok()
        // While me is active, me retweets and bookmarks theirs; both must disappear along with
        // other's tweet.
        runUseCase(Injection.provideCreateRetweet(app), CreateRetweet.RequestValues(theirs)).ok()
        runUseCase(Injection.provideCreateBookmark(app), CreateBookmark.RequestValues(theirs)).ok()
        // the other user retweets and bookmarks my tweet
        switchTo(other).ok()
        runUseCase(Injection.provideCreateRetweet(app), CreateRetweet.RequestValues(mine)).ok()
        runUseCase(Injection.provideCreateBookmark(app), CreateBookmark.RequestValues(mine)).ok()
        switchTo(me).ok()
        // a thread shared by both, with a message from each
        runUseCase(Injection.provideCreateMessageThread(app), CreateMessageThread.RequestValues(arrayListOf(other))).ok()
        val threadId = runUseCase(Injection.provideGetMessageThreadList(app),
            GetMessageThreadList.RequestValues(null, null, 10, 0, Sort.DESCENDING)).ok().messageThreadList.single().id
        // Each author posts one message, so after the delete exactly one message, from me, should
        // remain.
        for (author in listOf(me, other)) runUseCase(Injection.provideCreateMessage(app),
            CreateMessage.RequestValues(threadId, author, "hi from $author", false, Date(), false)).ok()

        // The delete succeeds because me is active, and the result carries the deleted user's id.
        assertEquals(other, runUseCase(Injection.provideDeleteUser(app), DeleteUser.RequestValues(other)).ok().id)

        assertEquals(listOf(me), users().map { it.id })
        // Only mine is left on the home timeline; other's tweet, its reply and its retweet of mine
        // are all gone.
        assertEquals(listOf(mine), home().map { it.id })
        val mineNow = getTweet(mine).ok().tweet
        assertEquals(0L, mineNow.commnetCount)
        // GetTweetAndRetweet for mine returns just the tweet itself, so other's retweet of it was
        // removed.
        assertEquals(listOf(mine), runUseCase(Injection.provideGetTweetAndRetweet(app),
            GetTweetAndRetweet.RequestValues(mine)).ok().tweetList.map { it.id })
        // Filter values 0 and 1 both return no bookmarks. me's bookmark of theirs went with that
        // tweet, and other's bookmark of mine went with other.
        for (filter in 0..1) assertEquals(emptyList<Long>(), runUseCase(Injection.provideGetBookmark(app),
            GetBookmark.RequestValues(null, null, 30, filter, Sort.DESCENDING)).ok().tweetList.map { it.id })
        val messages = runUseCase(Injection.provideGetMessageList(app),
            GetMessageList.RequestValues(threadId, null, null, 999, Sort.ASCENDING)).ok().messageList
        // Only my message is left in the thread, and stored confirms that one Message exists in
        // total.
        assertEquals(listOf(me), messages.map { it.user?.id })
        assertEquals(1, stored(Message::class.java))
        val thread = runUseCase(Injection.provideGetMessageThreadList(app),
            GetMessageThreadList.RequestValues(null, null, 10, 0, Sort.DESCENDING)).ok().messageThreadList.single()
        // The thread survives with me as its only member.
        assertEquals(listOf(me), thread.userList.map { it.id })
    }
}
