/*
 * Adapts the blocking BookmarkDao calls to the callback-based BookmarkDataSource contract. Each
 * method starts a coroutine in GlobalScope and calls the DAO there, so the method returns before
 * the DAO work finishes. A child coroutine on Dispatchers.Main then hands the callback either the
 * result or an error string. Error text comes from a TsmException's message when it has one,
 * otherwise from R.string.error_fatal.
 */
package com.pribevia.twitter_style_memo.data.source.local

import android.content.Context
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.data.source.BookmarkDataSource
import com.pribevia.twitter_style_memo.data.source.local.dao.BookmarkDao
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import io.realm.Sort
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BookmarkLocalDataSource(
    private val mContext: Context,
    private val mBookmarkDao: BookmarkDao
) : BookmarkDataSource {

    override fun createBookmark(tweetId: Long, callback: BookmarkDataSource.CreateBookmarkCallback) {
        // Without a dispatcher, GlobalScope.launch runs on Dispatchers.Default, which keeps the
        // DAO work off the main thread.
        GlobalScope.launch {
            try {
                mBookmarkDao.createBookmark(tweetId)
                // Callbacks are switched to the main thread so that receivers can touch UI
                // directly.
                launch(Dispatchers.Main) {
                    callback.onCreateLoaded()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A TsmException whose message is non-null passes that message through, while a
                // TsmException with a null message, or any other Exception, yields the error_fatal
                // string.
                val errorMessage = if (e is TsmException) e.message ?: mContext.getString(R.string.error_fatal) else mContext.getString(R.string.error_fatal)
                launch(Dispatchers.Main) {
                    callback.onDataNotAvailable(errorMessage)
                }
            }
        }
    }

    override fun getBookmark(
        createdAt: Date?, updatedAt: Date?,
        count: Long, filter: Int, sortOrder: Sort,
        callback: BookmarkDataSource.GetBookmarkCallback
    ) {
        GlobalScope.launch {
            try {
                // The DAO result is handed to the callback without being checked or transformed.
                val result = mBookmarkDao.getBookmark(createdAt, updatedAt, count, filter, sortOrder)
                launch(Dispatchers.Main) {
                    callback.onBookmarkLoaded(result)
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

    override fun deleteBookmark(tweetId: Long, callback: BookmarkDataSource.DeleteBookmarkCallback) {
        GlobalScope.launch {
            try {
                val result = mBookmarkDao.deleteBookmark(tweetId)
                // If the DAO returns null, onDataNotAvailable is called with the generic
                // error_fatal string.
                if (result != null) {
                    launch(Dispatchers.Main) {
                        callback.onDeleteLoaded(result)
                    }
                } else {
                    val errorMessage = mContext.getString(R.string.error_fatal)
                    launch(Dispatchers.Main) {
                        callback.onDataNotAvailable(errorMessage)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Same mapping as in the other methods, so a thrown exception and a null result
                // can both end with the error_fatal string.
                val errorMessage = if (e is TsmException) e.message ?: mContext.getString(R.string.error_fatal) else mContext.getString(R.string.error_fatal)
                launch(Dispatchers.Main) {
                    callback.onDataNotAvailable(errorMessage)
                }
            }
        }
    }

}
