package com.pribevia.twitter_style_memo.data.source.local

import kotlinx.coroutines.CoroutineScope

/**
 * The error block launched on Dispatchers.Main by GetTweetAndRetweetCoroutine; hands the chosen
 * message to outer's callback.
 */
class TweetAndRetweetErrorCoroutine(private val outer: GetTweetAndRetweetCoroutine,
                                    private val message: String) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        notifyTweetAndRetweetDataNotAvailable(outer.callback, message)
    }
}
