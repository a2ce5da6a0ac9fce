package io.realm;

/** Stand-in for Realm's DynamicRealm, as handed to a RealmMigration: gives the editable schema description. */
public class DynamicRealm {
    final RealmStore store;

    DynamicRealm(RealmStore store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return store.schema;
    }
}
