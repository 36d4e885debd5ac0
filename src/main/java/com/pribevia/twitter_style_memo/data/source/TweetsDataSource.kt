/*
 * Declares the tweet operations: timelines, single tweets, replies, per-user lists, search and
 * mentions, plus creating, updating and deleting tweets. Every call answers through its own
 * callback, whose success method carries the result and whose onDataNotAvailable carries a failure
 * string. List calls share nullable createdAt and updatedAt bounds, a count and a Realm Sort
 * order. The per-user lists also take a Long userId beside a nullable String userIdStr. Create,
 * update and delete report back only a Long tweet id.
 */
package com.pribevia.twitter_style_memo.data.source

import com.pribevia.twitter_style_memo.domain.model.Tweet
import com.pribevia.twitter_style_memo.util.enum_.TweetType

import io.realm.Sort

import java.util.Date

interface TweetsDataSource {

    /*
    GET タイムライン：ログイン済みのユーザーのタイムラインのツイートを（リツイートを含めて）取得する。
    createdAt:ここ以降のツイートを取得する。nullのときはこれを考慮しない。
    updatedAt:ここ以降に更新されたものを取得する。nullのときはこれを考慮しない。
    count: 読み込むツイートの最大数
     */
    fun getHomeTweetList(createdAt: Date?, updatedAt: Date?, count: Long, filter: Int, sortOrder: Sort, callback: GetHomeTweetListCallback)

    /*
    POST ツイート作成：id、テキスト、位置情報、リプライ先、引用元、現状の各数、作成日を指定してtweetインスタンスを作成する。
     */
    fun createTweet(id: Long, text: String, location: String, commentCount: Long, retweetCount: Long, likesCount: Long, replyId: Long, quoteSourceTweetId: Long, createdAt: Date, callback: CreateTweetCallback)

    /*
    GET ツイート取得：ツイートIDよりtweetインスタンスを返す
     */
    fun getTweet(id: Long, callback: GetTweetCallback)

    /*
    GET リプライ一覧取得
     */
    fun getReplyList(id: Long, createdAt: Date?, updatedAt: Date?, count: Long, sortOrder: Sort, callback: GetReplyListCallback)

    /*
    POST ツイート削除
     */
    fun deleteTweet(tweet: Tweet, callback: DeleteTweetCallback)

    /*
    POST ツイート修正：ツイートID、テキスト、リプライ先、現状の各数を指定してtweetインスタンスを更新する。
     */
    fun updateTweet(userId: Long, tweetId: Long, text: String, location: String, commentCount: Long, retweetCount: Long, likesCount: Long, replyId: Long, createdAt: Date, callback: UpdateTweetCallback)

    /*
    GET ユーザーが投稿したツイート一覧－リプライは含まない：
     */
    fun getUserTweetList(userId: Long, userIdStr: String?, createdAt: Date?, updatedAt: Date?, count: Long, sortOrder: Sort, callback: GetUserTweetListCallback)

    /*
    GET ユーザーが投稿したツイートとリプライ一覧：
     */
    fun getTweetAndReplyList(userId: Long, userIdStr: String?, createdAt: Date?, updatedAt: Date?, count: Long, sortOrder: Sort, callback: GetTweetAndReplyListCallback)

    /*
    GET ユーザーのメディアツイート一覧：
     */
    fun getMediaTweetList(userId: Long, userIdStr: String?, createdAt: Date?, updatedAt: Date?, count: Long, sortOrder: Sort, callback: GetMediaTweetListCallback)

    /*
    GET ユーザーがいいねしたツイート一覧：
     */
    fun getLikedTweetList(userId: Long, userIdStr: String?, createdAt: Date?, updatedAt: Date?, count: Long, sortOrder: Sort, callback: GetLikedTweetListCallback)


    /*
    GET 検索ツイート一覧：
     */
    fun searchTweetList(id: Long?, tweetType: TweetType, keyword: String?, createdAt: Date?, updatedAt: Date?, count: Long, sortOrder: Sort, listCallback: SearchTweetListCallback)


