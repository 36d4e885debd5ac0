/*
 * Loads one user's media tweets from the tweets repository and reports the result through the
 * inherited useCaseCallback. executeUseCase first rejects a request that carries no user
 * identifier. It then forwards all fields to getMediaTweetList, whose anonymous callback wraps a
 * loaded list in ResponseValue or passes the failure message to onError. Both a null request and a
 * rejected one end silently.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.TweetsRepository
import com.pribevia.twitter_style_memo.data.source.TweetsDataSource
import com.pribevia.twitter_style_memo.domain.model.Tweet

import io.realm.Sort

import java.util.Date

class GetMediaTweetList(private val mTweetsRepository: TweetsRepository)
    : UseCase<GetMediaTweetList.RequestValues, GetMediaTweetList.ResponseValue>() {

    override fun executeUseCase(requestValues: RequestValues?) {
        if (requestValues != null) {
            // With neither a userId nor a userIdStr the call ends before the repository is
            // queried. No callback fires, so the caller sees neither success nor error.
            if (requestValues.userId == 0L && requestValues.userIdStr == null) {
                return
            }
            // The guard stops only the case where both identifiers are empty. For example, userId
            // 0 with userIdStr "abc" passes, and so does userId 5 with a null userIdStr.
            mTweetsRepository.getMediaTweetList(
                    requestValues.userId,
                    requestValues.userIdStr,
                    requestValues.createdAt,
                    requestValues.updatedAt,
                    requestValues.count,
                    requestValues.sortOrder,
                    object : TweetsDataSource.GetMediaTweetListCallback {
                        // The list is handed on unchanged. If useCaseCallback is null, the result
                        // is lost.
                        override fun onMediaTweetListLoaded(tweetList: List<Tweet>) {
                            val responseValue = ResponseValue(tweetList)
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
     * In the guard above, a userId of 0 counts as "no id", so 0 cannot be used as a real
     * identifier on its own.
     */
    class RequestValues(val userId: Long,
                        val userIdStr: String?,
                        val createdAt: Date?,
                        val updatedAt: Date?,
                        val count: Long,
                        val sortOrder: Sort)
        : UseCase.RequestValues

    class ResponseValue(val tweetList: List<Tweet>)
        : UseCase.ResponseValue

}
