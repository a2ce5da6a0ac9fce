package io.realm;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the in-memory io.realm stand-in: the objects of one Realm configuration, kept for the life
 * of the process, with the schema description that migrations edit. The schema version and the
 * schema description are kept in the app's SharedPreferences ("realm_stand_in") under the
 * configuration's name, so a configuration with a higher schemaVersion runs its migration over
 * what an earlier run stored.
 */
final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final String PREFS = "realm_stand_in";

    final String name;
    final RealmSchema schema = new RealmSchema(this);
    /** Stored (managed) objects by entity class, in insertion order. */
    final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    /** Values of fields that a migration added but that the entity class does not declare. */
    final Map<Object, Map<String, Object>> extras = new IdentityHashMap<>();

    private RealmStore(String name) {
        this.name = name;
    }

    static synchronized RealmStore open(RealmConfiguration config) {
        RealmStore s = STORES.get(config.getRealmFileName());
        if (s == null) {
            s = new RealmStore(config.getRealmFileName());
            STORES.put(s.name, s);
            s.load(config);
        }
        return s;
    }

    static synchronized void forgetAll() {
        STORES.clear();
    }

    private static SharedPreferences prefs() {
        Context c = Realm.applicationContext;
        return c == null ? null : c.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Reads the stored version and schema and migrates them to the configuration's version. */
    private void load(RealmConfiguration config) {
        SharedPreferences p = prefs();
        if (p == null) return;
        long stored = p.getLong(name + ".version", -1L);
        schema.fromJson(p.getString(name + ".schema", null));
        if (stored >= 0 && stored < config.getSchemaVersion()) {
            if (config.getMigration() != null) {
                config.getMigration().migrate(new DynamicRealm(this), stored, config.getSchemaVersion());
            } else if (config.shouldDeleteRealmIfMigrationNeeded()) {
                tables.clear();
                extras.clear();
                schema.classes.clear();
            } else {
                throw new IllegalStateException("Migration is required for " + name + ": stored schema version "
                        + stored + ", configured " + config.getSchemaVersion());
            }
        }
        p.edit().putLong(name + ".version", config.getSchemaVersion()).apply();
        saveSchema();
    }

    void saveSchema() {
        SharedPreferences p = prefs();
        if (p != null) p.edit().putString(name + ".schema", schema.toJson()).apply();
    }

    synchronized List<Object> table(Class<?> c) {
        List<Object> t = tables.get(c);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(c, t);
            if (!schema.contains(c.getSimpleName())) {
                schema.describe(c);
                saveSchema();
            }
        }
        return t;
    }

    /** Rows of the class named by a schema name (simple class name), for migrations. */
    synchronized List<Object> rowsNamed(String className) {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
            if (e.getKey().getSimpleName().equals(className)) out.addAll(e.getValue());
        }
        return out;
    }

    synchronized void dropNamed(String className) {
        for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
            if (e.getKey().getSimpleName().equals(className)) {
                for (Object o : e.getValue()) extras.remove(o);
                e.getValue().clear();
            }
        }
    }

    /** Stores a copy of the object; with update, a row with the same primary key is replaced in place. */
    synchronized <E> E put(E object, boolean update) {
        if (isManagedHere(object)) return object;
        List<Object> t = table(object.getClass());
        E copy = RealmFields.copy(object);
        if (RealmFields.primaryKey(object.getClass()) != null) {
            Object pk = RealmFields.primaryKeyValue(object);
            for (int i = 0; i < t.size(); i++) {
                Object row = t.get(i);
                if (java.util.Objects.equals(pk, RealmFields.primaryKeyValue(row))) {
                    if (!update) {
                        throw new IllegalArgumentException("Primary key value already exists: " + pk
                                + " in " + object.getClass().getSimpleName());
                    }
                    extras.remove(row);
                    t.set(i, copy);
                    return copy;
                }
            }
        }
        t.add(copy);
        return copy;
    }

    synchronized boolean remove(Object managed) {
        List<Object> t = tables.get(managed.getClass());
        if (t == null) return false;
        for (int i = 0; i < t.size(); i++) {
            if (t.get(i) == managed) {
                t.remove(i);
                extras.remove(managed);
                return true;
            }
        }
        return false;
    }

    synchronized void clear(Class<?> c) {
        List<Object> t = tables.get(c);
        if (t != null) {
            for (Object o : t) extras.remove(o);
            t.clear();
        }
    }

    synchronized void clearAll() {
        for (List<Object> t : tables.values()) t.clear();
        extras.clear();
    }

    private boolean isManagedHere(Object o) {
        List<Object> t = tables.get(o.getClass());
        if (t == null) return false;
        for (Object row : t) if (row == o) return true;
        return false;
    }

    static synchronized boolean isManaged(Object o) {
        for (RealmStore s : STORES.values()) {
            synchronized (s) {
                if (s.isManagedHere(o)) return true;
            }
        }
        return false;
    }

    static synchronized void deleteManaged(Object o) {
        for (RealmStore s : STORES.values()) {
            if (s.remove(o)) return;
        }
        throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
    }
}
