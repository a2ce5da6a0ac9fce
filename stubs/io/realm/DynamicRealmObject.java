package io.realm;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Realm's DynamicRealmObject: a stored object read and written by field name during a
 * migration. Fields the entity class declares are read through reflection; others live beside the
 * object in its store.
 */
public class DynamicRealmObject {
    private final RealmStore store;
    private final Object row;

    DynamicRealmObject(RealmStore store, Object row) {
        this.store = store;
        this.row = row;
    }

    @SuppressWarnings("unchecked")
    public <E> E get(String fieldName) {
        if (RealmFields.has(row.getClass(), fieldName)) return (E) RealmFields.get(row, fieldName);
        Map<String, Object> extras = store.extras.get(row);
        return extras == null ? null : (E) extras.get(fieldName);
    }

    public void set(String fieldName, Object value) {
        if (RealmFields.has(row.getClass(), fieldName)) {
            RealmFields.set(row, fieldName, value);
            return;
        }
        Map<String, Object> extras = store.extras.get(row);
        if (extras == null) {
            extras = new HashMap<>();
            store.extras.put(row, extras);
        }
        extras.put(fieldName, value);
    }

    private Number number(String fieldName) {
        Object v = get(fieldName);
        return v instanceof Number ? (Number) v : 0;
    }

    public int getInt(String fieldName) {
        return number(fieldName).intValue();
    }

    public float getFloat(String fieldName) {
        return number(fieldName).floatValue();
    }

    public void setFloat(String fieldName, float value) {
        set(fieldName, value);
    }

    public void setLong(String fieldName, long value) {
        set(fieldName, value);
    }
}
