/*
 * Keeps one reminder setting for a device MAC address as a Realm record. It holds two on/off
 * flags, a type code, a start and an end time of day each split into hour and minute, a repeat
 * string, an interval and a threshold. It has no primary key, so Realm does not stop two records
 * from sharing the same bleMac.
 */
package com.dradanor.orunningplus.bean;

import io.realm.RealmObject;

/** Realm entity RemindBean (stored through the io.realm stand-in); Serializable, as the Remind tab hands one to its editor. */
public class RemindBean extends RealmObject implements java.io.Serializable {
    private String bleMac;
    private boolean remind;
    /**
     * Integer, not int, like the other boxed fields below, so each may be null in a stored record;
     * its getter then returns null, and unboxing that value throws NullPointerException.
     */
    private Integer type;
    private boolean open;
    /**
     * Start and end are each split into hour and minute; nothing here checks their ranges or that
     * the end falls after the start.
     */
    private Integer startHour;
    private Integer startMinute;
    private Integer endHour;
    private Integer endMinute;
    /**
     * The repeat setting is held as a single String that nothing here parses or checks.
     */
    private String repeat;
    private Integer interval;
    private Integer threshold;

    /**
     * Realm builds managed instances through this public no-argument constructor, which leaves
     * every object field null and both booleans false.
     */
    public RemindBean() {
    }

    /**
     * Takes the values in field order. The two booleans are primitives and can't be null, while
     * every Integer argument may be.
     */
    public RemindBean(String bleMac, boolean remind, Integer type, boolean open, Integer startHour, Integer startMinute, Integer endHour, Integer endMinute, String repeat, Integer interval, Integer threshold) {
        this.bleMac = bleMac;
        this.remind = remind;
        this.type = type;
        this.open = open;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.repeat = repeat;
        this.interval = interval;
        this.threshold = threshold;
    }

    public String getBleMac() {
        return bleMac;
    }

    public void setBleMac(String bleMac) {
        this.bleMac = bleMac;
    }

    public boolean getRemind() {
        return remind;
    }

    public void setRemind(boolean remind) {
        this.remind = remind;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public boolean getOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public Integer getStartHour() {
        return startHour;
    }

    public void setStartHour(Integer startHour) {
        this.startHour = startHour;
    }

    public Integer getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(Integer startMinute) {
        this.startMinute = startMinute;
    }

    public Integer getEndHour() {
        return endHour;
    }

    public void setEndHour(Integer endHour) {
        this.endHour = endHour;
    }

    public Integer getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(Integer endMinute) {
        this.endMinute = endMinute;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public Integer getInterval() {
        return interval;
    }

    public void setInterval(Integer interval) {
        this.interval = interval;
    }

    public Integer getThreshold() {
        return threshold;
    }

    public void setThreshold(Integer threshold) {
        this.threshold = threshold;
    }

    @Override
    public String toString() {
        return "RemindBean{bleMac=" + bleMac + ", remind=" + remind + ", type=" + type + ", open=" + open + ", startHour=" + startHour + ", startMinute=" + startMinute + ", endHour=" + endHour + ", endMinute=" + endMinute + ", repeat=" + repeat + ", interval=" + interval + ", threshold=" + threshold + "}";
    }
}
