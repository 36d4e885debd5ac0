/*
 * Saves a list of images against a tweet id through the media repository and relays the outcome.
 * executeUseCase hands tweetId and imageList to createTweetMediaList with a callback that maps
 * onCreateMediaLoaded to onSuccess and onDataNotAvailable to onError; a null request makes no
 * call.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.MediaRepository
import com.pribevia.twitter_style_memo.data.source.MediaDataSource
import com.pribevia.twitter_style_memo.util.file.MyImage

class CreateTweetMediaList(private val mediaRepository: MediaRepository)
    : UseCase<CreateTweetMediaList.RequestValues, CreateTweetMediaList.ResponseValue>() {
    override fun executeUseCase(requestValues: RequestValues?) {
        requestValues?.let {
            mediaRepository.createTweetMediaList(
                it.tweetId,
                it.imageList,
                object : MediaDataSource.CreateTweetMediaListCallback {
                    // The response carries the tweet id the repository reports back, not the one
                    // read from the request, so callers see whatever id the data source returns.
                    override fun onCreateMediaLoaded(tweetId: Long) {
                        val responseValue = ResponseValue(tweetId)
                        useCaseCallback?.onSuccess(responseValue)
                    }

                    override fun onDataNotAvailable(errorMessage: String) {
                        useCaseCallback?.onError(errorMessage)
                    }

                }
            )
        }
    }

    class RequestValues(
        val tweetId: Long,
        val imageList: List<MyImage>
    ) : UseCase.RequestValues

    class ResponseValue(val tweetId: Long) : UseCase.ResponseValue
}
