// Stand-in for the CRP watch SDK's CRPAlarmClockInfo (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.bean;

/** An alarm; repeatMode holds one bit per weekday (bit 0 = the first day). */
public class CRPAlarmClockInfo {
    private final boolean enable;
    private final int hour;
    private final int minute;
    private final int repeatMode;

    public CRPAlarmClockInfo(boolean enable, int hour, int minute, int repeatMode) {
        this.enable = enable;
        this.hour = hour;
        this.minute = minute;
        this.repeatMode = repeatMode;
    }

    public boolean isEnable() {
        return enable;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getRepeatMode() {
        return repeatMode;
    }
}
