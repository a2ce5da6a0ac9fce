/*
 * Holds a sportUiType code as a Realm row, with an icon address, a bin address and an on/off flag.
 * Rows carry no key, so several can share one sportUiType.
 */
package com.dradanor.orunningplus.bean;

import io.realm.RealmObject;

/** Realm entity IxdaVioBean (stored through the io.realm stand-in). */
public class IxdaVioBean extends RealmObject {
    /**
     * A bare int code, with no range checked here.
     */
    private int sportUiType;
    private String iconUrl;
    private String binUrl;
    /**
     * The three-argument constructor leaves this false. Only the four-argument constructor or the
     * setter turns it on.
     */
    private boolean openSwitch;

    /**
     * Realm needs this public no-argument constructor to build rows.
     */
    public IxdaVioBean() {
    }

    public IxdaVioBean(int sportUiType, String iconUrl, String binUrl) {
        this.sportUiType = sportUiType;
        this.iconUrl = iconUrl;
        this.binUrl = binUrl;
    }

    public IxdaVioBean(int sportUiType, String iconUrl, String binUrl, boolean openSwitch) {
        this.sportUiType = sportUiType;
        this.iconUrl = iconUrl;
        this.binUrl = binUrl;
        this.openSwitch = openSwitch;
    }

    public int getSportUiType() {
        return sportUiType;
    }

    public void setSportUiType(int sportUiType) {
        this.sportUiType = sportUiType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getBinUrl() {
        return binUrl;
    }

    public void setBinUrl(String binUrl) {
        this.binUrl = binUrl;
    }

    public boolean isOpenSwitch() {
        return openSwitch;
    }

    public void setOpenSwitch(boolean openSwitch) {
        this.openSwitch = openSwitch;
    }

    @Override
    public String toString() {
        return "IxdaVioBean{sportUiType=" + sportUiType + ", iconUrl=" + iconUrl + ", binUrl=" + binUrl + ", openSwitch=" + openSwitch + "}";
    }
}
