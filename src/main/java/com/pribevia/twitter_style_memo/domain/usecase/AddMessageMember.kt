/*
 * Adds the listed user IDs to a message thread through the repository and reports the outcome to
 * the use case callback. The repository answers through an anonymous callback. On success it wraps
 * the returned ID list in a ResponseValue, and on failure it forwards the error text.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.MessageThreadRepository
import com.pribevia.twitter_style_memo.data.source.MessageThreadDataSource

/**
 * DMメンバー追加ユースケース
 */
class AddMessageMember(private val mMessageThreadRepository: MessageThreadRepository):
    UseCase<AddMessageMember.RequestValues, AddMessageMember.ResponseValue>(){

    /**
     * リクエストパラメータ
     */
    class RequestValues(val threadId: Long,
                        val userIdList: List<Long>) :
    UseCase.RequestValues

    /**
     * レスポンスパラメータ
     */
    class ResponseValue(val userIdList: List<Long>) :
    UseCase.ResponseValue

    override fun executeUseCase(requestValues: RequestValues?) {
        // A null request returns before the repository is called, so the caller receives neither
        // success nor error.
        if(null == requestValues) return

        mMessageThreadRepository.addMessageMember(
                requestValues.threadId,
                requestValues.userIdList,
                object: MessageThreadDataSource.AddMessageMemberCallback{
            override fun onAddLoaded(userIdList: List<Long>) {
                // コールバックにあるデータを結果に渡す
                val responseValue = ResponseValue(userIdList)
                // The safe call drops the result when no callback is set.
                useCaseCallback?.onSuccess(responseValue)
            }

            // エラー文を渡す
            override fun onDataNotAvailable(message: String) {
                useCaseCallback?.onError(message)
            }
        })
    }
}
