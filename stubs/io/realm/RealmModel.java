package io.realm;

/** Stand-in for Realm's RealmModel: the marker every stored entity implements. */
public interface RealmModel {
}
