/*
 * Removes the bookmark for a tweet id and returns the affected Tweet from the repository.
 * executeUseCase passes tweeId with a DeleteBookmarkCallback whose outcomes are relayed to
 * useCaseCallback as onSuccess or onError; a null request makes no call.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.BookmarkRepository
import com.pribevia.twitter_style_memo.data.source.BookmarkDataSource
import com.pribevia.twitter_style_memo.domain.model.Tweet

class DeleteBookmark(private val bookmarkRepository: BookmarkRepository)
    : UseCase<DeleteBookmark.RequestValues, DeleteBookmark.ResponseValue>() {

    override fun executeUseCase(requestValues: RequestValues?) {
        requestValues?.let {
            // Each repository callback is forwarded as is; if useCaseCallback is null the outcome
            // is lost.
            bookmarkRepository.deleteBookmark(it.tweeId, object : BookmarkDataSource.DeleteBookmarkCallback {
                override fun onDeleteLoaded(tweet: Tweet) {
                    val responseValue = ResponseValue(tweet)
                    useCaseCallback?.onSuccess(responseValue)
                }

                override fun onDataNotAvailable(errorMessage: String) {
                    useCaseCallback?.onError(errorMessage)
                }

            })
        }
    }

    class RequestValues(val tweeId: Long) : UseCase.RequestValues

    class ResponseValue(val tweet: Tweet) : UseCase.ResponseValue
}
