/*
 * Looks up the active user from the repository. It passes either that user, wrapped in a
 * ResponseValue, or the failure message to the use case's callback.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.UserRepository
import com.pribevia.twitter_style_memo.data.source.UserDataSource
import com.pribevia.twitter_style_memo.domain.model.User

class GetActiveUser(private val mUserRepository: UserRepository): UseCase<GetActiveUser.RequestValues, GetActiveUser.ResponseValue>() {
    /**
     * Unlike the other use cases here, this one never reads requestValues, so even a null request
     * triggers the lookup.
     */
    override fun executeUseCase(requestValues: RequestValues?) {
        mUserRepository.getActiveUser( object : UserDataSource.GetActiveUserCallback{
            override fun onActiveUserLoaded(user: User) {
                useCaseCallback?.onSuccess(ResponseValue(user))
            }
            override fun onDataNotAvailable(message: String) {
                useCaseCallback?.onError(message)
            }
        })
    }

    class RequestValues : UseCase.RequestValues

    class ResponseValue(val user: User): UseCase.ResponseValue
}
