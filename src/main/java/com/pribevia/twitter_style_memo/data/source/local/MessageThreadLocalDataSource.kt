/*
 * Adapts a MessageThreadDao to the callback-style MessageThreadDataSource interface. Each method
 * starts a coroutine in GlobalScope, calls the DAO there, and then starts a child coroutine on
 * Dispatchers.Main to deliver either the success callback or onDataNotAvailable, so callbacks
 * always run on the main thread. Error text follows one rule in every method: a TsmException's own
 * message if it has one, otherwise the generic R.string.error_fatal string. Deleting a thread also
 * removes its messages' media files through FileManager before the DAO delete.
 */
package com.pribevia.twitter_style_memo.data.source.local

import android.content.Context
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.data.source.MessageThreadDataSource
import com.pribevia.twitter_style_memo.data.source.local.dao.MessageThreadDao
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import com.pribevia.twitter_style_memo.domain.model.MessageThread
import com.pribevia.twitter_style_memo.util.file.FileManager
import io.realm.Sort
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MessageThreadLocalDataSource(context: Context,
                                   messageThreadDao: MessageThreadDao) : MessageThreadDataSource {
    /**
     * Used only to resolve the fallback error string.
     */
    private val mContext: Context = context
    private var mMessageThreadDao: MessageThreadDao = messageThreadDao

    /**
     * Built lazily, so a FileManager exists only once a thread deletion first needs one.
     */
    private val mFileManager: FileManager by lazy {
        FileManager(context)
    }

    override fun getMessageThreadList(
        createdAt: Date?,
        updatedAt: Date?,
        count: Long,
        filter: Int,
        sortOrder: Sort,
        callback: MessageThreadDataSource.GetMessageThreadListCallback
    ) {
        // GlobalScope.launch runs on Dispatchers.Default and is not tied to any caller's scope, so
        // the callback can arrive after the caller has moved on.
        GlobalScope.launch {
            try {
                // All query arguments pass through to the DAO unchanged, and this class applies no
                // filtering or sorting of its own.
                val list = mMessageThreadDao.getMessageThreadList(createdAt, updatedAt, count, filter, sortOrder)
                launch(Dispatchers.Main) {
                    callback.onMessageThreadLoaded(list)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A TsmException with message "x" yields "x". A TsmException with a null message,
                // or any other exception such as an IllegalStateException, yields the error_fatal
                // string.
                val errorMessage = if (e is TsmException) e.message ?: mContext.getString(R.string.error_fatal) else mContext.getString(R.string.error_fatal)
                launch(Dispatchers.Main) {
                    callback.onDataNotAvailable(errorMessage)
                }
            }
        }
    }

    override fun createMessageThread(
        userIdList: ArrayList<Long>,
        callback: MessageThreadDataSource.CreateMessageThreadCallback
    ) {
        GlobalScope.launch {
            try {
                // The DAO result is not read, so the success callback carries no data.
                mMessageThreadDao.createMessageThread(userIdList)
                launch(Dispatchers.Main) {
                    callback.onCreateLoaded()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val errorMessage = if (e is TsmException) e.message ?: mContext.getString(R.string.error_fatal) else mContext.getString(R.string.error_fatal)
                launch(Dispatchers.Main) {
                    callback.onDataNotAvailable(errorMessage)
                }
            }
        }
    }

    override fun addMessageMember(
        threadId: Long,
        userIdList: List<Long>,
        callback: MessageThreadDataSource.AddMessageMemberCallback
    ) {
        GlobalScope.launch {
            try {
                // The DAO call runs before the switch to the main dispatcher, so its errors are
                // caught below
                val result = mMessageThreadDao.addMessageMember(threadId, userIdList)
                launch(Dispatchers.Main) {
                    callback.onAddLoaded(result)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val errorMessage = if (e is TsmException) e.message ?: mContext.getString(R.string.error_fatal) else mContext.getString(R.string.error_fatal)
                launch(Dispatchers.Main) {
                    callback.onDataNotAvailable(errorMessage)
                }
            }
        }
    }

    override fun getMessageThread(
            threadId: Long,
            callback: MessageThreadDataSource.GetMessageThreadCallback
    ) {
        GlobalScope.launch {
            try {
                // When the DAO returns null, the caller is told the data is not available.
                mMessageThreadDao.getMessageThread(threadId)?.let { messageThread ->
                    launch(Dispatchers.Main) {
                        callback.onMessageThreadLoaded(messageThread)
                    }
                } ?: launch(Dispatchers.Main) {
                    callback.onDataNotAvailable(mContext.getString(R.string.error_fatal))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val errorMessage = if (e is TsmException) e.message ?: mContext.getString(R.string.error_fatal) else mContext.getString(R.string.error_fatal)
                launch(Dispatchers.Main) {
                    callback.onDataNotAvailable(errorMessage)
                }
            }
        }
    }

    override fun deleteMessageThread(messageThread: MessageThread,
                                     callback: MessageThreadDataSource.DeleteMessageThreadCallback) {
        GlobalScope.launch {
            try {
                // Media files are deleted for every message before the DAO removes the thread. If
                // a file deletion throws, the DAO delete is skipped and the caller gets
                // onDataNotAvailable instead.
                if (!messageThread.messageList.isEmpty()) {
                    for (message in messageThread.messageList) {
                        if (!message.mediaList.isEmpty()) {
                            // FileManager is called once per message, with the paths of all that
                            // message's media. A message with no media is skipped.
                            mFileManager.deleteAllFile(message.mediaList.map { it.path })
                        }
                    }
                }
                // The DAO's return value is passed as-is to onDeleteLoaded.
                val result = mMessageThreadDao.deleteMessageThread(messageThread)
                launch(Dispatchers.Main) {
                    callback.onDeleteLoaded(result)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val errorMessage = if (e is TsmException) e.message ?: mContext.getString(R.string.error_fatal) else mContext.getString(R.string.error_fatal)
                launch(Dispatchers.Main) {
                    callback.onDataNotAvailable(errorMessage)
                }
            }
        }
    }
}
