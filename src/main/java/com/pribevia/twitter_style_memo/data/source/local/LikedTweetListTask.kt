package com.pribevia.twitter_style_memo.data.source.local

import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.data.source.TweetsDataSource
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import io.realm.Sort
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *
 * Get liked tweet list
 *
 * @param userId User's ID
 * @param userIdStr User's ID
 * @param createdAt Creation date bound of required tweets
 * @param updatedAt Update date bound of required tweets
 * @param count Number of required tweets
 * @param sortOrder sort order
 * @param callback Callback for asynchronous processing
 */
internal fun CoroutineScope.likedTweetListTask(
    source: TweetsLocalDataSource,
    userId: Long,
    userIdStr: String?,
    createdAt: Date?,
    updatedAt: Date?,
    count: Long,
    sortOrder: Sort,
    callback: TweetsDataSource.GetLikedTweetListCallback
) {
    try {
        // userId and userIdStr are both passed through unchanged. How they select tweets is
        // decided by the DAO.
        val tweetList = source.mTweetDao
            .getLikedTweetList(userId, userIdStr, createdAt, updatedAt, count, sortOrder)

        // The list goes to the callback as the DAO returned it, on the main thread like the
        // failure path.
        launch(Dispatchers.Main) {
            callback.onLikedTweetListLoaded(tweetList)
        }
    } catch (e: Exception) {
        // Only a message string reaches the callback, so the exception itself is visible only in
        // this stack trace.
        e.printStackTrace()
        // Prefer the message of a TsmException over the generic error text
        var message = source.mContext.getString(R.string.error_fatal)
        (e as? TsmException)?.message?.let { message = it }
        launch(Dispatchers.Main) {
            callback.onDataNotAvailable(message)
        }
    }
}
