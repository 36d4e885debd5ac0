package com.pribevia.twitter_style_memo.domain.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.io.Serializable
import java.util.Date

/**
 * An image attached to a tweet or a message.
 */
open class Media : RealmObject(), Serializable {
    @PrimaryKey
    var id: Long = 0

    // File extension, ".gif" or ".png"; empty for other types
    var type: String = ""

    // Path relative to filesDir, e.g. "/media/<timestamp>.png"
    var path: String = ""

    // Owner ids; 0 when the media does not belong to a tweet / message
    var tweetId: Long = 0
    var messageId: Long = 0

    var createdAt: Date = Date()
    var updatedAt: Date = Date()

    // Declared (identity, as before) so that the Epoxy message models hash it, as for Message: a replaced image
    // then rebinds its row instead of leaving the deleted picture bound.
    override fun equals(other: Any?): Boolean = super.equals(other)

    override fun hashCode(): Int = super.hashCode()
}
