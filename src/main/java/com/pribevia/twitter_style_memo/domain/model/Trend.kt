package com.pribevia.twitter_style_memo.domain.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * A trend item shown on an explore page.
 */
open class Trend : RealmObject() {
    @PrimaryKey
    var id: Long = 0
    var text: String = ""
    var tweetCount: Long = 0
    var createdAt: Date = Date()
    var updatedAt: Date = Date()
}
