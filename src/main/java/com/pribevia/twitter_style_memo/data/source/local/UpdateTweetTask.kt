/*
 * Updates a stored tweet through the local DAO and deletes the files whose names the DAO returns,
 * when it returns a list. The DAO update and the file deletion run on the receiver scope's
 * dispatcher; only the callbacks are moved to the main dispatcher. Any exception becomes an error
 * message for onDataNotAvailable.
 */
package com.pribevia.twitter_style_memo.data.source.local

import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.data.source.TweetsDataSource
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun CoroutineScope.updateTweetTask(
    source: TweetsLocalDataSource,
    userId: Long,
    tweetId: Long,
    text: String,
    location: String,
    commentCount: Long,
    retweetCount: Long,
    likesCount: Long,
    replyId: Long,
    createdAt: Date,
    callback: TweetsDataSource.UpdateTweetCallback
) {
    try {
        // The DAO returns the names of files no longer referenced by the tweet
        source.mTweetDao.updateTweet(
            userId,
            tweetId,
            text,
            location,
            commentCount,
            retweetCount,
            likesCount,
            replyId,
            createdAt
        )?.let { deleteFileNameList ->
            source.mFileManager.deleteAllFile(deleteFileNameList)
        }
        // Success is posted only after the file deletion finishes, so a deletion failure takes the
        // error path instead.
        launch(Dispatchers.Main, block = source.updateTweetSuccessNotice(callback, tweetId))
    } catch (e: Exception) {
        e.printStackTrace()
        // A TsmException's own message is passed on, while any other exception yields the generic
        // fatal string.
        val errorMessage = if (e is TsmException) {
            e.message
        } else {
            source.mContext.getString(R.string.error_fatal)
        }

        launch(Dispatchers.Main) {
            // The fallback covers a TsmException whose message is null.
            callback.onDataNotAvailable(errorMessage ?: source.mContext.getString(R.string.error_fatal))
        }
    }
}
