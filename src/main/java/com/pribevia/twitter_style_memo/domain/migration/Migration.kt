package com.pribevia.twitter_style_memo.domain.migration

import io.realm.DynamicRealm
import io.realm.RealmMigration

/**
 * Brings a file of an older schema version (RealmUtil.SCHEMA_VERSION_0..6) up to
 * RealmUtil.SCHEMA_VERSION_NOW.
 */
class Migration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // Nothing to do: the store is schema-less, fields missing from an older file keep their
        // defaults and unknown ones are ignored. Add a step here when a change needs data moved.
    }

    // Every Migration is equal, so configurations built with separate instances open the same file.
    override fun equals(other: Any?): Boolean = other is Migration

    override fun hashCode(): Int = Migration::class.java.hashCode()
}
