/*
 * Loads a list of users from the user repository and reports it through the callback inherited
 * from UseCase. executeUseCase passes the request's date bounds, count and sort order straight
 * through. An anonymous repository callback wraps the loaded list in a ResponseValue for
 * onSuccess, or forwards the failure message to onError.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.UserRepository
import com.pribevia.twitter_style_memo.data.source.UserDataSource
import com.pribevia.twitter_style_memo.domain.model.User

import io.realm.Sort

import java.util.Date

class GetUserList(userRepository: UserRepository) : UseCase<GetUserList.RequestValues, GetUserList.ResponseValue>() {

    private val mUserRepository: UserRepository

    init {
        this.mUserRepository = userRepository
    }

    class RequestValues(
            val createdAt: Date?,
            val updatedAt: Date?,
            val count: Long,
            val sortOrder: Sort
    ) : UseCase.RequestValues

    override fun executeUseCase(requestValues: RequestValues?) {
        // A null request returns at once: the repository is not called and no callback fires.
        if (requestValues != null) {
            mUserRepository.getUserList(
                    requestValues.createdAt,
                    requestValues.updatedAt,
                    requestValues.count,
                    requestValues.sortOrder,
                    object : UserDataSource.GetUserListCallback {
                        override fun onUserListLoaded(userList: List<User>) {
                            val responseValue = ResponseValue(userList)
                            // If no callback is set, the ?. call skips delivery and the list is
                            // discarded.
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
