/*
 * Passes media creation and deletion requests for tweets and messages through to the
 * MediaDataSource given at construction, and hands each result back through a callback the caller
 * supplies. Each method wraps the caller's callback in an anonymous one that relays the success
 * value or the failure message unchanged, so the repository adds no logic of its own. The
 * companion object holds one shared instance, created on the first getInstance call.
 */
package com.pribevia.twitter_style_memo.data.repository

import com.pribevia.twitter_style_memo.data.source.MediaDataSource
import com.pribevia.twitter_style_memo.domain.model.Media
import com.pribevia.twitter_style_memo.domain.model.Message
import com.pribevia.twitter_style_memo.util.file.MyImage

/**
 * Media Repository class
 *
 * This class is Repository of Media.
 * It is followed by [MediaDataSource] class.
 *
 * Arguments: MediaDataSource (inject, dependency)
 */
class MediaRepository(private val mMediaDataSource: MediaDataSource) {

    fun createTweetMediaList(
            tweetId: Long,
            imageList: List<MyImage>,
            callbackTweet: MediaDataSource.CreateTweetMediaListCallback
    ) {
        // The id delivered on success comes from the data source, not from the tweetId argument,
        // and is forwarded as is.
        mMediaDataSource.createTweetMediaList(tweetId, imageList, object : MediaDataSource.CreateTweetMediaListCallback {
            override fun onCreateMediaLoaded(tweetId: Long) {
                callbackTweet.onCreateMediaLoaded(tweetId)
            }

            override fun onDataNotAvailable(message: String) {
                callbackTweet.onDataNotAvailable(message)
            }
        })
    }

    fun createMessageMediaList(message: Message, imageList: ArrayList<MyImage>, callback: MediaDataSource.CreateMessageMediaListCallback) {
        mMediaDataSource.createMessageMediaList(message, imageList, object : MediaDataSource.CreateMessageMediaListCallback {
            override fun onCreateMediaLoaded(message: Message) {
                callback.onCreateMediaLoaded(message)
            }

            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        })
    }

    fun deleteMediaList(mediaList: List<Media>,callback: MediaDataSource.DeleteMediaListCallback) {
        mMediaDataSource.deleteMediaList(mediaList, object : MediaDataSource.DeleteMediaListCallback {
            override fun onDeleteMediaLoaded() {
                callback.onDeleteMediaLoaded()
            }

            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        })
    }

    companion object {
        @JvmStatic
        var INSTANCE: MediaRepository? = null

        /**
         * Builds the instance only while INSTANCE is null. Later calls return the existing one and
         * ignore the data source they pass, so the first caller's source stays in use until
         * INSTANCE is reassigned.
         */
        fun getInstance(mediaDataSource: MediaDataSource): MediaRepository {
            if (INSTANCE !is MediaRepository) {
                INSTANCE = MediaRepository(mediaDataSource)
            }
            return INSTANCE as MediaRepository
        }
    }
}
