// Stand-in for the CRP watch SDK's CRPSedentaryReminderPeriodInfo (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.bean;

/** The sedentary reminder's hours, period (minutes) and step threshold. */
public class CRPSedentaryReminderPeriodInfo {
    private final byte startHour;
    private final byte endHour;
    private final byte period;
    private final byte steps;

    public CRPSedentaryReminderPeriodInfo(byte startHour, byte endHour, byte period, byte steps) {
        this.startHour = startHour;
        this.endHour = endHour;
        this.period = period;
        this.steps = steps;
    }

    public byte getStartHour() {
        return startHour;
    }

    public byte getEndHour() {
        return endHour;
    }

    public byte getPeriod() {
        return period;
    }

    public byte getSteps() {
        return steps;
    }
}
