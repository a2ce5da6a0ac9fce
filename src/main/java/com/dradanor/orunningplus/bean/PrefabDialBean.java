/*
 * Keeps one dial entry as a Realm record keyed by a string id, alongside text fields for its name,
 * size, description and two file paths. The all-argument constructor fills each field in
 * declaration order, and the no-argument one leaves them all null. Every field, the size included,
 * is held as a String.
 */
package com.dradanor.orunningplus.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** Realm entity PrefabDialBean (stored through the io.realm stand-in). */
public class PrefabDialBean extends RealmObject {
    /**
     * Realm keeps this id unique among stored PrefabDialBean records: copyToRealm with an id
     * already stored fails, while copyToRealmOrUpdate replaces the stored record instead.
     */
    @PrimaryKey
    private String id;
    private String adapterID;
    private String dialName;
    /**
     * Held as text, not a number, so any sorting or arithmetic on it must parse it first.
     */
    private String dialSize;
    private String dialPreviewPath;
    private String filePath;
    private String appDescribe;

    public PrefabDialBean() {
    }

    public PrefabDialBean(String id, String adapterID, String dialName, String dialSize, String dialPreviewPath, String filePath, String appDescribe) {
        this.id = id;
        this.adapterID = adapterID;
        this.dialName = dialName;
        this.dialSize = dialSize;
        this.dialPreviewPath = dialPreviewPath;
        this.filePath = filePath;
        this.appDescribe = appDescribe;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAdapterID() {
        return adapterID;
    }

    public void setAdapterID(String adapterID) {
        this.adapterID = adapterID;
    }

    public String getDialName() {
        return dialName;
    }

    public void setDialName(String dialName) {
        this.dialName = dialName;
    }

    public String getDialSize() {
        return dialSize;
    }

    public void setDialSize(String dialSize) {
        this.dialSize = dialSize;
    }

    public String getDialPreviewPath() {
        return dialPreviewPath;
    }

    public void setDialPreviewPath(String dialPreviewPath) {
        this.dialPreviewPath = dialPreviewPath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getAppDescribe() {
        return appDescribe;
    }

    public void setAppDescribe(String appDescribe) {
        this.appDescribe = appDescribe;
    }

    @Override
    public String toString() {
        return "PrefabDialBean{id=" + id + ", adapterID=" + adapterID + ", dialName=" + dialName + ", dialSize=" + dialSize + ", dialPreviewPath=" + dialPreviewPath + ", filePath=" + filePath + ", appDescribe=" + appDescribe + "}";
    }
}
