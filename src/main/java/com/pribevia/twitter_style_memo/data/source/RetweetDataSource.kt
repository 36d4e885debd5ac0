/*
 * Declares retweeting, cancelling a retweet shown in a timeline, and removing a retweet. Each call
 * answers through its own callback with a success method or a failure message.
 */
package com.pribevia.twitter_style_memo.data.source

import com.pribevia.twitter_style_memo.domain.model.Tweet

interface RetweetDataSource {

    /*
    POST リツイート：ログイン済みのユーザーのリツイートにツイートを追加する。
     */
    fun createRetweet(tweetId: Long, callback: CreateRetweetCallback)

    /*
    POST タイムライン内に含まれるリツイートのキャンセル
     */
    fun cancelRetweet(tweetId: Long, callback: CancelRetweetCallback)

    /*
    POST リツイート解除：ログイン済みのユーザーのリツイートからツイートを削除する。
     */
    fun deleteRetweet(id: Long, tweetId: Long, callback: DeleteRetweetCallback)


    //リツイート作成のコールバック
    interface CreateRetweetCallback {

        // Creating a retweet hands back a single Tweet, while cancel and delete hand back a tweet
        // list.
        fun onCreateLoaded(tweet: Tweet)
        fun onDataNotAvailable(message: String)
    }

    //タイムラインにあるリツイートキャンセルのコールバック
    interface CancelRetweetCallback {

        fun onCancelLoaded(tweetList: List<Tweet>)
        fun onDataNotAvailable(message: String)
    }

    //リツイート削除のコールバック
    interface DeleteRetweetCallback {

        /**
         * Deletion is keyed by both a Long id and a tweetId, unlike cancel, which takes only the
         * tweetId.
         */
        fun onDeleteLoaded(tweetList: List<Tweet>)
        fun onDataNotAvailable(message: String)
    }
}
