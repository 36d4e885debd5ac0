/*
 * Reports a failed list load by passing the message to the outer callback.
 */
package com.pribevia.twitter_style_memo.data.source.local

internal class GetUserListErrorCoroutine(
    private val outer: GetUserListCoroutine,
    private val message: String) {

    fun invokeSuspend() {
        outer.callback.onDataNotAvailable(message)
    }
}
