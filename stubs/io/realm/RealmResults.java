package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/** Stand-in for Realm's RealmResults: the list of stored (managed) objects a query found. */
public class RealmResults<E> extends ArrayList<E> {
    private final transient Realm realm;

    RealmResults(Realm realm, Collection<E> items) {
        super(items);
        this.realm = realm;
    }

    /** Deletes every object of these results from the Realm; the list is emptied. */
    public boolean deleteAllFromRealm() {
        boolean any = !isEmpty();
        for (E e : this) realm.store.remove(e);
        clear();
        return any;
    }

    public boolean isLoaded() {
        return true;
    }
}
