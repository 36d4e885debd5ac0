/*
 * Passes the message unchanged to the callback's onDataNotAvailable, on the caller's own thread.
 */
package com.pribevia.twitter_style_memo.data.source.local

import com.pribevia.twitter_style_memo.data.source.TweetsDataSource

internal fun notifyTweetAndRetweetDataNotAvailable(
    callback: TweetsDataSource.GetTweetAndRetweetCallback,
    message: String
) {
    callback.onDataNotAvailable(message)
}
