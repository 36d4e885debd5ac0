/*
 * Loads the messages of one thread from the message repository and reports them through the
 * inherited useCaseCallback. executeUseCase forwards threadId, the date bounds, count and
 * sortOrder unchanged to getMessageList. An anonymous callback then wraps the loaded list in
 * ResponseValue or passes the failure message to onError. A null request causes no query and no
 * callback.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.MessageRepository
import com.pribevia.twitter_style_memo.data.source.MessageDataSource
import com.pribevia.twitter_style_memo.domain.model.Message

import io.realm.Sort

import java.util.Date

class GetMessageList(private val mMessageRepository: MessageRepository)
    : UseCase<GetMessageList.RequestValues, GetMessageList.ResponseValue>() {

    override fun executeUseCase(requestValues: RequestValues?) {
        if (requestValues != null) {
            mMessageRepository.getMessageList(
                    requestValues.threadId,
                    requestValues.createdAt,
                    requestValues.updatedAt,
                    requestValues.count,
                    requestValues.sortOrder,
                    object : MessageDataSource.GetMessageListCallback {
                        // Although the method is named in the singular, it receives the whole
                        // list, which is wrapped unchanged. If useCaseCallback is null, the result
                        // is dropped.
                        override fun onMessageLoaded(messageList: List<Message>) {
                            val responseValue = ResponseValue(messageList)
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
     * threadId is not checked here, and both dates may be null.
     */
    class RequestValues(val threadId: Long,
                        val createdAt: Date?,
                        val updatedAt: Date?,
                        val count: Long,
                        val sortOrder: Sort)
        : UseCase.RequestValues
    class ResponseValue(val messageList: List<Message>)
        : UseCase.ResponseValue

}
