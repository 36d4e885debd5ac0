// Stand-in for Realm Java (io.realm), which is Android-native and cannot load on the JVM.
package io.realm;

/** Handed to {@link RealmMigration#migrate}; the store is schema-less, so it exposes nothing. */
public class DynamicRealm {
    DynamicRealm() {
    }
}
