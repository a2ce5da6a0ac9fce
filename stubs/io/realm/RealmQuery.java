/*
 * Filters one entity table under the store's lock, keeping rows that pass every condition of at
 * least one alternative, then drops rows that repeat the values of the distinct fields, then sorts
 * by the sort fields in the order they were added.
 */
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Stand-in for Realm's RealmQuery over the in-memory store: conditions on fields read by name
 * through reflection. As in Realm, consecutive conditions are ANDed, or() starts another alternative
 * of the query (so AND binds tighter than OR), and not() negates the next condition. Results are the stored (managed) objects.
 */
public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Group root = new Group();
    private boolean negateNext;
    private final List<String> sortFields = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();
    private final List<String> distinctFields = new ArrayList<>();

    private static final class Group {
        final List<List<Predicate<Object>>> alternatives = new ArrayList<>();

        Group() {
            alternatives.add(new ArrayList<>());
        }

        boolean test(Object o) {
            boolean any = false;
            for (List<Predicate<Object>> alt : alternatives) {
                boolean all = true;
                for (Predicate<Object> p : alt) {
                    if (!p.test(o)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    any = true;
                    break;
                }
            }
            return any;
        }
    }

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    private RealmQuery<E> add(Predicate<Object> p) {
        if (negateNext) {
            p = p.negate();
            negateNext = false;
        }
        List<List<Predicate<Object>>> alts = root.alternatives;
        alts.get(alts.size() - 1).add(p);
        return this;
    }

    private static Object value(Object row, String field) {
        return RealmFields.get(row, field);
    }

    private static Object plain(Object v) {
        return v instanceof Date ? (Object) ((Date) v).getTime() : v;
    }

    /** Compares two non-null values: numbers and dates by value, booleans, else as text. */
    static int compare(Object a, Object b) {
        a = plain(a);
        b = plain(b);
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        if (a instanceof Boolean && b instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        // Unlike Realm, which throws IllegalArgumentException when the value's type does not match
        // the field's type, mismatched values fall through to text comparison here.
        return a.toString().compareTo(b.toString());
    }

    private static boolean same(Object a, Object b) {
        if (a == null || b == null) return a == b;
        return compare(a, b) == 0;
    }

    private RealmQuery<E> eq(String field, Object v) {
        return add(o -> same(value(o, field), v));
    }

    private RealmQuery<E> cmp(String field, Object v, Predicate<Integer> test) {
        return add(o -> {
            Object x = value(o, field);
            return x != null && v != null && test.test(compare(x, v));
        });
    }

    private RealmQuery<E> range(String field, Object from, Object to) {
        return add(o -> {
            Object x = value(o, field);
            return x != null && compare(x, from) >= 0 && compare(x, to) <= 0;
        });
    }

    public RealmQuery<E> equalTo(String fieldName, String value) { return eq(fieldName, value); }
    public RealmQuery<E> equalTo(String fieldName, Byte value) { return eq(fieldName, value); }
    public RealmQuery<E> equalTo(String fieldName, Short value) { return eq(fieldName, value); }
    public RealmQuery<E> equalTo(String fieldName, Integer value) { return eq(fieldName, value); }
    public RealmQuery<E> equalTo(String fieldName, Long value) { return eq(fieldName, value); }
    public RealmQuery<E> equalTo(String fieldName, Double value) { return eq(fieldName, value); }
    public RealmQuery<E> equalTo(String fieldName, Float value) { return eq(fieldName, value); }
    public RealmQuery<E> equalTo(String fieldName, Boolean value) { return eq(fieldName, value); }
    public RealmQuery<E> equalTo(String fieldName, Date value) { return eq(fieldName, value); }

    public RealmQuery<E> in(String fieldName, String[] values) { return anyOf(fieldName, values); }
    public RealmQuery<E> in(String fieldName, Integer[] values) { return anyOf(fieldName, values); }
    public RealmQuery<E> in(String fieldName, Long[] values) { return anyOf(fieldName, values); }

    private RealmQuery<E> anyOf(String field, Object[] values) {
        List<Object> vs = Arrays.asList(values);
        return add(o -> {
            Object x = value(o, field);
            for (Object v : vs) if (same(x, v)) return true;
            return false;
        });
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) { return cmp(fieldName, value, c -> c > 0); }
    public RealmQuery<E> greaterThan(String fieldName, long value) { return cmp(fieldName, value, c -> c > 0); }
    public RealmQuery<E> greaterThan(String fieldName, float value) { return cmp(fieldName, value, c -> c > 0); }
    public RealmQuery<E> greaterThan(String fieldName, double value) { return cmp(fieldName, value, c -> c > 0); }
    public RealmQuery<E> greaterThan(String fieldName, Date value) { return cmp(fieldName, value, c -> c > 0); }

    public RealmQuery<E> lessThan(String fieldName, int value) { return cmp(fieldName, value, c -> c < 0); }
    public RealmQuery<E> lessThan(String fieldName, long value) { return cmp(fieldName, value, c -> c < 0); }
    public RealmQuery<E> lessThan(String fieldName, float value) { return cmp(fieldName, value, c -> c < 0); }
    public RealmQuery<E> lessThan(String fieldName, double value) { return cmp(fieldName, value, c -> c < 0); }
    public RealmQuery<E> lessThan(String fieldName, Date value) { return cmp(fieldName, value, c -> c < 0); }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, int value) { return cmp(fieldName, value, c -> c <= 0); }
    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) { return cmp(fieldName, value, c -> c <= 0); }
    public RealmQuery<E> lessThanOrEqualTo(String fieldName, float value) { return cmp(fieldName, value, c -> c <= 0); }
    public RealmQuery<E> lessThanOrEqualTo(String fieldName, double value) { return cmp(fieldName, value, c -> c <= 0); }
    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) { return cmp(fieldName, value, c -> c <= 0); }

    public RealmQuery<E> between(String fieldName, int from, int to) { return range(fieldName, from, to); }
    public RealmQuery<E> between(String fieldName, long from, long to) { return range(fieldName, from, to); }
    public RealmQuery<E> between(String fieldName, float from, float to) { return range(fieldName, from, to); }
    public RealmQuery<E> between(String fieldName, double from, double to) { return range(fieldName, from, to); }
    public RealmQuery<E> between(String fieldName, Date from, Date to) { return range(fieldName, from, to); }

    public RealmQuery<E> isNull(String fieldName) { return add(o -> value(o, fieldName) == null); }
    public RealmQuery<E> isNotNull(String fieldName) { return add(o -> value(o, fieldName) != null); }

    private RealmQuery<E> text(String field, Predicate<String> test) {
        return add(o -> {
            Object x = value(o, field);
            return x != null && test.test(x.toString());
        });
    }

    public RealmQuery<E> contains(String fieldName, String value) { return text(fieldName, s -> s.contains(value)); }
    public RealmQuery<E> endsWith(String fieldName, String value) { return text(fieldName, s -> s.endsWith(value)); }

    public RealmQuery<E> or() {
        root.alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> not() {
        negateNext = true;
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        sortFields.add(fieldName);
        sortOrders.add(sortOrder);
        return this;
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        for (int i = 0; i < fieldNames.length; i++) sort(fieldNames[i], sortOrders[i]);
        return this;
    }

    public RealmQuery<E> distinct(String fieldName) {
        distinctFields.add(fieldName);
        return this;
    }

    private List<E> run() {
        List<E> out = new ArrayList<>();
        // No thread is checked here, while Realm throws IllegalStateException when a query is used
        // on a thread other than its Realm's.
        synchronized (realm.store) {
            for (Object row : realm.store.table(clazz)) {
                if (root.test(row)) out.add(clazz.cast(row));
            }
        }
        if (!distinctFields.isEmpty()) {
            Set<List<Object>> seen = new HashSet<>();
            List<E> kept = new ArrayList<>();
            for (E e : out) {
                List<Object> key = new ArrayList<>();
                for (String f : distinctFields) key.add(plain(value(e, f)));
                if (seen.add(key)) kept.add(e);
            }
            out = kept;
        }
        if (!sortFields.isEmpty()) {
            Comparator<E> byAll = (x, y) -> 0;
            for (int i = 0; i < sortFields.size(); i++) {
                String f = sortFields.get(i);
                Comparator<E> c = (x, y) -> {
                    Object a = value(x, f), b = value(y, f);
                    if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
                    return compare(a, b);
                };
                byAll = byAll.thenComparing(sortOrders.get(i) == Sort.DESCENDING ? c.reversed() : c);
            }
            out.sort(byAll);
        }
        return out;
    }

    /**
     * Unlike Realm, whose RealmResults update live as the data changes, this list is filled once
     * when the query runs, and later writes do not change it.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, run());
    }

    public E findFirst() {
        List<E> all = run();
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() {
        return run().size();
    }
}
