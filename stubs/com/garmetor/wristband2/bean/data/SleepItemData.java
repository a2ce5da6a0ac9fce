// Stand-in for the FITCLOUD watch SDK's SleepItemData sync record (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.bean.data;

/** One sleep-stage (status 1 deep, 2 light, 3 awake) record read from the band; times are epoch milliseconds. */
public class SleepItemData {
    private final int status;
    private final long startTime;
    private final long endTime;

    public SleepItemData(int status, long startTime, long endTime) {
        this.status = status;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getStatus() {
        return status;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    @Override
    public String toString() {
        return "SleepItemData{" + "status=" + status + ", startTime=" + startTime + ", endTime=" + endTime + "}";
    }
}
