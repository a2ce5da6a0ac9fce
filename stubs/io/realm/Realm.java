package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm (whose native library does not run here): an in-memory object store, one per
 * configuration name, kept for the life of the process (see RealmStore). Writes copy the given
 * object into the store; objects found through where(..) are the stored (managed) instances, and
 * copyFromRealm gives unmanaged copies (krealm's helpers return such copies). Transactions are
 * accepted but not enforced or rolled back.
 */
public class Realm implements Closeable {
    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    final RealmConfiguration configuration;
    final RealmStore store;
    private boolean inTransaction;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.open(configuration);
    }

    /** Stand-in for Realm.Transaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A new Application is a new run of the app: the objects of an earlier one are gone.
        if (applicationContext != null && applicationContext != app) RealmStore.forgetAll();
        applicationContext = app;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration c;
        synchronized (Realm.class) {
            if (defaultConfiguration == null) defaultConfiguration = new RealmConfiguration.Builder().build();
            c = defaultConfiguration;
        }
        return new Realm(c);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        inTransaction = true;
    }

    public void commitTransaction() {
        inTransaction = false;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            commitTransaction();
        }
    }

    /** Stores a copy of the object (a primary key that is already stored throws) and returns the stored copy. */
    public <E extends RealmModel> E copyToRealm(E object) {
        return store.put(object, false);
    }

    /** Stores a copy of the object, replacing the stored object with the same primary key. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return store.put(object, true);
    }

    public <E extends RealmModel> E copyFromRealm(E managedObject) {
        return RealmFields.copy(managedObject);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> managedObjects) {
        List<E> out = new ArrayList<>();
        for (E e : managedObjects) out.add(RealmFields.copy(e));
        return out;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        store.clear(clazz);
    }

    /** Deletes every object of every class in this Realm. */
    public void deleteAll() {
        store.clearAll();
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
    }
}
