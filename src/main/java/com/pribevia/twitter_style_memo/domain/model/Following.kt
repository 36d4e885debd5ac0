package com.pribevia.twitter_style_memo.domain.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.io.Serializable
import java.util.Date

/**
 * user follows followedUser. The same object is held in both users' followingList.
 */
open class Following : RealmObject(), Serializable {
    @PrimaryKey
    var id: Long = 0

    // Follower
    var user: User? = null

    // Followed user
    var followedUser: User? = null
    var createdAt: Date = Date()
    var updatedAt: Date = Date()
}
