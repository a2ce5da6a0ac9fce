// Stand-in for the FITCLOUD watch SDK's do-not-disturb setting (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.bean.config;

/** Quiet hours: all day, or the period from start to end (minutes after midnight). */
public class NotDisturbConfig {
    private boolean enableAllDay;
    private boolean enablePeriodTime;
    private int start;
    private int end;

    public boolean isEnableAllDay() {
        return enableAllDay;
    }

    public void setEnableAllDay(boolean enableAllDay) {
        this.enableAllDay = enableAllDay;
    }

    public boolean isEnablePeriodTime() {
        return enablePeriodTime;
    }

    public void setEnablePeriodTime(boolean enablePeriodTime) {
        this.enablePeriodTime = enablePeriodTime;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    @Override
    public String toString() {
        return "NotDisturbConfig{allDay=" + enableAllDay + ", period=" + enablePeriodTime + ", "
                + start + "-" + end + "}";
    }
}
