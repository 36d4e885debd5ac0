package com.pribevia.twitter_style_memo.data.source.local

import com.pribevia.twitter_style_memo.domain.model.Tweet
import kotlinx.coroutines.CoroutineScope

/**
 * The success block launched on Dispatchers.Main by GetTweetAndRetweetCoroutine; hands the query
 * result to outer's callback.
 */
class TweetAndRetweetLoadedCoroutine(private val outer: GetTweetAndRetweetCoroutine,
                                     private val result: List<Tweet>) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        notifyTweetAndRetweetLoaded(outer.callback, result)
    }
}
