/*
 * Stores a trend entry of the given type, with its text and tweet count, through the trend
 * repository. The outcome goes to the inherited use-case callback: an empty ResponseValue on
 * success, or the repository's message on failure.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.TrendRepository
import com.pribevia.twitter_style_memo.data.source.TrendDataSource

class CreateTrend(private val mTrendRepository: TrendRepository) : UseCase<CreateTrend.RequestValues, CreateTrend.ResponseValue>() {
    override fun executeUseCase(requestValues: RequestValues?) {
        if (requestValues != null) {
            // type, text and tweetCount are forwarded positionally; type and tweetCount are both
            // Long, so swapping them would still compile.
            mTrendRepository.createTrend(
                requestValues.type,
                requestValues.text,
                requestValues.tweetCount,
                object : TrendDataSource.CreateTrendCallback {
                    override fun onCreateLoaded() {
                        val responseValue = ResponseValue()
                        useCaseCallback?.onSuccess(responseValue)
                    }

                    override fun onDataNotAvailable(message: String) {
                        useCaseCallback?.onError(message)
                    }
                })
        }
    }

    class RequestValues(val type: Long, val text: String, val tweetCount: Long) : UseCase.RequestValues

    class ResponseValue : UseCase.ResponseValue
}
