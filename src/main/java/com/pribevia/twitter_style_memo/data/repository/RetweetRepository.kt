/*
 * Forwards retweet create, cancel and delete requests to one RetweetDataSource, which is kept by a
 * lazily built shared instance. Each method wraps the caller's callback in an anonymous object
 * that relays the success result and onDataNotAvailable unchanged. It then calls the data-source
 * method of the same name with the same arguments.
 */
package com.pribevia.twitter_style_memo.data.repository

import com.pribevia.twitter_style_memo.data.source.RetweetDataSource
import com.pribevia.twitter_style_memo.domain.model.Tweet

class RetweetRepository internal constructor(
        private val mRetweetDataSource: RetweetDataSource
) {
    companion object {

        @JvmStatic
        var INSTANCE: RetweetRepository? = null

        /**
         * The first call fixes the data source. Later calls return that instance whatever argument
         * they pass, until INSTANCE is set to null.
         */
        fun getInstance(retweetDataSource: RetweetDataSource): RetweetRepository {
            if (INSTANCE !is RetweetRepository) {
                INSTANCE = RetweetRepository(retweetDataSource)
            }
            return INSTANCE as RetweetRepository
        }
    }

    /**
     * Success here delivers a single Tweet, while cancel and delete deliver a List of Tweet, so
     * callers handle different result shapes.
     */
    fun createRetweet(tweetId: Long, callback: RetweetDataSource.CreateRetweetCallback) {
        val createRetweetCallback = object : RetweetDataSource.CreateRetweetCallback {

            override fun onCreateLoaded(tweet: Tweet) {
                callback.onCreateLoaded(tweet)
            }

            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        }

        mRetweetDataSource.createRetweet(tweetId, createRetweetCallback)
    }

    fun cancelRetweet(tweetId: Long, callback: RetweetDataSource.CancelRetweetCallback) {
        val cancelRetweetCallback = object : RetweetDataSource.CancelRetweetCallback {

            override fun onCancelLoaded(tweetList: List<Tweet>) {
                callback.onCancelLoaded(tweetList)
            }

            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        }

        mRetweetDataSource.cancelRetweet(tweetId, cancelRetweetCallback)
    }

    /**
     * id and tweetId are both Long and go to the data source in this order. Swapping them would
     * reach the data source unnoticed.
     */
    fun deleteRetweet(id: Long, tweetId: Long, callback: RetweetDataSource.DeleteRetweetCallback) {
        val deleteRetweetCallback = object : RetweetDataSource.DeleteRetweetCallback {

            override fun onDeleteLoaded(tweetList: List<Tweet>) {
                callback.onDeleteLoaded(tweetList)
            }

            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        }

        mRetweetDataSource.deleteRetweet(id, tweetId, deleteRetweetCallback)
    }
}
