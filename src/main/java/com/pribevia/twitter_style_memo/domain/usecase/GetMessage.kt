/*
 * Loads a single message by id from the message repository and reports it through the inherited
 * useCaseCallback. The anonymous callback wraps the loaded Message in ResponseValue, or passes the
 * failure message to onError. A null request never reaches the repository.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.MessageRepository
import com.pribevia.twitter_style_memo.data.source.MessageDataSource
import com.pribevia.twitter_style_memo.domain.model.Message

class GetMessage(private val mMessageRepository: MessageRepository)
    : UseCase<GetMessage.RequestValues, GetMessage.ResponseValue>() {

    override fun executeUseCase(requestValues: RequestValues?) {
        if (requestValues != null) {
            mMessageRepository.getMessage(
                    requestValues.id,
                    object : MessageDataSource.GetMessageCallback {
                        // If useCaseCallback is null, the loaded message is discarded.
                        override fun onMessageLoaded(message: Message) {
                            val responseValue = ResponseValue(message)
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
     * The id is forwarded unchecked, so zero or negative values reach the repository as given.
     */
    class RequestValues(val id: Long) : UseCase.RequestValues
    class ResponseValue(val message: Message) : UseCase.ResponseValue
}
