/*
 * Places one element on a watch face as a Realm row: the dial id and device MAC it belongs to, a
 * type code, a direction, its x and y position inside the parent, and its text color and size. The
 * class has no primary key, so any number of rows may share a dialId and macAddress, one per
 * element of that dial. It is a plain holder with no derived values.
 */
package com.dradanor.orunningplus.bean;

import io.realm.RealmObject;

/** Realm entity ZdDialElementModel (stored through the io.realm stand-in). */
public class ZdDialElementModel extends RealmObject {
    private long dialId;
    private String macAddress;
    private int type;
    private int direction;
    /**
     * Positions are ints relative to the parent; the class applies no bounds, so negative or
     * oversized values are stored as given.
     */
    private int inParentX;
    private int inParentY;
    private int textColor;
    private int textSize;

    /**
     * Realm needs a public no-argument constructor to build the objects it reads back.
     */
    public ZdDialElementModel() {
    }

    public long getDialId() {
        return dialId;
    }

    public void setDialId(long dialId) {
        this.dialId = dialId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getInParentX() {
        return inParentX;
    }

    public void setInParentX(int inParentX) {
        this.inParentX = inParentX;
    }

    public int getInParentY() {
        return inParentY;
    }

    public void setInParentY(int inParentY) {
        this.inParentY = inParentY;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @Override
    public String toString() {
        return "ZdDialElementModel{dialId=" + dialId + ", macAddress=" + macAddress + ", type=" + type + ", direction=" + direction + ", inParentX=" + inParentX + ", inParentY=" + inParentY + ", textColor=" + textColor + ", textSize=" + textSize + "}";
    }
}
