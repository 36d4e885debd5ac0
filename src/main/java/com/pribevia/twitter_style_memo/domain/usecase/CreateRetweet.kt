/*
 * Retweets the tweet whose id is in the request through the retweet repository. The Tweet it
 * returns, wrapped in ResponseValue, goes to the inherited use-case callback, or the repository's
 * message goes to onError on failure.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.RetweetRepository
import com.pribevia.twitter_style_memo.data.source.RetweetDataSource
import com.pribevia.twitter_style_memo.domain.model.Tweet

class CreateRetweet(private val mRetweetRepository: RetweetRepository) : UseCase<CreateRetweet.RequestValues, CreateRetweet.ResponseValue>() {
    override fun executeUseCase(requestValues: RequestValues?) {
        // Without a request nothing is sent to the repository and the caller's callback is never
        // invoked.
        if (requestValues != null) {
            mRetweetRepository.createRetweet(
                requestValues.tweetId,
                object : RetweetDataSource.CreateRetweetCallback {
                    override fun onCreateLoaded(tweet: Tweet) {
                        val responseValue = ResponseValue(tweet)
                        useCaseCallback?.onSuccess(responseValue)
                    }

                    override fun onDataNotAvailable(message: String) {
                        useCaseCallback?.onError(message)
                    }
                })
        }
    }

    class RequestValues(val tweetId: Long) : UseCase.RequestValues

    class ResponseValue(val tweet: Tweet) : UseCase.ResponseValue
}
