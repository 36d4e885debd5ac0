/*
 * Deletes a tweet through the repository, passing the whole Tweet rather than an id. It returns
 * only the id the repository reports as deleted, and failure messages go to onError unchanged.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.TweetsRepository
import com.pribevia.twitter_style_memo.data.source.TweetsDataSource
import com.pribevia.twitter_style_memo.domain.model.Tweet

class DeleteTweet(private val mTweetsRepository: TweetsRepository)
    : UseCase<DeleteTweet.RequestValues, DeleteTweet.ResponseValue>() {

    override fun executeUseCase(requestValues: RequestValues?) {
        // When requestValues is null, nothing is deleted and no callback runs.
        requestValues?.let {
            mTweetsRepository.deleteTweet(it.tweet, object : TweetsDataSource.DeleteTweetCallback{
                override fun onDeleteLoaded(tweetId: Long) {
                    val responseValue = ResponseValue(tweetId)
                    useCaseCallback?.onSuccess(responseValue)
                }

                override fun onDataNotAvailable(message: String) {
                    useCaseCallback?.onError(message)
                }
            })
        }
    }

    class RequestValues(val tweet: Tweet) : UseCase.RequestValues

    /**
     * Carries only the id given by the repository callback, not the Tweet object itself.
     */
    class ResponseValue(val tweetId: Long) : UseCase.ResponseValue
}
