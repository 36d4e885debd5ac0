/*
 * Forwards a trend edit (id, text and tweet count) to the trend repository and turns the
 * repository's callback into the use case's success or error result. The success response carries
 * no data, so callers learn only that the update finished.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.TrendRepository
import com.pribevia.twitter_style_memo.data.source.TrendDataSource

class UpdateTrend(
    private val mTrendRepository: TrendRepository
) : UseCase<UpdateTrend.RequestValues, UpdateTrend.ResponseValue>() {
    override fun executeUseCase(requestValues: RequestValues?) {
        // A null request makes no repository call and reports neither success nor error.
        requestValues?.let {
            mTrendRepository.updateTrend(
                requestValues.id,requestValues.trendText,
                requestValues.tweetCount,
                object : TrendDataSource.UpdateTrendCallback {
                    override fun onUpdateLoaded() {
                        val responseValue: ResponseValue =
                            ResponseValue()
                        useCaseCallback?.onSuccess(responseValue)
                    }

                    override fun onDataNotAvailable(message: String) {
                        // The repository's message is passed on unchanged.
                        useCaseCallback?.onError(message)
                    }
                })
        }

    }

    class RequestValues(
        val id: Long,
        val trendText:String,
        val tweetCount: Long
    ): UseCase.RequestValues

    class ResponseValue (): UseCase.ResponseValue
}
