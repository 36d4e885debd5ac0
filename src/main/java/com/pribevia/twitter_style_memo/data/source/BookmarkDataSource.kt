/*
 * Declares the bookmark operations as asynchronous calls. Each request takes its own callback
 * interface, whose success method carries the result and whose onDataNotAvailable carries a
 * failure message. The fetch takes nullable date bounds, a count, an Int filter and a Realm Sort
 * order.
 */
package com.pribevia.twitter_style_memo.data.source

import com.pribevia.twitter_style_memo.domain.model.Tweet

import io.realm.Sort

import java.util.Date

interface BookmarkDataSource {

    /*
    GET ブックマーク：ログイン済みのユーザーのブックマーク済ツイートを取得する。
    createdAt:ここ以降のツイートを取得する。nullのときはこれを考慮しない。
    updatedAt:ここ以降に更新されたものを取得する。nullのときはこれを考慮しない。
    count: 読み込むツイートの最大数
     */
    fun getBookmark(createdAt: Date?, updatedAt: Date?, count: Long, filter: Int,sortOrder: Sort, callback: GetBookmarkCallback)

    /*
    POST ブックマーク作成：ツイートをブックマークに追加
     */
    fun createBookmark(tweetId: Long, callback: CreateBookmarkCallback)

    /*
    POST ブックマーク削除：ツイートをブックマークから削除
     */
    fun deleteBookmark(tweetId: Long, callback: DeleteBookmarkCallback)

    //ブックマーク取得のコールバック
    interface GetBookmarkCallback {

        // The fetched bookmarks arrive as a read-only List of Tweet.
        fun onBookmarkLoaded(tweetList: List<Tweet>)

        fun onDataNotAvailable(message: String)
    }

    //ブックマーク作成のコールバック
    interface CreateBookmarkCallback {

        fun onCreateLoaded()
        fun onDataNotAvailable(message: String)
    }

    //ブックマーク削除のコールバック
    interface DeleteBookmarkCallback {

        /**
         * Deletion hands back a Tweet object, while creation reports success with no arguments.
         */
        fun onDeleteLoaded(tweet: Tweet)
        fun onDataNotAvailable(message: String)
    }
}
