/*
 * Searches users by keyword through the user repository and returns the matches via the callback
 * inherited from UseCase. The optional id, keyword, date bounds, count and sort order go to
 * searchUser unchanged. Its callback result becomes either a ResponseValue for onSuccess or a
 * message for onError.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.UserRepository
import com.pribevia.twitter_style_memo.data.source.UserDataSource
import com.pribevia.twitter_style_memo.domain.model.User

import io.realm.Sort

import java.util.Date

class SearchUserList(userRepository: UserRepository) : UseCase<SearchUserList.RequestValues, SearchUserList.ResponseValue>() {

    private val mUserRepository: UserRepository

    init {
        this.mUserRepository = userRepository
    }

    /**
     * Only keyword, count and sortOrder are required; id and the two dates may be null.
     */
    class RequestValues(
            val id: Long?,
            val keyword: String,
            val createdAt: Date?,
            val updatedAt: Date?,
            val count: Long,
            val sortOrder: Sort
    ) : UseCase.RequestValues

    override fun executeUseCase(requestValues: RequestValues?) {
        // A null request is ignored, so no search runs and no callback fires.
        if (requestValues != null) {
            mUserRepository.searchUser(
                    requestValues.id,
                    requestValues.keyword,
                    requestValues.createdAt,
                    requestValues.updatedAt,
                    requestValues.count,
                    requestValues.sortOrder,
                    object : UserDataSource.SearchUserCallback {
                        override fun onSearchLoaded(userList: List<User>) {
                            val responseValue = ResponseValue(userList)
                            // Results are dropped when no callback is set.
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
