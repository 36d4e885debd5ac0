/*
 * Deletes a retweet identified by two ids and reports back the list of tweets the repository hands
 * over afterwards. The request's id and tweetId go unchanged to the repository. Its callback's two
 * hooks map to onSuccess with a ResponseValue or to onError with the message.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.RetweetRepository
import com.pribevia.twitter_style_memo.data.source.RetweetDataSource
import com.pribevia.twitter_style_memo.domain.model.Tweet

class DeleteRetweet(private val mRetweetRepository: RetweetRepository): UseCase<DeleteRetweet.RequestValues, DeleteRetweet.ResponseValue>() {
    override fun executeUseCase(requestValues: RequestValues?) {
        // A null request returns without calling the repository or either callback.
        requestValues?.let {
            mRetweetRepository.deleteRetweet(it.id, it.tweetId,
                    object : RetweetDataSource.DeleteRetweetCallback {
                        override fun onDeleteLoaded(tweetList: List<Tweet>) {
                            val responseValue = ResponseValue(tweetList)
                            useCaseCallback?.onSuccess(responseValue)
                        }

                        override fun onDataNotAvailable(message: String) {
                            useCaseCallback?.onError(message)
                        }
                    })
        }
    }

    class RequestValues(val id: Long, val tweetId: Long): UseCase.RequestValues

    class ResponseValue(val tweetList: List<Tweet>): UseCase.ResponseValue
}
