/*
 * Reads and writes Tweet and Retweet rows in the default Realm for the timeline, search, profile,
 * reply, notification and detail screens. Every public method opens the default Realm with use,
 * does all of its work inside executeTransaction, and hands back unmanaged copies from
 * copyFromRealm, so results stay readable after the instance closes. The home feed and the four
 * profile lists share one path. They resolve the users, build a tweet query and a retweet query,
 * and narrow both with the BaseDao paging helpers. They fetch up to count of each, convert
 * retweets into Tweet objects, merge and re-sort the result, and finally call setFlag for the
 * viewing user. Writes keep a reply target's commnetCount and replyList in step with creation and
 * deletion, and a TsmException thrown inside a transaction cancels it and reaches the caller.
 */
package com.pribevia.twitter_style_memo.data.source.local.dao

import android.content.Context

import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import com.pribevia.twitter_style_memo.domain.model.Retweet
import com.pribevia.twitter_style_memo.domain.model.Tweet
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.util.Util.isNull
import com.pribevia.twitter_style_memo.util.ViewUtil
import com.pribevia.twitter_style_memo.util.enum_.TweetType

import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort

import java.util.Date
import java.util.regex.Pattern

/**
 * Tweetテーブルを操作するDaoクラスです。
 */
class TweetDao(context: Context) : BaseDao(context) {
    /**
     * レコードを新規作成します。
     *
     * @param userId ログインユーザーID
     * @param text テキスト
     * @param location 位置情報
     * @param commentCount コメント件数
     * @param retweetCount リツイート件数
     * @param likesCount いいね件数
     * @param replyId リプライID(ユーザー間のリプライ関係)
     * @param quoteSourceTweetId 引用元ツイートID
     * @param createdAt 作成日時
     * @return ID
     * @throws TsmException オブジェクトが見つからない場合
     */
    fun createTweet(
        userId: Long,
        text: String,
        location: String,
        commentCount: Long,
        retweetCount: Long,
        likesCount: Long,
        replyId: Long,
        quoteSourceTweetId: Long,
        createdAt: Date
    ): Long {
        // リターンオブジェクト
        var tweetNextId: Long = 0
        // リプライ先ツイート
        var replyTo: Tweet? = null
        // 引用元ツイート
        var quoteSourceTweet: Tweet? = null


        // Captured once, before the Realm opens, so updatedAt records the moment this call
        // started. createdAt and createdAtForSort both take the caller's date, so a caller passing
        // an older createdAt gets two different timestamps on the same row.
        val date: Date = Date()
        // カラムにセットします
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // IDを取得
                tweetNextId = getNextId(Tweet::class, realm)
                // ユーザーオブジェクトを取得
                val user: User? = realm
                    .where(User::class.java)
                    .equalTo("id", userId)
                    .findFirst()

                // オブジェクトが取得できない場合はエラー
                if (user.isNull()) {
                    // Throwing inside executeTransaction cancels the transaction and rethrows, so
                    // no Tweet row is written and the caller gets the exception instead of an id.
                    // The user here is looked up by the given userId, not by activeFlag.
                    throw TsmException(
                        mContext.getString(
                            R.string.error_the_object_has_been_deleted,
                            mContext.getString(R.string.user)
                        )
                    )
                }

                // リプライIDが存在する場合
                if (replyId != 0.toLong()) {
                    // リプライ先ツイートオブジェクトを取得
                    replyTo = realm
                        .where(Tweet::class.java)
                        .equalTo("id", replyId)
                        .findFirst()

                    // オブジェクトが取得できない場合はエラー
                    if (replyTo.isNull()) {
                        // A replyId of 0 means "not a reply" and skips this lookup. Any other
                        // value must match an existing Tweet; otherwise creation aborts here,
                        // before the new row exists.
                        throw TsmException(
                            mContext.getString(
                                R.string.error_the_object_has_been_deleted,
                                mContext.getString(R.string.reply)
                            )
                        )
                    }
                }

                // 引用元ツイートIDが存在する場合
                if (quoteSourceTweetId != 0.toLong()) {
                    // 引用元ツイートオブジェクトを取得
                    quoteSourceTweet = realm
                        .where(Tweet::class.java)
                        .equalTo("id", quoteSourceTweetId)
                        .findFirst()

                    // オブジェクトが取得できない場合はエラー
                    if (quoteSourceTweet.isNull()) {
                        // Quotes follow the same rule: a quoteSourceTweetId of 0 skips the check.
                        // A non-zero id with no matching Tweet aborts the whole transaction,
                        // including a reply lookup that already succeeded.
                        throw TsmException(
                            mContext.getString(
                                R.string.error_the_object_has_been_deleted,
                                mContext.getString(R.string.tweet)
                            )
                        )
                    }
                }


                // テーブルに新しいオブジェクトを作成する(キーをインクリメント)
                val tweet: Tweet = realm.createObject(Tweet::class.java, tweetNextId)
                // ユーザー
                tweet.user = user
                // テキスト
                tweet.text = text
                // 位置情報
                tweet.location = location
                // コメント件数
                tweet.commnetCount = commentCount
                // リツイート件数
                tweet.retweetCount = retweetCount
                // いいね件数
                tweet.likesCount = likesCount
                // リプライ
                replyTo?.let {
                    // replyTo is a var captured by the transaction lambda, so Kotlin cannot
                    // smart-cast it. The let only guards the null case, and the property receives
                    // the managed object fetched above.
                    tweet.replyTo = replyTo
                    // replyFlag marks the row as a reply. The home feed, the profile tweet list
                    // and the media list all query replyFlag == false, so these rows stay hidden
                    // there, while getReplyList and getTweetAndReplyList still return them. In the
                    // same transaction, the target's commnetCount rises by 1 and its replyList
                    // gains the new tweet; deleteTweet later subtracts that 1 again.
                    tweet.replyFlag = true
                }
                // 引用元ツイート
                quoteSourceTweet?.let { tweet.quoteSourceTweet = quoteSourceTweet }
                // 作成日時
                tweet.createdAt = createdAt
                // 作成日時(ソート用)
                tweet.createdAtForSort = createdAt
                // 更新日時
                tweet.updatedAt = date
                // リプライが存在する場合は、リプライ先のコメント件数と、リプライリストを更新
                replyTo?.let {
                    // コメント件数
                    it.commnetCount = it.commnetCount + 1
                    // リプライリスト
                    it.replyList.add(tweet)
                }
            }
        }

        // This is the id getNextId assigned inside the transaction. The initial 0 is not returned,
        // because any failure inside the transaction propagates as an exception before this point.
        return tweetNextId
    }

    /**
     * ホーム画面のツイートを取得します。
     *
     * @param createdAt 作成日時
     * @param updatedAt 更新日時
     * @param count 取得件数
     * @param filter フィルター
     * @param sortOrder 作成日時のソート順
     * @return ツイートリスト
     * @throws TsmException ユーザーオブジェクトが見つからない場合
     */
    fun getHomeTweetList(
        createdAt: Date?, updatedAt: Date?, count: Long, filter: Int,
        sortOrder: Sort
    ): List<Tweet> {
        // リターンオブジェクト
        var tweetList: MutableList<Tweet> = mutableListOf()
        // リターンオブジェクト(取得用)
        var retweetList: MutableList<Retweet> = mutableListOf()


        // The steps are: resolve the active user, narrow tweets and retweets by filter, page both
        // by date, and fetch up to count of each. Then convert the retweets, merge the two lists,
        // sort in memory and set the per-user flags. Because the two queries are limited
        // separately, count = 20 can produce up to 40 entries.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // ユーザーオブジェクトを取得
                val user: User? = realm
                    .where(User::class.java)
                    .equalTo("activeFlag", true)
                    .findFirst()

                // オブジェクトが取得できない場合はエラー
                if (user.isNull()) {
                    // With no user whose activeFlag is set, the feed cannot be built. The
                    // exception leaves the transaction and reaches the caller instead of an empty
                    // list being returned.
                    throw TsmException(
                        mContext.getString(
                            R.string.error_the_object_has_been_deleted,
                            mContext.getString(R.string.user)
                        )
                    )
                }

                // ツイートテーブルのクエリ
                var tquery: RealmQuery<Tweet> = realm.where(Tweet::class.java)
                // リツイートテーブルのクエリ
                var rquery: RealmQuery<Retweet> = realm.where(Retweet::class.java)
                // 自身のツイートのみ表示する場合
                if (filter == 1) {
                    // With filter 1, both queries are limited to rows owned by the active user.
                    // The code writes user?.id because isNull() gives no smart cast, although the
                    // throw above has already ruled out null.
                    tquery = tquery.equalTo("user.id", user?.id)
                    // Retweets are matched on the retweeting user, so with filter 1 the active
                    // user's retweets of other people's tweets also appear.
                    rquery = rquery.equalTo("user.id", user?.id)
                }
                // フォロー中ユーザーのみ表示する場合
                else if (filter == 2) {
                    // Filter 2 matches a tweet when its author's followingList holds an entry
                    // whose user.id equals the active user's id. Any filter value other than 1 or
                    // 2 adds no user condition, so every tweet and retweet is eligible.
                    tquery = tquery.equalTo("user.followingList.user.id", user?.id)
                    // The same link path is applied on the Retweet side, through the retweeting
                    // user rather than the retweeted tweet's author.
                    rquery = rquery.equalTo("user.followingList.user.id", user?.id)
                }


                // 作成日時/更新日時による絞り込み
                pagingByDate(tquery, createdAt, updatedAt, sortOrder)
                // The returned query is not reassigned. Any condition pagingByDate adds to the
                // query it receives still takes effect, because RealmQuery methods modify the
                // query object they are called on.
                pagingByDate(rquery, createdAt, updatedAt, sortOrder)


                // クエリを実行
                tweetList = realm.copyFromRealm(
                    tquery.equalTo("replyFlag", false)
                        .sort("createdAt", sortOrder)
                        .limit(count)
                        .findAll()
                )
                // クエリを実行
                retweetList = realm.copyFromRealm(
                    rquery.sort("createdAt", sortOrder).limit(count).findAll()
                )


                // リツイートリストをツイートテーブルオブジェクトに変換します
                for (retweet: Retweet in retweetList) {
                    // リツイートオブジェクトをツイートオブジェクトに変換する
                    val tweet: Tweet? = convertRetweetToTweet(retweet)

                    // ベースがnull以外の場合はツイートリストに追加する
                    tweet?.let { tweetList.add(it) }
                }


                // ソート(ツイート/リツイートが1件以下の場合はソート処理をしない)
                if (tweetList.size > 1) {
                    // 作成日時をキーに降順ソートを実行(最新を取得)
                    tweetList.sortWith(
                        Comparator { o1, o2 ->
                            compareValuesBy(o2, o1, { it.createdAtForSort!!.time }, { it.id })
                        })
                }


                // フラグ系のセット
                setFlag(tweetList, user, false)
            }
        }

        // Returns detached copies sorted newest first by createdAtForSort, with the higher id
        // winning ties: two entries at the same millisecond with ids 5 and 7 come out as 7, then
        // 5. The comparator fixes this descending order whatever sortOrder is; sortOrder only
        // decides which rows each database limit keeps. An entry whose createdAtForSort is null
        // makes !! throw during the sort.
        return tweetList
    }

    /**
     * 検索画面のツイートを取得します。
     *
     * @param tweetId ツイートID(人気ツイート用)
     * @param tweetType ツイートタイプ
     * @param keyword 検索ワード
     * @param createdAt 作成日時
     * @param updatedAt 更新日時
     * @param count 取得件数
     * @param sortOrder ソート順
     * @return ツイートリスト
     * @throws TsmException ユーザーオブジェクトが見つからない場合
     */
    fun searchTweetList(
        tweetId: Long?, tweetType: TweetType, keyword: String, createdAt: Date?,
        updatedAt: Date?, count: Long, sortOrder: Sort
    ): List<Tweet> {
        // リターンオブジェクト
        var tweetList: MutableList<Tweet> = mutableListOf()


        // Unlike the home feed, search reads only the Tweet table: retweets are not merged,
        // replies are not excluded, and no in-memory sort follows. tweetType picks the paging and
        // ordering. TOP pages by tweet id and ranks by counts; LATEST and MEDIA page by date and
        // sort by createdAt, and MEDIA also requires a non-empty mediaList.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // ユーザーオブジェクトを取得
                val user: User? = realm
                    .where(User::class.java)
                    .equalTo("activeFlag", true)
                    .findFirst()

                // オブジェクトが取得できない場合はエラー
                if (user.isNull()) {
                    // As in the other reads, a missing active user aborts the search with an
                    // exception rather than producing an empty result.
                    throw TsmException(
                        mContext.getString(
                            R.string.error_the_object_has_been_deleted,
                            mContext.getString(R.string.user)
                        )
                    )
                }


                // クエリ
                var query: RealmQuery<Tweet> = realm.where(Tweet::class.java)


                // クエリを実行
                // 人気ツイート絞り込み
                if (tweetType == TweetType.TOP) {
                    // ツイートIDによる絞り込み
                    pagingById(query, tweetId, sortOrder)

                    // リツイート件数/いいね件数/コメント件数をキーにソートを実行
                    query = query.sort(
                        arrayOf("retweetCount", "likesCount", "commnetCount"),
                        arrayOf(sortOrder, sortOrder, sortOrder)
                    )
                }
                // 最新ツイート絞り込み
                else if (tweetType == TweetType.LATEST) {
                    // 作成日時/更新日時による絞り込み
                    pagingByDate(query, createdAt, updatedAt, sortOrder)

                    // 作成日時をキーにソートを実行
                    query = query.sort("createdAt", sortOrder)
                }
                // メディアツイート絞り込み
                else if (tweetType == TweetType.MEDIA) {
                    // 作成日時/更新日時による絞り込み
                    pagingByDate(query, createdAt, updatedAt, sortOrder)

                    // 作成日時をキーにソートを実行
                    query = query.sort("createdAt", sortOrder)


                    // メディアリスト
                    query.isNotEmpty("mediaList")
                }


                // 検索キーワードによるフィルター
                query.contains("text", keyword)


                // ツイートリスト
                tweetList = realm.copyFromRealm(query.limit(count).findAll())


                // フラグ系のセット
                setFlag(tweetList, user, false)
            }
        }

        // With TOP in descending order, a tweet with retweetCount 3 comes before one with 2. A tie
        // at 3 is decided by likesCount, and then by commnetCount. At most count copies are
        // returned, with flags set for the active user.
        return tweetList
    }

    /**
     * ツイートを削除します(一緒にメディア/いいね/リツイート/ブックマークも削除)。
     *
     * @param id ID
     * @throws TsmException オブジェクトが見つからない場合
     */
    fun deleteTweet(id: Long) {
        // One transaction lowers the reply target's commnetCount by 1, which undoes createTweet's
        // increment. It then deletes the media, like, retweet and bookmark rows before deleting
        // the tweet itself. If anything throws, none of these changes are kept. Unlike
        // updateTweet, this method does not collect or return any media paths.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // ツイートオブジェクトを取得
                val tweet: Tweet? = realm
                    .where(Tweet::class.java)
                    .equalTo("id", id)
                    .findFirst()

                // オブジェクトが取得できない場合はエラー
                if (tweet == null) {
                    // Unlike updateTweet, a missing id is an error here. The == null test
                    // smart-casts tweet to non-null for the rest of the block.
                    throw TsmException(
                        mContext.getString(
                            R.string.error_the_object_has_been_deleted,
                            mContext.getString(R.string.tweet)
                        )
                    )
                }

                // リプライが存在する場合は、リプライ先のコメント件数をマイナス1
                tweet.replyTo?.let { it.commnetCount = it.commnetCount - 1 }

                // 子テーブルのレコードも削除
                // メディア
                tweet.mediaList.deleteAllFromRealm()
                // いいね
                tweet.likeList.deleteAllFromRealm()
                // リツイート
                tweet.retweetList.deleteAllFromRealm()
                // ブックマーク
                tweet.bookmarkList.deleteAllFromRealm()

                // 削除
                tweet.deleteFromRealm()
            }
        }
    }

    /**
     * 既存レコードを更新します。
     *
     * @param userId ログインユーザーID
     * @param tweetId ツイートID
     * @param text テキスト
     * @param location 位置情報
     * @param commentCount コメント件数
     * @param retweetCount リツイート件数
     * @param likesCount いいね件数
     * @param replyId リプライID
     * @param createdAt 作成日時
     * @return 削除したメディアのファイルパスリスト
     * @throws TsmException ユーザーオブジェクトが見つからない場合
     */
    fun updateTweet(
        userId: Long,
        tweetId: Long,
        text: String,
        location: String,
        commentCount: Long,
        retweetCount: Long,
        likesCount: Long,
        replyId: Long,
        createdAt: Date
    ): List<String>? {
        // リターンオブジェクト
        var pathList: List<String>? = null


        // カラムにセットします
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // ユーザーオブジェクトを取得
                val user: User? = realm
                    .where(User::class.java)
                    .equalTo("id", userId)
                    .findFirst()

                // オブジェクトが取得できない場合はエラー
                if (user.isNull()) {
                    // A missing user aborts the whole update before the tweet is even read, so
                    // nothing is changed.
                    throw TsmException(
                        mContext.getString(
                            R.string.error_the_object_has_been_deleted,
                            mContext.getString(R.string.tweet)
                        )
                    )
                }


                // ツイートオブジェクトを取得
                val tweet: Tweet? = realm
                    .where(Tweet::class.java)
                    .equalTo("id", tweetId)
                    .findFirst()


                // オブジェクトが取得できた場合のみ更新
                tweet?.let {
                    // ユーザー
                    tweet.user = user
                    // テキスト
                    tweet.text = text
                    // 位置情報
                    tweet.location = location
                    // コメント件数
                    tweet.commnetCount = commentCount
                    // リツイート件数
                    tweet.retweetCount = retweetCount
                    // いいね件数
                    tweet.likesCount = likesCount
                    // 作成日時
                    tweet.createdAt = createdAt
                    // 作成日時(ソート用)
                    tweet.createdAtForSort = createdAt
                    // 更新日時
                    tweet.updatedAt = Date()

                    // メディアリストが存在する場合削除
                    if (tweet.mediaList.isNotEmpty()) {
                        // メディアファイルパスリスト
                        pathList = tweet.mediaList.map { it.path }

                        // メディアリストを削除
                        tweet.mediaList.deleteAllFromRealm()

                        // お気に入りフラグを解除
                        tweet.favorited = false
                    }
                }
            }
        }

        // Returns null when no tweet has tweetId (a silent no-op with no exception) or when the
        // tweet had no media. Otherwise it returns the path of every media row that was deleted: a
        // tweet with two images yields both paths, which the caller receives. replyTo, replyFlag
        // and quoteSourceTweet are left untouched. favorited is reset only when media existed.
        return pathList
    }

    /**
     * ツイートを取得します。
     *
     * @param id ツイートID
     * @return ツイート
     * @throws TsmException オブジェクトが見つからない場合
     */
    fun getTweet(id: Long): Tweet? {
        // リターンオブジェクト
        var tweet: Tweet? = null

        // Reads one tweet by id as a detached copy and applies setFlag for the active user. The
        // call fails if either the active user or the tweet is absent.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // ユーザーオブジェクトを取得
                val user: User? = realm
                    .where(User::class.java)
                    .equalTo("activeFlag", true)
                    .findFirst()

                // オブジェクトが取得できない場合はエラー
                if (user.isNull()) {
                    // Without an active user, setFlag has no viewer to apply, so the read aborts
                    // here.
                    throw TsmException(
                        mContext.getString(
                            R.string.error_the_object_has_been_deleted,
                            mContext.getString(R.string.user)
                        )
                    )
                }

                // クエリ
                val query: RealmQuery<Tweet> = realm.where(Tweet::class.java)
                // ツイートオブジェクトを取得
                val record: Tweet? = query.equalTo("id", id).findFirst()

                // nullでない場合
                if (record != null) {
                    // copyFromRealm makes an unmanaged copy, so the returned Tweet stays readable
                    // after use closes the Realm. When there is no record, tweet stays null and
                    // the check below throws.
                    tweet = realm.copyFromRealm(record)
                }

                // オブジェクトが取得できない場合はエラー
                if (tweet.isNull()) {
                    // Because of this throw, tweet!! on the setFlag call cannot fail.
                    throw TsmException(
                        mContext.getString(
                            R.string.error_the_object_has_been_deleted,
                            mContext.getString(R.string.tweet)
                        )
                    )
                }
                // フラグ系のセット
                setFlag(tweet!!, user)
            }
        }

        // Despite the Tweet? type, a normal return is never null: every path that leaves tweet
        // null throws first.
        return tweet
    }

    /**
     * リプライ画面のリプライを取得します。
     *
     * @param id ツイートID
     * @param createdAt 作成日時
     * @param updatedAt 更新日時
     * @param count 取得件数
     * @param sortOrder 作成日時のソート順
     * @return ツイートリスト
     * @throws TsmException ユーザーオブジェクトが見つからない場合
     */
    fun getReplyList(
        id: Long,
        createdAt: Date?,
        updatedAt: Date?,
        count: Long,
        sortOrder: Sort
    ): List<Tweet> {
        // リターンオブジェクト
        val tweetList: MutableList<Tweet> = mutableListOf()


        // Fetches tweets whose replyTo is the given id, paged by date, sorted by createdAt in
        // sortOrder, and limited to count. No retweets are merged and no in-memory resort happens,
        // so the database order is kept. It passes true to setFlag, as getTweetAndRetweet does,
        // while the feed and profile lists pass false.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // ユーザーオブジェクトを取得
                val user: User? = realm
                    .where(User::class.java)
                    .equalTo("activeFlag", true)
                    .findFirst()

                // オブジェクトが取得できない場合はエラー
                if (user.isNull()) {
                    // A missing active user fails the call even when the replies themselves exist.
                    throw TsmException(
                        mContext.getString(
                            R.string.error_the_object_has_been_deleted,
                            mContext.getString(R.string.user)
                        )
                    )
                }


                // クエリ
                var query: RealmQuery<Tweet> = realm.where(Tweet::class.java)


                // 作成日時/更新日時による絞り込み
                pagingByDate(query, createdAt, updatedAt, sortOrder)


                // クエリを実行
                // 作成日時をキーにソートを実行
                query = query.equalTo("replyTo.id", id).sort("createdAt", sortOrder)


                // 指定されたツイートIDへのリプライリストを取得
                val plist: MutableList<Tweet> = realm.copyFromRealm(query.limit(count).findAll())


                // リストに追加
                tweetList.addAll(plist)


                // フラグ系のセット
                setFlag(tweetList, user, true)
            }
        }

        // An unknown id, or a tweet with no replies in the date window, yields an empty list
        // rather than an exception.
        return tweetList
    }

    /**
     * プロフィール画面のツイートを取得します。
     *
     * @param userId ユーザーID
     * @param userIdStr ユーザーIDStr(ユーザーIDが取得できない場合用)
     * @param createdAt 作成日時
     * @param updatedAt 更新日時
     * @param count 取得件数
     * @param sortOrder 作成日時のソート順
     * @return ツイートリスト
     * @throws TsmException ユーザーオブジェクトが見つからない場合
     */
    fun getUserTweetList(
        userId: Long,
        userIdStr: String?,
        createdAt: Date?,
        updatedAt: Date?,
        count: Long,
        sortOrder: Sort
    ): List<Tweet> {
        // リターンオブジェクト
        var tweetList: MutableList<Tweet> = mutableListOf()
        // リターンオブジェクト(取得用)
        var retweetList: MutableList<Retweet> = mutableListOf()


        // Two users take part. The profile owner, found by userIdStr when it is given and
        // otherwise by the numeric userId, decides which rows are fetched. The active user decides
        // the flags set by setFlag.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // ユーザーオブジェクトを取得
                val user: User?
                // ユーザーIDStrが存在する場合
                if (!userIdStr.isNull()) {
                    // ユーザーオブジェクトを取得
                    user = realm
                        .where(User::class.java)
                        .equalTo("userId", userIdStr)
                        .findFirst()
                }
                // ユーザーIDStrが存在しない場合
                else {
                    // ユーザーオブジェクトを取得
                    user = realm
                        .where(User::class.java)
                        .equalTo("id", userId)
                        .findFirst()
                }
                // ログイン中のユーザーオブジェクトを取得
                val activeUser: User? = realm
                    .where(User::class.java)
                    .equalTo("activeFlag", true)
                    .findFirst()

                // オブジェクトが取得できない場合はエラー
                if (user.isNull() || activeUser.isNull()) {
                    // Either lookup failing aborts the call. For example, a userIdStr that matches
                    // no user throws even if userId would have matched, because the numeric id is
                    // tried only when userIdStr is absent.
                    throw TsmException(
                        mContext.getString(
                            R.string.error_the_object_has_been_deleted,
                            mContext.getString(R.string.user)
                        )
                    )
                }


                // ツイートテーブルのクエリ
                var tquery: RealmQuery<Tweet> = realm.where(Tweet::class.java)
                // リツイートテーブルのクエリ
                var rquery: RealmQuery<Retweet> = realm.where(Retweet::class.java)


                // 作成日時/更新日時による絞り込み
                pagingByDate(tquery, createdAt, updatedAt, sortOrder)
                // Both queries get the same date window. The tweet query then keeps the owner's
                // non-reply tweets and the retweet query keeps retweets made by the owner, and
                // each is limited to count before the two are merged.
                pagingByDate(rquery, createdAt, updatedAt, sortOrder)


                // クエリを実行
                // 作成日時をキーにソートを実行(リプライは除外)
                tquery = tquery.equalTo("user.id", user?.id)
                    .equalTo("replyFlag", false)
                    .sort("createdAt", sortOrder)


                // 指定ユーザーID＆リプライ除外の条件で取得
                tweetList = realm.copyFromRealm(tquery.limit(count).findAll())


                // クエリを実行
                // 作成日時をキーにソートを実行
                rquery = rquery.equalTo("user.id", user?.id)
                    .sort("createdAt", sortOrder)


                // 指定ユーザーIDの条件で取得
                retweetList = realm.copyFromRealm(rquery.limit(count).findAll())


                // リツイートリストをツイートテーブルオブジェクトに変換します
                for (retweet: Retweet in retweetList) {
                    // リツイートオブジェクトをツイートオブジェクトに変換する
                    val tweet: Tweet? = convertRetweetToTweet(retweet)

                    // ベースがnull以外の場合はツイートリストに追加する
                    tweet?.let { tweetList.add(it) }
                }


                // ソート(ツイート/リツイートが1件以下の場合はソート処理をしない)
                if (tweetList.size > 1) {
                    // 作成日時をキーに降順ソートを実行(最新を取得)
                    tweetList.sortWith(
                        Comparator { o1, o2 ->
                            compareValuesBy(o2, o1, { it.createdAtForSort!!.time }, { it.id })
                        })
                }


                // フラグ系のセット
                setFlag(tweetList, activeUser, false)
            }
        }

        // The result is merged and sorted newest first as in the home feed, with up to 2 × count
        // entries: count 10 can give 10 tweets plus 10 converted retweets.
        return tweetList
    }

    /**
     * プロフィール画面のツイートと返信を取得します。
     *
     * @param userId ユーザーID
     * @param userIdStr ユーザーIDStr(ユーザーIDが取得できない場合用)
     * @param createdAt 作成日時
     * @param updatedAt 更新日時
     * @param count 取得件数
     * @param sortOrder 作成日時のソート順
     * @return ツイートリスト
     * @throws TsmException ユーザーオブジェクトが見つからない場合
     */
    fun getTweetAndReplyList(
        userId: Long,
        userIdStr: String?,
        createdAt: Date?,
        updatedAt: Date?,
        count: Long,
        sortOrder: Sort
    ): List<Tweet> {
        // リターンオブジェクト
        var tweetList: MutableList<Tweet> = mutableListOf()
        // リターンオブジェクト(取得用)
        var retweetList: MutableList<Retweet> = mutableListOf()


        // Follows the same flow as getUserTweetList, except that replies are not filtered out, so
        // the owner's replies appear alongside their tweets and retweets.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // ユーザーオブジェクトを取得
                val user: User?
                // ユーザーIDStrが存在する場合
                if (!userIdStr.isNull()) {
                    // ユーザーオブジェクトを取得
                    user = realm
                        .where(User::class.java)
                        .equalTo("userId", userIdStr)
                        .findFirst()
                }
                // ユーザーIDStrが存在しない場合
                else {
                    // ユーザーオブジェクトを取得
                    user = realm
                        .where(User::class.java)
                        .equalTo("id", userId)
                        .findFirst()
                }
                // ログイン中のユーザーオブジェクトを取得
                val activeUser: User? = realm
                    .where(User::class.java)
                    .equalTo("activeFlag", true)
                    .findFirst()

                // オブジェクトが取得できない場合はエラー
                if (user.isNull() || activeUser.isNull()) {
                    // A missing profile owner or active user aborts before any query runs.
                    throw TsmException(
                        mContext.getString(
                            R.string.error_the_object_has_been_deleted,
                            mContext.getString(R.string.user)
                        )
                    )
                }


                // ツイートテーブルのクエリ
                var tquery: RealmQuery<Tweet> = realm.where(Tweet::class.java)
                // リツイートテーブルのクエリ
                var rquery: RealmQuery<Retweet> = realm.where(Retweet::class.java)


                // 作成日時/更新日時による絞り込み
                pagingByDate(tquery, createdAt, updatedAt, sortOrder)
                // Only the tweet query differs from getUserTweetList. Because it has no replyFlag
                // condition, replies also count toward the count limit.
                pagingByDate(rquery, createdAt, updatedAt, sortOrder)


                // クエリを実行
                // 作成日時をキーにソートを実行(リプライは除外しない)
                tquery = tquery.equalTo("user.id", user?.id).sort("createdAt", sortOrder)


                // 指定ユーザーIDの条件で取得
                tweetList = realm.copyFromRealm(tquery.limit(count).findAll())


                // クエリを実行
                // 作成日時をキーにソートを実行
                rquery = rquery.equalTo("user.id", user?.id).sort("createdAt", sortOrder)


                // 指定ユーザーIDの条件で取得
                retweetList = realm.copyFromRealm(rquery.limit(count).findAll())


                // リツイートリストをツイートテーブルオブジェクトに変換します
                for (retweet: Retweet in retweetList) {
                    // リツイートオブジェクトをツイートオブジェクトに変換する
                    val tweet: Tweet? = convertRetweetToTweet(retweet)

                    // ベースがnull以外の場合はツイートリストに追加する
                    tweet?.let { tweetList.add(it) }
                }


                // ソート(ツイート/リツイートが1件以下の場合はソート処理をしない)
                if (tweetList.size > 1) {
                    // 作成日時をキーに降順ソートを実行(最新を取得)
                    tweetList.sortWith(
                        Comparator { o1, o2 ->
                            compareValuesBy(o2, o1, { it.createdAtForSort!!.time }, { it.id })
                        })
                }


                // フラグ系のセット
                setFlag(tweetList, activeUser, false)
            }
        }

        // The returned list mixes tweets, replies and converted retweets in one descending order
        // by createdAtForSort, then by id.
        return tweetList
    }

    /**
     * プロフィール画面のメディアツイートを取得します。
     *
     * @param userId ユーザーID
     * @param userIdStr ユーザーIDStr(ユーザーIDが取得できない場合用)
     * @param createdAt 作成日時
     * @param updatedAt 更新日時
     * @param count 取得件数
     * @param sortOrder 作成日時のソート順
     * @return メディアツイートリスト
     * @throws TsmException ユーザーオブジェクトが見つからない場合
     */
    fun getMediaTweetList(
        userId: Long,
        userIdStr: String?,
        createdAt: Date?,
        updatedAt: Date?,
        count: Long,
        sortOrder: Sort
    ): List<Tweet> {
        // リターンオブジェクト
        var tweetList: MutableList<Tweet> = mutableListOf()
        // リターンオブジェクト(取得用)
        var retweetList: MutableList<Retweet> = mutableListOf()


        // The same flow, restricted to media: the owner's non-reply tweets with a non-empty
        // mediaList, plus the owner's retweets whose retweeted tweet has media.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // ユーザーオブジェクトを取得
                val user: User?
                // ユーザーIDStrが存在する場合
                if (!userIdStr.isNull()) {
                    // ユーザーオブジェクトを取得
                    user = realm
                        .where(User::class.java)
                        .equalTo("userId", userIdStr)
                        .findFirst()
                }
                // ユーザーIDStrが存在しない場合
                else {
                    // ユーザーオブジェクトを取得
                    user = realm
                        .where(User::class.java)
                        .equalTo("id", userId)
                        .findFirst()
                }
                // ログイン中のユーザーオブジェクトを取得
                val activeUser: User? = realm
                    .where(User::class.java)
                    .equalTo("activeFlag", true)
                    .findFirst()

                // オブジェクトが取得できない場合はエラー
                if (user.isNull() || activeUser.isNull()) {
                    // A missing profile owner or active user aborts before any query runs.
                    throw TsmException(
                        mContext.getString(
                            R.string.error_the_object_has_been_deleted,
                            mContext.getString(R.string.user)
                        )
                    )
                }


                // ツイートテーブルのクエリ
                var tquery: RealmQuery<Tweet> = realm.where(Tweet::class.java)
                // リツイートテーブルのクエリ
                var rquery: RealmQuery<Retweet> = realm.where(Retweet::class.java)


                // 作成日時/更新日時による絞り込み
                pagingByDate(tquery, createdAt, updatedAt, sortOrder)
                // The retweet side tests tweet.mediaList, which is the media of the retweeted
                // tweet, because a Retweet row reaches its content only through the tweet link.
                pagingByDate(rquery, createdAt, updatedAt, sortOrder)


                // クエリを実行
                // 作成日時をキーにソートを実行(リプライは除外)
                tquery = tquery.equalTo("user.id", user?.id)
                    .equalTo("replyFlag", false)
                    .isNotEmpty("mediaList")
                    .sort("createdAt", sortOrder)


                // 指定ユーザーID＆リプライ除外＆メディア存在の条件で取得
                tweetList = realm.copyFromRealm(tquery.limit(count).findAll())


                // クエリを実行
                // 作成日時をキーにソートを実行
                rquery = rquery.equalTo("user.id", user?.id)
                    .isNotEmpty("tweet.mediaList")
                    .sort("createdAt", sortOrder)


                // 指定ユーザーID＆メディア存在の条件で取得
                retweetList = realm.copyFromRealm(rquery.limit(count).findAll())


                // リツイートリストをツイートテーブルオブジェクトに変換します
                for (retweet: Retweet in retweetList) {
                    // リツイートオブジェクトをツイートオブジェクトに変換する
                    val tweet: Tweet? = convertRetweetToTweet(retweet)

                    // ベースがnull以外の場合はツイートリストに追加する
                    tweet?.let { tweetList.add(it) }
                }


                // ソート(ツイート/リツイートが1件以下の場合はソート処理をしない)
                if (tweetList.size > 1) {
                    // 作成日時をキーに降順ソートを実行(最新を取得)
                    tweetList.sortWith(
                        Comparator { o1, o2 ->
                            compareValuesBy(o2, o1, { it.createdAtForSort!!.time }, { it.id })
                        })
                }


                // フラグ系のセット
                setFlag(tweetList, activeUser, false)
            }
        }

        // Any entry that convertRetweetToTweet turns into null is left out, so the size can fall
        // below the combined fetch counts.
        return tweetList
    }

    /**
     * プロフィール画面のいいねしたツイートを取得します。
     *
     * @param userId ユーザーID
     * @param userIdStr ユーザーIDStr(ユーザーIDが取得できない場合用)
     * @param createdAt 作成日時
     * @param updatedAt 更新日時
     * @param count 取得件数
     * @param sortOrder 作成日時のソート順
     * @return ツイートリスト
     * @throws TsmException ユーザーオブジェクトが見つからない場合
     */
    fun getLikedTweetList(
        userId: Long,
        userIdStr: String?,
        createdAt: Date?,
        updatedAt: Date?,
        count: Long,
        sortOrder: Sort
    ): List<Tweet> {
        // リターンオブジェクト
        var tweetList: MutableList<Tweet> = mutableListOf()
        // リターンオブジェクト(取得用)
        var retweetList: MutableList<Retweet> = mutableListOf()


        // Builds the liked list from two sources: tweets that have a like whose user is the
        // profile owner, and Retweet rows whose retweeted tweet the owner liked. The retweet query
        // puts no condition on who retweeted, so retweets of a liked tweet by any user are
        // included.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // ユーザーオブジェクトを取得
                val user: User?
                // ユーザーIDStrが存在する場合
                if (!userIdStr.isNull()) {
                    // ユーザーオブジェクトを取得
                    user = realm
                        .where(User::class.java)
                        .equalTo("userId", userIdStr)
                        .findFirst()
                }
                // ユーザーIDStrが存在しない場合
                else {
                    // ユーザーオブジェクトを取得
                    user = realm
                        .where(User::class.java)
                        .equalTo("id", userId)
                        .findFirst()
                }
                // ログイン中のユーザーオブジェクトを取得
                val activeUser: User? = realm
                    .where(User::class.java)
                    .equalTo("activeFlag", true)
                    .findFirst()

                // オブジェクトが取得できない場合はエラー
                if (user.isNull() || activeUser.isNull()) {
                    // A missing profile owner or active user aborts before any query runs.
                    throw TsmException(
                        mContext.getString(
                            R.string.error_the_object_has_been_deleted,
                            mContext.getString(R.string.user)
                        )
                    )
                }


                // ツイートテーブルのクエリ
                var tquery: RealmQuery<Tweet> = realm.where(Tweet::class.java)
                // リツイートテーブルのクエリ
                var rquery: RealmQuery<Retweet> = realm.where(Retweet::class.java)


                // 作成日時/更新日時による絞り込み
                pagingByDate(tquery, createdAt, updatedAt, sortOrder)
                // Sorting and limiting use the tweet's own createdAt, not when the like happened,
                // so an old tweet liked recently ranks by its posting time.
                pagingByDate(rquery, createdAt, updatedAt, sortOrder)


                // クエリを実行
                // 作成日時をキーにソートを実行(リプライは除外しない)
                tquery = tquery.equalTo("likeList.user.id", user?.id).sort("createdAt", sortOrder)


                // 指定ユーザーがいいねしたツイートを取得
                tweetList = realm.copyFromRealm(tquery.limit(count).findAll())


                // クエリを実行
                // 作成日時をキーにソートを実行
                rquery = rquery.equalTo("tweet.likeList.user.id", user?.id)
                    .sort("createdAt", sortOrder)


                // 指定ユーザーがいいねしたツイートのリツイートを取得
                retweetList = realm.copyFromRealm(rquery.limit(count).findAll())


                // リツイートリストをツイートテーブルオブジェクトに変換します
                for (retweet: Retweet in retweetList) {
                    // リツイートオブジェクトをツイートオブジェクトに変換する
                    val tweet: Tweet? = convertRetweetToTweet(retweet)

                    // ベースがnull以外の場合はツイートリストに追加する
                    tweet?.let { tweetList.add(it) }
                }


                // ソート(ツイート/リツイートが1件以下の場合はソート処理をしない)
                if (tweetList.size > 1) {
                    // 作成日時をキーに降順ソートを実行(最新を取得)
                    tweetList.sortWith(
                        Comparator { o1, o2 ->
                            compareValuesBy(o2, o1, { it.createdAtForSort!!.time }, { it.id })
                        })
                }


                // フラグ系のセット
                setFlag(tweetList, activeUser, false)
            }
        }

        // A liked tweet that was retweeted twice can appear three times: once as itself and once
        // for each converted retweet that is not null.
        return tweetList
    }

    /**
     * ユーザーIDをキーとしてツイートを取得します。
     *
     * @param userId ユーザーID
     * @return ツイートリスト
     */
    fun getTweetListByUserId(userId: Long): List<Tweet> {
        // リターンオブジェクト
        var tweetList: MutableList<Tweet> = mutableListOf()


        // There is no active-user check, paging, sorting, limit or setFlag here. The method
        // returns detached copies of every tweet whose user.id equals userId, replies included, in
        // default query order, or an empty list.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // クエリ
                val query: RealmQuery<Tweet> = realm.where(Tweet::class.java)


                // ツイートリスト
                tweetList = realm.copyFromRealm(query.equalTo("user.id", userId).findAll())
            }
        }

        // Flags that other reads set through setFlag are left as stored on these copies.
        return tweetList
    }

    /**
     * 通知画面のメンションツイートを取得します。
     *
     * @param createdAt 作成日時
     * @param updatedAt 更新日時
     * @param count 取得件数
     * @param sortOrder 作成日時のソート順
     * @return メンションツイートリスト
     * @throws TsmException ユーザーオブジェクトが見つからない場合
     */
    fun getMentionTweetList(
        createdAt: Date?,
        updatedAt: Date?,
        count: Long,
        sortOrder: Sort
    ): List<Tweet> {
        // リターンオブジェクト
        var tweetList: MutableList<Tweet> = mutableListOf()


        // The query gathers candidates: tweets that reply to one of the active user's tweets, or
        // whose text contains the user's userId. The regex step below then drops text matches
        // where userId appears only as part of a longer match.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // ユーザーオブジェクトを取得
                val user: User? = realm
                    .where(User::class.java)
                    .equalTo("activeFlag", true)
                    .findFirst()

                // オブジェクトが取得できない場合はエラー
                if (user.isNull()) {
                    // Without an active user there is no userId to search for, so the call aborts.
                    throw TsmException(
                        mContext.getString(
                            R.string.error_the_object_has_been_deleted,
                            mContext.getString(R.string.user)
                        )
                    )
                }


                // クエリ
                val query: RealmQuery<Tweet> = realm.where(Tweet::class.java)


                // 作成日時/更新日時による絞り込み
                pagingByDate(query, createdAt, updatedAt, sortOrder)


                // 返信先ユーザーIDまたはテキストに自身のユーザーIDが含まれている場合
                query.equalTo("replyTo.user.id", user?.id)
                    .or()
                    .contains("text", user?.userId)
                    .sort("createdAt", sortOrder)


                // OR条件の後ろ側にも作成日時/更新日時による絞り込みを適用
                pagingByDate(query, createdAt, updatedAt, sortOrder)


                // クエリを実行
                val plist: MutableList<Tweet> = realm.copyFromRealm(query.limit(count).findAll())


                // テキスト項目にメンションユーザーのユーザーIDが含まれている場合のみ追加
                if (user != null) {
                    // filter builds a complete new list before addAll runs. If anything in the
                    // lambda throws, tweetList is still empty, and the catch replaces it with the
                    // unfiltered candidates.
                    try {
                        // Replies to the active user's tweets pass without any pattern check.
                        // Other tweets pass only if some mention match, once trimmed, equals
                        // userId exactly.
                        tweetList.addAll(
                            plist.filter { item ->
                                item.replyTo?.user?.id == user.id ||
                                        Pattern.compile(ViewUtil.mMentionMatchPattern)
                                            .matcher(item.text)
                                            .let { matcher ->
                                                var temp = false

                                                // find() walks through each match of the mention
                                                // pattern in the text. The loop continues after a
                                                // hit, so the result is true if any match qualifies.
                                                while (matcher.find()) {
                                                    // For example, with userId "abc", a trimmed match
                                                    // "abc" passes, while a match "abcd" fails, even
                                                    // though contains("text", "abc") let that tweet into
                                                    // plist.
                                                    if (matcher.group().trim() == user.userId)
                                                        temp = true
                                                }

                                                // This last expression of the let block is the
                                                // lambda's result, so a tweet with no qualifying
                                                // match and no reply link to the user is dropped.
                                                temp
                                            }
                            }
                        )
                    } catch (e: Exception) {
                        // Any exception during filtering falls back to plist as it is, so the
                        // screen receives every candidate rather than none.
                        tweetList = plist
                    }
                }


                // フラグ系のセット
                setFlag(tweetList, user, false)
            }
        }

        // The list keeps the database order from sort("createdAt", sortOrder), since filter
        // preserves order and no resort follows.
        return tweetList
    }

    /**
     * ツイートとリツイートを取得します。
     *
     * @param id ツイートID
     * @return ツイートリスト
     * @throws TsmException オブジェクトが見つからない場合
     */
    fun getTweetAndRetweet(id: Long): List<Tweet> {
        // リターンオブジェクト
        val tweetList: MutableList<Tweet> = mutableListOf()


        // Returns the tweet itself first, then each of its Retweet rows converted to a Tweet in
        // findAll order, with flags set for the active user. No limit or paging applies.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // ユーザーオブジェクトを取得
                val user: User? = realm
                    .where(User::class.java)
                    .equalTo("activeFlag", true)
                    .findFirst()

                // オブジェクトが取得できない場合はエラー
                if (user.isNull()) {
                    // A missing active user fails the call before the tweet is read.
                    throw TsmException(
                        mContext.getString(
                            R.string.error_the_object_has_been_deleted,
                            mContext.getString(R.string.user)
                        )
                    )
                }


                // ツイートオブジェクトを取得
                val record: Tweet? = realm
                    .where(Tweet::class.java)
                    .equalTo("id", id)
                    .findFirst()

                // ツイートオブジェクトをコピー
                val tweet: Tweet? = if (record == null) {
                    // When no row has this id, tweet is null and the check below throws.
                    null
                } else {
                    // The detached copy stays usable after the Realm closes.
                    realm.copyFromRealm(record)
                }

                // オブジェクトが取得できない場合はエラー
                if (tweet.isNull()) {
                    // Once past this throw, tweet is non-null, so the ?.let below adds it and
                    // index 0 of the result is the original tweet.
                    throw TsmException(
                        mContext.getString(
                            R.string.error_the_object_has_been_deleted,
                            mContext.getString(R.string.tweet)
                        )
                    )
                }


                // クエリを実行
                // 指定されたツイートIDからリツイートリストを取得
                val rlist: MutableList<Retweet> = realm.copyFromRealm(
                    realm.where(Retweet::class.java).equalTo("tweet.id", id).findAll()
                )


                // かならず先にツイートオブジェクトを追加する
                tweet?.let { tweetList.add(it) }


                // リツイートリストをツイートテーブルオブジェクトに変換します
                for (retweet: Retweet in rlist) {
                    // リツイートオブジェクトをツイートオブジェクトに変換する
                    val rtweet: Tweet? = convertRetweetToTweet(retweet)

                    // ベースがnull以外の場合はツイートリストに追加する
                    rtweet?.let { tweetList.add(it) }
                }


                // フラグ系のセット
                setFlag(tweetList, user, true)
            }
        }

        // For example, a tweet retweeted by two users yields a list of size 3 when both
        // conversions return non-null, with the original at index 0.
        return tweetList
    }
}
