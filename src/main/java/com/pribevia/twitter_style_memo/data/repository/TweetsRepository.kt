/*
 * Forwards every tweet read and write to one TweetsDataSource and returns the outcome through the
 * caller's callback. Each public method passes its arguments to the data source method for the
 * same task, unchanged and in the same order. It also wraps the caller's callback in an anonymous
 * object of the same callback type, whose methods only relay to it. Nothing is cached, filtered or
 * reordered here, so paging by date, count and sort order is decided wholly by the data source.
 * The companion object keeps one shared instance, built from the data source given to the first
 * getInstance call.
 */
package com.pribevia.twitter_style_memo.data.repository

import com.pribevia.twitter_style_memo.data.source.TweetsDataSource
import com.pribevia.twitter_style_memo.domain.model.Tweet
import com.pribevia.twitter_style_memo.util.enum_.TweetType
import io.realm.Sort
import java.util.Date

/**
 * mTweetsLocalDatasource is the only collaborator and the class holds no other state, so two
 * instances over the same source behave alike.
 */
class TweetsRepository(private val mTweetsLocalDatasource: TweetsDataSource) {

    /**
     * Loads a page of the home timeline. The nullable createdAt and updatedAt bounds, the count,
     * the integer filter and the Realm Sort order all pass through as given, so how a null bound
     * or a filter value is read is up to the data source.
     */
    fun getHomeTweetList(createdAt: Date?,updatedAt: Date?,count: Long,filter : Int, sortOrder: Sort, callback: TweetsDataSource.GetHomeTweetListCallback) {
        // The wrapper adds no thread switching, so the caller's callback runs on whatever thread
        // the data source uses for its own.
        mTweetsLocalDatasource.getHomeTweetList(
            createdAt,
            updatedAt ,
            count,
            filter,
            sortOrder,
            object : TweetsDataSource.GetHomeTweetListCallback {
                // The list is relayed as received, including an empty one, so an empty page
                // reaches the caller as onTweetListLoaded unless the data source calls
                // onDataNotAvailable instead.
                override fun onTweetListLoaded(tweetList: List<Tweet>) {
                    callback.onTweetListLoaded(tweetList)
                }
                // The data source's message is passed on unchanged, and no other error handling
                // happens at this level.
                override fun onDataNotAvailable(message: String) {
                    callback.onDataNotAvailable(message)
                }
            })
    }

    /**
     * Create tweet
     */
    fun createTweet(id : Long,text: String, location : String, commentCount : Long, retweetCount : Long, likesCount : Long, replyId : Long, quoteSourceTweetId : Long, createdAt: Date, callback: TweetsDataSource.CreateTweetCallback) {
        // The id and all counters come from the caller and are not generated here. onCreateLoaded
        // relays whatever tweetId the data source reports.
        mTweetsLocalDatasource.createTweet(id, text,location,commentCount,retweetCount,likesCount,replyId,quoteSourceTweetId ,createdAt, object : TweetsDataSource.CreateTweetCallback {
            override fun onCreateLoaded(tweetId: Long) {
                callback.onCreateLoaded(tweetId)
            }

            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        })
    }

    /**
     * Update tweet
     */
    fun updateTweet(userId : Long,tweetId: Long,text: String, location: String,commentCount: Long,retweetCount : Long,likesCount : Long,replyId : Long, createdAt: Date,callback: TweetsDataSource.UpdateTweetCallback) {
        // Unlike createTweet, this takes a userId and has no quoteSourceTweetId, so a quote source
        // cannot be passed through this method.
        mTweetsLocalDatasource.updateTweet(userId,tweetId,text,location,commentCount,retweetCount,likesCount,replyId ,createdAt,object : TweetsDataSource.UpdateTweetCallback {
            override fun onUpdateLoaded(tweetId: Long) {
                callback.onUpdateLoaded(tweetId)
            }
            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        })
    }

    /**
     *  Search for tweet
     */
    fun searchTweet(tweetId : Long?,tweetType : TweetType,keyword: String, createdAt: Date?,updatedAt: Date?,count: Long,sortOrder: Sort,  listCallback : TweetsDataSource.SearchTweetListCallback ){

        // Forwards to searchTweetList. The nullable tweetId, tweetType and keyword travel with the
        // same date window, count and sort order that the list loaders use.
        mTweetsLocalDatasource.searchTweetList(tweetId,tweetType,keyword, createdAt,updatedAt,count,sortOrder,object : TweetsDataSource.SearchTweetListCallback {
            override fun onSearchLoaded(tweetList: List<Tweet>) {
                listCallback.onSearchLoaded(tweetList)
            }
            override fun onDataNotAvailable(message: String) {
                listCallback.onDataNotAvailable(message)
            }
        })
    }

    /**
     * Delete tweet
     */
    fun deleteTweet(tweet: Tweet,callback: TweetsDataSource.DeleteTweetCallback ) {
        // The whole Tweet object is handed over, not only its id, and the callback reports the
        // deleted id as the data source gives it.
        mTweetsLocalDatasource.deleteTweet(tweet, object : TweetsDataSource.DeleteTweetCallback {
            override fun onDeleteLoaded(tweetId: Long) {
                callback.onDeleteLoaded(tweetId)
            }
            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        })
    }

    /**
     * Load a single tweet from the data source.
     */
    fun getTweet(id: Long,callback: TweetsDataSource.GetTweetCallback ) {
        // Looks up a single tweet by id. If the data source cannot supply it, the data source's
        // message reaches the caller through onDataNotAvailable.
        mTweetsLocalDatasource.getTweet(id, object : TweetsDataSource.GetTweetCallback {
            override fun onTweetLoaded(tweet: Tweet) {
                callback.onTweetLoaded(tweet)
            }
            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        })
    }

