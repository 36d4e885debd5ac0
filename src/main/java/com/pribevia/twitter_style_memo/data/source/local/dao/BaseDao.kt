/*
 * Base class for Realm DAOs, giving subclasses helpers they call while building and
 * post-processing queries. getNextId derives the id for a new row from the current maximum, and
 * pagingById and pagingByDate add cursor conditions to a query the caller then sorts and runs.
 * setFlag marks loaded tweets with the given user's like and retweet state plus a relative display
 * date, also walking one reply chain. convertRetweetToTweet wraps a retweet as a Tweet for
 * timelines. The only shared state is mContext, used for date text.
 */
package com.pribevia.twitter_style_memo.data.source.local.dao

import android.content.Context
import com.pribevia.twitter_style_memo.domain.model.Retweet
import com.pribevia.twitter_style_memo.domain.model.Tweet
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.util.Util
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.Sort
import java.util.Date
import kotlin.reflect.KClass

/**
 *
 * ローカルDB基底クラス
 * @property mContext Context
 *
 */
open class BaseDao(protected val mContext: Context) {

  //region protected function
  /**
   *
   * 指定してRealmオブジェクトの次IDを取得
   * @param classObject KClass<out RealmObject>
   * @return Long
   */
  protected fun getNextId(classObject: KClass<out RealmObject>, realm: Realm): Long {
    // Realm's max returns a Number for a non-empty table and null for an empty one, hence the type
    // check.
    return when (val maxId = realm.where(classObject.java).max("id")) {
      is Number -> {
        // For example, a largest id of 41 gives 42 for the next object.
        maxId.toLong() + 1
      }
      else -> {
        // An empty table starts ids at 1.
        1
      }
    }
  }

  /**
   *
   * RealmQueryにページング条件を追加(日付)
   * @param realmQuery RealmQuery<*>
   * @param createdAt Date?
   * @param updatedAt Date?
   * @param sortOrder Sort
   */
  protected fun pagingByDate(realmQuery: RealmQuery<*>, createdAt: Date?, updatedAt: Date?, sortOrder: Sort) {
    // Descending order means newer items come first, so the next page keeps only rows strictly
    // older than the cursor. If both dates are given, both conditions apply.
    if (createdAt != null) {
      if (sortOrder == Sort.DESCENDING) {
        realmQuery.lessThan("createdAt", createdAt)
      } else {
        realmQuery.greaterThan("createdAt", createdAt)
      }
    }
    if (updatedAt != null) {
      if (sortOrder == Sort.DESCENDING) {
        realmQuery.lessThan("updatedAt", updatedAt)
      } else {
        realmQuery.greaterThan("updatedAt", updatedAt)
      }
    }
  }

  /**
   * RealmQueryにページング条件を追加(日付)、拡張関数版
   */
  @JvmName("pagingByDateOfQuery")
  protected fun RealmQuery<*>.pagingByDate(createdAt: Date?, updatedAt: Date?, sortOrder: Sort) =
    pagingByDate(this, createdAt, updatedAt, sortOrder)

  /**
   * RealmQueryにページング条件を追加(ID)
   * @param realmQuery RealmQuery<*>
   * @param id Long?
   * @param sortOrder Sort
   */
  protected fun pagingById(realmQuery: RealmQuery<*>, id: Long?, sortOrder: Sort) {
    // A null id adds no condition, so the query starts from the first page.
    if (id != null) {
      if (sortOrder == Sort.DESCENDING) {
        realmQuery.lessThan("id", id)
      } else {
        realmQuery.greaterThan("id", id)
      }
    }
  }

