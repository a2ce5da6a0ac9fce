// Stand-in for the FITCLOUD watch SDK's live health reading (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.bean;

/** The band's latest measurements; 0 means not measured. */
public class HealthyDataResult {
    private final int heartRate;
    private final int oxygen;
    private final int systolicPressure;
    private final int diastolicPressure;
    private final float temperatureBody;

    public HealthyDataResult(int heartRate, int oxygen, int systolicPressure, int diastolicPressure,
                             float temperatureBody) {
        this.heartRate = heartRate;
        this.oxygen = oxygen;
        this.systolicPressure = systolicPressure;
        this.diastolicPressure = diastolicPressure;
        this.temperatureBody = temperatureBody;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public int getOxygen() {
        return oxygen;
    }

    public int getSystolicPressure() {
        return systolicPressure;
    }

    public int getDiastolicPressure() {
        return diastolicPressure;
    }

    public float getTemperatureBody() {
        return temperatureBody;
    }

    @Override
    public String toString() {
        return "HealthyDataResult{heartRate=" + heartRate + ", oxygen=" + oxygen + ", pressure="
                + systolicPressure + "/" + diastolicPressure + ", temperatureBody=" + temperatureBody + "}";
    }
}
