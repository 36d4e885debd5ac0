/*
 * Delivers the loaded list to the outer callback; GetUserListCoroutine invokes it within a
 * Dispatchers.Main launch.
 */
package com.pribevia.twitter_style_memo.data.source.local

import com.pribevia.twitter_style_memo.domain.model.User

internal class GetUserListSuccessCoroutine(
    private val outer: GetUserListCoroutine,
    private val userList: List<User>) {

    fun invokeSuspend() {
        outer.callback.onUserListLoaded(userList)
    }
}
