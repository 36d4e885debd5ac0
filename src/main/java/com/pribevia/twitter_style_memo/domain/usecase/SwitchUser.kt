/*
 * Asks the user repository to switch to the user with the given id and reports the outcome through
 * the callback inherited from UseCase.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.UserRepository
import com.pribevia.twitter_style_memo.data.source.UserDataSource

class SwitchUser(userRepository: UserRepository) : UseCase<SwitchUser.RequestValues, SwitchUser.ResponseValue>() {

    private val mUserRepository: UserRepository

    init {
        this.mUserRepository = userRepository
    }

    class RequestValues(val id: Long) : UseCase.RequestValues

    override fun executeUseCase(requestValues: RequestValues?) {
        // A null request never reaches the repository and triggers no callback.
        if (requestValues != null) {
            mUserRepository.switchUser(
                    requestValues.id,
                    object : UserDataSource.SwitchUserCallback {
                        override fun onSwitchUserLoaded(id: Long) {
                            // The id handed to onSuccess is the one the repository's callback
                            // supplies, not the id taken from the request.
                            val responseValue = ResponseValue(id)
                            useCaseCallback?.onSuccess(responseValue)
                        }

                        override fun onDataNotAvailable(message: String) {
                            useCaseCallback?.onError(message)
                        }
                    }
            )
        }
    }

    class ResponseValue(val id: Long) : UseCase.ResponseValue
}
