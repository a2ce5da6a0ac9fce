// Stand-in for the UET watch SDK's heart-rate calibration listener (com.yc.pedometer.listener.RateCalibrationListener).
package com.yc.pedometer.listener;

public interface RateCalibrationListener {
    void onRateCalibrationStatus(int status);
}
