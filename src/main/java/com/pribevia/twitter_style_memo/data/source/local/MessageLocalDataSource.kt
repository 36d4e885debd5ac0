/*
 * Runs each message operation of this data source on a background coroutine in GlobalScope and
 * calls the Realm-backed MessageDao there. It then posts the result or the error back to the
 * caller's callback on the main dispatcher. Every method has the same shape: the DAO call sits in
 * a try, success is posted with launch(Dispatchers.Main), and any exception becomes an error
 * string. Deletion also removes the message's media files through a lazily built FileManager
 * before the database record. Methods return at once, and results arrive only through the
 * callbacks.
 */
package com.pribevia.twitter_style_memo.data.source.local

import android.content.Context
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.data.source.MessageDataSource
import com.pribevia.twitter_style_memo.data.source.local.dao.MessageDao
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import com.pribevia.twitter_style_memo.domain.model.Message
import com.pribevia.twitter_style_memo.util.file.FileManager
import io.realm.Sort
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Local(Realm) repository for getting messages from the realm implementation.
 */
class MessageLocalDataSource(
    context: Context,
    private var mMessageDao: MessageDao
) : MessageDataSource {
    /**
     * Kept only to resolve the fatal-error string resource when a failure has no TsmException
     * message.
     */
    private val mContext = context
    /**
     * Built on first access, which happens only when deleteMessage gets a message with a non-empty
     * mediaList.
     */
    private val mFileManager by lazy {
        FileManager(context)
    }

    override fun getMessageList(
        threadId: Long,
        createdAt: Date?,
        updatedAt: Date?,
        count: Long,
        sortOrder: Sort,
        callback: MessageDataSource.GetMessageListCallback
    ) {
        // The DAO query runs off the main thread; only the callback hop below switches to
        // Dispatchers.Main.
        GlobalScope.launch {
            try {
                val messageList = mMessageDao.getMessageList(
                    threadId,
                    createdAt,
                    updatedAt,
                    count,
                    sortOrder
                )
                // Callbacks are dispatched to the main thread, so receivers may touch UI state
                // directly.
                launch(Dispatchers.Main) {
                    callback.onMessageLoaded(messageList)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                var message = mContext.getString(R.string.error_fatal)
                (e as? TsmException)?.message?.let { message = it }
                launch(Dispatchers.Main) {
                    callback.onDataNotAvailable(message)
                }
            }
        }
    }

    override fun createMessage(
        threadId: Long,
        userId: Long,
        text: String,
        seenFlag: Boolean,
        createdAt: Date,
        createdAtFlag: Boolean,
        callback: MessageDataSource.CreateMessageCallback
    ) {
        // Uses the same background-then-main pattern as getMessageList, passing the DAO's created
        // message to onCreateLoaded.
        GlobalScope.launch {
            try {
                mMessageDao.createMessage(
                    threadId,
                    userId,
                    text,
                    seenFlag,
                    createdAt,
                    createdAtFlag
                )
                    ?.let { message ->
                        launch(Dispatchers.Main) {
                            callback.onCreateLoaded(message)
                        }
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                var message = mContext.getString(R.string.error_fatal)
                (e as? TsmException)?.message?.let { message = it }
                launch(Dispatchers.Main) {
                    callback.onDataNotAvailable(message)
                }
            }
        }
    }

    override fun getMessage(
        id: Long,
        callback: MessageDataSource.GetMessageCallback
    ) {
        GlobalScope.launch {
            try {
                // A null result for this id tells the caller the data is not available.
                mMessageDao.getMessage(id)?.let { message ->
                    launch(Dispatchers.Main) {
                        callback.onMessageLoaded(message)
                    }
                } ?: launch(Dispatchers.Main) {
                    // A missing id reports the same error_fatal text as an unexpected exception,
                    // so the caller cannot tell the two apart by message.
                    callback.onDataNotAvailable(mContext.getString(R.string.error_fatal))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                var message = mContext.getString(R.string.error_fatal)
                (e as? TsmException)?.message?.let { message = it }
                launch(Dispatchers.Main) {
                    callback.onDataNotAvailable(message)
                }
            }
        }
    }

    override fun updateMessage(
        id: Long,
        userId: Long,
        text: String,
        seenFlag: Boolean,
        createdAt: Date,
        createdAtFlag: Boolean,
        callback: MessageDataSource.UpdateMessageCallback
    ) {
        // Passes the update to the DAO with the full set of fields, not a partial patch, and
        // returns the DAO's resulting message.
        GlobalScope.launch {
            try {
                // A null result from the DAO, a message deleted meanwhile, tells the caller the
                // data is not available.
                mMessageDao.updateMessage(
                    id,
                    userId,
                    text,
                    seenFlag,
                    createdAt,
                    createdAtFlag
                )
                    ?.let { message ->
                        launch(Dispatchers.Main) {
                            callback.onUpdateLoaded(message)
                        }
                    } ?: launch(Dispatchers.Main) {
                        // The null path is handled inside the try, so it never reaches the
                        // exception mapping below.
                        callback.onDataNotAvailable(mContext.getString(R.string.error_fatal))
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                var message = mContext.getString(R.string.error_fatal)
                (e as? TsmException)?.message?.let { message = it }
                launch(Dispatchers.Main) {
                    callback.onDataNotAvailable(message)
                }
            }
        }
    }

    override fun deleteMessage(
        message: Message,
        callback: MessageDataSource.DeleteMessageCallback
    ) {
        GlobalScope.launch {
            // Files are removed before the database record, so if deleteAllFile throws, the DAO
            // delete is skipped, the record remains and the caller gets onDataNotAvailable.
            try {
                // deleting file data
                if (message.mediaList.isNotEmpty()) {
                    // collect list of file paths
                    mFileManager.deleteAllFile(message.mediaList.map { it.path })
                }
                // deleting message object from db
                mMessageDao.deleteMessage(message).let {
                    launch(Dispatchers.Main) {
                        // onDeleteLoaded receives whatever value deleteMessage returns, unchanged.
                        callback.onDeleteLoaded(it)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Named errorMessage because message already refers to the Message parameter being
                // deleted.
                var errorMessage = mContext.getString(R.string.error_fatal)
                (e as? TsmException)?.message?.let { errorMessage = it }
                launch(Dispatchers.Main) {
                    callback.onDataNotAvailable(errorMessage)
                }
            }
        }
    }
}
