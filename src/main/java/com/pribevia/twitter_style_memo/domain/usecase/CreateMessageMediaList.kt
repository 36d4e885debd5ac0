/*
 * Attaches a list of images to an existing Message through the media repository. The Message the
 * repository hands back is wrapped in ResponseValue and sent to the inherited use-case callback;
 * failures forward the repository's text to onError. A null request makes no call and reports
 * nothing.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.MediaRepository
import com.pribevia.twitter_style_memo.data.source.MediaDataSource
import com.pribevia.twitter_style_memo.domain.model.Message
import com.pribevia.twitter_style_memo.util.file.MyImage

class CreateMessageMediaList(private val mMediaRepository: MediaRepository) : UseCase<CreateMessageMediaList.RequestValues, CreateMessageMediaList.ResponseValue>() {
    override fun executeUseCase(requestValues: RequestValues?) {
        if (requestValues != null) {
            mMediaRepository.createMessageMediaList(
                requestValues.message,
                requestValues.imageList,
                object : MediaDataSource.CreateMessageMediaListCallback {
                    override fun onCreateMediaLoaded(message: Message) {
                        val responseValue = ResponseValue(message)
                        useCaseCallback?.onSuccess(responseValue)
                    }

                    // Here message is the error text, not the Message object of the request or of
                    // onCreateMediaLoaded.
                    override fun onDataNotAvailable(message: String) {
                        useCaseCallback?.onError(message)
                    }
                }
            )
        }
    }

    class RequestValues(
        val message: Message,
        val imageList: ArrayList<MyImage>
    ) : UseCase.RequestValues

    class ResponseValue(val message: Message) : UseCase.ResponseValue
}
