/*
 * Asks the following repository to follow the user whose id is in the request. The outcome goes to
 * the inherited use-case callback: on success, the returned User wrapped in ResponseValue; on
 * failure, the repository's message.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.FollowingRepository
import com.pribevia.twitter_style_memo.data.source.FollowingDataSource
import com.pribevia.twitter_style_memo.domain.model.User

class CreateFollowing(private val mFollowingRepository: FollowingRepository) : UseCase<CreateFollowing.RequestValues, CreateFollowing.ResponseValue>() {
    override fun executeUseCase(requestValues: RequestValues?) {
        // A null request makes no repository call, so neither onSuccess nor onError is ever
        // reported.
        if (requestValues != null) {
            mFollowingRepository.createFollowing(
                requestValues.followedUserId,
                object : FollowingDataSource.CreateFollowingCallback {
                    override fun onCreateLoaded(user: User) {
                        val responseValue = ResponseValue(user)
                        useCaseCallback?.onSuccess(responseValue)
                    }

                    override fun onDataNotAvailable(message: String) {
                        useCaseCallback?.onError(message)
                    }
                })
        }
    }

    class RequestValues(val followedUserId: Long) : UseCase.RequestValues

    class ResponseValue(val user: User) : UseCase.ResponseValue
}
