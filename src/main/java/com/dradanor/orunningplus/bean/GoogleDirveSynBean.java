/*
 * Keeps a backup and sync record as a Realm row under a long primary key. The row holds a count
 * for each kind of health data, two version strings, state and result codes with an error text,
 * and sync settings. incrementaID gives the next key from the stored rows. Everything else is
 * plain storage with no checks, so each code and count means only what its writer put in.
 */
package com.dradanor.orunningplus.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.util.Date;

/** Realm entity GoogleDirveSynBean (stored through the io.realm stand-in). */
public class GoogleDirveSynBean extends RealmObject {
    /**
     * The key is a long, unlike the int keys of the other beans here. A second row saved with an
     * existing id clashes with or replaces the first, depending on how it is written.
     */
    @PrimaryKey
    private long id;
    private Date date;
    private String google_id;
    /**
     * The counts are plain ints starting at 0. Nothing here ties them to the data they count, so
     * each holds only what was last set.
     */
    private int step_num;
    private int sleep_num;
    private int heartRate_num;
    private int bodyTemp_num;
    private int bloodPressure_num;
    private int bloodOxygen_num;
    private int activity_num;
    /**
     * Both versions are free-form strings. Nothing in this class compares or parses them.
     */
    private String db_version;
    private String json_version;
    /**
     * State and result are bare int codes with no constants or range checks here. A row where they
     * were never set also reads 0, so 0 cannot mark a real outcome without ambiguity.
     */
    private int backup_state;
    private int backup_result;
    /**
     * Stays null until set. String concatenation in toString prints it as the text null.
     */
    private String errorMessage;
    /**
     * A bare int code, with no range checked here.
     */
    private int sync_day_type;
    /**
     * Defaults to false, so a new row reads false until setSync_enable(true) is called.
     */
    private boolean sync_enable;

    public GoogleDirveSynBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getGoogle_id() {
        return google_id;
    }

    public void setGoogle_id(String google_id) {
        this.google_id = google_id;
    }

    public int getStep_num() {
        return step_num;
    }

    public void setStep_num(int step_num) {
        this.step_num = step_num;
    }

    public int getSleep_num() {
        return sleep_num;
    }

    public void setSleep_num(int sleep_num) {
        this.sleep_num = sleep_num;
    }

    public int getHeartRate_num() {
        return heartRate_num;
    }

    public void setHeartRate_num(int heartRate_num) {
        this.heartRate_num = heartRate_num;
    }

    public int getBodyTemp_num() {
        return bodyTemp_num;
    }

    public void setBodyTemp_num(int bodyTemp_num) {
        this.bodyTemp_num = bodyTemp_num;
    }

    public int getBloodPressure_num() {
        return bloodPressure_num;
    }

    public void setBloodPressure_num(int bloodPressure_num) {
        this.bloodPressure_num = bloodPressure_num;
    }

    public int getBloodOxygen_num() {
        return bloodOxygen_num;
    }

    public void setBloodOxygen_num(int bloodOxygen_num) {
        this.bloodOxygen_num = bloodOxygen_num;
    }

    public int getActivity_num() {
        return activity_num;
    }

    public void setActivity_num(int activity_num) {
        this.activity_num = activity_num;
    }

    public String getDb_version() {
        return db_version;
    }

    public void setDb_version(String db_version) {
        this.db_version = db_version;
    }

    public String getJson_version() {
        return json_version;
    }

    public void setJson_version(String json_version) {
        this.json_version = json_version;
    }

    public int getBackup_state() {
        return backup_state;
    }

    public void setBackup_state(int backup_state) {
        this.backup_state = backup_state;
    }

    public int getBackup_result() {
        return backup_result;
    }

    public void setBackup_result(int backup_result) {
        this.backup_result = backup_result;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getSync_day_type() {
        return sync_day_type;
    }

    public void setSync_day_type(int sync_day_type) {
        this.sync_day_type = sync_day_type;
    }

    public boolean getSync_enable() {
        return sync_enable;
    }

    public void setSync_enable(boolean sync_enable) {
        this.sync_enable = sync_enable;
    }

    /** The next free id: one more than the largest stored. */
    public long incrementaID() {
        // Starts at 0, so an empty table yields 1.
        long max = 0;
        // For stored ids 1, 2 and 10 the loop ends with max at 10, and the method returns 11. Gaps
        // are never reused, and two calls with no save in between return the same value.
        for (GoogleDirveSynBean item : com.vicpin.krealmextensions.RealmExtensionsKt.queryAll(this)) max = Math.max(max, item.id);
        return max + 1;
    }

    @Override
    public String toString() {
        return "GoogleDirveSynBean{id=" + id + ", date=" + date + ", google_id=" + google_id + ", step_num=" + step_num + ", sleep_num=" + sleep_num + ", heartRate_num=" + heartRate_num + ", bodyTemp_num=" + bodyTemp_num + ", bloodPressure_num=" + bloodPressure_num + ", bloodOxygen_num=" + bloodOxygen_num + ", activity_num=" + activity_num + ", db_version=" + db_version + ", json_version=" + json_version + ", backup_state=" + backup_state + ", backup_result=" + backup_result + ", errorMessage=" + errorMessage + ", sync_day_type=" + sync_day_type + ", sync_enable=" + sync_enable + "}";
    }
}
