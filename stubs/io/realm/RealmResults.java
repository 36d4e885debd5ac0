// Stand-in for Realm Java (io.realm), which is Android-native and cannot load on the JVM.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/** Snapshot of a query result. */
public class RealmResults<E> extends ArrayList<E> {
    RealmResults(Collection<? extends E> items) {
        super(items);
    }

    /** Deletes every element from the store and leaves the results empty. */
    public void deleteAllFromRealm() {
        for (Object e : this) {
            ((RealmObject) e).deleteFromRealm();
        }
        clear();
    }
}
