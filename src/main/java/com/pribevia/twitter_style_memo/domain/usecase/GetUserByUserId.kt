/*
 * Looks up one user by a String userId rather than the numeric id that GetUser takes. It goes
 * through UserRepository's getUserByUserId and relays either a loaded User as a ResponseValue to
 * onSuccess or the repository's message to onError.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.UserRepository
import com.pribevia.twitter_style_memo.data.source.UserDataSource
import com.pribevia.twitter_style_memo.domain.model.User

class GetUserByUserId(private val mUserRepository: UserRepository): UseCase<GetUserByUserId.RequestValues, GetUserByUserId.ResponseValue>() {

    override fun executeUseCase(requestValues: GetUserByUserId.RequestValues?) {
        requestValues?.let {
            mUserRepository.getUserByUserId(it.userId, object : UserDataSource.GetUserByUserIdCallback {
                override fun onUserLoaded(user: User) {
                    val responseValue = ResponseValue(user)
                    useCaseCallback?.onSuccess(responseValue)
                }

                override fun onDataNotAvailable(message: String) {
                    useCaseCallback?.onError(message)
                }
            })
        }
    }

    /**
     * userId is non-null, so every request carries a key; a null request as a whole is still
     * skipped by executeUseCase.
     */
    class RequestValues(val userId: String): UseCase.RequestValues
    class ResponseValue(val user: User): UseCase.ResponseValue
}
