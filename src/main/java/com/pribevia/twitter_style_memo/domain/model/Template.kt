/*
 * Realm-persisted text entry keyed by a Long id, with creation and update timestamps.
 */
package com.pribevia.twitter_style_memo.domain.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class Template : RealmObject() {
    @PrimaryKey
    var id: Long = 0
    var text: String = ""
    var createdAt: Date = Date()
    var updatedAt: Date = Date()
}
