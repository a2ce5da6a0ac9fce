/*
 * Keeps one menstrual-history row as a Realm object: the id, blueId, macString and userId strings,
 * the entry's date and a menstrualType string, each read and written only through its plain getter
 * and setter.
 */
package com.dradanor.orunningplus.function.zennoVia.history;

import io.realm.RealmObject;
import java.util.Date;

/** Realm entity MenstruationHistoryBean (stored through the io.realm stand-in). */
public class MenstruationHistoryBean extends RealmObject {
    private String id;
    private String blueId;
    private String macString;
    private String userId;
    private Date date;
    private String menstrualType;

    /**
     * Realm builds its objects through a public no-argument constructor, so this one has to stay.
     */
    public MenstruationHistoryBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBlueId() {
        return blueId;
    }

    public void setBlueId(String blueId) {
        this.blueId = blueId;
    }

    public String getMacString() {
        return macString;
    }

    public void setMacString(String macString) {
        this.macString = macString;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getMenstrualType() {
        return menstrualType;
    }

    public void setMenstrualType(String menstrualType) {
        this.menstrualType = menstrualType;
    }

    @Override
    public String toString() {
        // Lists all six fields on one line; a null field shows as the text null, as string
        // concatenation writes it.
        return "MenstruationHistoryBean{id=" + id + ", blueId=" + blueId + ", macString=" + macString + ", userId=" + userId + ", date=" + date + ", menstrualType=" + menstrualType + "}";
    }
}
