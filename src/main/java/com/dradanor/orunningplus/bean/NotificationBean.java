/*
 * Stores a package name paired with an on/off flag as one Realm record, with a getter and setter
 * for each field and a toString that prints both.
 */
package com.dradanor.orunningplus.bean;

import io.realm.RealmObject;

/** Realm entity NotificationBean (stored through the io.realm stand-in). */
public class NotificationBean extends RealmObject {
    private String pkg;
    /**
     * Boxed, so a stored record can hold null here; getOpen then returns null, and unboxing that
     * into a boolean throws NullPointerException.
     */
    private Boolean open;

    public NotificationBean() {
    }

    public NotificationBean(String pkg, Boolean open) {
        this.pkg = pkg;
        this.open = open;
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public Boolean getOpen() {
        return open;
    }

    public void setOpen(Boolean open) {
        this.open = open;
    }

    @Override
    public String toString() {
        return "NotificationBean{pkg=" + pkg + ", open=" + open + "}";
    }
}
