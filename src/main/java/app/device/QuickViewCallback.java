/*
 * Handles the device's report of its quick-view flag: it logs the flag, stores it under IS_WRIST
 * in PrefsHelper, then sends the device an active window from 00:00 to 23:59.
 */
package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import app.util.PrefsHelper;
import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.bean.CRPPeriodTimeInfo;
import com.caltenex.ble.conn.callback.CRPDeviceQuickViewCallback;
import kotlin.jvm.internal.Intrinsics;

public final class QuickViewCallback implements CRPDeviceQuickViewCallback {
    public final DeviceFirmwareManager owner;

    public QuickViewCallback(DeviceFirmwareManager owner2) {
        this.owner = owner2;
    }

    @Override
    public final void onQuickView(boolean z) {
        DeviceFirmwareManager deviceFirmwareManager = this.owner;
        Intrinsics.checkNotNullParameter(deviceFirmwareManager, "this$0");
        AppHelpers.concatBooleanAndCallback("抬手亮屏 ", z, AppLogger.Logger);
        // The flag is stored before the send, so it is kept even when no connection exists.
        PrefsHelper.INSTANCE.putValue("IS_WRIST", z);
        // Quick view stays active around the clock
        CRPPeriodTimeInfo periodTimeInfo = new CRPPeriodTimeInfo();
        periodTimeInfo.setStartHour(0);
        periodTimeInfo.setStartMinute(0);
        periodTimeInfo.setEndHour(23);
        periodTimeInfo.setEndMinute(59);
        // With a null connection the window is built but not sent.
        CRPBleConnection connection = deviceFirmwareManager.connection;
        if (connection != null) {
            connection.sendQuickViewTime(periodTimeInfo);
        }
    }
}
