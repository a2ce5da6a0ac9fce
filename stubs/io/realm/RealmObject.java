package io.realm;

/**
 * Stand-in for Realm's RealmObject base class. An object read through Realm.where(..) is the stored
 * (managed) instance itself, so deleteFromRealm removes exactly that row.
 */
public abstract class RealmObject implements RealmModel {

    public RealmObject() {
    }

    public final void deleteFromRealm() {
        RealmStore.deleteManaged(this);
    }

    public static void deleteFromRealm(RealmModel object) {
        RealmStore.deleteManaged(object);
    }

    public final boolean isManaged() {
        return RealmStore.isManaged(this);
    }
}
