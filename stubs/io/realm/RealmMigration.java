// Stand-in for Realm Java (io.realm), which is Android-native and cannot load on the JVM.
package io.realm;

/** Called when a file with an older schema version is opened. */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
