package com.pribevia.twitter_style_memo.domain.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * A message in a message thread.
 */
open class Message : RealmObject() {
    @PrimaryKey
    var id: Long = 0
    var text: String = ""

    // Sender
    var user: User? = null

    // Display position, equal to the id
    var position: Long = 0
    var seenFlag: Boolean = false
    var createdAt: Date = Date()
    var updatedAt: Date = Date()

    // Whether createdAt is shown
    var createdAtFlag: Boolean = false
    var mediaList: RealmList<Media> = RealmList()

    // Threads whose messageList holds this message; never set directly, queried as "messageThread.id"
    @LinkingObjects("messageList")
    val messageThread: RealmResults<MessageThread>? = null

    // Declared (identity, as before) so that the Epoxy models holding a message hash it, like Tweet and User: a
    // fresh copy that replaces an edited message then rebinds its row instead of leaving the old text shown.
    override fun equals(other: Any?): Boolean = super.equals(other)

    override fun hashCode(): Int = super.hashCode()
}
