// Stand-in for Realm Java (io.realm), which is Android-native and cannot load on the JVM.
package io.realm;

/** Base class of the models. A managed object is the instance held by the store itself. */
public abstract class RealmObject implements RealmModel {
    /** Store holding this object, or null while unmanaged / after deletion. */
    transient Store store;

    /** Removes this object from the store, unlinking it from every list and to-one link. */
    public final void deleteFromRealm() {
        store.delete(this);
    }
}
