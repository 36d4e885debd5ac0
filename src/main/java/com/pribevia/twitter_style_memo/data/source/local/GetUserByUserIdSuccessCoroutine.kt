package com.pribevia.twitter_style_memo.data.source.local

import com.pribevia.twitter_style_memo.domain.model.User

internal class GetUserByUserIdSuccessCoroutine(
    private val outer: GetUserByUserIdCoroutine,
    private val user: User?) {

    /**
     * Hands the found user to the callback from the main dispatcher. As in notifyUserLoaded, a
     * null user invokes no callback.
     */
    fun invokeSuspend() {
        if (user != null) outer.callback.onUserLoaded(user)
    }
}