    /**
     * Load reply tweet list from the data source.
     */
    fun getReplyList(id: Long,createdAt: Date?,updatedAt: Date?, count: Long,sortOrder: Sort,  callback: TweetsDataSource.GetReplyListCallback ) {
        // Loads replies to the tweet with the given id, paged by the nullable date bounds, the
        // count and the sort order.
        mTweetsLocalDatasource.getReplyList(id,createdAt,updatedAt ,count ,sortOrder,object : TweetsDataSource.GetReplyListCallback {
            override fun onReplyLoaded(tweetList: List<Tweet>) {
                callback.onReplyLoaded(tweetList)
            }
            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        })
    }

    /**
     * Load user tweet list from the data source.
     */
    fun getUserTweetList(userId: Long, userIdStr: String?,createdAt: Date?,updatedAt: Date?, count: Long,sortOrder: Sort,  callback: TweetsDataSource.GetUserTweetListCallback ) {
        // The four per-user loaders from here on take the same userId, nullable userIdStr, date
        // bounds, count and sort. Only the data source method and the callback type differ.
        mTweetsLocalDatasource.getUserTweetList(userId,userIdStr,createdAt,updatedAt,count,sortOrder,object : TweetsDataSource.GetUserTweetListCallback {
            override fun onUserTweetListLoaded(tweetList: List<Tweet>) {
                callback.onUserTweetListLoaded(tweetList)
            }
            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        })
    }

    /**
     * Load tweet and reply tweet list from the data source.
     */
    fun getTweetAndReplyList(userId: Long, userIdStr: String?,createdAt: Date?,updatedAt: Date?, count: Long,sortOrder: Sort,  callback: TweetsDataSource.GetTweetAndReplyListCallback) {

        // Tweets and replies come back together as one list in a single callback.
        mTweetsLocalDatasource.getTweetAndReplyList(userId,userIdStr,createdAt,updatedAt,count,sortOrder,object : TweetsDataSource.GetTweetAndReplyListCallback {
            override fun onTweetAndReplyListLoaded(tweetList: List<Tweet>) {
                callback.onTweetAndReplyListLoaded(tweetList)
            }
            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        })
    }

    /**
     * Load media tweet list from the data source.
     */
    fun getMediaTweetList(userId: Long, userIdStr: String?,createdAt: Date?,updatedAt: Date?, count: Long,sortOrder: Sort,  callback: TweetsDataSource.GetMediaTweetListCallback) {

        // Media tweets are chosen by the data source, not by this class.
        mTweetsLocalDatasource.getMediaTweetList(userId,userIdStr,createdAt,updatedAt,count,sortOrder,object : TweetsDataSource.GetMediaTweetListCallback {
            override fun onMediaTweetListLoaded(tweetList: List<Tweet>) {
                callback.onMediaTweetListLoaded(tweetList)
            }
            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        })
    }

    /**
     * Load like tweet list from the data source.
     */
    fun getLikedTweetList(userId: Long, userIdStr: String?,createdAt: Date?,updatedAt: Date?, count: Long,sortOrder: Sort,  callback: TweetsDataSource.GetLikedTweetListCallback) {

        // Liked tweets for the user are relayed in the order the data source returns them.
        mTweetsLocalDatasource.getLikedTweetList(userId,userIdStr,createdAt,updatedAt,count,sortOrder,object : TweetsDataSource.GetLikedTweetListCallback {
            override fun onLikedTweetListLoaded(tweetList: List<Tweet>) {
                callback.onLikedTweetListLoaded(tweetList)
            }
            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        })
    }

    /**
     * Load mention tweet list from the data source.
     */
    fun getMentionTweetList(createdAt: Date?,updatedAt: Date?, count: Long,sortOrder: Sort,  callback: TweetsDataSource.GetMentionTweetListCallback) {
        // The mention list takes no user arguments, so which user's mentions are returned is
        // decided inside the data source.
        mTweetsLocalDatasource.getMentionTweetList(createdAt,updatedAt,count,sortOrder, object : TweetsDataSource.GetMentionTweetListCallback {
            override fun onMentionTweetListLoaded(tweetList: List<Tweet>) {
                callback.onMentionTweetListLoaded(tweetList)
            }

            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        })
    }

    /**
     * Load tweet and retweet from the data source.
     */
    fun getTweetAndRetweet( id: Long , callback: TweetsDataSource.GetTweetAndRetweetCallback) {
        // The result is a list rather than a single Tweet, so the tweet and any retweets arrive in
        // one callback.
        mTweetsLocalDatasource.getTweetAndRetweet(id, object : TweetsDataSource.GetTweetAndRetweetCallback {
            override fun onTweetLoaded(tweetList: List<Tweet>) {
                callback.onTweetLoaded(tweetList)
            }
            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        })
    }

    companion object {

        @JvmStatic
        var INSTANCE : TweetsRepository? = null

        /**
         * Example: getInstance(a) on first use creates a repository over a. A later getInstance(b)
         * returns that same repository, still over a, because the argument is used only while
         * INSTANCE is null.
         */
        fun getInstance(mTweetsLocalDatasource: TweetsDataSource): TweetsRepository {

            // The is-check fails only when INSTANCE is null, so this empty branch keeps the
            // existing instance.
            if(INSTANCE is TweetsRepository){

            }else{
                INSTANCE = TweetsRepository(mTweetsLocalDatasource)
            }
            // On this path INSTANCE is either already non-null or has just been assigned, so the
            // cast succeeds.
            return INSTANCE as TweetsRepository
        }
    }
}
