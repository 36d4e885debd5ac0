/*
 * Works like the follow-user lookup but calls getFollowerList, sending the user id, two optional
 * dates, a count and a Realm sort order to the repository. Its GetFollowerListCallback turns the
 * returned users into a ResponseValue or forwards the error message.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.UserRepository
import com.pribevia.twitter_style_memo.data.source.UserDataSource
import com.pribevia.twitter_style_memo.domain.model.User
import io.realm.Sort
import java.util.Date

class GetFollowerList(private val mUserRepository: UserRepository) : UseCase<GetFollowerList.RequestValues, GetFollowerList.ResponseValue>() {
    override fun executeUseCase(requestValues: RequestValues?) {
        // A null request means no repository call and no callback.
        requestValues?.let {
            mUserRepository.getFollowerList(it.id, it.createdAt, it.updatedAt, it.count, it.sortOrder,
                    object : UserDataSource.GetFollowerListCallback{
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
     * count is a Long and sortOrder a Realm Sort, and both go through untouched, as do the
     * nullable dates.
     */
    class RequestValues(val id: Long, val createdAt: Date?, val updatedAt: Date?, val count: Long, val sortOrder: Sort): UseCase.RequestValues

    class ResponseValue(val userList: List<User>): UseCase.ResponseValue
}
