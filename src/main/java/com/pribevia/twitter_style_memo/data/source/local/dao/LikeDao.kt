/*
 * Adds or removes the active user's like on one tweet in Realm and returns the affected tweet
 * together with every retweet of it as detached Tweet objects. Both methods find the user whose
 * activeFlag is true and do all their work inside a single transaction on the default Realm. A
 * TsmException is thrown when the user or the tweet is missing. The result list always starts with
 * the tweet itself, followed by the converted retweets, and is passed with the user to setFlag
 * before it is returned.
 */
package com.pribevia.twitter_style_memo.data.source.local.dao

import android.content.Context
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import com.pribevia.twitter_style_memo.domain.model.Like
import com.pribevia.twitter_style_memo.domain.model.Retweet
import com.pribevia.twitter_style_memo.domain.model.Tweet
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.util.Util
import io.realm.Realm
import java.util.Date

class LikeDao(context: Context) : BaseDao(context) {
    /**
     * Saves the new like, appends it to the tweet's likeList, then gathers the tweet and its
     * retweets; a second like by the same user on the same tweet is refused.
     */
    fun createLike(tweetId: Long): MutableList<Tweet> {
        // One timestamp is used for both createdAt and updatedAt, so a new like always has the two
        // equal.
        val now = Date()
        val tweetList = mutableListOf<Tweet>()
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                val user = it.where(User::class.java).equalTo("activeFlag", true).findFirst()
                if(Util.isNull(user)) {
                    throw TsmException(mContext.getString(R.string.error_the_object_has_been_deleted, mContext.getString(R.string.user)))
                }

                val tweet = it.where(Tweet::class.java).equalTo("id", tweetId).findFirst()
                if(Util.isNull(tweet)) {
                    throw TsmException(mContext.getString(R.string.error_the_object_has_been_deleted, mContext.getString(R.string.tweet)))
                }

                // A like is identified by the pair tweetId plus user.id, so another user's like on
                // this tweet does not block this one.
                val like = it.where(Like::class.java).equalTo("tweetId", tweetId).equalTo("user.id", user?.id).findFirst()
                if(like != null) {
                    throw TsmException(mContext.getString(R.string.error_it_has_already_been_retweeted, mContext.getString(R.string.likes)))
                }

                val newLike = it.createObject(Like::class.java, getNextId(Like::class, it))
                newLike.user = user
                newLike.tweetId = tweetId
                newLike.createdAt = now
                newLike.updatedAt = now
                it.copyToRealmOrUpdate(newLike)

                tweet?.likeList?.add(newLike)
                // Keeps likeList in ascending id order, e.g. ids 3 and 7 plus a new 9 stay 3, 7,
                // 9.
                tweet?.likeList?.sortBy { like -> like.id }
                it.copyToRealmOrUpdate(tweet)
                // copyFromRealm detaches the tweet so the returned list stays readable after the
                // Realm instance is closed by use.
                tweet?.let { tweet -> it.copyFromRealm(tweet) }?.let { it1 -> tweetList.add(it1) }

                // Retweets are matched through their linked tweet's id, so each one pointing at
                // this tweet is included; a null result from convertRetweetToTweet is skipped.
                val retweetList: List<Retweet>? = it.copyFromRealm(it.where(Retweet::class.java).equalTo("tweet.id", tweetId).findAll())
                retweetList?.forEach { retweet ->
                    val t = convertRetweetToTweet(retweet)
                    t?.let { it1 -> tweetList.add(it1) }
                }
                setFlag(tweetList, user, isIncludeReply = true)
            }
        }

        // If anything in the transaction threw, Realm cancels it and the exception propagates, so
        // nothing is returned and no like is stored.
        return tweetList
    }

    /**
     * Removes the active user's likes on the tweet, then returns the tweet and its retweets in the
     * same order as createLike.
     */
    fun deleteLike(tweetId: Long): MutableList<Tweet> {
        val tweetList = mutableListOf<Tweet>()
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                val user = it.where(User::class.java).equalTo("activeFlag", true).findFirst()
                if(Util.isNull(user)) {
                    throw TsmException(mContext.getString(R.string.error_the_object_has_been_deleted, mContext.getString(R.string.user)))
                }

                // When the user has no like on this tweet the result set is empty and nothing is
                // deleted, with no error.
                it.where(Like::class.java).equalTo("tweetId", tweetId).equalTo("user.id", user?.id).findAll()?.deleteAllFromRealm()

                // The tweet is checked after the delete; a missing tweet throws, which cancels the
                // transaction and undoes that delete.
                val tweet = it.where(Tweet::class.java).equalTo("id", tweetId).findFirst()?.let { likedTweet -> it.copyFromRealm(likedTweet) }
                if(Util.isNull(tweet)) {
                    throw TsmException(mContext.getString(R.string.error_the_object_has_been_deleted, mContext.getString(R.string.tweet)))
                }
                tweet?.let { t -> tweetList.add(t) }

                val retweetList: List<Retweet>? = it.copyFromRealm(it.where(Retweet::class.java).equalTo("tweet.id", tweetId).findAll())
                retweetList?.forEach { retweet ->
                    val t = convertRetweetToTweet(retweet)
                    t?.let { it1 -> tweetList.add(it1) }
                }
                setFlag(tweetList, user, isIncludeReply = true)
            }
        }

        return tweetList
    }
}
