/*
 * Fetches the replies for one tweet id through TweetsRepository and reports them through the
 * use-case callback. A loaded list becomes a ResponseValue passed to onSuccess, and a
 * not-available outcome passes the repository's message to onError.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.TweetsRepository
import com.pribevia.twitter_style_memo.data.source.TweetsDataSource
import com.pribevia.twitter_style_memo.domain.model.Tweet
import io.realm.Sort
import java.util.Date

class GetReplyList(private val mTweetsRepository: TweetsRepository): UseCase<GetReplyList.RequestValues, GetReplyList.ResponseValue>() {

    /**
     * With a null request nothing is fetched and neither callback fires; a null useCaseCallback
     * likewise drops either result without notice.
     */
    override fun executeUseCase(requestValues: GetReplyList.RequestValues?) {
        requestValues?.let {
            mTweetsRepository.getReplyList(it.id, it.createdAt, it.updatedAt, it.count, it.sortOrder, object : TweetsDataSource.GetReplyListCallback {
                override fun onReplyLoaded(tweetList: List<Tweet>) {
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
     * Both dates may be null and are handed to getReplyList unchanged, along with id, count and
     * sortOrder, in that order.
     */
    class RequestValues(val id: Long, val createdAt: Date?, val updatedAt: Date?, val count: Long, val sortOrder: Sort): UseCase.RequestValues
    class ResponseValue(val tweetList: List<Tweet>): UseCase.ResponseValue
}
