/*
 * Adapts the message-thread repository's callback lookup to the use-case contract. executeUseCase
 * passes the request's five values to getMessageThreadList. Each of the repository's two callback
 * outcomes becomes either a success carrying a ResponseValue or an error carrying the repository's
 * message. Results travel only through useCaseCallback, inherited from UseCase, so that callback
 * must be set before the request is run.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.MessageThreadRepository
import com.pribevia.twitter_style_memo.data.source.MessageThreadDataSource
import com.pribevia.twitter_style_memo.domain.model.MessageThread
import io.realm.Sort
import java.util.Date

class GetMessageThreadList(private val mMessageThreadRepository: MessageThreadRepository): UseCase<GetMessageThreadList.RequestValues, GetMessageThreadList.ResponseValue>() {

    /**
     * A null request returns without calling the repository or either callback, so the caller
     * hears nothing back.
     */
    override fun executeUseCase(requestValues: GetMessageThreadList.RequestValues?) {
        requestValues?.let {
            mMessageThreadRepository.getMessageThreadList(it.createdAt,
                    it.updatedAt,
                    it.count,
                    it.filter,
                    it.sortOrder,
                    object : MessageThreadDataSource.GetMessageThreadListCallback {
                override fun onMessageThreadLoaded(messageThreadList: List<MessageThread>) {
                    val responseValue = ResponseValue(messageThreadList)
                    useCaseCallback?.onSuccess(responseValue)
                }

                override fun onDataNotAvailable(message: String) {
                    useCaseCallback?.onError(message)
                }
            })
        }
    }

    class RequestValues(val createdAt: Date?,
                        val updatedAt: Date?,
                        val count: Long,
                        val filter: Int,
                        val sortOrder: Sort) : UseCase.RequestValues

    class ResponseValue(val messageThreadList: List<MessageThread>) : UseCase.ResponseValue
}
