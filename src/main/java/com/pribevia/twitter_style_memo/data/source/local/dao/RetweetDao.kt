/*
 * Creates and removes retweets in the default Realm database for the user whose activeFlag is
 * true. Each method opens the default Realm and does all its work in one transaction. It first
 * looks up the active user and the tweet or retweet involved. If one is missing it throws
 * TsmException with a localized message, which cancels the transaction so nothing is written.
 * Results are detached with copyFromRealm so callers can use them after the Realm is closed. Both
 * removal methods return a display list holding the tweet first, then its remaining retweets
 * converted to tweets, then passed through setFlag.
 */
package com.pribevia.twitter_style_memo.data.source.local.dao

import android.content.Context
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import com.pribevia.twitter_style_memo.domain.model.Retweet
import com.pribevia.twitter_style_memo.domain.model.Tweet
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.util.Util
import io.realm.Realm
import java.util.ArrayList
import java.util.Date

/**
 * Realmオブジェクト操作処理クラス　リツイート
 */
class
RetweetDao
/**
 * mContext is used here only to build the localized error messages.
 */
constructor(context: Context) : BaseDao(context) {

    /**
     * リツイートを作成する
     * @param tweetId ツイートID
     */
    fun createRetweet(tweetId: Long): Tweet? {

        // Declared outside the transaction so the lambda can assign it; on a normal return it
        // always holds the detached copy, because every missing-data case throws instead.
        var tweet: Tweet? = null

        // 日時の取得
        val nowDateTime = Date()

        // use closes the Realm after the transaction, so anything returned must already be copied
        // out of it.
        Realm.getDefaultInstance().use {
            it.executeTransaction { realm ->
                val user = realm.where(User::class.java)
                        .equalTo("activeFlag", true)
                        .findFirst()

                // The active user is the first User with activeFlag true; without one, nothing is
                // written.
                if (Util.isNull(user)) {
                    // エラーを通知する
                    val message = mContext.getString(R.string.error_the_object_has_been_deleted, mContext.getString(R.string.user))
                    throw TsmException(message)
                }

                // ツイートを検索する
                tweet = realm.where(Tweet::class.java)
                        .equalTo("id", tweetId)
                        .findFirst()

                if (Util.isNull(tweet)) {
                    // エラーを通知する
                    val message = mContext.getString(R.string.error_the_object_has_been_deleted, mContext.getString(R.string.tweet))
                    throw TsmException(message)
                }

                // リツイートの存在をチェックする
                val retweet = realm.where(Retweet::class.java)
                        .equalTo("user.id", user?.id)
                        .equalTo("tweet.id", tweetId)
                        .findFirst()
                // Allows only one retweet per user per tweet; a second attempt throws before any
                // object is created.
                if (null != retweet) {
                    // エラーを通知する
                    val message = mContext.getString(R.string.error_it_has_already_been_retweeted, mContext.getString(R.string.retweet))
                    throw TsmException(message)
                }

                // IDカラムの最大値を取得して＋１する
                // リツイートの項目情報を設定する
                val retweet2 = realm.createObject(Retweet::class.java, getNextId(Retweet::class, realm))
                retweet2.setUser(user)
                retweet2.setTweet(tweet)
                retweet2.setCreatedAt(nowDateTime)
                retweet2.setUpdatedAt(nowDateTime)

                // 内部のリアルムデータベースにリツイートを追加する
                realm.copyToRealmOrUpdate(retweet2)

                // ツイートにリツイートを追加する
                tweet?.retweetList?.add(retweet2)

                // ツイートのリツイートリストをソート
                val retweetList = tweet?.retweetList
                if (retweetList != null) {
                    if (retweetList.size > 1) {
                        // Keeps the tweet's retweets in ascending id order, e.g. ids 5, 2, 9
                        // become 2, 5, 9; lists of zero or one entry are left as they are.
                        retweetList.sortWith(Comparator { data1: Retweet, data2: Retweet ->
                            compareValues(data1.id, data2.id)
                        })
                    }
                }

                // ツイートを更新する
                realm.copyToRealmOrUpdate(tweet!!)

                // オブジェクトのコピーを作成する
                tweet = realm.copyFromRealm(tweet!!)
            }
        }

        // ツイートを返す
        return tweet
    }

    /**
     * リツイートを取り消す
     * @param tweetId ツイートID
     */
    fun cancelRetweet(tweetId: Long): List<Tweet> {

        // 表示用データを取得する
        val list = ArrayList<Tweet>()

        // Finds the retweet by tweet id and active user, so only the active user's own retweet of
        // this tweet is removed.
        Realm.getDefaultInstance().use {
            it.executeTransaction(object : Realm.Transaction {
                override fun execute(realm: Realm) {
                    val user = realm.where(User::class.java)
                            .equalTo("activeFlag", true)
                            .findFirst()
                    if (Util.isNull(user)) {
                        // エラーを通知する
                        val message = mContext.getString(R.string.error_the_object_has_been_deleted, mContext.getString(R.string.user))
                        throw TsmException(message)
                    }

                    // リツイートを検索
                    val retweet = realm.where(Retweet::class.java)
                            .equalTo("tweet.id", tweetId)
                            .equalTo("user.id", user?.id)
                            .findFirst()

                    // A missing retweet throws, so cancelling twice fails instead of silently
                    // succeeding.
                    if (Util.isNull(retweet)) {
                        // エラーを通知する
                        val message = mContext.getString(R.string.error_the_object_has_been_deleted, mContext.getString(R.string.retweet))
                        throw TsmException(message)
                    }

                    // リツイートを削除する
                    retweet?.deleteFromRealm()

                    // ツイートを取得する
                    val tweetResult = realm.where(Tweet::class.java)
                            .equalTo("id", tweetId)
                            .findFirst()
                    // If the tweet no longer exists, the list holds only the converted retweets.
                    val tweet = if (tweetResult != null) realm.copyFromRealm(tweetResult) else null

                    // 紐づくリツイートを取得する
                    val retweetList = realm.copyFromRealm(realm.where(Retweet::class.java)
                            .equalTo("tweet.id", tweetId)
                            .findAll())

                    // ツイートリストを作成する
                    if (tweet != null) list.add(tweet)

                    // Retweets that convertRetweetToTweet maps to null are skipped. For example,
                    // if a tweet had three retweets and one is cancelled, the list holds the tweet
                    // plus two converted entries.
                    for (item in retweetList) {
                        val convTweet = convertRetweetToTweet(item)
                        if (convTweet != null) {
                            list.add(convTweet)
                        }
                    }

                    // 表示フラグの設定処理
                    setFlag(list, user, false)
                }
            })
        }

        // ツイートリストを返す
        return list
    }

    /**
     * リツイートを削除する
     * @param id リツイートID
     * @param tweetId ツイートID
     */
    fun deleteRetweet(id: Long, tweetId: Long): List<Tweet> {

        // 表示用データを取得する
        val list = ArrayList<Tweet>()

        // Unlike cancelRetweet, this finds the retweet by its own id rather than by user; the
        // active user must still exist and is passed to setFlag.
        Realm.getDefaultInstance().use {
            it.executeTransaction(object : Realm.Transaction {
                override fun execute(realm: Realm) {
                    val user = realm.where(User::class.java)
                            .equalTo("activeFlag", true)
                            .findFirst()
                    if (Util.isNull(user)) {
                        // エラーを通知する
                        val message = mContext.getString(R.string.error_the_object_has_been_deleted, mContext.getString(R.string.user))
                        throw TsmException(message)
                    }

                    // リツイートを検索
                    val retweet = realm.where(Retweet::class.java)
                            .equalTo("id", id)
                            .findFirst()

                    // A missing retweet id throws and cancels the transaction.
                    if (Util.isNull(retweet)) {
                        // エラーを通知する
                        val message = mContext.getString(R.string.error_the_object_has_been_deleted, mContext.getString(R.string.retweet))
                        throw TsmException(message)
                    }

                    // リツイートを削除する
                    retweet?.deleteFromRealm()

                    // ツイートを取得する
                    val tweetResult = realm.where(Tweet::class.java)
                            .equalTo("id", tweetId)
                            .findFirst()
                    // tweetId is used only to rebuild the display list; it does not select which
                    // retweet is deleted.
                    val tweet = if (tweetResult != null) realm.copyFromRealm(tweetResult) else null

                    // 紐づくリツイートを取得する
                    val retweetList = realm.copyFromRealm(realm.where(Retweet::class.java)
                            .equalTo("tweet.id", tweetId)
                            .findAll())

                    // ツイートリストを作成する
                    if (tweet != null) list.add(tweet)

                    // The list is built the same way as in cancelRetweet: the tweet first, then
                    // every remaining retweet that converts to a non-null tweet.
                    for (item in retweetList) {
                        val convTweet = convertRetweetToTweet(item)
                        if (convTweet != null) {
                            list.add(convTweet)
                        }
                    }

                    // 表示フラグの設定処理
                    setFlag(list, user, false)
                }
            })
        }

        // ツイートリストを返す
        return list
    }
}
