/*
 * Declares adding and removing a like on a tweet by its Long id. Each call answers with either a
 * tweet list or a failure message.
 */
package com.pribevia.twitter_style_memo.data.source

import com.pribevia.twitter_style_memo.domain.model.Tweet

interface LikeDataSource {

    /*
    POST いいね作成：ツイートをいいね済みリストに追加する。
     */
    fun createLike(tweetId: Long, callback: CreateLikeCallback)

    /*
    POST いいね解除：ツイートをいいね済みリストから削除する。
     */
    fun deleteLike(tweetId: Long, callback: DeleteLikeCallback)

    interface CreateLikeCallback {

        // Success hands over a MutableList of Tweet, so the receiver may change the list it gets.
        fun onCreateLoaded(tweetList: MutableList<Tweet>)
        fun onDataNotAvailable(message: String)
    }

    interface DeleteLikeCallback {

        fun onDeleteLoaded(tweetList: MutableList<Tweet>)
        fun onDataNotAvailable(message: String)
    }
}
