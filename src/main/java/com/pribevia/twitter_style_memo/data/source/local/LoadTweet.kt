/*
 * Looks up one tweet by id through the local source's DAO and reports the outcome to the callback,
 * with every callback posted on the main dispatcher. The lookup itself runs on whatever thread the
 * receiver scope is already using.
 */
package com.pribevia.twitter_style_memo.data.source.local

import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.data.source.TweetsDataSource
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun CoroutineScope.loadTweet(
    source: TweetsLocalDataSource,
    id: Long,
    callback: TweetsDataSource.GetTweetCallback
) {
    try {
        val tweet = source.mTweetDao.getTweet(id = id)
        // When the DAO returns null, the caller is told the data is not available.
        tweet?.let {
            launch(Dispatchers.Main) {
                callback.onTweetLoaded(tweet = it)
            }
        } ?: launch(Dispatchers.Main) {
            callback.onDataNotAvailable(message = source.mContext.getString(R.string.error_fatal))
        }
    } catch (e: Exception) {
        e.printStackTrace()

        // A non-TsmException never exposes its message, so the caller gets the fatal string.
        val errorMessage: String = if (e is TsmException) {
            e.message ?: source.mContext.getString(R.string.error_fatal)
        } else {
            source.mContext.getString(R.string.error_fatal)
        }

        launch(Dispatchers.Main) {
            callback.onDataNotAvailable(message = errorMessage)
        }
    }
}
