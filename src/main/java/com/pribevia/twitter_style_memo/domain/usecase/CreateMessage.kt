/*
 * Passes the six fields of a new message to the message repository and relays its answer through
 * the inherited use-case callback. On success that is the created Message wrapped in
 * ResponseValue; on failure, the repository's text. A null request skips the call and reports
 * nothing.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.MessageRepository
import com.pribevia.twitter_style_memo.data.source.MessageDataSource
import com.pribevia.twitter_style_memo.domain.model.Message
import java.util.Date

class CreateMessage(private val mMessageRepository: MessageRepository) : UseCase<CreateMessage.RequestValues, CreateMessage.ResponseValue>() {
    override fun executeUseCase(requestValues: RequestValues?) {
        if (requestValues != null) {
            // The repository takes these positionally, and threadId and userId are both Long while
            // seenFlag and createdAtFlag are both Boolean, so swapping two of them here would
            // still compile.
            mMessageRepository.createMessage(
                requestValues.threadId,
                requestValues.userId,
                requestValues.text,
                requestValues.seenFlag,
                requestValues.createdAt,
                requestValues.createdAtFlag,
                object : MessageDataSource.CreateMessageCallback {
                    override fun onCreateLoaded(message: Message) {
                        val responseValue = ResponseValue(message)
                        useCaseCallback?.onSuccess(responseValue)
                    }

                    override fun onDataNotAvailable(message: String) {
                        useCaseCallback?.onError(message)
                    }
                })
        }
    }

    class RequestValues(
        val threadId: Long,
        val userId: Long,
        val text: String,
        val seenFlag: Boolean,
        val createdAt: Date,
        val createdAtFlag: Boolean
    ) : UseCase.RequestValues

    class ResponseValue(val message: Message) : UseCase.ResponseValue
}
