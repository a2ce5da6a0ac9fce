/*
 * Listener for step-category changes that only logs the date type, time interval and step list
 * from each report in one line; nothing is stored or forwarded.
 */
package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import com.caltenex.ble.conn.bean.CRPStepsCategoryInfo;
import com.caltenex.ble.conn.listener.CRPStepsCategoryChangeListener;

public final class StepsCategoryListener implements CRPStepsCategoryChangeListener {
    public static final StepsCategoryListener INSTANCE = new StepsCategoryListener();

    @Override
    public final void onStepsCategoryChange(CRPStepsCategoryInfo info) {
        DeviceFirmwareManager deviceFirmwareManager = DeviceFirmwareManager.instance;
        AppLogger.Logger.log(AppHelpers.newBuilderWithString("魔样历史计步 ").append(info.getDateType()).append("  ").append(info.getTimeInterval()).append(' ').append(info.getStepsList()).toString());
    }
}
