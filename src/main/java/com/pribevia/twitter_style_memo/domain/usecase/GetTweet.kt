/*
 * Loads a single tweet by its numeric id through TweetsRepository and maps the repository callback
 * onto the use-case callback. onTweetLoaded becomes onSuccess with the tweet in a ResponseValue,
 * and onDataNotAvailable becomes onError with the same message.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.TweetsRepository
import com.pribevia.twitter_style_memo.data.source.TweetsDataSource
import com.pribevia.twitter_style_memo.domain.model.Tweet

class GetTweet(private val mTweetsRepository: TweetsRepository) : UseCase<GetTweet.RequestValues, GetTweet.ResponseValue>() {

    /**
     * Skipped entirely when the request is null, so no callback is invoked for it.
     */
    override fun executeUseCase(requestValues: GetTweet.RequestValues?) {
        requestValues?.let {
            mTweetsRepository.getTweet(it.id, object : TweetsDataSource.GetTweetCallback {
                override fun onTweetLoaded(tweet: Tweet) {
                    val responseValue = ResponseValue(tweet)
                    useCaseCallback?.onSuccess(responseValue)
                }

                override fun onDataNotAvailable(message: String) {
                    useCaseCallback?.onError(message)
                }
            })
        }
    }

    class RequestValues(val id: Long) : UseCase.RequestValues
    class ResponseValue(val tweet: Tweet) : UseCase.ResponseValue
}
