/*
 * Fetches a batch of one user's tweets from the local DAO and hands the list, or an error message,
 * to a callback on the main dispatcher. The filter values and callback are fixed in the
 * constructor, and invokeSuspend runs the query on its calling thread before launching delivery in
 * the given scope.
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

class GetUserTweetListCoroutine(private val source: TweetsLocalDataSource,
                                private val userId: Long,
                                private val userIdStr: String?,
                                private val createdAt: Date?,
                                private val updatedAt: Date?,
                                private val count: Long,
                                private val sortOrder: Sort,
                                private val callback: TweetsDataSource.GetUserTweetListCallback) {

    fun invokeSuspend(scope: CoroutineScope) {
        try {
            // The filters are forwarded unchanged, so a null user id string or null dates reach
            // the DAO as null, and their meaning is decided there.
            val result = source.mTweetDao.getUserTweetList(userId,
                    userIdStr,
                    createdAt,
                    updatedAt,
                    count,
                    sortOrder)
            scope.launch(Dispatchers.Main) {
                callback.onUserTweetListLoaded(result)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A non-TsmException, or a TsmException without a message, reports the generic fatal
            // error string.
            var message = source.mContext.getString(R.string.error_fatal)
            if (e is TsmException) {
                message = e.message ?: message
            }
            scope.launch(Dispatchers.Main) {
                callback.onDataNotAvailable(message!!)
            }
        }
    }
}
