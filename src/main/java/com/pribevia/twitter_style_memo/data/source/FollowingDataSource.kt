/*
 * Declares following and unfollowing a user by its Long id. Each call answers through its own
 * callback with either the affected User or a failure message.
 */
package com.pribevia.twitter_style_memo.data.source

import com.pribevia.twitter_style_memo.domain.model.User

interface FollowingDataSource {

    /*
    POST フォローユーザー作成：followedUserIdのユーザーインスタンスをフォロー済みリストに追加する。
     */
    fun createFollowing(followedUserId: Long, callback: CreateFollowingCallback)

    /*
    POST フォローユーザー削除：フォロー済みリストからfollowedUserIdのユーザーインスタンスを削除する。
     */
    fun deleteFollowing(followedUserId: Long, callback: DeleteFollowingCallback)

    interface CreateFollowingCallback {

        fun onCreateLoaded(user: User)
        fun onDataNotAvailable(message: String)
    }

    interface DeleteFollowingCallback {

        /**
         * Like creation, deletion hands back a User object rather than the id it was given.
         */
        fun onDeleteLoaded(user: User)
        fun onDataNotAvailable(message: String)
    }
}
