/*
 * Cancels a retweet by ID through the retweet repository and relays either the tweet list the
 * repository returns or its error message to the use case callback.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.RetweetRepository
import com.pribevia.twitter_style_memo.data.source.RetweetDataSource
import com.pribevia.twitter_style_memo.domain.model.Tweet

/**
 * ツイートのリツイート取消を実行する
 */
class CancelRetweet(private val mRetweetRepository: RetweetRepository):
    UseCase<CancelRetweet.RequestValues, CancelRetweet.ResponseValue>(){

    /**
     * パラメータ
     */
    class RequestValues internal constructor(val id: Long)
        : UseCase.RequestValues

    /**
     * レスポンスパラメータ
     */
    class ResponseValue internal constructor(val tweetList: List<Tweet>)
        : UseCase.ResponseValue

    override fun executeUseCase(requestValues: RequestValues?) {
        // A null request makes no repository call and never reaches the callback.
        if(null == requestValues) return

        mRetweetRepository.cancelRetweet(
                requestValues.id,
                object : RetweetDataSource.CancelRetweetCallback {
                    override fun onCancelLoaded(tweetList: List<Tweet>) {
                        // The list handed back by the repository is passed on unchanged inside the
                        // response.
                        val responseValue = ResponseValue(tweetList)
                        useCaseCallback?.onSuccess(responseValue)
                    }

                    override fun onDataNotAvailable(message: String) {
                        // Failure forwards only the repository's message text, and nothing is
                        // retried.
                        useCaseCallback?.onError(message)
                    }
                })
    }
}
