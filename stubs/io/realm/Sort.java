package io.realm;

/** Stand-in for Realm's Sort order used by RealmQuery.sort and krealm's querySorted. */
public enum Sort {
    ASCENDING,
    DESCENDING
}
