/*
 * Keeps the image resources of one dial as a Realm row keyed by dialId: the device MAC, paths to
 * the preview, background, scale, hour pointer and second pointer images, a second-pointer color
 * and a pointer serial number. Unlike the other dial classes, the dial id itself is the primary
 * key, so each dial id has at most one row, and the class offers no key generator. It is a plain
 * holder with getters and setters only.
 */
package com.dradanor.orunningplus.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** Realm entity ZdDialModel (stored through the io.realm stand-in). */
public class ZdDialModel extends RealmObject {
    /**
     * As the primary key, dialId must be set before the object is copied into Realm, and Realm
     * does not allow the key of a stored row to be changed.
     */
    @PrimaryKey
    private long dialId;
    private String macAddress;
    /**
     * Paths are plain Strings that may be null; the class does not check that the files exist.
     */
    private String previewImgPath;
    private String backgroundImgPath;
    private String dialScaleImgPath;
    /**
     * A plain int color; no format or range is checked.
     */
    private int dialPointerSecondColor;
    private String dialHourPointerImgPath;
    private String dialSecondPointerImgPath;
    private int dialPointerSerial;

    /**
     * Realm needs a public no-argument constructor to build the objects it reads back.
     */
    public ZdDialModel() {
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

    public String getPreviewImgPath() {
        return previewImgPath;
    }

    public void setPreviewImgPath(String previewImgPath) {
        this.previewImgPath = previewImgPath;
    }

    public String getBackgroundImgPath() {
        return backgroundImgPath;
    }

    public void setBackgroundImgPath(String backgroundImgPath) {
        this.backgroundImgPath = backgroundImgPath;
    }

    public String getDialScaleImgPath() {
        return dialScaleImgPath;
    }

    public void setDialScaleImgPath(String dialScaleImgPath) {
        this.dialScaleImgPath = dialScaleImgPath;
    }

    public int getDialPointerSecondColor() {
        return dialPointerSecondColor;
    }

    public void setDialPointerSecondColor(int dialPointerSecondColor) {
        this.dialPointerSecondColor = dialPointerSecondColor;
    }

    public String getDialHourPointerImgPath() {
        return dialHourPointerImgPath;
    }

    public void setDialHourPointerImgPath(String dialHourPointerImgPath) {
        this.dialHourPointerImgPath = dialHourPointerImgPath;
    }

    public String getDialSecondPointerImgPath() {
        return dialSecondPointerImgPath;
    }

    public void setDialSecondPointerImgPath(String dialSecondPointerImgPath) {
        this.dialSecondPointerImgPath = dialSecondPointerImgPath;
    }

    public int getDialPointerSerial() {
        return dialPointerSerial;
    }

    public void setDialPointerSerial(int dialPointerSerial) {
        this.dialPointerSerial = dialPointerSerial;
    }

    @Override
    public String toString() {
        // Unset paths print as "null" instead of throwing.
        return "ZdDialModel{dialId=" + dialId + ", macAddress=" + macAddress + ", previewImgPath=" + previewImgPath + ", backgroundImgPath=" + backgroundImgPath + ", dialScaleImgPath=" + dialScaleImgPath + ", dialPointerSecondColor=" + dialPointerSecondColor + ", dialHourPointerImgPath=" + dialHourPointerImgPath + ", dialSecondPointerImgPath=" + dialSecondPointerImgPath + ", dialPointerSerial=" + dialPointerSerial + "}";
    }
}
