/*
 * Sends a header of the given type, with an optional image and its text, to the trend repository
 * and reports back through the inherited use-case callback. Success carries no data, so
 * ResponseValue is empty; failure forwards the repository's message to onError.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.TrendRepository
import com.pribevia.twitter_style_memo.data.source.TrendDataSource
import com.pribevia.twitter_style_memo.util.file.MyImage

class CreateHeader(private val mTrendRepository: TrendRepository) : UseCase<CreateHeader.RequestValues, CreateHeader.ResponseValue>() {
    override fun executeUseCase(requestValues: RequestValues?) {
        if (requestValues != null) {
            mTrendRepository.createHeader(
                requestValues.type,
                requestValues.headerImage,
                requestValues.headerText,
                object : TrendDataSource.CreateHeaderCallback {
                    override fun onCreateLoaded() {
                        val responseValue = ResponseValue()
                        // If no callback is set when the repository answers, the safe call drops
                        // the result silently.
                        useCaseCallback?.onSuccess(responseValue)
                    }

                    override fun onDataNotAvailable(message: String) {
                        useCaseCallback?.onError(message)
                    }
                })
        }
    }

    class RequestValues(val type: Long, val headerImage: MyImage?, val headerText: String) : UseCase.RequestValues

    class ResponseValue : UseCase.ResponseValue
}
