/*
 * Fetches a user's tweets and replies from the local DAO, filtered by optional dates, a count and
 * a sort order. The result goes to the callback on the main dispatcher. The query runs
 * synchronously on the receiver scope's current thread, and any exception is reported through
 * onDataNotAvailable instead.
 */
package com.pribevia.twitter_style_memo.data.source.local

import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.data.source.TweetsDataSource
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import io.realm.Sort
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

internal fun CoroutineScope.loadTweetAndReplyList(
    source: TweetsLocalDataSource,
    userId: Long,
    userIdStr: String?,
    createdAt: Date?,
    updatedAt: Date?,
    count: Long,
    sortOrder: Sort,
    callback: TweetsDataSource.GetTweetAndReplyListCallback
) {
    try {
        // The filter arguments pass straight through to the DAO. Whatever it returns, an empty
        // result included, goes to onTweetAndReplyListLoaded, so empty is not treated as an error
        // here.
        val tweetAndReplyList = source.mTweetDao.getTweetAndReplyList(
            userId = userId,
            userIdStr = userIdStr,
            createdAt = createdAt,
            updatedAt = updatedAt,
            count = count,
            sortOrder = sortOrder
        )

        launch(Dispatchers.Main) {
            callback.onTweetAndReplyListLoaded(tweetList = tweetAndReplyList)
        }
    } catch (e: Exception) {
        e.printStackTrace()

        val errorMessage = if (e is TsmException) {
            e.message ?: source.mContext.getString(R.string.error_fatal)
        } else {
            source.mContext.getString(R.string.error_fatal)
        }

        launch(Dispatchers.Main) {
            callback.onDataNotAvailable(message = errorMessage)
        }
    }
}
