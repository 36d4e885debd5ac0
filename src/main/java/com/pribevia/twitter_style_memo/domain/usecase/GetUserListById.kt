/*
 * Loads the users whose ids are listed in the request from the user repository and reports them
 * through the callback inherited from UseCase. The request fields are handed over unchanged. The
 * repository's callback is adapted so that a loaded list becomes a ResponseValue for onSuccess and
 * a failure message goes to onError.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.UserRepository
import com.pribevia.twitter_style_memo.data.source.UserDataSource
import com.pribevia.twitter_style_memo.domain.model.User

import io.realm.Sort

import java.util.Date

class GetUserListById(userRepository: UserRepository) : UseCase<GetUserListById.RequestValues, GetUserListById.ResponseValue>() {

    private val mUserRepository: UserRepository

    init {
        this.mUserRepository = userRepository
    }

    /**
     * userIdList and the date bounds are not checked here, so an empty array or null dates reach
     * the repository as they are.
     */
    class RequestValues(
            val userIdList: LongArray,
            val createdAt: Date?,
            val updatedAt: Date?,
            val count: Long,
            val sortOrder: Sort
    ) : UseCase.RequestValues

    override fun executeUseCase(requestValues: RequestValues?) {
        // Null requests are ignored without any callback.
        if (requestValues != null) {
            mUserRepository.getUserListById(
                    requestValues.userIdList,
                    requestValues.createdAt,
                    requestValues.updatedAt,
                    requestValues.count,
                    requestValues.sortOrder,
                    object : UserDataSource.GetUserListByIdCallback {
                        override fun onUserListLoaded(userList: List<User>) {
                            val responseValue = ResponseValue(userList)
                            useCaseCallback?.onSuccess(responseValue)
                        }

                        override fun onDataNotAvailable(message: String) {
                            useCaseCallback?.onError(message)
                        }
                    }
            )
        }
    }

    class ResponseValue(val userList: List<User>) : UseCase.ResponseValue
}
