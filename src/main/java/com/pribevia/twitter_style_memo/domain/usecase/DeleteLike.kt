/*
 * Deletes a like by id and returns a list of tweets from the repository. executeUseCase passes id
 * to deleteLike with a DeleteLikeCallback and relays the result to useCaseCallback; a null request
 * makes no call.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.LikeRepository
import com.pribevia.twitter_style_memo.data.source.LikeDataSource
import com.pribevia.twitter_style_memo.domain.model.Tweet

class DeleteLike(private val likeRepository: LikeRepository)
    : UseCase<DeleteLike.RequestValues, DeleteLike.ResponseValue>() {

    override fun executeUseCase(requestValues: RequestValues?) {
        requestValues?.let {
            likeRepository.deleteLike(
                it.id,
                object : LikeDataSource.DeleteLikeCallback {
                    // The MutableList from the data source is stored as a read-only List in
                    // ResponseValue. The list itself is not copied, so later changes made through
                    // the mutable reference show through.
                    override fun onDeleteLoaded(tweetList: MutableList<Tweet>) {
                        val responseValue = ResponseValue(tweetList)
                        useCaseCallback?.onSuccess(responseValue)
                    }

                    override fun onDataNotAvailable(errorMessage: String) {
                        useCaseCallback?.onError(errorMessage)
                    }
                }
            )
        }
    }

    class RequestValues(val id: Long) : UseCase.RequestValues

    class ResponseValue(val tweetList: List<Tweet>) : UseCase.ResponseValue
}
