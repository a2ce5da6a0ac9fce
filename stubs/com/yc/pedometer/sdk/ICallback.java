// Stand-in for the UET watch SDK's result callback (com.yc.pedometer.sdk.ICallback).
package com.yc.pedometer.sdk;

import com.yc.pedometer.info.HeartRateHeadsetSportModeInfo;
import com.yc.pedometer.info.SportsModesInfo;

/** The SDK's reports of command results, sync steps and watch events, each by a status code. */
public interface ICallback {
    void OnResult(boolean result, int status);

    void OnDataResult(boolean result, int status, byte[] data);

    void OnResultSportsModes(boolean result, int status, boolean switchStatus, int sportsModes, SportsModesInfo info);

    void OnResultHeartRateHeadset(boolean success, int result, int status, int value, HeartRateHeadsetSportModeInfo info);

    void onCharacteristicWriteCallback(int status);

    void onControlDialCallback(boolean result, int handMode, int screenMode);

    void onIbeaconWriteCallback(boolean result, int ibeaconSetOrGet, int ibeaconType, String data);

    void onQueryDialModeCallback(boolean result, int screenWidth, int screenHeight, int screenCount);

    void onSportsTimeCallback(boolean result, String calendar, int sportsTime, int period);
}
