/*
 * Stores one pressure reading per Realm row under an int primary key, with the device address, a
 * full Date, and the same moment split into year, month, day, hour, minute and week fields.
 * IncrementaID picks the next key by scanning every stored row of this class, so a new row gets
 * its id from it before it is saved.
 */
package com.dradanor.orunningplus.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.util.Date;

/** Realm entity FreshPressureBean (stored through the io.realm stand-in). */
public class FreshPressureBean extends RealmObject {
    /**
     * Because this is the primary key, a second row saved with an existing id clashes with or
     * replaces the first, depending on how it is written.
     */
    @PrimaryKey
    private int id;
    private String macAddress;
    private int pressureValue;
    private Date date;
    /**
     * These parts are never computed from date here. Each has its own setter, so they agree with
     * date only if the caller keeps them so.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int week;

    public FreshPressureBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public int getPressureValue() {
        return pressureValue;
    }

    public void setPressureValue(int pressureValue) {
        this.pressureValue = pressureValue;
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

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    /** The next free id: one more than the largest stored. */
    public int IncrementaID() {
        // Starting at 0 means an empty table yields 1, and ids at or below 0 never raise the
        // result.
        int max = 0;
        // For stored ids 3, 7 and 5 the loop leaves max at 7, and the method returns 8. Two calls
        // with no save between them return the same number, so save each row before asking for the
        // next id.
        for (FreshPressureBean item : com.vicpin.krealmextensions.RealmExtensionsKt.queryAll(this)) max = Math.max(max, item.id);
        return max + 1;
    }

    @Override
    public String toString() {
        return "FreshPressureBean{id=" + id + ", macAddress=" + macAddress + ", pressureValue=" + pressureValue + ", date=" + date + ", year=" + year + ", month=" + month + ", day=" + day + ", hour=" + hour + ", minute=" + minute + ", week=" + week + "}";
    }
}
