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
 * Get Home tweet list
 *
 * @param createdAt Creation date bound of required tweets
 * @param updatedAt Update date bound of required tweets
 * @param count Number of required tweets
 * @param filter Filter setting
 * @param sortOrder sort order
 * @param callback Callback for asynchronous processing
 */
internal fun CoroutineScope.homeTweetListTask(
    source: TweetsLocalDataSource,
    createdAt: Date?,
    updatedAt: Date?,
    count: Long,
    filter: Int,
    sortOrder: Sort,
    callback: TweetsDataSource.GetHomeTweetListCallback
) {
    try {
        // The query runs in the caller's coroutine context. Any exception it throws ends in
        // onDataNotAvailable below, never in onTweetListLoaded.
        val tweetList = source.mTweetDao
            .getHomeTweetList(createdAt, updatedAt, count, filter, sortOrder)
        // Success and failure are both delivered on the main thread, so the callback gets one of
        // the two calls on that thread.
        launch(Dispatchers.Main) {
            callback.onTweetListLoaded(tweetList)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Prefer the message of a TsmException over the generic error text
        var message = source.mContext.getString(R.string.error_fatal)
        (e as? TsmException)?.message?.let { message = it }
        launch(Dispatchers.Main) {
            callback.onDataNotAvailable(message)
        }
    }
}
