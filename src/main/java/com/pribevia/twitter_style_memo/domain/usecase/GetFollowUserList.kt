/*
 * Loads a list of users tied to the given user id. It forwards that id, two optional dates, a
 * count and a Realm sort order to getFollowUserList on the repository. The callback's list becomes
 * the ResponseValue, and a failure message goes to onError.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.UserRepository
import com.pribevia.twitter_style_memo.data.source.UserDataSource
import com.pribevia.twitter_style_memo.domain.model.User
import io.realm.Sort
import java.util.Date

class GetFollowUserList(private val mUserRepository: UserRepository) : UseCase<GetFollowUserList.RequestValues, GetFollowUserList.ResponseValue>() {
    override fun executeUseCase(requestValues: RequestValues?) {
        // Without request values, no query runs and the callback stays silent.
        requestValues?.let {
            mUserRepository.getFollowUserList(it.id, it.createdAt, it.updatedAt, it.count, it.sortOrder,
                    object : UserDataSource.GetFollowUserListCallback{
                        override fun onUserListLoaded(userList: List<User>) {
                            useCaseCallback?.onSuccess(ResponseValue(userList))
                        }
                        override fun onDataNotAvailable(message: String) {
                            useCaseCallback?.onError(message)
                        }
                    })
        }
    }

    /**
     * The dates may be null and are passed unchanged, so how null narrows the query is left to the
     * repository.
     */
    class RequestValues(val id: Long, val createdAt: Date?, val updatedAt: Date?, val count: Long, val sortOrder: Sort): UseCase.RequestValues

    class ResponseValue(val userList: List<User>): UseCase.ResponseValue
}
