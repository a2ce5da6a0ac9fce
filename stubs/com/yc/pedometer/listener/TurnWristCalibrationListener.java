// Stand-in for the UET watch SDK's wrist-turn calibration listener (com.yc.pedometer.listener.TurnWristCalibrationListener).
package com.yc.pedometer.listener;

public interface TurnWristCalibrationListener {
    void onTurnWristCalibrationStatus(int status);
}
