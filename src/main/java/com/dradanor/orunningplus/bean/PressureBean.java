/*
 * Records one pressure value as a Realm record keyed by an int id, together with the MAC address
 * it belongs to and a Date. New ids come from IncrementaID, which reads every stored PressureBean,
 * so the id should be set from it before the record is stored.
 */
package com.dradanor.orunningplus.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.util.Date;

/** Realm entity PressureBean (stored through the io.realm stand-in). */
public class PressureBean extends RealmObject {
    @PrimaryKey
    private int id;
    private String macAddress;
    private int pressureValue;
    private Date date;

    public PressureBean() {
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

    /** The next free id: one more than the largest stored. */
    public int IncrementaID() {
        // Starting from 0 means an empty table gives 1 and ids below 1 never lower the result;
        // with ids 3 and 7 stored the answer is 8. The number stays free only until a record
        // holding it is stored, so two calls before storing return the same id.
        int max = 0;
        for (PressureBean item : com.vicpin.krealmextensions.RealmExtensionsKt.queryAll(this)) max = Math.max(max, item.id);
        return max + 1;
    }

    @Override
    public String toString() {
        return "PressureBean{id=" + id + ", macAddress=" + macAddress + ", pressureValue=" + pressureValue + ", date=" + date + "}";
    }
}
