/*
 * Passes the deleted tweet's id straight to the callback's onDeleteLoaded, on the calling thread.
 */
package com.pribevia.twitter_style_memo.data.source.local

import com.pribevia.twitter_style_memo.data.source.TweetsDataSource

internal fun notifyTweetDeleted(callback: TweetsDataSource.DeleteTweetCallback, tweetId: Long) {
    callback.onDeleteLoaded(tweetId)
}
