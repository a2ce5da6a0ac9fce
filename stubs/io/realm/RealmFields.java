/*
 * Builds each entity class's field map once by reflection and caches it for the process; Realm has
 * no such public class, and every write here goes through coerce, so a number is converted to the
 * field's own type.
 */
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the in-memory io.realm stand-in: reads and writes entity fields by name through
 * reflection (Kotlin properties are private fields; the field is looked up by name, walking
 * superclasses), finds the @PrimaryKey field, and copies entities.
 */
final class RealmFields {
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new HashMap<>();

    private RealmFields() {
    }

    /** The stored fields of an entity class, superclass fields first (static, transient and @Ignore left out). */
    static synchronized Map<String, Field> fields(Class<?> c) {
        Map<String, Field> m = FIELDS.get(c);
        if (m != null) return m;
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> k = c; k != null && k != Object.class && !k.getName().startsWith("io.realm."); k = k.getSuperclass()) {
            chain.add(0, k);
        }
        m = new java.util.LinkedHashMap<>();
        for (Class<?> k : chain) {
            for (Field f : k.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || f.isAnnotationPresent(Ignore.class)) continue;
                f.setAccessible(true);
                m.put(f.getName(), f);
            }
        }
        FIELDS.put(c, m);
        return m;
    }

    static Field field(Class<?> c, String name) {
        Field f = fields(c).get(name);
        if (f == null) {
            throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + c.getSimpleName());
        }
        return f;
    }

    static boolean has(Class<?> c, String name) {
        return fields(c).containsKey(name);
    }

    static Object get(Object o, String name) {
        try {
            return field(o.getClass(), name).get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object o, String name, Object value) {
        Field f = field(o.getClass(), name);
        try {
            f.set(o, coerce(value, f.getType()));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Widens or narrows a number to the field's type (a migration may copy an int into a long field). */
    static Object coerce(Object v, Class<?> type) {
        if (!(v instanceof Number)) return v;
        Number n = (Number) v;
        if (type == int.class || type == Integer.class) return n.intValue();
        if (type == long.class || type == Long.class) return n.longValue();
        if (type == float.class || type == Float.class) return n.floatValue();
        if (type == double.class || type == Double.class) return n.doubleValue();
        if (type == short.class || type == Short.class) return n.shortValue();
        if (type == byte.class || type == Byte.class) return n.byteValue();
        return v;
    }

    static Field primaryKey(Class<?> c) {
        for (Field f : fields(c).values()) {
            if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        }
        return null;
    }

    static Object primaryKeyValue(Object o) {
        Field f = primaryKey(o.getClass());
        try {
            return f == null ? null : f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> T newInstance(Class<T> c) {
        try {
            Constructor<T> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            return k.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(c.getName() + " needs a no-argument constructor to be stored", e);
        }
    }

    /** A copy of an entity: its stored fields, with nested entities, lists and dates copied too. */
    @SuppressWarnings("unchecked")
    static <T> T copy(T src) {
        if (src == null) return null;
        Class<T> c = (Class<T>) src.getClass();
        T dst = newInstance(c);
        try {
            for (Field f : fields(c).values()) {
                f.set(dst, copyValue(f.get(src)));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return dst;
    }

    private static Object copyValue(Object v) {
        if (v instanceof RealmModel) return copy(v);
        if (v instanceof RealmList) {
            RealmList<Object> l = new RealmList<>();
            for (Object e : (RealmList<?>) v) l.add(copyValue(e));
            return l;
        }
        if (v instanceof Date) return new Date(((Date) v).getTime());
        return v;
    }
}
