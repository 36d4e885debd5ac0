/*
 * Deletes a Message through the message repository and returns the Message the data source
 * reports. executeUseCase hands the full message object, not just an id, to deleteMessage with a
 * callback that maps the two outcomes to onSuccess and onError.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.MessageRepository
import com.pribevia.twitter_style_memo.data.source.MessageDataSource
import com.pribevia.twitter_style_memo.domain.model.Message

class DeleteMessage(private val messageRepository: MessageRepository)
    : UseCase<DeleteMessage.RequestValues, DeleteMessage.ResponseValue>() {
    override fun executeUseCase(requestValues: RequestValues?) {
        // A null requestValues skips the delete and leaves useCaseCallback untouched.
        requestValues?.let {
            messageRepository.deleteMessage(
                it.message,
                object : MessageDataSource.DeleteMessageCallback {
                    override fun onDeleteLoaded(message: Message) {
                        val responseValue = ResponseValue(message)
                        useCaseCallback?.onSuccess(responseValue)
                    }

                    override fun onDataNotAvailable(errorMessage: String) {
                        useCaseCallback?.onError(errorMessage)
                    }
                }
            )
        }
    }

    class RequestValues(val message: Message) : UseCase.RequestValues

    class ResponseValue(val message: Message) : UseCase.ResponseValue
}
