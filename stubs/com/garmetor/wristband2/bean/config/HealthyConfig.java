// Stand-in for the FITCLOUD watch SDK's health (timed heart-rate) reminder (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.bean.config;

/** The band's health (timed heart-rate) reminder; start and end are minutes after midnight. */
public class HealthyConfig {
    private boolean enable;
    private int start;
    private int end;
    private int interval;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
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

    /** Minutes between reminders. */
    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
}
