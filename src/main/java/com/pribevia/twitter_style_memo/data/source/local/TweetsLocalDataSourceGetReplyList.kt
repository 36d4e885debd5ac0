/*
 * Loads the replies of the post with the given id from the local DAO and returns them through a
 * callback on the main dispatcher. The optional dates, the count and the sort order go to the DAO
 * unchanged. Any exception is logged and turned into a display message before onDataNotAvailable
 * is scheduled in the same scope.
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
 * リプライ一覧取得処理。
 */
internal class TweetsLocalDataSourceGetReplyList(
    private val source: TweetsLocalDataSource,
    private val id: Long,
    private val createdAt: Date?,
    private val updatedAt: Date?,
    private val count: Long,
    private val sortOrder: Sort,
    private val callback: TweetsDataSource.GetReplyListCallback
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val tweet = source.mTweetDao
                .getReplyList(id, createdAt, updatedAt, count, sortOrder)
            // This is scheduled only after the DAO call returns, so a failing query skips it and
            // goes straight to the error path.
            scope.launch(Dispatchers.Main) { callback.onReplyLoaded(tweet) }
        } catch (exception: Exception) {
            exception.printStackTrace()
            val message = when(exception) {
                is TsmException -> exception.message ?: source.mContext.getString(R.string.error_fatal)
                else -> source.mContext.getString(R.string.error_fatal)
            }
            scope.launch(Dispatchers.Main) { callback.onDataNotAvailable(message) }
        }
    }
}
