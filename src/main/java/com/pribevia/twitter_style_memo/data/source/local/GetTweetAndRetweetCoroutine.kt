/*
 * Loads one tweet together with its retweet data by id through the local DAO. The outcome is
 * reported on the main dispatcher by passing this object to a loaded or error block, which reads
 * its callback.
 */
package com.pribevia.twitter_style_memo.data.source.local

import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.data.source.TweetsDataSource
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetTweetAndRetweetCoroutine(val source: TweetsLocalDataSource,
                                  val id: Long,
                                  val callback: TweetsDataSource.GetTweetAndRetweetCallback) {

    fun invokeSuspend(scope: CoroutineScope) {
        try {
            // The query runs synchronously on whichever thread calls invokeSuspend; only delivery
            // of the result switches to Main.
            val result = source.mTweetDao.getTweetAndRetweet(id)
            val loaded = TweetAndRetweetLoadedCoroutine(this, result)
            scope.launch(Dispatchers.Main, block = loaded)
        } catch (e: Exception) {
            e.printStackTrace()
            // Falls back to the generic error text unless the exception carries its own message
            var message = source.mContext.getString(R.string.error_fatal)
            // Any other exception type, or a TsmException whose message is null, leaves the
            // generic fatal text in place.
            if (e is TsmException) {
                message = e.message ?: message
            }
            val error = TweetAndRetweetErrorCoroutine(this, message!!)
            scope.launch(Dispatchers.Main, block = error)
        }
    }

}
