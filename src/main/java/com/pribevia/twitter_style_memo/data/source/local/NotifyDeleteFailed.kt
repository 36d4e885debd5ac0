package com.pribevia.twitter_style_memo.data.source.local

import com.pribevia.twitter_style_memo.data.source.TweetsDataSource

internal fun notifyDeleteFailed(callback: TweetsDataSource.DeleteTweetCallback, message: String) {
    // Forwards the message unchanged, on the caller's thread.
    callback.onDataNotAvailable(message)
}
