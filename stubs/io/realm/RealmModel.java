// Stand-in for Realm Java (io.realm), which is Android-native and cannot load on the JVM.
package io.realm;

/** Marker for classes the store can hold. */
public interface RealmModel {
}
