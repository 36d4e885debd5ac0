/*
 * Builds users, threads and messages through the app's own use cases under Robolectric and checks
 * the outcomes. An empty member list fails, and which threads are listed depends on the filter and
 * on the active user. Deleting a thread leaves no messages or media in the store.
 */
package com.pribevia.twitter_style_memo.data

import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.model.Media
import com.pribevia.twitter_style_memo.domain.model.Message
import com.pribevia.twitter_style_memo.domain.usecase.CreateMessage
import com.pribevia.twitter_style_memo.domain.usecase.CreateMessageMediaList
import com.pribevia.twitter_style_memo.domain.usecase.CreateMessageThread
import com.pribevia.twitter_style_memo.domain.usecase.DeleteMessageThread
import com.pribevia.twitter_style_memo.domain.usecase.GetMessageList
import com.pribevia.twitter_style_memo.domain.usecase.GetMessageThread
import com.pribevia.twitter_style_memo.domain.usecase.GetMessageThreadList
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

/** Message threads: members, the thread list filter, and what deleting a thread removes. */
@RunWith(RobolectricTestRunner::class)
class MessageThreadRulesTest {

    /**
     * Every test gets a new Application and files dir, so process-wide singletons left by an
     * earlier test are dropped first.
     */
    @Before
    fun setUp() = forgetProcessSingletons()

    /**
     * Only the other members are passed; the active user joins the thread without being listed.
     */
    private fun createThread(vararg members: Long) = runUseCase(Injection.provideCreateMessageThread(app),
        CreateMessageThread.RequestValues(arrayListOf(*members.toTypedArray())))

    /**
     * Only the filter varies; 0 and 1 are compared below for a user who is not a member.
     */
    private fun threads(filter: Int) = runUseCase(Injection.provideGetMessageThreadList(app),
        GetMessageThreadList.RequestValues(null, null, 10, filter, Sort.DESCENDING)).ok().messageThreadList

    @Test
    fun aThreadHoldsTheActiveUserAndIsListedOnlyForItsMembers() {
        val me = defaultUser()
        val other = user("other")
        val outsider = user("outsider")
        // With no members passed, the thread is not made and onError reports the deleted-object
        // message naming a user.
        assertEquals(app.getString(R.string.error_the_object_has_been_deleted, app.getString(R.string.user)), createThread().failed())
        createThread(other).ok()
        // the active user comes first, then the others by descending id
        assertEquals(listOf(me, other), threads(0).single().userList.map { it.id })
        switchTo(outsider).ok()
        // After the switch, outsider is active but not a member, so filter 0 shows nothing while
        // filter 1 still lists the thread.
        assertEquals(0, threads(0).size)
        assertEquals(1, threads(1).size)
    }

    @Test
    fun deletingAThreadRemovesItsMessagesAndTheirMedia() {
        val me = defaultUser()
        createThread(user("other")).ok()
        val threadId = threads(0).single().id
        // Two messages from the active user, with texts m1 and m2, in the new thread.
        val messages = (1..2).map {
            runUseCase(Injection.provideCreateMessage(app),
                CreateMessage.RequestValues(threadId, me, "m$it", false, Date(), false)).ok().message
        }
        // Only the first message gets an image, so exactly one Media exists before the delete.
        runUseCase(Injection.provideCreateMessageMediaList(app),
            CreateMessageMediaList.RequestValues(messages[0], arrayListOf(png()))).ok()
        assertEquals(listOf("m1", "m2"), runUseCase(Injection.provideGetMessageList(app),
            GetMessageList.RequestValues(threadId, null, null, 999, Sort.ASCENDING)).ok().messageList.map { it.text })

        val thread = runUseCase(Injection.provideGetMessageThread(app), GetMessageThread.RequestValues(threadId)).ok().messageThread
        runUseCase(Injection.provideDeleteMessageThread(app), DeleteMessageThread.RequestValues(thread)).ok()

        assertEquals(0, threads(1).size)
        // Neither the two messages nor the first message's image stays stored after the delete.
        assertEquals(listOf(0, 0), listOf(stored(Message::class.java), stored(Media::class.java)))
    }
}
