/*
 * Loads mention tweets from the tweets repository and reports them through the inherited
 * useCaseCallback. The request has no user identifier, only date bounds, count and sortOrder, all
 * forwarded unchanged to getMentionTweetList. An anonymous callback wraps a loaded list in
 * ResponseValue or sends the failure message to onError. A null request skips the repository, and
 * no callback fires.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.TweetsRepository
import com.pribevia.twitter_style_memo.data.source.TweetsDataSource
import com.pribevia.twitter_style_memo.domain.model.Tweet

import io.realm.Sort

import java.util.Date

class GetMentionTweetList(mTasksRepository: TweetsRepository)
    :UseCase<GetMentionTweetList.RequestValues, GetMentionTweetList.ResponseValue>() {

    /**
     * The constructor argument is stored here, and executeUseCase queries only this repository.
     */
    private val mTweetsRepository: TweetsRepository = mTasksRepository
    
    override fun executeUseCase(requestValues: RequestValues?) {
        if (requestValues != null) {
            mTweetsRepository.getMentionTweetList(
                    requestValues.createdAt,
                    requestValues.updatedAt,
                    requestValues.count,
                    requestValues.sortOrder,
                    object : TweetsDataSource.GetMentionTweetListCallback {
                        // The loaded list is wrapped as is. If useCaseCallback is null, the result
                        // is dropped without notice.
                        override fun onMentionTweetListLoaded(tweetList: List<Tweet>) {
                            val responseValue = ResponseValue(tweetList)
                            useCaseCallback?.onSuccess(responseValue)
                        }

                        override fun onDataNotAvailable(message: String) {
                            useCaseCallback?.onError(message)
                        }
                    }
            )
        }
    }

    /**
     * The dates may be null and pass through unchecked, as do count and sortOrder.
     */
    class RequestValues(val createdAt: Date?,
                        val updatedAt: Date?,
                        val count: Long,
                        val sortOrder: Sort)
        : UseCase.RequestValues
    
    class ResponseValue(val tweetList: List<Tweet>)
        : UseCase.ResponseValue

}
