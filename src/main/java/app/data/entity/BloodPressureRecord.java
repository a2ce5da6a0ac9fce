/*
 * Plain mutable holder for one blood-pressure row. Callers either build it whole through the
 * six-argument constructor, or start empty and fill it with setters, then read it back through
 * getters. No method checks or changes a value.
 */
package app.data.entity;

/**
 * Row of the old greenDAO table "FIT_CLOUD_BP" (FitCloudBPDao), read when old data is migrated.
 * Holds only the columns the app reads.
 */
public class BloodPressureRecord {

    private Long id;
    private String bleMac;
    private String dateTime;
    /**
     * This is a boxed Integer, like every field here, so an absent column stays null. Unboxing it
     * into an int throws NullPointerException.
     */
    private Integer ecgSBP;
    private Integer ecgDBP;
    private Boolean history;

    public BloodPressureRecord() {
    }

    /**
     * Arguments are assigned by position. For example, (1L, mac, time, 120, 80, false) sets ecgSBP
     * to 120 and ecgDBP to 80; swapping the two integers would store them reversed without any
     * error.
     */
    public BloodPressureRecord(Long id, String bleMac, String dateTime, Integer ecgSBP, Integer ecgDBP, Boolean history) {
        this.id = id;
        this.bleMac = bleMac;
        this.dateTime = dateTime;
        this.ecgSBP = ecgSBP;
        this.ecgDBP = ecgDBP;
        this.history = history;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBleMac() {
        return bleMac;
    }

    public void setBleMac(String bleMac) {
        this.bleMac = bleMac;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public Integer getEcgSBP() {
        return ecgSBP;
    }

    public void setEcgSBP(Integer ecgSBP) {
        this.ecgSBP = ecgSBP;
    }

    public Integer getEcgDBP() {
        return ecgDBP;
    }

    public void setEcgDBP(Integer ecgDBP) {
        this.ecgDBP = ecgDBP;
    }

    public Boolean getHistory() {
        return history;
    }

    public void setHistory(Boolean history) {
        this.history = history;
    }
}
