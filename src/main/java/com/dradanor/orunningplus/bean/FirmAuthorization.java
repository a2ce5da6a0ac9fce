package com.dradanor.orunningplus.bean;

/** Reply of the OTA server's getTime.php: the server time in seconds (0 when it gave none). */
public class FirmAuthorization {
    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "FirmAuthorization{time=" + time + "}";
    }
}
