/*
 * Deletes a trend by id and signals completion to the use case's callback. Success carries no
 * data, so ResponseValue is an empty marker class.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.TrendRepository
import com.pribevia.twitter_style_memo.data.source.TrendDataSource

class DeleteTrend(private val mTrendRepository: TrendRepository): UseCase<DeleteTrend.RequestValues, DeleteTrend.ResponseValue>() {
    override fun executeUseCase(requestValues: RequestValues?) {
        requestValues?.let {
            mTrendRepository.deleteTrend(it.id, object : TrendDataSource.DeleteTrendCallback{
                override fun onDeleteLoaded() {
                    // A fresh empty ResponseValue is built on each success, because onSuccess
                    // needs a value even when the repository returns nothing.
                    useCaseCallback?.onSuccess(ResponseValue())
                }

                override fun onDataNotAvailable(message: String) {
                    useCaseCallback?.onError(message)
                }
            })
        }
    }

    class RequestValues(val id: Long) : UseCase.RequestValues

    class ResponseValue : UseCase.ResponseValue
}
