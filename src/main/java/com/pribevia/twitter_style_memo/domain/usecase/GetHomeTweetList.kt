/*
 * Loads the home tweet list from the tweets repository and reports the outcome through the
 * inherited useCaseCallback. executeUseCase passes every request field unchanged to
 * getHomeTweetList. An anonymous callback then wraps a loaded list in ResponseValue, or passes the
 * repository's message to onError. A null request does nothing, so neither callback is called.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.TweetsRepository
import com.pribevia.twitter_style_memo.data.source.TweetsDataSource
import com.pribevia.twitter_style_memo.domain.model.Tweet

import io.realm.Sort

import java.util.Date

class GetHomeTweetList(private val mTweetsRepository: TweetsRepository)
    : UseCase<GetHomeTweetList.RequestValues, GetHomeTweetList.ResponseValue>() {

    override fun executeUseCase(requestValues: RequestValues?) {
        if (requestValues != null) {
            mTweetsRepository.getHomeTweetList(
                    requestValues.createdAt,
                    requestValues.updatedAt,
                    requestValues.count,
                    requestValues.filter,
                    requestValues.sortOrder,
                    object : TweetsDataSource.GetHomeTweetListCallback {
                        // The repository's list is wrapped as it arrives, with no filtering or
                        // sorting here. If useCaseCallback is null, the result is dropped without
                        // notice.
                        override fun onTweetListLoaded(tweetList: List<Tweet>) {
                            val responseValue = ResponseValue(tweetList)
                            useCaseCallback?.onSuccess(responseValue)
                        }

                        override fun onDataNotAvailable(message: String) {
                            useCaseCallback?.onError(message)
                        }
                    })
        }
    }

    /**
     * Both dates may be null and are passed through unchecked. Count, filter and sortOrder also
     * reach the repository without any validation in this class.
     */
    class RequestValues(val createdAt: Date?,
                        val updatedAt: Date?,
                        val count: Long,
                        val filter: Int,
                        val sortOrder: Sort) : UseCase.RequestValues
    class ResponseValue(val tweetList: List<Tweet>) : UseCase.ResponseValue
}
