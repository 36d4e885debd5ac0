/*
 * Records a like on the tweet whose id is in the request through the like repository. The
 * repository's tweet list goes back through the inherited use-case callback, or its error message
 * on failure.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.LikeRepository
import com.pribevia.twitter_style_memo.data.source.LikeDataSource
import com.pribevia.twitter_style_memo.domain.model.Tweet

class CreateLike(private val mLikeRepository: LikeRepository) : UseCase<CreateLike.RequestValues, CreateLike.ResponseValue>() {
    override fun executeUseCase(requestValues: RequestValues?) {
        if (requestValues != null) {
            mLikeRepository.createLike(
                requestValues.tweetId,
                object : LikeDataSource.CreateLikeCallback {
                    override fun onCreateLoaded(tweetList: MutableList<Tweet>) {
                        // The MutableList from the repository is exposed here only through the
                        // read-only List type, so users of ResponseValue are not offered add or
                        // remove through it.
                        val responseValue = ResponseValue(tweetList)
                        useCaseCallback?.onSuccess(responseValue)
                    }

                    override fun onDataNotAvailable(message: String) {
                        useCaseCallback?.onError(message)
                    }
                })
        }
    }

    class RequestValues(val tweetId: Long) : UseCase.RequestValues

    class ResponseValue(val tweetList: List<Tweet>) : UseCase.ResponseValue
}
