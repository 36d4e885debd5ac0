/*
 * Deletes a tweet's media files and then its database record on the caller's coroutine context,
 * then reports the result to the callback on the main dispatcher. On any exception the callback
 * gets the TsmException message if there is one, otherwise the generic fatal error text.
 */
package com.pribevia.twitter_style_memo.data.source.local

import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.data.source.TweetsDataSource
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import com.pribevia.twitter_style_memo.domain.model.Tweet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *
 * Delete tweet
 *
 * @param tweet Tweet to be deleted
 * @param callback Callback for asynchronous processing
 */
internal fun CoroutineScope.deleteTweetTask(
    source: TweetsLocalDataSource,
    tweet: Tweet,
    callback: TweetsDataSource.DeleteTweetCallback
) {
    try {
        if (tweet.mediaList.isNotEmpty()) {
            for (media in tweet.mediaList) {
                // Files go first, so if any deletion throws, the tweet record is left in place and
                // the callback receives a failure.
                source.mFileManager.deleteFile(media.path)
            }
        }
        source.mTweetDao.deleteTweet(tweet.id)

        // Posting to Main lets the callback touch UI state.
        launch(Dispatchers.Main) {
            notifyTweetDeleted(callback, tweet.id)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Prefer the message of a TsmException over the generic error text
        var message = source.mContext.getString(R.string.error_fatal)
        (e as? TsmException)?.message?.let { message = it }
        launch(Dispatchers.Main) {
            notifyDeleteFailed(
                callback,
                message
            )
        }
    }
}
