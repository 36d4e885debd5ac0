/*
 * Retrieves a list of tweets for a user from TweetsRepository and hands it to the use-case
 * callback. executeUseCase copies all six request values into getTweetAndReplyList in declaration
 * order. The loaded list is wrapped in a ResponseValue for onSuccess, and a failure message is
 * passed to onError unchanged.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.TweetsRepository
import com.pribevia.twitter_style_memo.data.source.TweetsDataSource
import com.pribevia.twitter_style_memo.domain.model.Tweet
import io.realm.Sort
import java.util.Date

class GetTweetAndReplyList(private val mTweetsRepository: TweetsRepository): UseCase<GetTweetAndReplyList.RequestValues, GetTweetAndReplyList.ResponseValue>() {

    /**
     * A null request makes this a no-op: the repository is not queried and no callback fires.
     */
    override fun executeUseCase(requestValues: GetTweetAndReplyList.RequestValues?) {
        requestValues?.let {
            mTweetsRepository.getTweetAndReplyList(it.userId,
                    it.userIdStr,
                    it.createdAt,
                    it.updatedAt,
                    it.count,
                    it.sortOrder,
                    object: TweetsDataSource.GetTweetAndReplyListCallback {
                override fun onTweetAndReplyListLoaded(tweetList: List<Tweet>) {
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
     * userIdStr and both dates may be null and are passed through as null, while userId, count and
     * sortOrder must always be given.
     */
    class RequestValues(val userId: Long,
                        val userIdStr: String?,
                        val createdAt: Date?,
                        val updatedAt: Date?,
                        val count: Long,
                        val sortOrder: Sort) : UseCase.RequestValues
    class ResponseValue(val tweetList: List<Tweet>) : UseCase.ResponseValue
}
