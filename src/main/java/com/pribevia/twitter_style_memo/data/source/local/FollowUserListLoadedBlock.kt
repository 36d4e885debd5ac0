/*
 * Passes the given user list straight to onUserListLoaded on the calling coroutine's thread, with
 * no dispatcher switch or error handling.
 */
package com.pribevia.twitter_style_memo.data.source.local

import com.pribevia.twitter_style_memo.data.source.UserDataSource
import com.pribevia.twitter_style_memo.domain.model.User

internal suspend fun UserLocalDataSource.followUserListLoadedBlock(
    callback: UserDataSource.GetFollowUserListCallback,
    userList: List<User>
) {
    callback.onUserListLoaded(userList)
}
