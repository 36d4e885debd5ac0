/*
 * Reports a finished update by passing the outer coroutine's tweet id to its callback.
 */
package com.pribevia.twitter_style_memo.data.source.local

class UpdateTweetLoadedCoroutine(private val outer: UpdateTweetCoroutine) {
    fun invokeSuspend() {
        outer.callback.onUpdateLoaded(outer.tweetId)
    }

}
