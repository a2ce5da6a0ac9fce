package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/** Stand-in for Realm's RealmList: a plain list field of an entity (copied with its entity). */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
        super();
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(objects.length);
        for (E e : objects) add(e);
    }

    RealmList(Collection<? extends E> items) {
        super(items);
    }
}
