/*
 * Asks the message thread repository to create a thread for the user ids in the request. The
 * outcome goes to the inherited use-case callback: an empty ResponseValue on success, or the
 * repository's text on failure.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.MessageThreadRepository
import com.pribevia.twitter_style_memo.data.source.MessageThreadDataSource

class CreateMessageThread(private val mMessageThreadRepository: MessageThreadRepository) :
    UseCase<CreateMessageThread.RequestValues, CreateMessageThread.ResponseValue>() {
    override fun executeUseCase(requestValues: RequestValues?) {
        if (requestValues != null) {
            mMessageThreadRepository.createMessageThread(
                requestValues.userIdList,
                object : MessageThreadDataSource.CreateMessageThreadCallback {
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

    /**
     * The ids are passed on as given; this class neither checks for an empty list nor removes
     * duplicates.
     */
    class RequestValues(val userIdList: ArrayList<Long>) : UseCase.RequestValues

    class ResponseValue() : UseCase.ResponseValue
}
