/*
 * Searches tweets by keyword through the tweets repository and returns the matches via the
 * callback inherited from UseCase. Every request field, including the optional tweet id, the
 * TweetType and the date bounds, is forwarded in order to searchTweet. The repository's callback
 * maps a loaded list to a ResponseValue for onSuccess, or a failure message to onError.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.TweetsRepository
import com.pribevia.twitter_style_memo.data.source.TweetsDataSource
import com.pribevia.twitter_style_memo.domain.model.Tweet
import com.pribevia.twitter_style_memo.util.enum_.TweetType

import io.realm.Sort

import java.util.Date

class SearchTweetList(tweetsRepository: TweetsRepository) : UseCase<SearchTweetList.RequestValues, SearchTweetList.ResponseValue>() {

    private val mTweetsRepository: TweetsRepository

    init {
        this.mTweetsRepository = tweetsRepository
    }

    /**
     * keyword is non-null, while tweetId and both dates may be null; how a null is treated is left
     * to the repository.
     */
    class RequestValues(
            val tweetId: Long?,
            val tweetType: TweetType,
            val keyword: String,
            val createdAt: Date?,
            val updatedAt: Date?,
            val count: Long,
            val sortOrder: Sort
    ) : UseCase.RequestValues

    override fun executeUseCase(requestValues: RequestValues?) {
        // With a null request the search never starts and no callback runs.
        if (requestValues != null) {
            mTweetsRepository.searchTweet(
                    requestValues.tweetId,
                    requestValues.tweetType,
                    requestValues.keyword,
                    requestValues.createdAt,
                    requestValues.updatedAt,
                    requestValues.count,
                    requestValues.sortOrder,
                    object : TweetsDataSource.SearchTweetListCallback {
                        override fun onSearchLoaded(tweetList: List<Tweet>) {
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

    class ResponseValue(val tweetList: List<Tweet>) : UseCase.ResponseValue
}
