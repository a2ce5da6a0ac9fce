/*
 * Stores one heart-rate sample as a Realm row with the device address, an isHistory flag, a full
 * Date, and the same moment split into calendar fields down to the second. There is no primary
 * key, so saving one sample twice makes two identical rows.
 */
package com.dradanor.orunningplus.bean;

import io.realm.RealmObject;
import java.util.Date;

/** Realm entity HeartRateBean (stored through the io.realm stand-in). */
public class HeartRateBean extends RealmObject {
    private String macAddress;
    private int heartrate;
    /**
     * Read through isHistory() and written through setHistory(), so the setter name lacks the
     * field's is prefix.
     */
    private boolean isHistory;
    private Date date;
    /**
     * None of these is computed from date. They stay in step with it only if the writer fills them
     * from the same moment.
     */
    private int year;
    private int month;
    private int week;
    private int day;
    private int hour;
    private int minute;
    /**
     * Only this bean keeps seconds, unlike FreshPressureBean, which stops at minute.
     */
    private int second;

    public HeartRateBean() {
    }

    /**
     * The argument order is year, month, week, day, so week sits between month and day. Passing
     * week and day in swapped order compiles without error.
     */
    public HeartRateBean(String macAddress, int heartrate, boolean isHistory, Date date, int year, int month, int week, int day, int hour, int minute, int second) {
        this.macAddress = macAddress;
        this.heartrate = heartrate;
        this.isHistory = isHistory;
        this.date = date;
        this.year = year;
        this.month = month;
        this.week = week;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public int getHeartrate() {
        return heartrate;
    }

    public void setHeartrate(int heartrate) {
        this.heartrate = heartrate;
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

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    @Override
    public String toString() {
        return "HeartRateBean{macAddress=" + macAddress + ", heartrate=" + heartrate + ", isHistory=" + isHistory + ", date=" + date + ", year=" + year + ", month=" + month + ", week=" + week + ", day=" + day + ", hour=" + hour + ", minute=" + minute + ", second=" + second + "}";
    }
}
