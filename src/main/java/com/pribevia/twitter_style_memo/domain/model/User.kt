/*
 * Defines the persisted user record: a Realm model that holds profile text, counts, status flags,
 * timestamps and a list of followed accounts, and that can also be passed around as Serializable.
 * Equality and hashing are overridden to compare field values instead of identity. Both use the
 * same set of fields and leave out followingList, so two users that differ only in their following
 * lists are equal and hash alike.
 */
package com.pribevia.twitter_style_memo.domain.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required
import java.io.Serializable
import java.util.Date

// RealmObjectを継承したクラスはopenにする必要がある
open class User: RealmObject(), Serializable {

    // Doxygenコメントはアノテーションの上にかく
    /** ユーザID  */
    @PrimaryKey
    var id: Long = 0

    /** ユーザ名  */
    // null不可にするため、Requiredアノテーションを付ける
    @Required
    var name: String = ""

    /** ユーザ識別ID  */
    // null不可にするため、Requiredアノテーションを付ける
    @Required
    var userId: String = ""

    /** バナー画像プロフィールバナー画像URL  */
    // 文字列の場合は空文字をdefaultにする
    var banner: String = ""

    /** アバター画像プロフィール画像サムネイルURL  */
    var avatar: String = ""

    /** ユーザー説明文  */
    var description: String = ""

    /** ユーザー居住地  */
    var location: String = ""

    /** 個人ホームページ  */
    var webSite: String = ""

    /** 個人誕生日  */
    var birthday: String = ""

    /** フォロー数  */
    var followCount : Long = 0

    /** フォロワー数  */
    var followersCount : Long = 0

    /** 公式ツメークかどうか  */
    var officialFlag : Boolean = false

    /** アクティブかどうか  */
    var activeFlag : Boolean = false

    /** アカウントロックしているかどうか  */
    var lockFlag : Boolean = false

    /** ユーザがフォローしている他のアカウントリスト  */
    // RealmList型の変数はRealmList()で初期化する
    var followingList: RealmList<Following> = RealmList()

    /** アカウント作成日時  */
    var createdAt: Date = Date()

    /** アカウント更新日時  */
    var updatedAt: Date = Date()

    /** フォローしているかどうかフラグ  */
    var followFlag: Boolean = false

    /** フォローされているかどうかフラグ  */
    var followerFlag: Boolean = false

    /**
     * Userのハッシュを計算する
     * @return ハッシュ
     */
    override fun hashCode(): Int {
        // Adds 31 times id to the plain sum of every other field's hash except followingList. The
        // sum is a Long because id is a Long, and toInt keeps only its low 32 bits. For example,
        // id 2 contributes 62, and swapping the values of name and userId leaves the result the
        // same, because addition ignores order.
        return (31 * id
                + name.hashCode()
                + userId.hashCode()
                + banner.hashCode()
                + avatar.hashCode()
                + description.hashCode()
                + location.hashCode()
                + webSite.hashCode()
                + birthday.hashCode()
                + followCount.hashCode()
                + followersCount.hashCode()
                + officialFlag.hashCode()
                + activeFlag.hashCode()
                + lockFlag.hashCode()
                + createdAt.hashCode()
                + updatedAt.hashCode()
                + followFlag.hashCode()
                + followerFlag.hashCode()).toInt()
    }

    /**
     * 2つのUserが等しいかどうか判定する
     * @param other User
     * @return bool
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so null and any subclass instance are never
        // equal, and the cast below cannot fail.
        if (javaClass != other?.javaClass) return false

        other as User
        // Fields are checked one at a time, and the first mismatch returns false. Strings compare
        // by content and Dates by their millisecond time.
        if (id != other.id) return false
        if (name != other.name) return false
        if (userId != other.userId) return false
        if (banner != other.banner) return false
        if (avatar != other.avatar) return false
        if (description != other.description) return false
        if (location != other.location) return false
        if (webSite != other.webSite) return false
        if (birthday != other.birthday) return false
        if (followCount != other.followCount) return false
        if (followersCount != other.followersCount) return false
        if (officialFlag != other.officialFlag) return false
        if (activeFlag != other.activeFlag) return false
        if (lockFlag != other.lockFlag) return false
        // Both timestamps default to the moment of construction, so two otherwise identical users
        // built at different times differ here.
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (followFlag != other.followFlag) return false
        if (followerFlag != other.followerFlag) return false

        // Reached only when every compared field matches; followingList is never checked.
        return true
    }

}
