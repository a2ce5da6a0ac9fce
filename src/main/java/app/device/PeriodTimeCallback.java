/*
 * Logs the raise-to-wake time window that the device reports; nothing is stored or sent. For
 * example, code 1 with 22:00 to 07:30 logs "p0 1,startHour 22,startMinute 0,endHour 7,endMinute
 * 30," after the fixed prefix.
 */
package app.device;

import com.caltenex.ble.conn.bean.CRPPeriodTimeInfo;
import com.caltenex.ble.conn.callback.CRPDevicePeriodTimeCallback;

import app.helpers.AppHelpers;
import app.util.AppLogger;

public final class PeriodTimeCallback implements CRPDevicePeriodTimeCallback {
    public static final PeriodTimeCallback INSTANCE = new PeriodTimeCallback();

    @Override // com.caltenex.ble.conn.callback.CRPDevicePeriodTimeCallback
    public final void onPeriodTime(int i, CRPPeriodTimeInfo cRPPeriodTimeInfo) {
        DeviceFirmwareManager deviceFirmwareManager = DeviceFirmwareManager.instance;
        int startHour = cRPPeriodTimeInfo.getStartHour();
        int startMinute = cRPPeriodTimeInfo.getStartMinute();
        int endHour = cRPPeriodTimeInfo.getEndHour();
        int endMinute = cRPPeriodTimeInfo.getEndMinute();
        AppLogger.Logger appLogger = AppLogger.Logger;
        // The first helper starts the text with p0 and the two start fields; the second appends
        // the start minute and the end hour, and the end minute with a comma closes the line.
        StringBuilder builder = AppHelpers.newBuilderStringIntStringIntString("抬手亮屏时间段 p0 ", i, ",startHour ", startHour, ",startMinute ");
        AppHelpers.appendIntStringIntString(builder, startMinute, ",endHour ", endHour, ",endMinute ");
        builder.append(endMinute);
        builder.append(',');
        appLogger.info(builder.toString());
    }
}
