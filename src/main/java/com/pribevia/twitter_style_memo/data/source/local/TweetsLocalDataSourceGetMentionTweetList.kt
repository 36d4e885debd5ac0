/*
 * Loads mention posts from the local DAO, filtered by the optional dates, the count and the sort
 * order, and hands the result to a callback. The query runs in the caller's context. Success and
 * failure are each delivered by launching onto the main dispatcher in the supplied scope.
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
 * 言及一覧取得処理。
 */
internal class TweetsLocalDataSourceGetMentionTweetList(
    private val source: TweetsLocalDataSource,
    private val createdAt: Date?,
    private val updatedAt: Date?,
    private val count: Long,
    private val sortOrder: Sort,
    private val callback: TweetsDataSource.GetMentionTweetListCallback
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val tweetList = source.mTweetDao
                .getMentionTweetList(createdAt, updatedAt, count, sortOrder)
            scope.launch(Dispatchers.Main) { callback.onMentionTweetListLoaded(tweetList) }
        } catch (exception: Exception) {
            exception.printStackTrace()
            // Only a TsmException can supply its own text; an IOException, for example, yields the
            // generic error_fatal string.
            val message = when(exception) {
                is TsmException -> exception.message ?: source.mContext.getString(R.string.error_fatal)
                else -> source.mContext.getString(R.string.error_fatal)
            }
            scope.launch(Dispatchers.Main) { callback.onDataNotAvailable(message) }
        }
    }
}
