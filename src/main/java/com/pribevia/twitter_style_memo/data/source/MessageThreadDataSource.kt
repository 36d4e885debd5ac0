/*
 * Declares message thread operations: listing threads, creating a thread for a set of user ids,
 * adding members, fetching one thread by id and deleting one. Each call answers through a
 * dedicated callback, which has either a success method or onDataNotAvailable carrying a message
 * string. Listing takes nullable createdAt and updatedAt bounds, a count, an Int filter and a
 * Realm Sort order.
 */
package com.pribevia.twitter_style_memo.data.source

import com.pribevia.twitter_style_memo.domain.model.MessageThread

import io.realm.Sort

import java.util.ArrayList
import java.util.Date

/**
 * Members are identified by Long user ids. Thread creation requires an ArrayList of them, while
 * addMessageMember accepts any List.
 */
interface MessageThreadDataSource {

    /*
    GET スレッド一覧：ログイン済みユーザーが参加しているスレッド一覧を取得する。
     */
    fun getMessageThreadList(createdAt: Date?, updatedAt: Date?, count: Long, filter: Int, sortOrder: Sort, callback: GetMessageThreadListCallback)

    /*
    POST スレッド作成：userIdListのユーザーが参加するメッセージスレッドを作成する。
     */
    fun createMessageThread(userIdList: ArrayList<Long>, callback: CreateMessageThreadCallback)

    /*
    POST スレッド・メンバー追加：既存のスレッドにメンバーを追加する。
     */
    fun addMessageMember(threadId: Long, userIdList: List<Long>, callback: AddMessageMemberCallback)

    /*
    GET スレッド取得：idより指定したmessageThreadインスタンスを取得する。
     */
    fun getMessageThread(threadId: Long, callback: GetMessageThreadCallback)

    /*
    POST スレッド削除
     */
    fun deleteMessageThread(messageThread: MessageThread, callback: DeleteMessageThreadCallback)

    //MessageThreadList取得のコールバック
    interface GetMessageThreadListCallback {

        fun onMessageThreadLoaded(messageThreadList: List<MessageThread>)
        fun onDataNotAvailable(message: String)
    }

    //MessageThread作成のコールバック
    interface CreateMessageThreadCallback {

        /**
         * Creation hands back neither the new thread nor its id.
         */
        fun onCreateLoaded()
        fun onDataNotAvailable(message: String)
    }

    //MessageMember追加のコールバック
    interface AddMessageMemberCallback {

        /**
         * Success returns a List of Long user ids, the same kind of value the request takes.
         */
        fun onAddLoaded(userIdList: List<Long>)
        fun onDataNotAvailable(message: String)
    }

    //MessageThreadインスタンス取得のコールバック
    interface GetMessageThreadCallback {

        fun onMessageThreadLoaded(messageThread: MessageThread)
        fun onDataNotAvailable(message: String)
    }

    //MessageThread削除のコールバック
    interface DeleteMessageThreadCallback {

        /**
         * Deletion is given a whole MessageThread, not an id, and hands a MessageThread back.
         */
        fun onDeleteLoaded(messageThread: MessageThread)
        fun onDataNotAvailable(message: String)
    }
}
