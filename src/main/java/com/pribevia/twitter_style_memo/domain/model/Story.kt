/*
 * Realm-persisted, Serializable story keyed by a Long id that links one optional User to an
 * ordered list of Media.
 */
package com.pribevia.twitter_style_memo.domain.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.io.Serializable
import java.util.Date

open class Story : RealmObject(), Serializable {
    @PrimaryKey
    var id: Long = 0
    var createdAt: Date = Date()
    var updatedAt: Date = Date()

    var user: User? = null
    var mediaList: RealmList<Media> = RealmList()
}
