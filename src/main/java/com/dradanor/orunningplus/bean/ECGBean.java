/*
 * Stores one ECG reading as a Realm row: the device address, when it was taken, the ECG and PPG
 * sample series packed into strings, and integer readings and index scores. There is no primary
 * key, so nothing stops two rows with identical values, and rows can only be told apart by field
 * values such as macAddress and date.
 */
package com.dradanor.orunningplus.bean;

import io.realm.RealmObject;
import java.util.Date;

/** Realm entity ECGBean (stored through the io.realm stand-in). */
public class ECGBean extends RealmObject {
    /**
     * With date, this is the only thing that tells rows apart, since no field here is a key.
     */
    private String macAddress;
    private Date date;
    /**
     * Kept beside date as a separate string. The setters never derive one from the other, so
     * whoever writes a row must set both to agree.
     */
    private String dateStr;
    /**
     * The samples sit in one string, and ppgDataArr below works the same way. This class neither
     * parses nor checks the format, so writers and readers must share it.
     */
    private String ecgDataArr;
    private String ppgDataArr;
    /**
     * These are plain ints that default to 0, so a reading that was never set cannot be told from
     * a real 0.
     */
    private int ecgHR;
    private int ecgSBP;
    private int ecgDBP;
    private int healthHrvIndex;
    private int healthFatigueIndex;
    private int healthLoadIndex;
    private int healthBodyIndex;
    private int healtHeartIndex;

    /**
     * Realm builds rows through a public no-argument constructor, so this empty one has to stay.
     */
    public ECGBean() {
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getEcgDataArr() {
        return ecgDataArr;
    }

    public void setEcgDataArr(String ecgDataArr) {
        this.ecgDataArr = ecgDataArr;
    }

    public String getPpgDataArr() {
        return ppgDataArr;
    }

    public void setPpgDataArr(String ppgDataArr) {
        this.ppgDataArr = ppgDataArr;
    }

    public int getEcgHR() {
        return ecgHR;
    }

    public void setEcgHR(int ecgHR) {
        this.ecgHR = ecgHR;
    }

    public int getEcgSBP() {
        return ecgSBP;
    }

    public void setEcgSBP(int ecgSBP) {
        this.ecgSBP = ecgSBP;
    }

    public int getEcgDBP() {
        return ecgDBP;
    }

    public void setEcgDBP(int ecgDBP) {
        this.ecgDBP = ecgDBP;
    }

    public int getHealthHrvIndex() {
        return healthHrvIndex;
    }

    public void setHealthHrvIndex(int healthHrvIndex) {
        this.healthHrvIndex = healthHrvIndex;
    }

    public int getHealthFatigueIndex() {
        return healthFatigueIndex;
    }

    public void setHealthFatigueIndex(int healthFatigueIndex) {
        this.healthFatigueIndex = healthFatigueIndex;
    }

    public int getHealthLoadIndex() {
        return healthLoadIndex;
    }

    public void setHealthLoadIndex(int healthLoadIndex) {
        this.healthLoadIndex = healthLoadIndex;
    }

    public int getHealthBodyIndex() {
        return healthBodyIndex;
    }

    public void setHealthBodyIndex(int healthBodyIndex) {
        this.healthBodyIndex = healthBodyIndex;
    }

    public int getHealtHeartIndex() {
        return healtHeartIndex;
    }

    public void setHealtHeartIndex(int healtHeartIndex) {
        this.healtHeartIndex = healtHeartIndex;
    }

    @Override
    public String toString() {
        // Prints both sample strings in full, so the output grows with the length of the
        // recording.
        return "ECGBean{macAddress=" + macAddress + ", date=" + date + ", dateStr=" + dateStr + ", ecgDataArr=" + ecgDataArr + ", ppgDataArr=" + ppgDataArr + ", ecgHR=" + ecgHR + ", ecgSBP=" + ecgSBP + ", ecgDBP=" + ecgDBP + ", healthHrvIndex=" + healthHrvIndex + ", healthFatigueIndex=" + healthFatigueIndex + ", healthLoadIndex=" + healthLoadIndex + ", healthBodyIndex=" + healthBodyIndex + ", healtHeartIndex=" + healtHeartIndex + "}";
    }
}
