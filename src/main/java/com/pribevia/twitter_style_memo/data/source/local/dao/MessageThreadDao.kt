/*
 * Reads and writes MessageThread records in the default Realm. Each operation opens its own Realm
 * instance and runs in one transaction, which is rolled back when a TsmException is thrown inside
 * it. Reads return unmanaged copies, whose member lists are reordered so the active user comes
 * first and the rest follow by descending id. Creation and member addition look up users with an
 * or-chained id query and link them into the thread's user list. Deletion removes each message's
 * media, then the messages, then the thread.
 */
package com.pribevia.twitter_style_memo.data.source.local.dao

import android.content.Context

import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import com.pribevia.twitter_style_memo.domain.model.MessageThread
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.util.Util

import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

import java.util.ArrayList
import java.util.Date

/**
 * mContext is used only to build the localized error messages for the thrown TsmException.
 */
class MessageThreadDao(context: Context) : BaseDao(
    context
) {
    /**
     * Get [MessageThread]  List
     */
    fun getMessageThreadList(
        createdAt: Date?,
        updatedAt: Date?,
        count: Long,
        filter: Int,
        sortOrder: Sort
    ): List<MessageThread> {
        // Assigned inside the transaction, so an exception skips the return entirely; an empty
        // list comes back only when no thread matches.
        var result: List<MessageThread> = emptyList()

        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                var query = it.where(MessageThread::class.java)

                // Filter 0: only threads whose member list contains the active user.
                if (filter == 0) {
                    // The active user is the first User with activeFlag true, and findFirst picks
                    // one if several are flagged.
                    val activeUser = it.where(User::class.java).equalTo(
                        "activeFlag",
                        true
                    ).findFirst()
                    if (Util.isNull(activeUser)) {
                        // Error: The object has been deleted.
                        val errorMessage = mContext.getString(
                            R.string.error_the_object_has_been_deleted,
                            mContext.getString(R.string.user)
                        )
                        // Throwing inside executeTransaction cancels the transaction and passes
                        // the exception on to the caller.
                        throw TsmException(
                            errorMessage
                        )
                    }

                    // The explicit check lets the compiler treat activeUser as non-null, which the
                    // helper call above does not do.
                    if (activeUser != null) {
                        // A link query on "userList.id" matches a thread when any of its members
                        // has this id.
                        query = query.equalTo("userList.id", activeUser.id)
                    }
                }

                // if date range query
                pagingByDate(
                    query, createdAt, updatedAt, sortOrder
                )

                // The limit is applied after this sort, so with DESCENDING and count 20 the result
                // is the 20 threads with the latest createdAt.
                query.sort("createdAt", sortOrder)

                // Copying detaches the results so they stay usable after use closes the Realm.
                result = it.copyFromRealm(query.limit(count).findAll())

                for (i in result) {
                    // Sorting by activeFlag (false before true) then id, then reversing, puts the
                    // active user first: members 3 (active), 5 and 7 sort to [5, 7, 3] and reverse
                    // to [3, 7, 5]. These are unmanaged copies, so nothing is written back.
                    i.userList.sortWith(compareBy<User>({ it.activeFlag }, { it.id }))
                    i.userList.reverse()
                }
            }
        }
        return result
    }

    /**
     * Create a new [MessageThread].
     */
    fun createMessageThread(userIdList: ArrayList<Long>) {
        // Set current date
        // createdAt and updatedAt set same date.
        val now = Date()

        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // Get a new message thread ID.
                val newId = getNextId(MessageThread::class, it)

                // Find the active user
                val activeUser = it.where(User::class.java).equalTo(
                    "activeFlag",
                    true
                ).findFirst()
                // With no selected user or no active user the thread is not created, and the
                // exception cancels the transaction, so the new id is not used.
                if (userIdList.isEmpty() || Util.isNull(activeUser)) {
                    // Error: Object not found
                    val errorMessage = mContext.getString(
                        R.string.error_the_object_has_been_deleted,
                        mContext.getString(R.string.user)
                    )
                    throw TsmException(
                        errorMessage
                    )
                }

                if (activeUser != null) {
                    // The creator is always made a member; note that this adds to the caller's own
                    // list.
                    if (userIdList.none { it1 -> it1 == activeUser.id }) {
                        userIdList.add(activeUser.id)
                    }
                }

                // Query Realm
                var query = it.where(User::class.java)
                // For ids [4, 9] this builds id == 4 OR id == 9. Ids with no matching User are
                // skipped, and a duplicate id still matches only one row.
                userIdList.forEachIndexed { idx, item ->
                    if (idx != 0) {
                        query = query.or()
                    }

                    query = query.equalTo("id", item)
                }
                val userObjects: RealmResults<User> = query.findAll()


                // Create a new object.
                val messageThreadObject: MessageThread =
                    it.createObject(MessageThread::class.java, newId)

                // Set date
                messageThreadObject.createdAt = now
                messageThreadObject.updatedAt = now

                // UserList
                userObjects.forEach { i ->
                    messageThreadObject.userList.add(i)

                    // Sort additional member list
                    if (messageThreadObject.userList.size > 1) {
                        // The sort is repeated after each add, so the stored list ends in
                        // descending id order.
                        messageThreadObject.userList.sortByDescending { j ->
                            j.id
                        }
                    }
                }

                it.copyToRealmOrUpdate(messageThreadObject)
            }
        }
    }

    /**
     * Add additional members to the message thread.
     */
    fun addMessageMember(threadId: Long, userIdList: List<Long>): List<Long> {
        // Set current date to MessageThread UpdatedAt.
        val now = Date()

        var result: List<Long> = emptyList()

        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // Checked first because an empty list would leave the user query with no
                // condition.
                if (userIdList.isEmpty()) {
                    // Error: fatal
                    throw TsmException(
                        mContext.getString(
                            R.string.error_fatal
                        )
                    )
                }

                // Find the message thread to add the members to
                val messageThread = it.where(MessageThread::class.java).equalTo(
                    "id",
                    threadId
                ).findFirst()
                // A missing thread aborts the transaction before any user is linked.
                if (Util.isNull(messageThread)) {
                    // Error: Object not found
                    throw TsmException(
                        mContext.getString(
                            R.string.error_the_object_has_been_deleted,
                            mContext.getString(R.string.message_thread)
                        )
                    )
                }

                // Query Realm
                var query = it.where(User::class.java)
                // Same or-chain as in createMessageThread: each id matches at most one User, and
                // unknown ids are ignored.
                userIdList.forEachIndexed { idx, item ->
                    if (idx != 0) {
                        query = query.or()
                    }

                    query = query.equalTo("id", item)
                }
                val userObjects: RealmResults<User> = query.findAll()

                // updatedAt is set even when every given user is already a member.
                if (messageThread != null) {
                    // Update date
                    messageThread.updatedAt = now

                    // UserList
                    userObjects.forEach { i ->
                        if (messageThread.userList.any { j -> j.id == i.id }) return@forEach
                        // If every user is already a member, nothing is added and no sort runs, so
                        // the existing order is kept.
                        messageThread.userList.add(i)

                        // Sort additional member list
                        if (messageThread.userList.size > 1) {
                            // Members here end in ascending id order. Ids already in the thread
                            // are skipped above, so each user appears once.
                            messageThread.userList.sortBy { j ->
                                j.id
                            }
                        }
                    }

                    // The returned ids come from a copy of the thread with its full member list,
                    // not just the newly added users.
                    it.copyToRealmOrUpdate(messageThread)

                    // Return the IDs of the unmanaged member list
                    result = it.copyFromRealm(messageThread)
                        .userList.map { i ->
                            i.id
                        }
                }
            }
        }

        // For a thread with [2, 5] and input [3, 5], only 3 is added and the result is [2, 3, 5].
        return result
    }

    /**
     * Get messageThread by MessageThreadId.
     */
    fun getMessageThread(threadId: Long): MessageThread? {
        // Stays null when no thread has this id.
        var result: MessageThread? = null

        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { it ->
                val query = it.where(MessageThread::class.java)

                val messageThreadObject =
                    query.equalTo("id", threadId).findFirst()

                messageThreadObject?.let { thread ->
                    result = it.copyFromRealm(thread)

                    // Same ordering as in getMessageThreadList: after the reverse below, the
                    // active user is first and the others follow by descending id.
                    result?.userList?.let { it2 ->
                        it2.sortWith(compareBy<User>({ it.activeFlag }, { it.id }))
                    }

                    result?.userList?.reverse()
                }
            }
        }
        return result
    }

    /**
     * Delete messageThread together with its messages and their media.
     */
    fun deleteMessageThread(messageThread: MessageThread): MessageThread {
        // Returns without error when the thread no longer exists.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { it ->
                val messageThreadObject =
                    it.where(MessageThread::class.java).equalTo(
                        "id",
                        messageThread.id
                    ).findFirst()

                // Media go first because once the messages are deleted their mediaList can no
                // longer be reached.
                messageThreadObject?.let { mtObj ->
                    mtObj.messageList.forEach { message ->
                        message.mediaList.deleteAllFromRealm()
                    }

                    mtObj.messageList.deleteAllFromRealm()
                    // The thread is deleted last, after its messages have been removed.
                    mtObj.deleteFromRealm()
                }
            }
        }
        // Returns the caller's argument, not the deleted managed object.
        return messageThread
    }
}
