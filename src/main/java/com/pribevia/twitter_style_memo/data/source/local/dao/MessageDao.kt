/*
 * Reads and writes Message records in the default Realm. Each method opens its own instance, does
 * its work inside executeTransaction and closes the instance through use. Returned messages are
 * detached copies made with copyFromRealm, so callers can keep them after the Realm closes, and
 * edits to them are not saved. Creating and updating first look up the referenced User (and, when
 * creating, the MessageThread) and throw TsmException with a localized text when Util.isNull flags
 * the lookup result; building that text needs mContext from BaseDao to be non-null.
 */
package com.pribevia.twitter_style_memo.data.source.local.dao

import android.content.Context

import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import com.pribevia.twitter_style_memo.domain.model.Message
import com.pribevia.twitter_style_memo.domain.model.MessageThread
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.util.Util

import io.realm.Realm
import io.realm.RealmModel
import io.realm.Sort

import java.util.Date

class MessageDao(context: Context) : BaseDao(context) {

    /**
     * Filters on the thread id through the messageThread link, lets pagingByDate narrow the same
     * query by date, then sorts by createdAt in sortOrder. For example, count 20 returns at most
     * 20 rows, while count 999 returns every match.
     */
    fun getMessageList(threadId: Long, createdAt: Date?, updatedAt: Date?, count: Long, sortOrder: Sort): List<Message> {

        val realm = Realm.getDefaultInstance()
        var messageList: List<Message> = ArrayList()
        realm.use { realm ->
            realm.executeTransaction {
                val query = realm.where(Message::class.java).equalTo("messageThread.id", threadId)
                // The return value is ignored, so any date bounds must be applied to query itself.
                pagingByDate(query, createdAt, updatedAt, sortOrder)
                query.sort("createdAt", sortOrder)
                // a count of 999 means no limit
                if (count != 999L) {
                    query.limit(count)
                }
                messageList = realm.copyFromRealm(query.findAll())
            }
        }
        return messageList
    }

    /**
     * Matches on the message's user id rather than its own id, and returns all of that user's
     * messages in no set order.
     */
    fun getMessageListById(userId: Long): List<Message> {

        val realm = Realm.getDefaultInstance()
        var messageList: List<Message> = ArrayList()
        realm.use { realm ->
            realm.executeTransaction {
                messageList = realm.copyFromRealm(realm.where(Message::class.java)
                        .equalTo("user.id", userId)
                        .findAll())
            }
        }
        return messageList
    }

    /**
     * The new message gets an id from getNextId, and the same value is used as its position. After
     * the message is appended, the thread's messageList is sorted by id. The result stays null
     * unless a message is actually created.
     */
    fun createMessage(threadId: Long, userId: Long, text: String, seenFlag: Boolean, createdAt: Date, createdAtFlag: Boolean): Message? {
        var id: Long = 0
        val updatedAt = Date()
        val realm = Realm.getDefaultInstance()
        var result: Message? = null
        realm.use { realm ->
            realm.executeTransaction {
                val user = realm.where(User::class.java)
                        .equalTo("id", userId).findFirst()
                if (Util.isNull(user as RealmModel?)) {
                    throw TsmException(mContext!!.getString(R.string.error_the_object_has_been_deleted, mContext!!.getString(R.string.user)))
                } else {
                    // Taking the id inside the same write transaction as createObject means the id
                    // is allocated and used in one step.
                    id = getNextId(Message::class, realm)
                    val messageThread = realm!!.where(MessageThread::class.java)
                            .equalTo("id", threadId).findFirst()
                    if (Util.isNull(messageThread as RealmModel?)) {
                        throw TsmException(mContext!!.getString(R.string.error_the_object_has_been_deleted, mContext!!.getString(R.string.message_thread)))
                    } else if (messageThread != null) {
                        val message = realm.createObject(Message::class.java, id)
                        message.text = text
                        message.user = user
                        message.position = id
                        message.seenFlag = seenFlag
                        message.createdAt = createdAt
                        message.updatedAt = updatedAt
                        message.createdAtFlag = createdAtFlag
                        realm.copyToRealmOrUpdate(message)
                        messageThread.messageList.add(message)
                        if (messageThread.messageList.size > 1) {
                            // Sorts ascending by message id, so a list with ids 3, 7, 5 becomes 3,
                            // 5, 7. A list with a single entry skips the sort.
                            messageThread.messageList.sortWith(Comparator { thread1, thread2 -> compareValues(thread1.id, thread2.id) })
                        }
                        realm.copyToRealmOrUpdate(messageThread)
                        result = realm.copyFromRealm(message)
                    }
                }
            }
        }
        return result
    }

    /**
     * Returns null when no message has this id.
     */
    fun getMessage(id: Long): Message? {
        val realm = Realm.getDefaultInstance()
        var messageObj: Message? = null
        realm.use { realm ->
            realm.executeTransaction {
                val message = realm.where(Message::class.java)
                        .equalTo("id", id).findFirst()
                if (message != null) {
                    if (Util.isNull(message as RealmModel?)) {
                        throw TsmException(mContext!!.getString(R.string.error_the_object_has_been_deleted, mContext!!.getString(R.string.message)))
                    } else {
                        messageObj = realm.copyFromRealm(message)
                    }
                }
            }
        }
        return messageObj
    }

    /**
     * The user is checked before the message, so a missing user throws even if the message is also
     * missing. A missing message returns null and changes nothing. Position and thread membership
     * are left as they were, and only updatedAt is set to the current time.
     */
    fun updateMessage(id: Long, userId: Long, text: String, seenFlag: Boolean, createdAt: Date, createdAtFlag: Boolean): Message? {
        val realm = Realm.getDefaultInstance()
        var messageObj: Message? = null
        realm.use { realm ->
            realm.executeTransaction {
                val user = realm.where(User::class.java)
                        .equalTo("id", userId)
                        .findFirst()
                if (Util.isNull(user as RealmModel?)) {
                    throw TsmException(mContext!!.getString(R.string.error_the_object_has_been_deleted, mContext!!.getString(R.string.user)))
                } else {
                    val message = realm.where(Message::class.java).equalTo("id", id).findFirst()
                    if (message != null) {
                        if (Util.isNull(message as RealmModel?)) {
                            throw TsmException(mContext!!.getString(R.string.error_the_object_has_been_deleted, mContext!!.getString(R.string.message)))
                        } else {
                            message.user = user
                            message.text = text
                            message.seenFlag = seenFlag
                            message.createdAt = createdAt
                            message.updatedAt = Date()
                            message.createdAtFlag = createdAtFlag
                            // The copy is made after the setters run, so the returned object
                            // carries the new values.
                            messageObj = realm.copyFromRealm(message)
                        }
                    }
                }
            }
        }
        return messageObj
    }

    /**
     * Returns the object that was passed in, even when no stored message matched its id, and
     * raises no error in that case.
     */
    fun deleteMessage(message: Message): Message {
        val realm = Realm.getDefaultInstance()
        realm.use { realm ->
            realm.executeTransaction {
                val messageObj = realm.where(Message::class.java)
                        .equalTo("id", message.id).findFirst()
                if (messageObj != null) {
                    // The media entries are removed before the message, because once
                    // deleteFromRealm runs the managed object is invalid and its mediaList can no
                    // longer be reached.
                    messageObj.mediaList.deleteAllFromRealm()
                    messageObj.deleteFromRealm()
                }
            }
        }
        return message

    }
}
