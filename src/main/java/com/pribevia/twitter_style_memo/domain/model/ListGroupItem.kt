/*
 * Realm-persisted group record holding sort order, banner and thumbnail strings, pin and lock
 * flags, and timestamps, linked to one optional User and to a list of users.
 */
package com.pribevia.twitter_style_memo.domain.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class ListGroupItem : RealmObject() {
    @PrimaryKey
    var id: Long = 0
    var name: String = ""
    var descriptionExt: String = ""
    var sortValue: Long = 0
    var banner: String = ""
    var thumbnail: String = ""
    var pinnedFlag: Boolean = false
    var lockFlag: Boolean = false
    var createdAt: Date = Date()
    var updatedAt: Date = Date()

    var user: User? = null
    var userList: RealmList<User> = RealmList()
}
