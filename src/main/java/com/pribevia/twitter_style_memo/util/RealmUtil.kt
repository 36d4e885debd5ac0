/*
 * Supplies the Realm file name and the numbered schema versions. It also builds a configuration
 * that opens Realm at the current version with the app's Migration attached.
 */
package com.pribevia.twitter_style_memo.util

import com.pribevia.twitter_style_memo.domain.migration.Migration

import io.realm.RealmConfiguration

object RealmUtil {
    const val REALM_FILE_NAME = "default.realm"

    const val SCHEMA_VERSION_0: Long = 0
    const val SCHEMA_VERSION_1: Long = 1
    const val SCHEMA_VERSION_2: Long = 2
    const val SCHEMA_VERSION_3: Long = 3
    const val SCHEMA_VERSION_4: Long = 4
    const val SCHEMA_VERSION_5: Long = 5
    const val SCHEMA_VERSION_6: Long = 6
    const val SCHEMA_VERSION_7: Long = 7
    const val SCHEMA_VERSION_NOW: Long = SCHEMA_VERSION_7


    /**
     * Rebuilt on every access. Raising SCHEMA_VERSION_NOW makes Realm run Migration on files
     * stored at an older version.
     */
    val defaultConfig: RealmConfiguration
        get() = RealmConfiguration.Builder().schemaVersion(SCHEMA_VERSION_NOW)
                .migration(Migration())
                .build()
}
