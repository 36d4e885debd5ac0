/*
 * Creates and removes Following records that link the active user (activeFlag true) to another
 * user. Each call runs inside one write transaction on the default Realm, which is closed
 * afterwards. Both methods first check the active user and the target user and throw TsmException
 * if either is missing, which cancels the transaction. A new Following is appended to the
 * followingList of both users, so each list mixes follows made and follows received. The target
 * user is returned as a detached copy, with followFlag and followerFlag set from the stored data.
 */
package com.pribevia.twitter_style_memo.data.source.local.dao

import android.content.Context
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import com.pribevia.twitter_style_memo.domain.model.Following
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.util.Util
import io.realm.Realm
import java.util.Date

/**
 * FollowingのDao
 */
class FollowingDao(context: Context) : BaseDao(context) {

    /**
     * Followingの作成処理
     *
     * @param followedUserId フォローしたいユーザーのID
     * @return フォローされたユーザーのUserオブジェクトを返す
     */
    fun createFollowing(followedUserId: Long): User? {
        // Stays null only if the transaction throws; on success it holds the copy of the followed
        // user made below.
        var followedUser: User? = null
        val now = Date()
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

                // フォローされるユーザーの取得
                val follower =
                    it.where(User::class.java).equalTo("id", followedUserId).findFirst()
                // The target lookup reuses the deleted-object message with the user label, so the
                // text alone does not show which of the two users was missing.
                if (Util.isNull(follower)) {
                    throw TsmException(
                        mContext.getString(
                            R.string.error_the_object_has_been_deleted,
                            mContext.getString(R.string.user)
                        )
                    )
                }

                // フォロー状態の取得
                val existFollowing = it.where(Following::class.java)
                    .equalTo("user.id", user?.id)
                    .equalTo("followedUser.id", follower?.id)
                    .findFirst()
                // すでにフォローした状態である場合
                if (existFollowing != null) {
                    // Refusing an existing pair keeps at most one Following for each follower and
                    // followed user.
                    throw TsmException(
                        mContext.getString(
                            R.string.error_already_followed
                        )
                    )
                }

                // Followingの作成
                val nextId = getNextId(Following::class, it)
                // This is a managed object, so the fields set below are stored by this transaction
                // without a separate copy call.
                val following = it.createObject(Following::class.java, nextId)

                following.user = user
                following.followedUser = follower
                following.createdAt = now
                following.updatedAt = now

                // フォローするユーザーに紐づくFollowingのリストに追加
                user?.run {
                    followingList.add(following)
                    // idでソートする
                    if (followingList.size > 1) {
                        // Sorting after the append keeps followingList in ascending id order.
                        followingList.sortBy { f -> f.id }
                    }
                }
                // フォローされるユーザーに紐づくFollowingのリストに追加
                follower?.run {
                    followingList.add(following)
                    // idでソートする
                    if (followingList.size > 1) {
                        followingList.sortBy { f -> f.id }
                    }
                    // The user is copied so that the flags below are set on a detached object and
                    // are not written to the database.
                    followedUser = it.copyFromRealm(this)
                    followedUser?.followFlag = true
                    // followerFlag marks that the target also follows the active user. The
                    // target's list holds a Following whose followedUser is the active user only
                    // if the target followed them earlier. For example, when A follows B, B's list
                    // contains B→A only if B already followed A.
                    if (followedUser?.followingList?.find { obj ->
                            obj.followedUser?.id == user?.id
                        } != null) {
                        followedUser?.followerFlag = true
                    }
                }
            }
        }
        return followedUser
    }

    /**
     * Followingの削除処理
     *
     * @param followedUserId フォローを解除したいユーザーのID
     * @return フォローされたUserオブジェクトを返す
     */
    fun deleteFollowing(followedUserId: Long): User? {
        var followedUser: User? = null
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

                // フォローされるユーザーの取得
                val follower =
                    it.where(User::class.java).equalTo("id", followedUserId).findFirst()
                if (Util.isNull(follower)) {
                    throw TsmException(
                        mContext.getString(
                            R.string.error_the_object_has_been_deleted,
                            mContext.getString(R.string.user)
                        )
                    )
                }

                // Followingの解除
                it.where(Following::class.java)
                    .equalTo("user.id", user?.id)
                    .equalTo("followedUser.id", follower?.id)
                    .findAll()
                    .deleteAllFromRealm()

                // フォローを解除されたユーザーのフラグ設定
                follower?.run {
                    // The copy is taken after the deletion, so the removed records are no longer
                    // in its followingList. followFlag is cleared, and followerFlag is set when
                    // the target still follows the active user.
                    followedUser = it.copyFromRealm(this)
                    followedUser?.followFlag = false
                    if (followedUser?.followingList?.find { obj ->
                            obj.followedUser?.id == user?.id
                        } != null) {
                        followedUser?.followerFlag = true
                    }
                }
            }
        }
        return followedUser
    }
}
