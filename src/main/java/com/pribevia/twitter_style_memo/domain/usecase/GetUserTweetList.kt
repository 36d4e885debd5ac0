/*
 * Loads one user's tweets from the tweets repository and passes them to the callback inherited
 * from UseCase. The request carries the user as both a numeric id and an optional string form,
 * plus date bounds, a count and a sort order, all forwarded unchanged. The repository's callback
 * turns a loaded tweet list into a ResponseValue for onSuccess and a failure message into onError.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.TweetsRepository
import com.pribevia.twitter_style_memo.data.source.TweetsDataSource
import com.pribevia.twitter_style_memo.domain.model.Tweet

import io.realm.Sort

import java.util.Date

class GetUserTweetList(mTasksRepository: TweetsRepository) : UseCase<GetUserTweetList.RequestValues, GetUserTweetList.ResponseValue>() {

    private val mTweetsRepository: TweetsRepository

    init {
        this.mTweetsRepository = mTasksRepository
    }

    class RequestValues(
            val userId: Long,
            val userIdStr: String?,
            val createdAt: Date?,
            val updatedAt: Date?,
            val count: Long,
            val sortOrder: Sort
    ) : UseCase.RequestValues

    override fun executeUseCase(requestValues: RequestValues?) {
        // A null request does nothing, so the caller gets neither success nor error.
        if (requestValues != null) {
            mTweetsRepository.getUserTweetList(
                    requestValues.userId,
                    requestValues.userIdStr,
                    requestValues.createdAt,
                    requestValues.updatedAt,
                    requestValues.count,
                    requestValues.sortOrder,
                    object : TweetsDataSource.GetUserTweetListCallback {
                        override fun onUserTweetListLoaded(tweetList: List<Tweet>) {
                            val responseValue = ResponseValue(tweetList)
                            // Nothing is delivered if no callback has been set on the use case.
                            useCaseCallback?.onSuccess(responseValue)
                        }

                        override fun onDataNotAvailable(message: String) {
                            useCaseCallback?.onError(message)
                        }
                    }
            )
        }
    }

    class ResponseValue(val tweetList: List<Tweet>) : UseCase.ResponseValue
}
