// Stand-in for the FITCLOUD watch SDK's BloodPressureData sync record (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.bean.data;

/** A blood-pressure record read from the band; times are epoch milliseconds. */
public class BloodPressureData {
    private final long timeStamp;
    private final int sbp;
    private final int dbp;

    public BloodPressureData(long timeStamp, int sbp, int dbp) {
        this.timeStamp = timeStamp;
        this.sbp = sbp;
        this.dbp = dbp;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public int getSbp() {
        return sbp;
    }

    public int getDbp() {
        return dbp;
    }

    @Override
    public String toString() {
        return "BloodPressureData{" + "timeStamp=" + timeStamp + ", sbp=" + sbp + ", dbp=" + dbp + "}";
    }
}
