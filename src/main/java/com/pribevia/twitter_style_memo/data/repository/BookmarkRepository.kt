/*
 * Puts a BookmarkDataSource behind one shared repository object that creates, lists and deletes
 * bookmarks on tweets. Callers get it through getInstance and then call an operation with a
 * callback. Each operation hands the data source an anonymous callback that passes success and
 * failure straight on to the caller's callback, leaving the data unchanged.
 */
package com.pribevia.twitter_style_memo.data.repository

import com.pribevia.twitter_style_memo.data.source.BookmarkDataSource
import com.pribevia.twitter_style_memo.data.source.BookmarkDataSource.CreateBookmarkCallback
import com.pribevia.twitter_style_memo.data.source.BookmarkDataSource.DeleteBookmarkCallback
import com.pribevia.twitter_style_memo.data.source.BookmarkDataSource.GetBookmarkCallback
import com.pribevia.twitter_style_memo.domain.model.Tweet
import io.realm.Sort
import java.util.Date

class BookmarkRepository(bookmarkDataSource: BookmarkDataSource) {

    private val mBookmarkDataSource = bookmarkDataSource

    companion object {
        @JvmStatic
        var INSTANCE: BookmarkRepository? = null

        /**
         * Builds the repository only while INSTANCE is null. Once one exists, the argument is
         * ignored and the same object comes back, even if a different data source is passed.
         * Because INSTANCE is a public var, setting it to null from outside makes the next call
         * build a new one.
         */
        fun getInstance(bookmarkDataSource: BookmarkDataSource): BookmarkRepository {
            if (INSTANCE !is BookmarkRepository) {
                INSTANCE = BookmarkRepository(bookmarkDataSource)
            }
            return INSTANCE as BookmarkRepository
        }
    }

    fun createBookmark(tweetId: Long, callback: CreateBookmarkCallback) {
        mBookmarkDataSource.createBookmark(tweetId, object: CreateBookmarkCallback {
            override fun onCreateLoaded() {
                callback.onCreateLoaded()
            }

            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        })
    }

    /**
     * Every argument goes through unchanged, including null dates, so the data source alone
     * decides how count, filter and sortOrder narrow the result.
     */
    fun getBookmark(createdAt: Date?, updatedAt: Date?, count: Long, filter: Int, sortOrder: Sort, callback: GetBookmarkCallback) {
        mBookmarkDataSource.getBookmark(createdAt, updatedAt, count, filter, sortOrder,
                object: GetBookmarkCallback {
                    override fun onBookmarkLoaded(tweetList: List<Tweet>) {
                        callback.onBookmarkLoaded(tweetList)
                    }

                    override fun onDataNotAvailable(message: String) {
                        callback.onDataNotAvailable(message)
                    }
                })
    }

    fun deleteBookmark(tweetId: Long, callback: DeleteBookmarkCallback) {
        mBookmarkDataSource.deleteBookmark(tweetId, object: DeleteBookmarkCallback {
            override fun onDeleteLoaded(tweet: Tweet) {
                callback.onDeleteLoaded(tweet)
            }

            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        })
    }
}
