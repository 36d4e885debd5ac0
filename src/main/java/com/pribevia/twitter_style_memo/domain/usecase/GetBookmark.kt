/*
 * Fetches bookmarked tweets with a query built from the request. Two optional dates, a count, an
 * integer filter and a Realm sort order all pass straight to the repository. The repository
 * returns either a tweet list or an error message, which is relayed to the callback.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.BookmarkRepository
import com.pribevia.twitter_style_memo.data.source.BookmarkDataSource
import com.pribevia.twitter_style_memo.domain.model.Tweet
import io.realm.Sort
import java.util.Date

class GetBookmark(private val mBookmarkRepository: BookmarkRepository): UseCase<GetBookmark.RequestValues, GetBookmark.ResponseValue>() {
    override fun executeUseCase(requestValues: RequestValues?) {
        requestValues?.let {
            mBookmarkRepository.getBookmark(it.createdAt, it.updatedAt, it.count, it.filter, it.sortOrder, object : BookmarkDataSource.GetBookmarkCallback{
                override fun onBookmarkLoaded(tweetList: List<Tweet>) {
                    useCaseCallback?.onSuccess(ResponseValue(tweetList))
                }

                override fun onDataNotAvailable(message: String) {
                    useCaseCallback?.onError(message)
                }
            })
        }
    }

    /**
     * createdAt and updatedAt are nullable and are forwarded as they are. What a null date or a
     * given filter value means is decided by the repository.
     */
    class RequestValues(val createdAt: Date?, val updatedAt: Date?, val count: Long, val filter: Int, val sortOrder: Sort) : UseCase.RequestValues

    class ResponseValue(val tweetList: List<Tweet>) : UseCase.ResponseValue
}
