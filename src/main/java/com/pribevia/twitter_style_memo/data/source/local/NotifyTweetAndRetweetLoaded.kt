/*
 * Hands the loaded tweet list unchanged to the callback's onTweetLoaded. It runs on the caller's
 * thread, since no dispatcher is chosen here.
 */
package com.pribevia.twitter_style_memo.data.source.local

import com.pribevia.twitter_style_memo.data.source.TweetsDataSource
import com.pribevia.twitter_style_memo.domain.model.Tweet

internal fun notifyTweetAndRetweetLoaded(
    callback: TweetsDataSource.GetTweetAndRetweetCallback,
    tweetList: List<Tweet>
) {
    callback.onTweetLoaded(tweetList = tweetList)
}
