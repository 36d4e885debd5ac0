/*
 * Shares one FollowingRepository that passes follow and unfollow requests, keyed by the followed
 * user's id, on to a FollowingDataSource. Both operations wrap the caller's callback in an
 * anonymous one that hands the returned User or the failure message back unchanged.
 */
package com.pribevia.twitter_style_memo.data.repository

import com.pribevia.twitter_style_memo.data.source.FollowingDataSource
import com.pribevia.twitter_style_memo.data.source.FollowingDataSource.CreateFollowingCallback
import com.pribevia.twitter_style_memo.data.source.FollowingDataSource.DeleteFollowingCallback
import com.pribevia.twitter_style_memo.domain.model.User

class FollowingRepository(followingDataSource: FollowingDataSource) {

    private val mFollowingDataSource = followingDataSource

    companion object {
        @JvmStatic
        var INSTANCE: FollowingRepository? = null

        /**
         * Creates the repository only on the first call. Later calls return the existing object
         * and ignore their followingDataSource argument until INSTANCE is set back to null.
         */
        fun getInstance(followingDataSource: FollowingDataSource): FollowingRepository {
            if (INSTANCE !is FollowingRepository) {
                INSTANCE = FollowingRepository(followingDataSource)
            }
            return INSTANCE as FollowingRepository
        }
    }

    fun createFollowing(followedUserId: Long, callback: CreateFollowingCallback) {
        mFollowingDataSource.createFollowing(followedUserId, object: CreateFollowingCallback {

            override fun onCreateLoaded(user: User) {
                callback.onCreateLoaded(user)
            }

            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        })
    }

    fun deleteFollowing(followedUserId: Long, callback: DeleteFollowingCallback) {
        mFollowingDataSource.deleteFollowing(followedUserId, object: DeleteFollowingCallback {

            override fun onDeleteLoaded(user: User) {
                callback.onDeleteLoaded(user)
            }

            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        })
    }
}
