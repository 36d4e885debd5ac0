// Stand-in for Realm Java (io.realm), which is Android-native and cannot load on the JVM.
package io.realm;

import java.util.ArrayList;

/** A plain mutable list; a managed object's list is the stored list itself. */
public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }

    /** Deletes every element from the store and leaves the list empty. */
    public void deleteAllFromRealm() {
        for (Object e : new ArrayList<>(this)) {
            ((RealmObject) e).deleteFromRealm();
        }
        clear();
    }
}
