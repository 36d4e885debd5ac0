/*
 * Stores a tweet as a Realm object that can also be passed around as Serializable. It holds the
 * author, text, media, quoted and replied-to tweets, counters, and per-tweet like, retweet and
 * bookmark lists. Replies are linked both ways, through a parent reference and a child list.
 * equals and hashCode work on most stored fields by value but leave out replyList and retweetList.
 */
package com.pribevia.twitter_style_memo.domain.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.io.Serializable
import java.util.Date

open class Tweet : RealmObject(), Serializable {

    /**
     * Realm treats id as the primary key, so each stored tweet needs its own value, and the
     * default 0 applies until one is assigned.
     */
    @PrimaryKey
    var id: Long = 0

    var user: User? = null
    var text: String = ""
    var mediaList: RealmList<Media> = RealmList()
    var location: String = ""
    var retweet: Retweet? = null

    // 作成日
    var createdAt: Date = Date()
    // 更新日
    var updatedAt: Date = Date()

    /**
     * replyTo points up to the parent tweet, while replyList holds the replies made to this tweet.
     */
    var replyTo: Tweet? = null
    var replyList: RealmList<Tweet> = RealmList()

    var createdAtForDisplay: String = ""
    var createdAtForSort: Date? = null

    var commnetCount: Long = 0
    var retweetCount: Long = 0
    var likesCount: Long = 0

    var likeList: RealmList<Like> = RealmList()
    var retweetList: RealmList<Retweet> = RealmList()
    var bookmarkList: RealmList<Bookmark> = RealmList()
    var quoteSourceTweet: Tweet? = null
    var favorited: Boolean = false
    var retweeted: Boolean = false
    var replyFlag: Boolean = false
    var retweetFlag: Boolean = false

    /**
     * Checks the class first, then compares field by field and returns false at the first
     * difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Tweet
        if (id != other.id) return false
        if (createdAtForDisplay != other.createdAtForDisplay) return false
        if (user != other.user) return false
        if (text != other.text) return false
        if (mediaList != other.mediaList) return false
        if (likeList != other.likeList) return false
        if (bookmarkList != other.bookmarkList) return false
        if (location != other.location) return false
        if (commnetCount != other.commnetCount) return false
        if (retweetCount != other.retweetCount) return false
        if (likesCount != other.likesCount) return false
        if (quoteSourceTweet != other.quoteSourceTweet) return false
        if (replyTo != other.replyTo) return false
        if (replyFlag != other.replyFlag) return false
        if (createdAt != other.createdAt) return false
        if (createdAtForSort != other.createdAtForSort) return false
        if (updatedAt != other.updatedAt) return false
        if (favorited != other.favorited) return false
        if (retweeted != other.retweeted) return false
        if (retweetFlag != other.retweetFlag) return false
        if (retweet != other.retweet) return false
        return true
    }

    /**
     * Starts from id*31 plus the display-date hash, then adds the hashes of the fields equals
     * compares, where a null reference adds 0 through Kotlin's nullable hashCode. For example, id
     * 2 with display date "a" starts at 62+97=159.
     */
    override fun hashCode(): Int {
        var result = (id * 31 + createdAtForDisplay.hashCode()).toLong()
        result += user.hashCode() + text.hashCode() + mediaList.hashCode() + likeList.hashCode() + bookmarkList.hashCode() + location.hashCode() + commnetCount.hashCode() + retweetCount.hashCode() + likesCount.hashCode()
        result += quoteSourceTweet.hashCode() + replyTo.hashCode() + replyFlag.hashCode() + createdAt.hashCode()
        result += createdAtForSort.hashCode() + updatedAt.hashCode() + favorited.hashCode() + retweeted.hashCode() + retweetFlag.hashCode() + retweet.hashCode()
        // The Long sum is narrowed to Int, keeping only its low 32 bits.
        return result.toInt()
    }
}
