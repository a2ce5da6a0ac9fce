package io.realm;

/** Stand-in for Realm's FieldAttribute, given to RealmObjectSchema.addField. */
public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
