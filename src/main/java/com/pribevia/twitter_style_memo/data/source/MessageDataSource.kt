/*
 * Declares the direct-message operations: listing a thread's messages, and creating, fetching,
 * updating and deleting a single Message. Listing takes nullable date bounds, a count and a Realm
 * Sort. Each call answers through its own callback, whose success method carries the result and
 * whose onDataNotAvailable carries a failure string. Create and update take the same fields,
 * except that create starts from the thread id and update from the message id.
 */
package com.pribevia.twitter_style_memo.data.source

import com.pribevia.twitter_style_memo.domain.model.Message

import io.realm.Sort

import java.util.Date

interface MessageDataSource {

    /*
    GET スレッドメッセージ取得：指定したスレッドのメッセージを取得する。
     */
    fun getMessageList(threadId: Long, createdAt: Date?, updatedAt: Date?, count: Long, sortOrder: Sort, callback: GetMessageListCallback)

    /*
    POST スレッドメッセージ送信：指定したスレッドに新しく作成したメッセージ（ダイレクトメッセージ）を送信する。
     */
    fun createMessage(threadId: Long, userId: Long, text: String, seenFlag: Boolean, createdAt: Date, createdAtFlag: Boolean, callback: CreateMessageCallback)

    /*
    GET スレッドメッセージ取得：idより指定したメッセージを取得する。
     */
    fun getMessage(id: Long, callback: GetMessageCallback)

    /*
    POST スレッドメッセージ更新
     */
    fun updateMessage(id: Long, userId: Long, text: String, seenFlag: Boolean, createdAt: Date, createdAtFlag: Boolean, callback: UpdateMessageCallback)

    /*
    POST スレッドメッセージ削除
     */
    fun deleteMessage(message: Message, callback: DeleteMessageCallback)

    //MessageList取得のコールバック
    interface GetMessageListCallback {

        // This callback hands over a read-only List, like most list callbacks in these sources.
        fun onMessageLoaded(messageList: List<Message>)
        // The parameter named message is the failure text, not a Message object.
        fun onDataNotAvailable(message: String)
    }

    //Message作成のコールバック
    interface CreateMessageCallback {

        /**
         * Creation and update both hand back the resulting Message object.
         */
        fun onCreateLoaded(message: Message)
        fun onDataNotAvailable(message: String)
    }

    //Messageインスタンス取得のコールバック
    interface GetMessageCallback {

        fun onMessageLoaded(message: Message)
        fun onDataNotAvailable(message: String)
    }

    //Message更新のコールバック
    interface UpdateMessageCallback {

        fun onUpdateLoaded(message: Message)
        fun onDataNotAvailable(message: String)
    }

    //Message削除のコールバック
    interface DeleteMessageCallback {

        /**
         * Deletion takes a whole Message and hands a Message back, whereas the other calls here
         * are keyed by Long ids.
         */
        fun onDeleteLoaded(message: Message)
        fun onDataNotAvailable(message: String)
    }
}
