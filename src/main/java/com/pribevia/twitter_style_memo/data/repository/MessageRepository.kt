/*
 * Passes message reads, creation, updates and deletion through to the MessageDataSource given at
 * construction, and returns each outcome through a callback the caller supplies. Every method
 * builds an anonymous callback of the same interface that forwards the success value or the
 * failure text unchanged to the caller's callback. The repository keeps no state besides the data
 * source, and the companion object keeps a single shared instance created on first request.
 */
package com.pribevia.twitter_style_memo.data.repository

import com.pribevia.twitter_style_memo.data.source.MessageDataSource
import com.pribevia.twitter_style_memo.domain.model.Message

import io.realm.Sort

import java.util.Date

/**
 * Message Repository class
 *
 * This class is Repository of Message.
 * It is followed by [MessageDataSource] class.
 *
 * Arguments: MessageDataSource (inject, dependency)
 */
class MessageRepository(private val mMessageDataSource: MessageDataSource) {

    /**
     * The filter and paging arguments reach the data source untouched: the nullable createdAt and
     * updatedAt bounds, the count and the Realm Sort order. How a null bound or a count of zero is
     * treated is therefore decided there.
     */
    fun getMessageList(threadId: Long, createdAt: Date?, updatedAt: Date?, count: Long, sortOrder: Sort, callback: MessageDataSource.GetMessageListCallback) {
        mMessageDataSource.getMessageList(threadId, createdAt, updatedAt, count, sortOrder, object : MessageDataSource.GetMessageListCallback {
            override fun onMessageLoaded(messageList: List<Message>) {
                callback.onMessageLoaded(messageList)
            }

            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        })
    }

    fun createMessage(threadId: Long, userId: Long, text: String, seenFlag: Boolean, createdAt: Date, createdAtFlag: Boolean, callback: MessageDataSource.CreateMessageCallback) {
        mMessageDataSource.createMessage(threadId, userId, text, seenFlag, createdAt, createdAtFlag, object : MessageDataSource.CreateMessageCallback {
            override fun onCreateLoaded(message: Message) {
                callback.onCreateLoaded(message)
            }

            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        })
    }

    fun getMessage(id: Long, callback: MessageDataSource.GetMessageCallback) {
        mMessageDataSource.getMessage(id, object : MessageDataSource.GetMessageCallback {
            override fun onMessageLoaded(message: Message) {
                callback.onMessageLoaded(message)
            }

            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        })
    }

    /**
     * Takes the same fields as createMessage, with the id of the existing message in place of the
     * thread id. The updated Message is whatever the data source reports back.
     */
    fun updateMessage(id: Long, userId: Long, text: String, seenFlag: Boolean, createdAt: Date, createdAtFlag: Boolean,callback: MessageDataSource.UpdateMessageCallback) {
        mMessageDataSource.updateMessage(id, userId, text, seenFlag, createdAt, createdAtFlag, object : MessageDataSource.UpdateMessageCallback {
            override fun onUpdateLoaded(message: Message) {
                callback.onUpdateLoaded(message)
            }

            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        })
    }

    fun deleteMessage(message: Message, callback: MessageDataSource.DeleteMessageCallback) {
        mMessageDataSource.deleteMessage(message, object : MessageDataSource.DeleteMessageCallback {
            override fun onDeleteLoaded(message: Message) {
                callback.onDeleteLoaded(message)
            }

            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        })
    }

    companion object {
        @JvmStatic
        var INSTANCE: MessageRepository? = null

        /**
         * Returns the existing instance once one has been made. The messageDataSource argument is
         * only used on the first call, while INSTANCE is null.
         */
        fun getInstance(messageDataSource: MessageDataSource): MessageRepository {
            if (INSTANCE !is MessageRepository) {
                INSTANCE = MessageRepository(messageDataSource)
            }
            return INSTANCE as MessageRepository
        }
    }
}
