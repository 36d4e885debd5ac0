/*
 * Stores new media entries for a tweet or a message in Realm and deletes media by id. Each write
 * runs in one transaction on the default Realm. New Media rows get ids from getNextId and share
 * one timestamp. They are linked to their owner both by a tweetId or messageId field and by being
 * appended to the owner's mediaList, which is re-sorted by id. A missing tweet or message throws
 * TsmException, cancelling the transaction.
 */
package com.pribevia.twitter_style_memo.data.source.local.dao

import android.content.Context
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import com.pribevia.twitter_style_memo.domain.model.Media
import com.pribevia.twitter_style_memo.domain.model.Message
import com.pribevia.twitter_style_memo.domain.model.Tweet
import com.pribevia.twitter_style_memo.util.Util
import io.realm.Realm
import java.util.Date

class MediaDao(context: Context) : BaseDao(context) {
    /**
     * Appends to the tweet's existing media rather than replacing them.
     */
    fun createTweetMediaList(tweetId: Long, mediaList: ArrayList<Media>) {
        val now = Date()
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                val tweet = it.where(Tweet::class.java).equalTo("id", tweetId).findFirst()
                if (Util.isNull(tweet)) {
                    throw TsmException(mContext.getString(R.string.error_the_object_has_been_deleted, mContext.getString(R.string.tweet)))
                }

                // Only type and path are copied from each input; its id and other fields are
                // ignored. An empty list just saves the tweet again.
                mediaList.forEach { media ->
                    val newMedia = it.createObject(Media::class.java, getNextId(Media::class, it))
                    newMedia.type = media.type
                    newMedia.path = media.path
                    newMedia.tweetId = tweetId
                    newMedia.createdAt = now
                    newMedia.updatedAt = now
                    it.copyToRealmOrUpdate(newMedia)

                    tweet?.mediaList?.add(newMedia)
                    tweet?.mediaList?.sortBy { media -> media.id }
                }
                it.copyToRealmOrUpdate(tweet)
            }
        }
    }

    /**
     * Replaces the message's media: the old entries are deleted from Realm before the new ones are
     * created.
     */
    fun createMessageMediaList(messageId: Long, mediaList: ArrayList<Media>): Message? {
        val now = Date()
        var message: Message? = null
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                val tempMessage = it.where(Message::class.java).equalTo("id", messageId).findFirst()
                message = tempMessage
                if (Util.isNull(tempMessage)) {
                    throw TsmException(mContext.getString(R.string.error_the_object_has_been_deleted, mContext.getString(R.string.message)))
                }

                if (message?.mediaList?.isNotEmpty() == true) {
                    // deleteAllFromRealm removes the Media objects themselves, not only their
                    // links from the list.
                    message?.mediaList?.deleteAllFromRealm()
                }

                mediaList.forEach { media ->
                    val newMedia = it.createObject(Media::class.java, getNextId(Media::class, realm))
                    newMedia.type = media.type
                    newMedia.path = media.path
                    newMedia.messageId = messageId
                    newMedia.createdAt = now
                    newMedia.updatedAt = now
                    it.copyToRealmOrUpdate(newMedia)

                    message?.mediaList?.add(newMedia)
                    message?.mediaList?.sortBy { media -> media.id }
                    it.copyToRealmOrUpdate(message)
                }
                // Returns a detached copy so the caller can read it after the Realm instance is
                // closed.
                message = it.copyFromRealm(message)
            }
        }
        return message
    }

    fun deleteMessageMediaList(idList: List<Long>) {
        // An empty id list would leave the query unfiltered and delete every media
        if (idList.isEmpty()) return
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // Builds one query matching any listed id, e.g. [4, 9] becomes id == 4 OR id == 9.
                // Ids with no matching row are ignored.
                var temp = it.where(Media::class.java)
                idList.forEachIndexed { index, id ->
                    if (index != 0) temp.or()
                    temp = temp.equalTo("id", id)
                }
                val mediaList = temp.findAll()
                mediaList.deleteAllFromRealm()
            }
        }
    }
}
