package com.pribevia.twitter_style_memo.data.source.local

import com.pribevia.twitter_style_memo.data.source.TweetsDataSource
import com.pribevia.twitter_style_memo.domain.model.Tweet

/**
 *
 * Notify data manager that media Tweet list was loaded
 *
 * @param callback Callback for asynchronous processing
 * @param tweetList Loaded Tweet list
 */
internal fun notifyMediaTweetListLoaded(
    callback: TweetsDataSource.GetMediaTweetListCallback,
    tweetList: List<Tweet>
) {
    // No thread switch happens here, so the callback runs on the calling thread.
    callback.onMediaTweetListLoaded(tweetList)
}
