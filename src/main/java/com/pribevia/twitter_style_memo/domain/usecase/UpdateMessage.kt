/*
 * Updates a stored message through the message repository and returns the updated Message via the
 * callback inherited from UseCase. executeUseCase forwards the id, user id, text, seen flag,
 * creation date and createdAtFlag unchanged. The repository's callback wraps the returned message
 * in a ResponseValue for onSuccess, or forwards the failure text to onError.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.MessageRepository
import com.pribevia.twitter_style_memo.data.source.MessageDataSource
import com.pribevia.twitter_style_memo.domain.model.Message

import java.util.Date

class UpdateMessage(messageRepository: MessageRepository) : UseCase<UpdateMessage.RequestValues, UpdateMessage.ResponseValue>() {

    private val mMessageRepository: MessageRepository

    init {
        this.mMessageRepository = messageRepository
    }

    /**
     * Unlike the read use cases, every field here is required and non-null.
     */
    class RequestValues(
            val id: Long,
            val userId: Long,
            val text: String,
            val seenFlag: Boolean,
            val createdAt: Date,
            val createdAtFlag: Boolean
    ) : UseCase.RequestValues

    override fun executeUseCase(requestValues: RequestValues?) {
        if (requestValues != null) {
            mMessageRepository.updateMessage(
                    requestValues.id,
                    requestValues.userId,
                    requestValues.text,
                    requestValues.seenFlag,
                    requestValues.createdAt,
                    requestValues.createdAtFlag,
                    object : MessageDataSource.UpdateMessageCallback {
                        override fun onUpdateLoaded(message: Message) {
                            val responseValue = ResponseValue(message)
                            useCaseCallback?.onSuccess(responseValue)
                        }

                        // The parameter named message here is the error text, not a Message; the
                        // updated Message arrives only in onUpdateLoaded.
                        override fun onDataNotAvailable(message: String) {
                            useCaseCallback?.onError(message)
                        }
                    }
            )
        }
    }

    class ResponseValue(val message: Message) : UseCase.ResponseValue
}
