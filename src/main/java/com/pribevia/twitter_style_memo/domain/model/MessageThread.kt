/*
 * Stores a conversation, keyed by id, linking its participants and its messages.
 */
package com.pribevia.twitter_style_memo.domain.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * A conversation between the users in userList.
 */
open class MessageThread : RealmObject() {
    @PrimaryKey
    var id: Long = 0
    var createdAt: Date = Date()
    var updatedAt: Date = Date()

    var userList: RealmList<User> = RealmList()
    /**
     * Message.messageThread is a backlink over this list, so adding a message here is what lets
     * that query find this thread.
     */
    var messageList: RealmList<Message> = RealmList()
}
