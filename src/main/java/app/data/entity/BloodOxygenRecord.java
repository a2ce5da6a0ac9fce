/*
 * Carries one blood-oxygen reading as plain fields, with its time kept as a single String instead
 * of the split integer date columns of the other rows. The constructor fills every column, and the
 * accessors read or replace one each with no parsing or checks. All fields may be null.
 */
package app.data.entity;

/**
 * Row of the old greenDAO table "FIT_CLOUD_BO" (FitCloudBODao), read when old data is migrated.
 * Holds only the columns the app reads.
 */
public class BloodOxygenRecord {

    private Long id;
    private String bleMac;
    private String dateTime;
    private Integer bloodOxygen;
    private Boolean history;

    public BloodOxygenRecord() {
    }

    /**
     * bleMac and dateTime are both String, so passing them in the wrong order compiles and stores
     * each in the other's field.
     */
    public BloodOxygenRecord(Long id, String bleMac, String dateTime, Integer bloodOxygen, Boolean history) {
        this.id = id;
        this.bleMac = bleMac;
        this.dateTime = dateTime;
        this.bloodOxygen = bloodOxygen;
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

    public Integer getBloodOxygen() {
        return bloodOxygen;
    }

    public void setBloodOxygen(Integer bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
    }

    public Boolean getHistory() {
        return history;
    }

    public void setHistory(Boolean history) {
        this.history = history;
    }
}
