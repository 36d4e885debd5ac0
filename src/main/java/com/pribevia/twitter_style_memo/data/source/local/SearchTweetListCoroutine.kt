/*
 * Runs a keyword search over locally stored tweets of a given TweetType through the DAO. It posts
 * the results, or an error text, to the search callback on the main dispatcher. All query inputs
 * are fixed in the constructor, and invokeSuspend executes the search on its calling thread,
 * switching threads only to deliver the outcome.
 */
package com.pribevia.twitter_style_memo.data.source.local

import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.data.source.TweetsDataSource
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import com.pribevia.twitter_style_memo.util.enum_.TweetType
import io.realm.Sort
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchTweetListCoroutine(private val source: TweetsLocalDataSource,
                               private val id: Long?,
                               private val tweetType: TweetType,
                               private val keyword: String,
                               private val createdAt: Date?,
                               private val updatedAt: Date?,
                               private val count: Long,
                               private val sortOrder: Sort,
                               private  val callback: TweetsDataSource.SearchTweetListCallback) {

    fun invokeSuspend(scope: CoroutineScope) {
        try {
            // The id, createdAt and updatedAt values may be null and are passed through as they
            // are, along with count and sortOrder, leaving their handling to the DAO.
            val result = source.mTweetDao.searchTweetList(id,
                    tweetType,
                    keyword,
                    createdAt,
                    updatedAt,
                    count,
                    sortOrder)
            scope.launch(Dispatchers.Main) {
                callback.onSearchLoaded(result)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // This uses the same fallback as the other loaders: the generic fatal text, unless a
            // TsmException supplies its own message.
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
