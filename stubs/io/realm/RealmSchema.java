/*
 * Keeps class descriptions by name for migrations to edit; describe builds one from an entity
 * class's fields, and toJson and fromJson turn the map into the text RealmStore keeps, where
 * malformed text leaves no classes.
 */
package io.realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Realm's RealmSchema: the schema description of one Realm (class name -> fields),
 * which a RealmMigration edits. Entity classes are described from their fields when first stored.
 */
public class RealmSchema {
    final RealmStore store;
    final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    public RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema s = new RealmObjectSchema(this, className);
        classes.put(className, s);
        return s;
    }

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public boolean contains(String className) {
        return classes.containsKey(className);
    }

    /** Removes the class and its stored objects. */
    public void remove(String className) {
        if (classes.remove(className) == null) {
            throw new IllegalArgumentException("Cannot remove class because it is not in this Realm: " + className);
        }
        store.dropNamed(className);
    }

    void describe(Class<?> c) {
        RealmObjectSchema s = new RealmObjectSchema(this, c.getSimpleName());
        for (Field f : RealmFields.fields(c).values()) {
            RealmObjectSchema.FieldSpec spec = new RealmObjectSchema.FieldSpec(f.getType().getName());
            spec.list = RealmList.class.isAssignableFrom(f.getType());
            spec.required = f.getType().isPrimitive() || f.isAnnotationPresent(io.realm.annotations.Required.class);
            spec.primaryKey = f.isAnnotationPresent(io.realm.annotations.PrimaryKey.class);
            s.fields.put(f.getName(), spec);
        }
        classes.put(s.getClassName(), s);
    }

    String toJson() {
        try {
            JSONObject root = new JSONObject();
            for (RealmObjectSchema s : classes.values()) {
                JSONArray fields = new JSONArray();
                for (Map.Entry<String, RealmObjectSchema.FieldSpec> e : s.fields.entrySet()) {
                    RealmObjectSchema.FieldSpec f = e.getValue();
                    fields.put(new JSONObject().put("name", e.getKey()).put("type", f.type).put("list", f.list)
                            .put("required", f.required).put("primaryKey", f.primaryKey));
                }
                root.put(s.getClassName(), fields);
            }
            return root.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    void fromJson(String json) {
        if (json == null) return;
        try {
            JSONObject root = new JSONObject(json);
            for (Iterator<String> it = root.keys(); it.hasNext(); ) {
                String name = it.next();
                RealmObjectSchema s = new RealmObjectSchema(this, name);
                JSONArray fields = root.getJSONArray(name);
                for (int i = 0; i < fields.length(); i++) {
                    JSONObject f = fields.getJSONObject(i);
                    RealmObjectSchema.FieldSpec spec = new RealmObjectSchema.FieldSpec(f.getString("type"));
                    spec.list = f.optBoolean("list");
                    spec.required = f.optBoolean("required");
                    spec.primaryKey = f.optBoolean("primaryKey");
                    s.fields.put(f.getString("name"), spec);
                }
                classes.put(name, s);
            }
        } catch (JSONException e) {
            classes.clear();
        }
    }
}
