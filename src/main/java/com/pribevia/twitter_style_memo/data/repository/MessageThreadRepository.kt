/*
 * Routes message-thread requests to one MessageThreadDataSource, which is held for the life of the
 * shared instance. Each public method builds an anonymous callback that passes both the success
 * result and onDataNotAvailable to the caller's callback unchanged. It then hands its own
 * arguments, in the same order, to the matching data-source method. The methods return nothing, so
 * results arrive only through the callback, with whatever timing the data source uses. Callers get
 * the object through getInstance, and the first call fixes the data source.
 */
package com.pribevia.twitter_style_memo.data.repository

import com.pribevia.twitter_style_memo.data.source.MessageThreadDataSource
import com.pribevia.twitter_style_memo.domain.model.MessageThread
import io.realm.Sort
import java.util.Date

class MessageThreadRepository internal constructor(
        private val mMessageThreadDataSource: MessageThreadDataSource
) {
    companion object {

        @JvmStatic
        var INSTANCE: MessageThreadRepository? = null

        /**
         * The `!is` check is true only while INSTANCE is null. The first call therefore wraps its
         * argument, and every later call returns that same object and ignores the data source
         * passed in. The cast cannot fail, because INSTANCE was just checked or assigned.
         */
        fun getInstance(messageThreadDataSource: MessageThreadDataSource): MessageThreadRepository {
            if (INSTANCE !is MessageThreadRepository) {
                INSTANCE = MessageThreadRepository(messageThreadDataSource)
            }
            return INSTANCE as MessageThreadRepository
        }
    }

    /**
     * The dates, count, filter and sortOrder pass straight through, so their meaning, including
     * how a null date is treated, is decided by the data source. The repository adds no paging or
     * sorting of its own.
     */
    fun getMessageThreadList(
            createdAt: Date?,
            updatedAt: Date?,
            count: Long,
            filter: Int,
            sortOrder: Sort,
            callback: MessageThreadDataSource.GetMessageThreadListCallback
    ) {
        val getMessageThreadListCallback = object : MessageThreadDataSource.GetMessageThreadListCallback {

            override fun onMessageThreadLoaded(messageThreadList: List<MessageThread>) {
                callback.onMessageThreadLoaded(messageThreadList)
            }

            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        }

        mMessageThreadDataSource.getMessageThreadList(
                createdAt,
                updatedAt,
                count,
                filter,
                sortOrder,
                getMessageThreadListCallback
        )
    }

    /**
     * The same ArrayList object is handed on. Success carries no payload, so the new thread is not
     * returned by this call.
     */
    fun createMessageThread(userIdList: ArrayList<Long>, callback: MessageThreadDataSource.CreateMessageThreadCallback) {
        val createMessageThreadCallback = object : MessageThreadDataSource.CreateMessageThreadCallback {

            override fun onCreateLoaded() {
                callback.onCreateLoaded()
            }

            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        }

        mMessageThreadDataSource.createMessageThread(userIdList, createMessageThreadCallback)
    }

    /**
     * The caller receives the list that the data source gives to onAddLoaded, not the userIdList
     * argument.
     */
    fun addMessageMember(threadId: Long, userIdList: List<Long>, callback: MessageThreadDataSource.AddMessageMemberCallback) {
        val addMessageMemberCallback = object : MessageThreadDataSource.AddMessageMemberCallback {

            override fun onAddLoaded(userIdList: List<Long>) {
                callback.onAddLoaded(userIdList)
            }

            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        }

        mMessageThreadDataSource.addMessageMember(threadId, userIdList, addMessageMemberCallback)
    }

    fun getMessageThread(threadId: Long, callback: MessageThreadDataSource.GetMessageThreadCallback) {
        val getMessageThreadCallback = object : MessageThreadDataSource.GetMessageThreadCallback {

            override fun onMessageThreadLoaded(messageThread: MessageThread) {
                callback.onMessageThreadLoaded(messageThread)
            }

            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        }

        mMessageThreadDataSource.getMessageThread(threadId, getMessageThreadCallback)
    }

    /**
     * This takes the whole MessageThread rather than an id. On success it hands back the
     * MessageThread that the data source reports as deleted.
     */
    fun deleteMessageThread(messageThread: MessageThread, callback: MessageThreadDataSource.DeleteMessageThreadCallback) {
        val deleteMessageThreadCallback = object : MessageThreadDataSource.DeleteMessageThreadCallback {

            override fun onDeleteLoaded(messageThread: MessageThread) {
                callback.onDeleteLoaded(messageThread)
            }

            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        }

        mMessageThreadDataSource.deleteMessageThread(messageThread, deleteMessageThreadCallback)
    }
}
