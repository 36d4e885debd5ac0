// Stand-in for Realm Java (io.realm), which is Android-native and cannot load on the JVM.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * A handle on the store for one file. All objects live in memory in {@link Store}; each committed
 * transaction is written to the file at {@link #getPath()}.
 */
public class Realm implements Closeable {
    static File filesDir;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    final Store store;
    private boolean closed;

    /** Body of a write transaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration, Store store) {
        this.configuration = configuration;
        this.store = store;
    }

    /** Sets the default directory (the app's files dir) and forgets stores loaded before. */
    public static synchronized void init(Context context) {
        filesDir = context.getFilesDir();
        Store.forgetAll();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        return getInstance(configuration);
    }

    /** Opens the file (creating it if missing) and runs the migration if its version is older. */
    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration, Store.open(configuration));
    }

    /** Deletes the file and drops the in-memory store, so the next open reads the file anew. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        return Store.delete(configuration);
    }

    /** Runs the block; commits (and writes the file) on success, rolls back and rethrows on any throwable. */
    public void executeTransaction(Transaction transaction) {
        store.lock.lock();
        try {
            try {
                transaction.execute(this);
            } catch (Throwable e) {
                store.rollback();
                throw e;
            }
            store.commit();
        } finally {
            store.lock.unlock();
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    /** Creates a managed object with the given primary key; other fields keep their constructor defaults. */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        return store.create(clazz, ((Number) primaryKeyValue).longValue());
    }

    /** Returns a managed object as is; inserts an unmanaged one, or overwrites the stored object with its primary key. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return store.upsert(object, new IdentityHashMap<>());
    }

    /** Detached deep copy of the whole reachable graph. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        if (realmObject == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        List<E> one = new ArrayList<>();
        one.add(realmObject);
        return store.detach(one).get(0);
    }

    /** Detached deep copies; one identity cache is shared by all elements. */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        return store.detach(realmObjects);
    }

    /** Writes the current content to another file in the same format. */
    public void writeCopyTo(File destination) {
        store.writeTo(destination);
    }

    public String getPath() {
        return configuration.file.getAbsolutePath();
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
    }
}
