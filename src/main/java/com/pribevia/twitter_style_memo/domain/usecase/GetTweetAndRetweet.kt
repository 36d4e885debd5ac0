/*
 * Requests the list that TweetsRepository's getTweetAndRetweet returns for one tweet id and relays
 * it. The repository's onTweetLoaded delivers a list, not a single tweet, and that list is wrapped
 * in a ResponseValue for onSuccess. onDataNotAvailable forwards its message to onError.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.TweetsRepository
import com.pribevia.twitter_style_memo.data.source.TweetsDataSource
import com.pribevia.twitter_style_memo.domain.model.Tweet

class GetTweetAndRetweet(private val mTweetsRepository: TweetsRepository): UseCase<GetTweetAndRetweet.RequestValues, GetTweetAndRetweet.ResponseValue>() {

    /**
     * Does nothing when the request is null.
     */
    override fun executeUseCase(requestValues: GetTweetAndRetweet.RequestValues?) {
        requestValues?.let {
            mTweetsRepository.getTweetAndRetweet(it.id, object : TweetsDataSource.GetTweetAndRetweetCallback {
                override fun onTweetLoaded(tweetList: List<Tweet>) {
                    val responseValue = ResponseValue(tweetList)
                    useCaseCallback?.onSuccess(responseValue)
                }

                override fun onDataNotAvailable(message: String) {
                    useCaseCallback?.onError(message)
                }
            })
        }
    }

    class RequestValues(val id: Long) : UseCase.RequestValues
    class ResponseValue(val tweetList: List<Tweet>) : UseCase.ResponseValue
}
