/*
 * Reports a failed id-based list load by passing the message to the callback.
 */
package com.pribevia.twitter_style_memo.data.source.local

internal class GetUserListByIdErrorCoroutine(
    private val outer: GetUserListByIdCoroutine,
    private val message: String) {

    fun invokeSuspend() {
        outer.callback.onDataNotAvailable(message)
    }
}
