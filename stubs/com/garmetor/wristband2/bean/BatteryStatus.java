// Stand-in for the FITCLOUD watch SDK's battery reading (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.bean;

/** The band's battery: its charge count and percentage. */
public class BatteryStatus {
    private final int batteryCount;
    private final int percentage;

    public BatteryStatus(int batteryCount, int percentage) {
        this.batteryCount = batteryCount;
        this.percentage = percentage;
    }

    public int getBatteryCount() {
        return batteryCount;
    }

    public int getPercentage() {
        return percentage;
    }
}
