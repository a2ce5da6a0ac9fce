// Stand-in for the CRP watch SDK's CRPDrinkWaterPeriodInfo (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.bean;

/** The drink-water reminder: start, cups per day, minutes between reminders, cups so far. */
public class CRPDrinkWaterPeriodInfo {
    private final boolean enable;
    private final int startHour;
    private final int startMinute;
    private final int count;
    private final int period;
    private final int currentCups;

    public CRPDrinkWaterPeriodInfo(boolean enable, int startHour, int startMinute, int count, int period, int currentCups) {
        this.enable = enable;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.count = count;
        this.period = period;
        this.currentCups = currentCups;
    }

    public boolean isEnable() {
        return enable;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public int getCount() {
        return count;
    }

    public int getPeriod() {
        return period;
    }

    public int getCurrentCups() {
        return currentCups;
    }
}
