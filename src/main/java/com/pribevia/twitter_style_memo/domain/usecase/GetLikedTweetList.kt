/*
 * Loads one user's liked tweets from the tweets repository and reports the result through the
 * inherited useCaseCallback. executeUseCase forwards both user identifiers, the date bounds, count
 * and sortOrder to getLikedTweetList. An anonymous callback turns a loaded list into
 * ResponseValue, or a failure message into onError. A null request reaches neither the repository
 * nor the callback.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.TweetsRepository
import com.pribevia.twitter_style_memo.data.source.TweetsDataSource
import com.pribevia.twitter_style_memo.domain.model.Tweet

import io.realm.Sort

import java.util.Date

class GetLikedTweetList(private val mTweetsRepository: TweetsRepository)
    :UseCase<GetLikedTweetList.RequestValues, GetLikedTweetList.ResponseValue>(){
    
    /**
     * There is no guard on the user identifiers. A zero userId together with a null userIdStr
     * still queries the repository, unlike GetMediaTweetList.
     */
    override fun executeUseCase(requestValues: RequestValues?) {
        if (requestValues != null) {
            mTweetsRepository.getLikedTweetList(
                    requestValues.userId,
                    requestValues.userIdStr,
                    requestValues.createdAt,
                    requestValues.updatedAt,
                    requestValues.count,
                    requestValues.sortOrder,
                    object : TweetsDataSource.GetLikedTweetListCallback {
                        // If useCaseCallback is null, both the success and the error outcome are
                        // silently discarded.
                        override fun onLikedTweetListLoaded(tweetList: List<Tweet>) {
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
     * Both identifier forms travel to the repository together, and userIdStr may be null.
     */
    class RequestValues(val userId: Long,
                        val userIdStr: String?,
                        val createdAt: Date?,
                        val updatedAt: Date?,
                        val count: Long,
                        val sortOrder: Sort)
        : UseCase.RequestValues
    
    class ResponseValue(val tweetList: List<Tweet>)
        : UseCase.ResponseValue

}
