/*
 * Records one custom watch-face design per Realm row, keyed by a long id: the device MAC and user
 * id, the dial id and screen type, a preview image, the chosen elements with their count and text
 * color, a background image, scale and pointer serial image numbers, pointer second and number
 * colors, a design file path, a pointer flag and an index. New keys come from incrementaID, which
 * reads every stored row of this class and returns one more than the largest id. The fields are
 * independent; none is computed from another, so related values such as the element list and its
 * count must be kept in step by the writer.
 */
package com.dradanor.orunningplus.bean;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** Realm entity ZdDialCustomEntity (stored through the io.realm stand-in). */
public class ZdDialCustomEntity extends RealmObject {
    /**
     * The primary key; it is distinct from dialId, so several designs may refer to the same dial
     * id under different keys.
     */
    @PrimaryKey
    private long id;
    private String macAddress;
    private String userId;
    private long dialId;
    private int screenType;
    private String dialPreViewImg;
    /**
     * A RealmList of Integers; on an unmanaged instance it stays null until setDialElements is
     * called.
     */
    private RealmList<Integer> dialElements;
    /**
     * A separate stored count; nothing here keeps it equal to the size of dialElements.
     */
    private int dialElementsCount;
    /**
     * Colors are plain ints here; the class applies no format or range check.
     */
    private int dialElementsTextColor;
    private String dialBgImg;
    private int dialScaleSerialImg;
    private int dialPointerSerialImg;
    private int dialPointerSecondColor;
    private int dialNumberColor;
    private String dialDesignFilePath;
    /**
     * Exposed through isPointer() and setPointer(), the bean-style names for a boolean field.
     */
    private boolean isPointer;
    private int index;

    /**
     * Realm needs a public no-argument constructor to build the objects it reads back.
     */
    public ZdDialCustomEntity() {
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

    public int getScreenType() {
        return screenType;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    public String getDialPreViewImg() {
        return dialPreViewImg;
    }

    public void setDialPreViewImg(String dialPreViewImg) {
        this.dialPreViewImg = dialPreViewImg;
    }

    public RealmList<Integer> getDialElements() {
        return dialElements;
    }

    public void setDialElements(RealmList<Integer> dialElements) {
        this.dialElements = dialElements;
    }

    public int getDialElementsCount() {
        return dialElementsCount;
    }

    public void setDialElementsCount(int dialElementsCount) {
        this.dialElementsCount = dialElementsCount;
    }

    public int getDialElementsTextColor() {
        return dialElementsTextColor;
    }

    public void setDialElementsTextColor(int dialElementsTextColor) {
        this.dialElementsTextColor = dialElementsTextColor;
    }

    public String getDialBgImg() {
        return dialBgImg;
    }

    public void setDialBgImg(String dialBgImg) {
        this.dialBgImg = dialBgImg;
    }

    public int getDialScaleSerialImg() {
        return dialScaleSerialImg;
    }

    public void setDialScaleSerialImg(int dialScaleSerialImg) {
        this.dialScaleSerialImg = dialScaleSerialImg;
    }

    public int getDialPointerSerialImg() {
        return dialPointerSerialImg;
    }

    public void setDialPointerSerialImg(int dialPointerSerialImg) {
        this.dialPointerSerialImg = dialPointerSerialImg;
    }

    public int getDialPointerSecondColor() {
        return dialPointerSecondColor;
    }

    public void setDialPointerSecondColor(int dialPointerSecondColor) {
        this.dialPointerSecondColor = dialPointerSecondColor;
    }

    public int getDialNumberColor() {
        return dialNumberColor;
    }

    public void setDialNumberColor(int dialNumberColor) {
        this.dialNumberColor = dialNumberColor;
    }

    public String getDialDesignFilePath() {
        return dialDesignFilePath;
    }

    public void setDialDesignFilePath(String dialDesignFilePath) {
        this.dialDesignFilePath = dialDesignFilePath;
    }

    public boolean isPointer() {
        return isPointer;
    }

    public void setPointer(boolean isPointer) {
        this.isPointer = isPointer;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** The next free id: one more than the largest stored. */
    public long incrementaID() {
        // Starting from 0 makes the first key 1 on an empty table; with ids 2 and 5 stored the
        // result is 6.
        long max = 0;
        // queryAll loads every stored ZdDialCustomEntity, so the cost of each new key grows with
        // the number of rows; the receiver only selects the class.
        for (ZdDialCustomEntity item : com.vicpin.krealmextensions.RealmExtensionsKt.queryAll(this)) max = Math.max(max, item.id);
        return max + 1;
    }

    @Override
    public String toString() {
        // The element list is printed through its own toString, and unset Strings print as "null".
        return "ZdDialCustomEntity{id=" + id + ", macAddress=" + macAddress + ", userId=" + userId + ", dialId=" + dialId + ", screenType=" + screenType + ", dialPreViewImg=" + dialPreViewImg + ", dialElements=" + dialElements + ", dialElementsCount=" + dialElementsCount + ", dialElementsTextColor=" + dialElementsTextColor + ", dialBgImg=" + dialBgImg + ", dialScaleSerialImg=" + dialScaleSerialImg + ", dialPointerSerialImg=" + dialPointerSerialImg + ", dialPointerSecondColor=" + dialPointerSecondColor + ", dialNumberColor=" + dialNumberColor + ", dialDesignFilePath=" + dialDesignFilePath + ", isPointer=" + isPointer + ", index=" + index + "}";
    }
}
