/*
 * Lists one dial for a device and user as a Realm row, with its dial id, a preview image path and
 * a dial type code. The row key id is separate from dialId and comes from incrementaID, which
 * reads every stored row and returns one more than the largest id.
 */
package com.dradanor.orunningplus.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** Realm entity ZdDialEntity (stored through the io.realm stand-in). */
public class ZdDialEntity extends RealmObject {
    /**
     * The primary key, distinct from dialId, so the same dialId may appear under several keys.
     */
    @PrimaryKey
    private long id;
    private String macAddress;
    private String userId;
    private long dialId;
    private String dialPreViewImg;
    private int dialType;

    /**
     * Realm needs a public no-argument constructor to build the objects it reads back.
     */
    public ZdDialEntity() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getDialId() {
        return dialId;
    }

    public void setDialId(long dialId) {
        this.dialId = dialId;
    }

    public String getDialPreViewImg() {
        return dialPreViewImg;
    }

    public void setDialPreViewImg(String dialPreViewImg) {
        this.dialPreViewImg = dialPreViewImg;
    }

    public int getDialType() {
        return dialType;
    }

    public void setDialType(int dialType) {
        this.dialType = dialType;
    }

    /** The next free id: one more than the largest stored. */
    public long incrementaID() {
        // Starting from 0 makes the first key 1 on an empty table; with ids 1, 2 and 9 stored the
        // result is 10.
        long max = 0;
        // queryAll loads every stored ZdDialEntity; the receiver only selects the class.
        for (ZdDialEntity item : com.vicpin.krealmextensions.RealmExtensionsKt.queryAll(this)) max = Math.max(max, item.id);
        return max + 1;
    }

    @Override
    public String toString() {
        return "ZdDialEntity{id=" + id + ", macAddress=" + macAddress + ", userId=" + userId + ", dialId=" + dialId + ", dialPreViewImg=" + dialPreViewImg + ", dialType=" + dialType + "}";
    }
}
