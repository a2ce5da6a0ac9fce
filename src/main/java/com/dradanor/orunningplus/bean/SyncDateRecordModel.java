/*
 * Keeps the last sync time recorded for a device MAC address as a Realm record keyed by an int id.
 * incrementID gives a new id based on the stored records. Because mac is not the key, Realm allows
 * several records for the same mac, and finding one means querying by mac rather than by id.
 */
package com.dradanor.orunningplus.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** Realm entity SyncDateRecordModel (stored through the io.realm stand-in). */
public class SyncDateRecordModel extends RealmObject {
    @PrimaryKey
    private int id;
    private String mac;
    private long lastSyncTime;

    public SyncDateRecordModel() {
    }

    public SyncDateRecordModel(int id, String mac, long lastSyncTime) {
        this.id = id;
        this.mac = mac;
        this.lastSyncTime = lastSyncTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    /** The next free id: one more than the largest stored. */
    public static int incrementID() {
        int max = 0;
        // A fresh, unstored instance only tells queryAll which class to read, so the method can be
        // static. An empty table gives 1, and stored ids 1 and 4 give 5.
        for (SyncDateRecordModel item : com.vicpin.krealmextensions.RealmExtensionsKt.queryAll(new SyncDateRecordModel())) max = Math.max(max, item.id);
        return max + 1;
    }

    @Override
    public String toString() {
        return "SyncDateRecordModel{id=" + id + ", mac=" + mac + ", lastSyncTime=" + lastSyncTime + "}";
    }
}
