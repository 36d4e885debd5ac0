/*
 * Deletes a batch of Media records through the media repository and reports completion.
 * executeUseCase passes the whole mediaList in one deleteMediaList call. Success yields an empty
 * ResponseValue and failure forwards the error message.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.MediaRepository
import com.pribevia.twitter_style_memo.data.source.MediaDataSource
import com.pribevia.twitter_style_memo.domain.model.Media

class DeleteMediaList(private val mediaRepository: MediaRepository)
    : UseCase<DeleteMediaList.RequestValues, DeleteMediaList.ResponseValue>() {

    override fun executeUseCase(requestValues: RequestValues?) {
        requestValues?.let {
            mediaRepository.deleteMediaList(it.mediaList, object : MediaDataSource.DeleteMediaListCallback {
                // The callback carries no data, so the caller cannot tell from the response which
                // items were removed.
                override fun onDeleteMediaLoaded() {
                    val responseValue = ResponseValue()
                    useCaseCallback?.onSuccess(responseValue)
                }

                override fun onDataNotAvailable(errorMessage: String) {
                    useCaseCallback?.onError(errorMessage)
                }
            })
        }
    }

    class RequestValues(val mediaList: List<Media>) : UseCase.RequestValues

    class ResponseValue() : UseCase.ResponseValue
}
