/*
 * Runs retweet create, cancel and delete requests against RetweetDao in a GlobalScope coroutine
 * and reports each result through the caller's callback on the main thread. All three share one
 * pattern: work off the main thread, then a Dispatchers.Main launch for success or failure. A
 * TsmException's message is passed to onDataNotAvailable; any other exception gets a generic
 * resource string. Cancel and delete proceed only when UserDao returns an active user.
 */
package com.pribevia.twitter_style_memo.data.source.local

import android.content.Context
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.data.source.RetweetDataSource
import com.pribevia.twitter_style_memo.data.source.local.dao.RetweetDao
import com.pribevia.twitter_style_memo.data.source.local.dao.UserDao
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RetweetLocalDataSource(
    private val mContext: Context,
    private val mUserDao: UserDao,
    private val mRetweetDao: RetweetDao
) : RetweetDataSource {

    override fun createRetweet(tweetId: Long, callback: RetweetDataSource.CreateRetweetCallback) {
        GlobalScope.launch {
            try {
                // If createRetweet returns null, neither callback is invoked, so the caller gets
                // no response.
                mRetweetDao.createRetweet(tweetId)?.let {
                    // This launch is a child of the outer coroutine and only moves the callback
                    // onto the main thread.
                    launch(Dispatchers.Main) {
                        callback.onCreateLoaded(it)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                launch(Dispatchers.Main) {
                    // A non-TsmException, or a TsmException with a null message, falls back to
                    // R.string.error_fatal.
                    callback.onDataNotAvailable(
                        (e as? TsmException)?.message ?: mContext.getString(R.string.error_fatal)
                    )
                }
            }
        }
    }

    override fun cancelRetweet(tweetId: Long, callback: RetweetDataSource.CancelRetweetCallback) {
        GlobalScope.launch {
            try {
                // With no active user the block is skipped and no callback runs.
                mUserDao.getActiveUser()?.let {
                    val tweetList = mRetweetDao.cancelRetweet(tweetId)
                    launch(Dispatchers.Main) {
                        callback.onCancelLoaded(tweetList)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                launch(Dispatchers.Main) {
                    callback.onDataNotAvailable(
                        (e as? TsmException)?.message ?: mContext.getString(R.string.error_fatal)
                    )
                }
            }
        }
    }

    override fun deleteRetweet(
        id: Long,
        tweetId: Long,
        callback: RetweetDataSource.DeleteRetweetCallback
    ) {
        GlobalScope.launch {
            try {
                mUserDao.getActiveUser()?.let {
                    // The retweet id and its tweet id are both passed to the DAO, and the returned
                    // tweet list goes to onDeleteLoaded.
                    val tweetList = mRetweetDao.deleteRetweet(id, tweetId)
                    launch(Dispatchers.Main) {
                        callback.onDeleteLoaded(tweetList)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                launch(Dispatchers.Main) {
                    callback.onDataNotAvailable(
                        (e as? TsmException)?.message ?: mContext.getString(R.string.error_fatal)
                    )
                }
            }
        }
    }
}
