// Stand-in for Realm Java (io.realm), which is Android-native and cannot load on the JVM.
package io.realm;

import java.io.File;

/** Where the store lives (filesDir/default.realm), its schema version and migration. */
public class RealmConfiguration {
    final File file;
    final long schemaVersion;
    final RealmMigration migration;

    private RealmConfiguration(File file, long schemaVersion, RealmMigration migration) {
        this.file = file;
        this.schemaVersion = schemaVersion;
        this.migration = migration;
    }

    /**
     * Realm's builder rejects a negative schema version or a null migration with
     * IllegalArgumentException, but this one stores either as given.
     */
    public static class Builder {
        private final File directory;
        private long schemaVersion;
        private RealmMigration migration;

        public Builder() {
            if (Realm.filesDir == null) {
                throw new IllegalStateException("Call Realm.init(Context) before creating a RealmConfiguration");
            }
            directory = Realm.filesDir;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(directory, "default.realm"), schemaVersion, migration);
        }
    }
}
