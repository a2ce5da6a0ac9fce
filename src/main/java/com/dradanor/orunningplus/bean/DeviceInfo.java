/*
 * Stores what the app knows about one watch, keyed by its bleAddress. That covers its name, type,
 * platform and bracelet codes, version, battery, bind and disconnect flags, DFU flag with its
 * address and file path, watch face id and last sync Date. It extends RealmObject and only carries
 * values; each setter writes only its own field.
 */
package com.dradanor.orunningplus.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.util.Date;

/** Realm entity DeviceInfo (stored through the io.realm stand-in). */
public class DeviceInfo extends RealmObject {
    private String bleName;
    /**
     * As the primary key, bleAddress identifies the row, so Realm keeps at most one DeviceInfo per
     * address. It starts as "" rather than null, so two objects left unset would share that key.
     */
    @PrimaryKey
    private String bleAddress = "";
    /**
     * Also starts non-null, unlike the other string fields, which start as null.
     */
    private String deviceType = "";
    private String platformCode;
    private String braceletType;
    private String version;
    /**
     * A boxed Integer, so battery is null when never set, and unboxing getBattery() into an int
     * then throws NullPointerException.
     */
    private Integer battery;
    private boolean isBind;
    private boolean isHandDisConnect;
    /**
     * isDFU, dfuBleAddress and dfuFilePath are separate fields, so dfuBleAddress may differ from
     * bleAddress, and nothing here links them or clears one when another changes.
     */
    private boolean isDFU;
    private String dfuBleAddress;
    private String dfuFilePath;
    /**
     * A plain int, so a watch face id that was never set reads as 0.
     */
    private int watchFaceId;
    private Date syncDate;

    public DeviceInfo() {
    }

    public String getBleName() {
        return bleName;
    }

    public void setBleName(String bleName) {
        this.bleName = bleName;
    }

    public String getBleAddress() {
        return bleAddress;
    }

    public void setBleAddress(String bleAddress) {
        this.bleAddress = bleAddress;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getBraceletType() {
        return braceletType;
    }

    public void setBraceletType(String braceletType) {
        this.braceletType = braceletType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Integer getBattery() {
        return battery;
    }

    public void setBattery(Integer battery) {
        this.battery = battery;
    }

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean isBind) {
        this.isBind = isBind;
    }

    public boolean isHandDisConnect() {
        return isHandDisConnect;
    }

    public void setHandDisConnect(boolean isHandDisConnect) {
        this.isHandDisConnect = isHandDisConnect;
    }

    public boolean isDFU() {
        return isDFU;
    }

    public void setDFU(boolean isDFU) {
        this.isDFU = isDFU;
    }

    public String getDfuBleAddress() {
        return dfuBleAddress;
    }

    public void setDfuBleAddress(String dfuBleAddress) {
        this.dfuBleAddress = dfuBleAddress;
    }

    public String getDfuFilePath() {
        return dfuFilePath;
    }

    public void setDfuFilePath(String dfuFilePath) {
        this.dfuFilePath = dfuFilePath;
    }

    public int getWatchFaceId() {
        return watchFaceId;
    }

    public void setWatchFaceId(int watchFaceId) {
        this.watchFaceId = watchFaceId;
    }

    public Date getSyncDate() {
        return syncDate;
    }

    public void setSyncDate(Date syncDate) {
        this.syncDate = syncDate;
    }

    @Override
    public String toString() {
        // Prints battery as null when unset, and syncDate through Date.toString.
        return "DeviceInfo{bleName=" + bleName + ", bleAddress=" + bleAddress + ", deviceType=" + deviceType + ", platformCode=" + platformCode + ", braceletType=" + braceletType + ", version=" + version + ", battery=" + battery + ", isBind=" + isBind + ", isHandDisConnect=" + isHandDisConnect + ", isDFU=" + isDFU + ", dfuBleAddress=" + dfuBleAddress + ", dfuFilePath=" + dfuFilePath + ", watchFaceId=" + watchFaceId + ", syncDate=" + syncDate + "}";
    }
}
