/*
 * Turns a tweet's fields into a repository create call and reports the result through the use case
 * callback. executeUseCase unpacks RequestValues field by field into createTweet and passes an
 * anonymous CreateTweetCallback. On success that callback wraps the returned tweet id in
 * ResponseValue, and on failure it forwards the error message.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.TweetsRepository
import com.pribevia.twitter_style_memo.data.source.TweetsDataSource
import java.util.Date

class CreateTweet(private val tweetsRepository: TweetsRepository)
    : UseCase<CreateTweet.RequestValues, CreateTweet.ResponseValue>() {

    /**
     * A null requestValues makes this a no-op: no repository call is made and neither onSuccess
     * nor onError fires.
     */
    override fun executeUseCase(requestValues: RequestValues?) {
        requestValues?.let {
            tweetsRepository.createTweet(
                it.id,
                it.text,
                it.location,
                it.commentCount,
                it.retweetCount,
                it.likesCount,
                it.replyId,
                it.quoteSourceTweetId,
                it.createdAt,
                object: TweetsDataSource.CreateTweetCallback {
                    override fun onCreateLoaded(tweetId: Long) {
                        val responseValue = ResponseValue(tweetId)
                        // If useCaseCallback is null when the repository answers, the new tweet id
                        // is dropped without any signal.
                        useCaseCallback?.onSuccess(responseValue)
                    }

                    override fun onDataNotAvailable(errorMessage: String) {
                        useCaseCallback?.onError(errorMessage)
                    }
                })
        }
    }

    class RequestValues(
        val id: Long,
        val text: String,
        val location: String,
        val commentCount: Long,
        val retweetCount: Long,
        val likesCount: Long,
        val replyId: Long,
        val quoteSourceTweetId: Long,
        val createdAt: Date
    ) : UseCase.RequestValues

    class ResponseValue(val tweetId: Long) : UseCase.ResponseValue
}
