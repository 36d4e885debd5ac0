/*
 * Reports a failed user lookup by passing the message to the outer coroutine's callback.
 */
package com.pribevia.twitter_style_memo.data.source.local

internal class GetUserByUserIdErrorCoroutine(
    private val outer: GetUserByUserIdCoroutine,
    private val message: String) {

    fun invokeSuspend() {
        outer.callback.onDataNotAvailable(message)
    }
}
