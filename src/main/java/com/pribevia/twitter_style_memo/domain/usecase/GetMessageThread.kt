/*
 * Loads one message thread by threadId from the message thread repository and reports it through
 * the inherited useCaseCallback. The anonymous callback wraps the loaded MessageThread in
 * ResponseValue, or forwards the failure message to onError. A null request skips the repository,
 * so no callback is called.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.MessageThreadRepository
import com.pribevia.twitter_style_memo.data.source.MessageThreadDataSource
import com.pribevia.twitter_style_memo.domain.model.MessageThread

class GetMessageThread(private val mMessageThreadRepository: MessageThreadRepository)
    : UseCase<GetMessageThread.RequestValues, GetMessageThread.ResponseValue>() {

    override fun executeUseCase(requestValues: RequestValues?) {
        if (requestValues != null) {
            mMessageThreadRepository.getMessageThread(
                    requestValues.threadId,
                    object : MessageThreadDataSource.GetMessageThreadCallback {
                        // If useCaseCallback is null, the loaded thread is silently discarded.
                        override fun onMessageThreadLoaded(messageThread: MessageThread) {
                            val responseValue = ResponseValue(messageThread)
                            useCaseCallback?.onSuccess(responseValue)
                        }

                        override fun onDataNotAvailable(message: String) {
                            useCaseCallback?.onError(message)
                        }
                    }
            )
        }
    }

    /**
     * threadId is passed through without any range check.
     */
    class RequestValues(val threadId: Long) : UseCase.RequestValues
    class ResponseValue(val messageThread: MessageThread) : UseCase.ResponseValue
}
