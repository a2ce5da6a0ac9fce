/*
 * Summarises the dials of one device as a Realm row keyed by a long id: total, custom and prefab
 * counts, the lists of custom and prefab dial ids, a current dial id, a screen type and the dial
 * width and height. The counts and lists are separate fields, and nothing here keeps a count equal
 * to the size of its list or the total equal to the sum of the two. New keys come from
 * incrementaID, which scans every stored row and returns one more than the largest id.
 */
package com.dradanor.orunningplus.bean;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** Realm entity ZdDialInfo (stored through the io.realm stand-in). */
public class ZdDialInfo extends RealmObject {
    /**
     * The primary key; it is unrelated to dialId, which is an ordinary field here.
     */
    @PrimaryKey
    private long id;
    private String macAddress;
    private int dialCount;
    private int dialCustomizeCount;
    private int dialPrefabCount;
    /**
     * On an unmanaged instance these lists stay null until a setter fills them, so readers of a
     * fresh object must allow for null.
     */
    private RealmList<Long> dialCustomizeList;
    private RealmList<Long> dialPrefabList;
    private long dialId;
    private int screenType;
    /**
     * Width and height are plain ints; the class sets no unit or range.
     */
    private int dialWidth;
    private int dialHeight;

    /**
     * Realm needs a public no-argument constructor to build the objects it reads back.
     */
    public ZdDialInfo() {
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

    public int getDialCount() {
        return dialCount;
    }

    public void setDialCount(int dialCount) {
        this.dialCount = dialCount;
    }

    public int getDialCustomizeCount() {
        return dialCustomizeCount;
    }

    public void setDialCustomizeCount(int dialCustomizeCount) {
        this.dialCustomizeCount = dialCustomizeCount;
    }

    public int getDialPrefabCount() {
        return dialPrefabCount;
    }

    public void setDialPrefabCount(int dialPrefabCount) {
        this.dialPrefabCount = dialPrefabCount;
    }

    public RealmList<Long> getDialCustomizeList() {
        return dialCustomizeList;
    }

    public void setDialCustomizeList(RealmList<Long> dialCustomizeList) {
        this.dialCustomizeList = dialCustomizeList;
    }

    public RealmList<Long> getDialPrefabList() {
        return dialPrefabList;
    }

    public void setDialPrefabList(RealmList<Long> dialPrefabList) {
        this.dialPrefabList = dialPrefabList;
    }

    public long getDialId() {
        return dialId;
    }

    public void setDialId(long dialId) {
        this.dialId = dialId;
    }

    public int getScreenType() {
        return screenType;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    public int getDialWidth() {
        return dialWidth;
    }

    public void setDialWidth(int dialWidth) {
        this.dialWidth = dialWidth;
    }

    public int getDialHeight() {
        return dialHeight;
    }

    public void setDialHeight(int dialHeight) {
        this.dialHeight = dialHeight;
    }

    /** The next free id: one more than the largest stored. */
    public long incrementaID() {
        // Starting from 0 makes the first key 1 on an empty table; with ids 4 and 6 stored the
        // result is 7.
        long max = 0;
        // queryAll loads every stored ZdDialInfo; the receiver only selects the class.
        for (ZdDialInfo item : com.vicpin.krealmextensions.RealmExtensionsKt.queryAll(this)) max = Math.max(max, item.id);
        return max + 1;
    }

    @Override
    public String toString() {
        // Both id lists are printed through their own toString, and unset lists print as "null".
        return "ZdDialInfo{id=" + id + ", macAddress=" + macAddress + ", dialCount=" + dialCount + ", dialCustomizeCount=" + dialCustomizeCount + ", dialPrefabCount=" + dialPrefabCount + ", dialCustomizeList=" + dialCustomizeList + ", dialPrefabList=" + dialPrefabList + ", dialId=" + dialId + ", screenType=" + screenType + ", dialWidth=" + dialWidth + ", dialHeight=" + dialHeight + "}";
    }
}
