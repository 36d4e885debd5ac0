/*
 * Shares one LikeRepository that forwards like and unlike requests for a tweet id to a
 * LikeDataSource and reports the outcome back. Both success callbacks carry a mutable tweet list
 * rather than a single tweet. The repository passes that same list object on as it was received,
 * so any change a listener makes also changes the list the data source delivered.
 */
package com.pribevia.twitter_style_memo.data.repository

import com.pribevia.twitter_style_memo.data.source.LikeDataSource
import com.pribevia.twitter_style_memo.data.source.LikeDataSource.CreateLikeCallback
import com.pribevia.twitter_style_memo.data.source.LikeDataSource.DeleteLikeCallback
import com.pribevia.twitter_style_memo.domain.model.Tweet

class LikeRepository(likeDataSource: LikeDataSource) {

    private val mLikeDataSource = likeDataSource

    companion object {
        @JvmStatic
        var INSTANCE: LikeRepository? = null

        /**
         * Only the first call made while INSTANCE is null uses likeDataSource. Every later call
         * returns that first repository.
         */
        fun getInstance(likeDataSource: LikeDataSource) : LikeRepository {
            if (INSTANCE !is LikeRepository) {
                INSTANCE = LikeRepository(likeDataSource)
            }
            return INSTANCE as LikeRepository
        }
    }

    fun createLike(tweetId: Long, callback: CreateLikeCallback) {
        mLikeDataSource.createLike(tweetId, object: CreateLikeCallback {
            override fun onCreateLoaded(tweetList: MutableList<Tweet>) {
                callback.onCreateLoaded(tweetList)
            }

            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        })
    }

    fun deleteLike(tweetId: Long, callback: DeleteLikeCallback) {
        mLikeDataSource.deleteLike(tweetId, object: DeleteLikeCallback {
            override fun onDeleteLoaded(tweetList: MutableList<Tweet>) {
                callback.onDeleteLoaded(tweetList)
            }

            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        })
    }
}
