package com.pribevia.twitter_style_memo.data.source.local

import com.pribevia.twitter_style_memo.data.source.TweetsDataSource

/**
 * The finished tweet update that UpdateTweetLoadedCoroutine reports: the caller's callback and the
 * id of the updated tweet.
 */
class UpdateTweetCoroutine(val callback: TweetsDataSource.UpdateTweetCallback,
                           val tweetId: Long)
