/*
 * Sends a full set of tweet fields to the tweets repository to update one tweet, then relays the
 * outcome to the use case's callback. On success the response holds the tweet id given by the
 * repository's callback, not the one from the request. On failure the repository's message is
 * passed on as the error.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.TweetsRepository
import com.pribevia.twitter_style_memo.data.source.TweetsDataSource

import java.util.Date

class UpdateTweet(
    private val mTweetsRepository: TweetsRepository
) : UseCase<UpdateTweet.RequestValues, UpdateTweet.ResponseValue>() {
    override fun executeUseCase(requestValues: UpdateTweet.RequestValues?) {
        // With a null request no repository call is made and the callback is never invoked.
        requestValues?.let {
            mTweetsRepository.updateTweet(
                requestValues.userId,
                requestValues.tweetId,
                requestValues.text,
                requestValues.location,
                requestValues.commentCount,
                requestValues.retweetCount,
                requestValues.likesCount,
                requestValues.replyId,
                requestValues.createdAt,
                object : TweetsDataSource.UpdateTweetCallback {
                    override fun onUpdateLoaded(tweetId: Long) {
                        val responseValue: UpdateTweet.ResponseValue =
                            UpdateTweet.ResponseValue(tweetId)
                        // If no callback has been set, the result is dropped without notice.
                        useCaseCallback?.onSuccess(responseValue)
                    }

                    override fun onDataNotAvailable(message: String) {
                        useCaseCallback?.onError(message)
                    }
                })
        }

    }

    /**
     * Every field is required, so a caller changing one value must still supply all the others,
     * including the counts and createdAt.
     */
    class RequestValues(
        val userId: Long,
        val tweetId: Long,
        val text: String,
        val location: String,
        val commentCount: Long,
        val retweetCount: Long,
        val likesCount: Long,
        val replyId: Long,
        val createdAt: Date
    ): UseCase.RequestValues

    class ResponseValue (val tweetId: Long): UseCase.ResponseValue
}