  /**
   *
   * コンテンツにフラッグを設定
   * @param tweetList List<Tweet>
   * @param user User?
   */
  protected fun setFlag(tweetList: List<Tweet>, user: User?, isIncludeReply: Boolean) {
    // One timestamp is shared by every tweet so that all relative dates are computed against the
    // same moment.
    val currentDate = Date()
    tweetList.forEach { tweet ->
      if (tweet.likeList.isNotEmpty()) {
        // Flags are only ever set to true here and are never reset to false.
        if (tweet.likeList.any { it.user?.id == user?.id })
          tweet.favorited = true
      }
      if (tweet.retweetList.isNotEmpty()) {
        if (tweet.retweetList.any { it.user?.id == user?.id })
          tweet.retweeted = true
      }
      tweet.createdAtForDisplay =
        Util.dateDifference(mContext, tweet.createdAt, currentDate)
      // Inside run, createdAt resolves to the quoted tweet's own date.
      tweet.quoteSourceTweet?.run {
        tweet.quoteSourceTweet?.createdAtForDisplay =
          Util.dateDifference(mContext, createdAt, currentDate)
      }
      // Replies are flagged only when the caller asks for them.
      if (isIncludeReply && tweet.replyList.isNotEmpty()) {
        setFlagForReply(tweet.replyList, user)
      }
    }
  }

  /**
   * コンテンツにフラッグを設定
   * @param tweet Tweet?
   * @param user User?
   */
  protected fun setFlag(tweet: Tweet?, user: User?) {
    val currentDate = Date()
    if (tweet != null) {
      if (tweet.likeList.isNotEmpty()) {
        if (tweet.likeList.any { it.user?.id == user?.id })
          tweet.favorited = true
      }
      if (tweet.retweetList.isNotEmpty()) {
        if (tweet.retweetList.any { it.user?.id == user?.id })
          tweet.retweeted = true
      }
      tweet.createdAtForDisplay =
        Util.dateDifference(mContext, tweet.createdAt, currentDate)
      tweet.quoteSourceTweet?.run {
        //引用元コンテンツ
        tweet.quoteSourceTweet?.createdAtForDisplay =
          Util.dateDifference(mContext, createdAt, currentDate)
      }
      if (tweet.replyList.isNotEmpty()) {
        setFlagForReply(tweet.replyList, user)
      }
    }
  }
  //endregion

  //region private function
  /**
   * リプライ先コンテンツにフラッグを設定
   * @param replyList List<Tweet>
   * @param user User?
   */
  private fun setFlagForReply(replyList: List<Tweet>, user: User?) {
    if (replyList.isEmpty()) return
    // The non-null assertion is safe after the empty check. Only the reply with the most replies
    // of its own is flagged and followed; on a tie, the first one in the list wins.
    val reply = replyList.maxByOrNull { it.replyList.size }!!
    setFlag(reply, user)
    setFlagForReply(reply.replyList, user)
  }

  /**
   * リツイートデータをツイートデータに変換
   * @param retweet Retweet
   * @return Tweet?
   */
  protected fun convertRetweetToTweet(retweet: Retweet): Tweet? {
    // A retweet whose tweet is null yields null, so callers must skip it.
    return if (retweet.tweet != null) {
      Tweet().apply {
        id = retweet.tweet!!.id
        user = retweet.tweet!!.user
        text = retweet.tweet!!.text
        mediaList = retweet.tweet!!.mediaList
        likeList = retweet.tweet!!.likeList
        retweetList = retweet.tweet!!.retweetList
        bookmarkList = retweet.tweet!!.bookmarkList
        location = retweet.tweet!!.location
        commnetCount = retweet.tweet!!.commnetCount
        retweetCount = retweet.tweet!!.retweetCount
        likesCount = retweet.tweet!!.likesCount
        replyTo = retweet.tweet!!.replyTo
        quoteSourceTweet = retweet.tweet!!.quoteSourceTweet
        replyFlag = retweet.tweet!!.replyFlag
        createdAt = retweet.tweet!!.createdAt
        // The sort key is the retweet time, so the item appears in the timeline where the retweet
        // happened, not where the tweet was written.
        createdAtForSort = retweet.createdAt
        updatedAt = retweet.tweet!!.updatedAt
        // retweetFlag and the retweet reference let later code tell this wrapper apart from a
        // plain tweet.
        retweetFlag = true //リツイートオブジェクト保持フラグ
        this.retweet = retweet //リツイートオブジェクト保持
      }
    } else {
      null
    }
  }
  //endregion
}
