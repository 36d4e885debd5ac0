/*
 * Realm-persisted entry that refers to another UserGroupItem only by its numeric id, carries a
 * sort value and isGroup flag, and links one optional User.
 */
package com.pribevia.twitter_style_memo.domain.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class UserGroupItem : RealmObject() {
    @PrimaryKey
    var id: Long = 0
    var name: String = ""
    var sortValue: Long = 0
    var parentUserGroupItemId: Long = 0
    var createdAt: Date = Date()
    var updatedAt: Date = Date()
    var isGroup: Boolean = false

    var user: User? = null
}
