package io.realm;

/** Stand-in for Realm's RealmMigration: run when a configuration opens over an older stored schema version. */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
