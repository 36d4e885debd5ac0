/*
 * Stores, lists and removes bookmarks of tweets for the user whose activeFlag is true. Each method
 * opens the default Realm, runs one write transaction and closes the Realm when done. Every method
 * first looks up that active user and throws TsmException if there is none, which aborts the
 * transaction. Anything returned to callers is a detached copy made with copyFromRealm inside the
 * transaction, so it stays readable after the Realm is closed.
 */
package com.pribevia.twitter_style_memo.data.source.local.dao

import android.content.Context
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import com.pribevia.twitter_style_memo.domain.model.Bookmark
import com.pribevia.twitter_style_memo.domain.model.Tweet
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.util.Util
import io.realm.Realm
import io.realm.Sort
import java.util.Date

/**
 * BookmarkのDAO
 */
class BookmarkDao(context: Context) : BaseDao(context) {

    /**
     * Bookmarkを作成する処理
     *
     * @param tweetId ツイートID
     */
    fun createBookmark(tweetId: Long) {
        // Taken once so that createdAt and updatedAt of the new bookmark hold the same instant.
        val now = Date()
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // ユーザーの取得
                val user = it.where(User::class.java).equalTo("activeFlag", true).findFirst()
                // Throwing inside executeTransaction cancels the transaction and the exception
                // reaches the caller, so nothing is written.
                if (Util.isNull(user)) {
                    throw TsmException(
                        mContext.getString(
                            R.string.error_the_object_has_been_deleted,
                            mContext.getString(R.string.user)
                        )
                    )
                }

                // ツイートの取得
                val tweet =
                    it.where(Tweet::class.java).equalTo("id", tweetId).findFirst()
                // A missing tweet fails the same way, with the tweet label in the message.
                if (Util.isNull(tweet)) {
                    throw TsmException(
                        mContext.getString(
                            R.string.error_the_object_has_been_deleted,
                            mContext.getString(R.string.tweet)
                        )
                    )
                }

                // ブックマークの検索
                val existBookmark = it.where(Bookmark::class.java)
                    .equalTo("user.id", user?.id)
                    .equalTo("tweetId", tweetId)
                    .findFirst()
                // すでにブックマークがされていた場合
                if (existBookmark != null) {
                    // A second bookmark for the same user and tweet is refused, so each pair has
                    // at most one Bookmark.
                    throw TsmException(
                        mContext.getString(
                            R.string.error_it_has_already_been_retweeted,
                            mContext.getString(R.string.bookmarks)
                        )
                    )
                }

                // Bookmarkの作成
                val nextId = getNextId(Bookmark::class, realm)
                // The object is created as a managed object keyed by the id from getNextId, so the
                // assignments below are written directly within this transaction.
                val bookmark = it.createObject(Bookmark::class.java, nextId)

                bookmark.user = user
                bookmark.tweetId = tweetId
                bookmark.createdAt = now
                bookmark.updatedAt = now
                it.copyToRealmOrUpdate(bookmark)
                // ツイートにブックマークを紐付け
                tweet?.bookmarkList?.add(bookmark)
                // idでソートしておく
                tweet?.bookmarkList?.run {
                    // Sorting after the append keeps bookmarkList in ascending id order; for ids 7
                    // and 3 the list becomes 3, 7.
                    if (size > 1) {
                        sortBy { bm -> bm.id }
                    }
                }
                it.copyToRealmOrUpdate(tweet)
            }
        }
    }

    /**
     * Bookmarkを取得する処理
     *
     * @param createdAt 作成日
     * @param updatedAt 更新日
     * @param count 取得数
     * @param filter フィルター（0:自分のみ、1:すべて)
     * @param sortOrder 並び順
     * @return 過去のツイート一覧
     */
    fun getBookmark(
        createdAt: Date?,
        updatedAt: Date?,
        count: Long,
        filter: Int,
        sortOrder: Sort
    ): List<Tweet> {
        // Starts empty and is replaced inside the transaction; if the transaction throws, the
        // exception propagates instead.
        var timeline: List<Tweet> = arrayListOf()
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // ユーザーの取得
                val user = it.where(User::class.java).equalTo("activeFlag", true).findFirst()
                if (Util.isNull(user)) {
                    throw TsmException(
                        mContext.getString(
                            R.string.error_the_object_has_been_deleted,
                            mContext.getString(R.string.user)
                        )
                    )
                }

                // 除外するツイートの定義
                val query = it.where(Tweet::class.java)
                // pagingByDate receives the query with the date bounds and sort order before the
                // filter below is added.
                pagingByDate(query, createdAt, updatedAt, sortOrder)

                // フィルター処理
                if (filter == 0) {
                    // Filter 0 keeps tweets bookmarked by the active user; any other value keeps
                    // tweets with at least one bookmark by anyone.
                    query.equalTo("bookmarkList.user.id", user?.id)
                } else {
                    // In both cases distinct on id drops repeated tweets, results are ordered by
                    // createdAt in sortOrder, and at most count tweets are copied, so count 20
                    // gives no more than 20.
                    query.isNotEmpty("bookmarkList")
                }

                // 並び替え処理
                timeline = it.copyFromRealm(
                    query.distinct("id").sort("createdAt", sortOrder).limit(count).findAll()
                )

                // フラグ設定
                setFlag(timeline, user, false)
            }
        }
        return timeline
    }

    /**
     * Bookmarkを削除する処理
     *
     * @param tweetId ツイートID
     * @return ツイートオブジェクトを返す
     */
    fun deleteBookmark(tweetId: Long): Tweet? {
        // Null is returned when no tweet has this id; the bookmark deletion still runs, and unlike
        // createBookmark a missing tweet is not an error here.
        var tweet: Tweet? = null
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // ユーザーの取得
                val user = it.where(User::class.java).equalTo("activeFlag", true).findFirst()
                if (Util.isNull(user)) {
                    throw TsmException(
                        mContext.getString(
                            R.string.error_the_object_has_been_deleted,
                            mContext.getString(R.string.user)
                        )
                    )
                }

                // Bookmarkの削除
                it.where(Bookmark::class.java)
                    .equalTo("user.id", user?.id)
                    .equalTo("tweetId", tweetId)
                    .findAll()
                    .deleteAllFromRealm()

                // ツイートの取得
                tweet =
                    it.where(Tweet::class.java).equalTo("id", tweetId).findFirst()?.let { t ->
                        it.copyFromRealm(t)
                    }
            }
        }
        return tweet
    }
}
