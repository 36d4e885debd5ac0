/*
 * Loads the media posts of one user from the local DAO and reports the outcome through a callback.
 * invoke runs the query in the caller's coroutine context. It then launches either the loaded list
 * or an error message onto the main dispatcher in the given scope, so the callback code runs on
 * the main thread.
 */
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
 * 投稿一覧取得処理。
 */
internal class TweetsLocalDataSourceGetMediaTweetList(
    private val source: TweetsLocalDataSource,
    private val userId: Long,
    private val userIdStr: String?,
    private val createdAt: Date?,
    private val updatedAt: Date?,
    private val count: Long,
    private val sortOrder: Sort,
    private val callback: TweetsDataSource.GetMediaTweetListCallback
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val tweetList = source.mTweetDao
                .getMediaTweetList(userId, userIdStr, createdAt, updatedAt, count, sortOrder)
            // launch does not wait: invoke returns once the callback is scheduled, not after it
            // has run.
            scope.launch(Dispatchers.Main) { callback.onMediaTweetListLoaded(tweetList) }
        } catch (exception: Exception) {
            exception.printStackTrace()
            // A TsmException with a null message, like any other exception, falls back to the
            // error_fatal string resource.
            val message = when(exception) {
                is TsmException -> exception.message ?: source.mContext.getString(R.string.error_fatal)
                else -> source.mContext.getString(R.string.error_fatal)
            }
            scope.launch(Dispatchers.Main) { callback.onDataNotAvailable(message) }
        }
    }
}
