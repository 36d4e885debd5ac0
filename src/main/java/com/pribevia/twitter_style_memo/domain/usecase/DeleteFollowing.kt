/*
 * Unfollows a user by followed user id and returns the User the repository reports. executeUseCase
 * calls deleteFollowing with a DeleteFollowingCallback that wraps the user in ResponseValue on
 * success and passes the error message through on failure. A null request does nothing.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.FollowingRepository
import com.pribevia.twitter_style_memo.data.source.FollowingDataSource
import com.pribevia.twitter_style_memo.domain.model.User

class DeleteFollowing(private val followingRepository: FollowingRepository)
    : UseCase<DeleteFollowing.RequestValues, DeleteFollowing.ResponseValue>() {

    override fun executeUseCase(requestValues: RequestValues?) {
        requestValues?.let {
            followingRepository.deleteFollowing(
                it.followedUserId,
                object : FollowingDataSource.DeleteFollowingCallback {
                    override fun onDeleteLoaded(user: User) {
                        val responseValue = ResponseValue(user)
                        useCaseCallback?.onSuccess(responseValue)
                    }

                    override fun onDataNotAvailable(errorMessage: String) {
                        useCaseCallback?.onError(errorMessage)
                    }
                }
            )
        }
    }

    /**
     * The id is a Long, unlike the String userId accepted by CreateUser.
     */
    class RequestValues(val followedUserId: Long) : UseCase.RequestValues

    class ResponseValue(val user: User) : UseCase.ResponseValue
}
