/*
 * Looks up one user by numeric id through UserRepository and reports the result through the
 * use-case callback. A loaded User is wrapped in a ResponseValue for onSuccess, and a
 * not-available outcome passes the repository's message to onError.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.UserRepository
import com.pribevia.twitter_style_memo.data.source.UserDataSource
import com.pribevia.twitter_style_memo.domain.model.User

class GetUser(private val mUserRepository: UserRepository) : UseCase<GetUser.RequestValues, GetUser.ResponseValue>() {

    /**
     * A null request is ignored, and results are dropped if useCaseCallback is unset.
     */
    override fun executeUseCase(requestValues: GetUser.RequestValues?) {
        requestValues?.let {
            mUserRepository.getUser(it.id, object : UserDataSource.GetUserCallback {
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

    class RequestValues(val id: Long) : UseCase.RequestValues
    class ResponseValue(val user: User) : UseCase.ResponseValue
}
