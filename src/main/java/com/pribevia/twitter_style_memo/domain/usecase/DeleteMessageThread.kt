/*
 * Removes a message thread through the repository and relays the outcome to the use case's
 * callback. The repository answers through an anonymous DeleteMessageThreadCallback. Its success
 * hook wraps the thread it receives in a ResponseValue, and its failure hook forwards the message
 * string unchanged.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.MessageThreadRepository
import com.pribevia.twitter_style_memo.data.source.MessageThreadDataSource
import com.pribevia.twitter_style_memo.domain.model.MessageThread

class DeleteMessageThread(private val mMessageThreadRepository: MessageThreadRepository): UseCase<DeleteMessageThread.RequestValues, DeleteMessageThread.ResponseValue>() {
    override fun executeUseCase(requestValues: RequestValues?) {
        // A null request skips the repository call entirely, so neither onSuccess nor onError ever
        // fires.
        requestValues?.let {
            mMessageThreadRepository.deleteMessageThread(it.messageThread,
                    object : MessageThreadDataSource.DeleteMessageThreadCallback{
                        override fun onDeleteLoaded(messageThread: MessageThread) {
                            val responseValue = ResponseValue(messageThread)
                            // The callback is nullable, so if none is set when the result arrives,
                            // the result is dropped without notice.
                            useCaseCallback?.onSuccess(responseValue)
                        }
                        override fun onDataNotAvailable(message: String) {
                            useCaseCallback?.onError(message)
                        }
                    })
        }
    }

    class RequestValues(val messageThread: MessageThread) : UseCase.RequestValues

    class ResponseValue(val messageThread: MessageThread) : UseCase.ResponseValue
}
