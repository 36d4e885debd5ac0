/*
 * Implements the TweetsDataSource contract against the device database. Each public method returns
 * as soon as it has started a job, and the answer arrives later through the callback. Most methods
 * pass this instance and their arguments to a top-level function or a small coroutine object in
 * the same package. That is why mContext, mTweetDao and mFileManager are internal rather than
 * private. createTweet and its error handling are written inline instead. The jobs are
 * independent, so two calls made back to back may report in either order.
 */
package com.pribevia.twitter_style_memo.data.source.local

import android.content.Context

import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.data.source.TweetsDataSource
import com.pribevia.twitter_style_memo.data.source.local.dao.TweetDao
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import com.pribevia.twitter_style_memo.domain.model.Tweet
import com.pribevia.twitter_style_memo.util.enum_.TweetType
import com.pribevia.twitter_style_memo.util.file.FileManager

import io.realm.Sort

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Local tweet source. Each operation runs its DAO call in a GlobalScope coroutine and reports to
 * the callback on the main thread; the bodies are the task and coroutine pieces beside this file.
 * A failure reports the TsmException message, or the generic error_fatal text for any other
 * exception or a null message.
 */
class TweetsLocalDataSource(
    internal val mContext: Context,
    internal val mTweetDao: TweetDao
) : TweetsDataSource {

    /**
     * Built on first use, so the context is only touched for file work when media is deleted.
     */
    internal val mFileManager: FileManager by lazy(FileManagerProvider(mContext))

    override fun getHomeTweetList(
        createdAt: Date?,
        updatedAt: Date?,
        count: Long,
        filter: Int,
        sortOrder: Sort,
        callback: TweetsDataSource.GetHomeTweetListCallback
    ) {
        // GlobalScope has no dispatcher of its own, so the job starts on Dispatchers.Default and
        // is bound to no lifecycle. The returned Job is dropped, so the caller has nothing to
        // cancel.
        GlobalScope.launch {
            homeTweetListTask(this@TweetsLocalDataSource, createdAt, updatedAt, count, filter, sortOrder, callback)
        }
    }

    /**
     * id is the posting user's id. Success reports the id of the new tweet.
     */
    override fun createTweet(
        id: Long,
        text: String,
        location: String,
        commentCount: Long,
        retweetCount: Long,
        likesCount: Long,
        replyId: Long,
        quoteSourceTweetId: Long,
        createdAt: Date,
        callback: TweetsDataSource.CreateTweetCallback
    ) {
        GlobalScope.launch {
            try {
                // If the DAO call throws, control jumps to the catch and no success launch is
                // made. On success, the returned id is the only value handed on.
                val tweetId = mTweetDao.createTweet(
                    id,
                    text,
                    location,
                    commentCount,
                    retweetCount,
                    likesCount,
                    replyId,
                    quoteSourceTweetId,
                    createdAt
                )
                // This child launch moves only the callback onto the main thread. The outer
                // coroutine completes after this child has finished.
                launch(Dispatchers.Main) {
                    callback.onCreateLoaded(tweetId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Example: a TsmException with message X reports X. An IllegalStateException
                // carrying any message reports the error_fatal text, because the as? cast yields
                // null for it.
                val errorMessage: String = (e as? TsmException)?.message
                    ?: mContext.getString(R.string.error_fatal)
                // Failures are also reported on Main, so this callback sees the same thread for
                // both outcomes.
                launch(Dispatchers.Main) {
                    callback.onDataNotAvailable(errorMessage)
                }
            }
        }
    }

    override fun getTweet(id: Long, callback: TweetsDataSource.GetTweetCallback) {
        GlobalScope.launch {
            loadTweet(this@TweetsLocalDataSource, id, callback)
        }
    }

    override fun getReplyList(
        id: Long,
        createdAt: Date?,
        updatedAt: Date?,
        count: Long,
        sortOrder: Sort,
        callback: TweetsDataSource.GetReplyListCallback
    ) {
        GlobalScope.launch {
            // The object is invoked with this coroutine's own scope, so any launch made on that
            // scope becomes a child of this job.
            TweetsLocalDataSourceGetReplyList(this@TweetsLocalDataSource, id, createdAt, updatedAt, count, sortOrder, callback)(this)
        }
    }

    override fun deleteTweet(tweet: Tweet, callback: TweetsDataSource.DeleteTweetCallback) {
        GlobalScope.launch {
            deleteTweetTask(this@TweetsLocalDataSource, tweet, callback)
        }
    }

    override fun updateTweet(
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
        GlobalScope.launch {
            // All ten arguments go in by position, and several are Longs, so swapping two of them,
            // such as commentCount and retweetCount, would still compile.
            updateTweetTask(
                this@TweetsLocalDataSource,
                userId,
                tweetId,
                text,
                location,
                commentCount,
                retweetCount,
                likesCount,
                replyId,
                createdAt,
                callback
            )
        }
    }

    override fun getUserTweetList(
        userId: Long,
        userIdStr: String?,
        createdAt: Date?,
        updatedAt: Date?,
        count: Long,
        sortOrder: Sort,
        callback: TweetsDataSource.GetUserTweetListCallback
    ) {
        GlobalScope.launch {
            GetUserTweetListCoroutine(this@TweetsLocalDataSource, userId, userIdStr, createdAt, updatedAt, count, sortOrder, callback)
                .invokeSuspend(this)
        }
    }

    override fun getTweetAndReplyList(
        userId: Long,
        userIdStr: String?,
        createdAt: Date?,
        updatedAt: Date?,
        count: Long,
        sortOrder: Sort,
        callback: TweetsDataSource.GetTweetAndReplyListCallback
    ) {
        GlobalScope.launch {
            loadTweetAndReplyList(this@TweetsLocalDataSource, userId, userIdStr, createdAt, updatedAt, count, sortOrder, callback)
        }
    }

    override fun getMediaTweetList(
        userId: Long,
        userIdStr: String?,
        createdAt: Date?,
        updatedAt: Date?,
        count: Long,
        sortOrder: Sort,
        callback: TweetsDataSource.GetMediaTweetListCallback
    ) {
        GlobalScope.launch {
            TweetsLocalDataSourceGetMediaTweetList(this@TweetsLocalDataSource, userId, userIdStr, createdAt, updatedAt, count, sortOrder, callback)(this)
        }
    }

    override fun getLikedTweetList(
        userId: Long,
        userIdStr: String?,
        createdAt: Date?,
        updatedAt: Date?,
        count: Long,
        sortOrder: Sort,
        callback: TweetsDataSource.GetLikedTweetListCallback
    ) {
        GlobalScope.launch {
            likedTweetListTask(this@TweetsLocalDataSource, userId, userIdStr, createdAt, updatedAt, count, sortOrder, callback)
        }
    }

    /**
     * A null keyword searches with "", which every text contains.
     */
    override fun searchTweetList(
        id: Long?,
        tweetType: TweetType,
        keyword: String?,
        createdAt: Date?,
        updatedAt: Date?,
        count: Long,
        sortOrder: Sort,
        listCallback: TweetsDataSource.SearchTweetListCallback
    ) {
        GlobalScope.launch {
            // Because the keyword is replaced before the object is built, the coroutine object
            // always receives a non-null String.
            SearchTweetListCoroutine(this@TweetsLocalDataSource, id, tweetType, keyword ?: "", createdAt, updatedAt, count, sortOrder, listCallback)
                .invokeSuspend(this)
        }
    }

    override fun getMentionTweetList(
        createdAt: Date?,
        updatedAt: Date?,
        count: Long,
        sortOrder: Sort,
        callback: TweetsDataSource.GetMentionTweetListCallback
    ) {
        GlobalScope.launch {
            TweetsLocalDataSourceGetMentionTweetList(this@TweetsLocalDataSource, createdAt, updatedAt, count, sortOrder, callback)(this)
        }
    }

    override fun getTweetAndRetweet(id: Long, callback: TweetsDataSource.GetTweetAndRetweetCallback) {
        GlobalScope.launch {
            GetTweetAndRetweetCoroutine(this@TweetsLocalDataSource, id, callback).invokeSuspend(this)
        }
    }

    /**
     * The block that updateTweetTask launches on the main thread once the update has finished:
     * reports tweetId through UpdateTweetLoadedCoroutine.
     */
    internal fun updateTweetSuccessNotice(
        callback: TweetsDataSource.UpdateTweetCallback,
        tweetId: Long
    ): suspend CoroutineScope.() -> Unit = {
        UpdateTweetLoadedCoroutine(UpdateTweetCoroutine(callback, tweetId)).invokeSuspend()
    }
}
