package com.pribevia.twitter_style_memo.domain.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * A bookmark of a tweet by a user.
 */
open class Bookmark : RealmObject() {
    @PrimaryKey
    var id: Long = 0
    var user: User? = null

    // Id of the bookmarked tweet (not a link)
    var tweetId: Long = 0
    var createdAt: Date = Date()
    var updatedAt: Date = Date()
}
