/*
 * Deletes a user by id through the repository. It hands either the id from the repository's
 * onDeleteLoaded or the repository's error message to the use case's callback.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.UserRepository
import com.pribevia.twitter_style_memo.data.source.UserDataSource

class DeleteUser(private val mUserRepository: UserRepository) : UseCase<DeleteUser.RequestValues, DeleteUser.ResponseValue>() {

    override fun executeUseCase(requestValues: RequestValues?) {
        // A null request does nothing and never invokes the callback.
        requestValues?.let {
            mUserRepository.deleteUser(it.id, object : UserDataSource.DeleteUserCallback{
                override fun onDeleteLoaded(id: Long) {
                    val responseValue = ResponseValue(id)
                    useCaseCallback?.onSuccess(responseValue)
                }
                override fun onDataNotAvailable(message: String) {
                    useCaseCallback?.onError(message)
                }
            })
        }
    }

    class RequestValues(val id: Long) : UseCase.RequestValues

    /**
     * This id comes from the repository callback, not copied from the request.
     */
    class ResponseValue(val id: Long) : UseCase.ResponseValue
}
