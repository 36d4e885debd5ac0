/*
 * Delivers the loaded list to the outer callback; GetUserListByIdCoroutine calls it inside a
 * main-dispatcher launch.
 */
package com.pribevia.twitter_style_memo.data.source.local

import com.pribevia.twitter_style_memo.domain.model.User

internal class GetUserListByIdSuccessCoroutine(
    private val outer: GetUserListByIdCoroutine,
    private val userList: List<User>) {

    fun invokeSuspend() {
        outer.callback.onUserListLoaded(userList)
    }
}