    /*
    GET メンションツイート一覧：
     */
    fun getMentionTweetList(createdAt: Date?, updatedAt: Date?, count: Long, sortOrder: Sort, callback: GetMentionTweetListCallback)


    /*
    GET リツイートキャンセルをするためのツイートを取得：
     */
    fun getTweetAndRetweet(id: Long, callback: GetTweetAndRetweetCallback)

    //ホームのタイムライン一覧取得のコールバック
    interface GetHomeTweetListCallback {
        // The home timeline is the only list call here that also takes an Int filter.
        fun onTweetListLoaded(tweetList: List<Tweet>)
        fun onDataNotAvailable(message: String)
    }

    //リプライ一覧取得のコールバック
    interface GetReplyListCallback {
        /**
         * Replies are looked up from a Long id together with the usual date, count and sort
         * bounds.
         */
        fun onReplyLoaded(tweetList: List<Tweet>)
        fun onDataNotAvailable(message: String)
    }

    //Tweetインスタンス取得のコールバック
    interface GetTweetCallback {

        fun onTweetLoaded(tweet: Tweet)
        fun onDataNotAvailable(message: String)
    }

    //Tweet作成のコールバック
    interface CreateTweetCallback {

        /**
         * Creation returns a Long id, not the Tweet, and createTweet already takes its id from the
         * caller.
         */
        fun onCreateLoaded(tweetId: Long)
        fun onDataNotAvailable(message: String)
    }

    //Tweet削除のコールバック
    interface DeleteTweetCallback {

        /**
         * Deletion takes a whole Tweet but reports only a Long tweet id.
         */
        fun onDeleteLoaded(tweetId: Long)
        fun onDataNotAvailable(message: String)
    }

    //Tweet修正のコールバック
    interface UpdateTweetCallback {

        /**
         * updateTweet takes a userId, a tweetId and a createdAt, but no quoteSourceTweetId, which
         * only createTweet accepts.
         */
        fun onUpdateLoaded(tweetId: Long)
        fun onDataNotAvailable(message: String)
    }

    //ユーザーのツイート一覧取得のコールバック
    interface GetUserTweetListCallback {

        /**
         * The per-user lists for tweets, tweets with replies, media and likes share one parameter
         * shape and differ only by callback type.
         */
        fun onUserTweetListLoaded(tweetList: List<Tweet>)
        fun onDataNotAvailable(message: String)
    }

    //ツイートと返信の一覧取得のコールバック
    interface GetTweetAndReplyListCallback {

        fun onTweetAndReplyListLoaded(tweetList: List<Tweet>)
        fun onDataNotAvailable(message: String)
    }

    //メディアツイートの一覧取得のコールバック
    interface GetMediaTweetListCallback {

        fun onMediaTweetListLoaded(tweetList: List<Tweet>)
        fun onDataNotAvailable(message: String)
    }

    //いいねしたことがあるツイートの一覧取得のコールバック
    interface GetLikedTweetListCallback {

        fun onLikedTweetListLoaded(tweetList: List<Tweet>)
        fun onDataNotAvailable(message: String)
    }

    //ツイート検索のコールバック
    interface SearchTweetListCallback {

        /**
         * searchTweetList takes a nullable Long id and a nullable keyword together with a
         * TweetType, and its callback parameter is named listCallback.
         */
        fun onSearchLoaded(tweetList: List<Tweet>)
        fun onDataNotAvailable(message: String)
    }

    //メンションツイート一覧取得のコールバック
    interface GetMentionTweetListCallback {

        /**
         * Mentions take no user argument, only the shared date, count and sort bounds.
         */
        fun onMentionTweetListLoaded(tweetList: List<Tweet>)
        fun onDataNotAvailable(message: String)
    }

    //リツイートの時にツイートとリツイートを取得
    interface GetTweetAndRetweetCallback{

        /**
         * Unlike GetTweetCallback, this callback delivers a List of Tweet, even though
         * getTweetAndRetweet is requested by a single Long id.
         */
        fun onTweetLoaded(tweetList: List<Tweet>)
        fun onDataNotAvailable(message: String)
    }
}
