/*
 * Holds one stored sbp and dbp pair for a device's macAddress, with its day kept both as a Date
 * and as year, month, week and day numbers. It has no time-of-day fields. It extends RealmObject
 * and only carries values, and no field is checked or derived from another.
 */
package com.dradanor.orunningplus.bean;

import io.realm.RealmObject;
import java.util.Date;

/** Realm entity BPBean (stored through the io.realm stand-in). */
public class BPBean extends RealmObject {
    private String macAddress;
    private int sbp;
    private int dbp;
    private boolean isHistory;
    private Date date;
    private int year;
    private int month;
    private int week;
    private int day;

    public BPBean() {
    }

    /**
     * Assigns each argument to its field as given, with no check between sbp and dbp or between
     * date and the numeric day fields.
     */
    public BPBean(String macAddress, int sbp, int dbp, boolean isHistory, Date date, int year, int month, int week, int day) {
        this.macAddress = macAddress;
        this.sbp = sbp;
        this.dbp = dbp;
        this.isHistory = isHistory;
        this.date = date;
        this.year = year;
        this.month = month;
        this.week = week;
        this.day = day;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public int getSbp() {
        return sbp;
    }

    public void setSbp(int sbp) {
        this.sbp = sbp;
    }

    public int getDbp() {
        return dbp;
    }

    public void setDbp(int dbp) {
        this.dbp = dbp;
    }

    public boolean isHistory() {
        return isHistory;
    }

    public void setHistory(boolean isHistory) {
        this.isHistory = isHistory;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    @Override
    public String toString() {
        // Prints sbp before dbp, in the same order the constructor takes them.
        return "BPBean{macAddress=" + macAddress + ", sbp=" + sbp + ", dbp=" + dbp + ", isHistory=" + isHistory + ", date=" + date + ", year=" + year + ", month=" + month + ", week=" + week + ", day=" + day + "}";
    }
}
