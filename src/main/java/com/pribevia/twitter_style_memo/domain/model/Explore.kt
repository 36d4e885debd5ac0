package com.pribevia.twitter_style_memo.domain.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * An explore page of one type: a header and its trends.
 */
open class Explore : RealmObject() {
    @PrimaryKey
    var id: Long = 0
    var type: Long = 0

    // Header image path relative to filesDir; null until a header image is set
    var headerPath: String? = null
    var headerText: String = ""
    var createdAt: Date = Date()
    var updatedAt: Date = Date()

    var trendList: RealmList<Trend> = RealmList()
}
