/*
 * Logs the sedentary reminder period the device reports: start hour, end hour, period and step
 * count, each read as a byte from the info object and joined into one line. It stores nothing and
 * sends nothing back.
 */
package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import com.caltenex.ble.conn.bean.CRPSedentaryReminderPeriodInfo;
import com.caltenex.ble.conn.callback.CRPDeviceSedentaryReminderPeriodCallback;

public final class SedentaryPeriodCallback implements CRPDeviceSedentaryReminderPeriodCallback {
    public static final SedentaryPeriodCallback INSTANCE = new SedentaryPeriodCallback();

    @Override
    public final void onSedentaryReminderPeriod(CRPSedentaryReminderPeriodInfo info) {
        DeviceFirmwareManager deviceFirmwareManager = DeviceFirmwareManager.instance;
        byte startHour = info.getStartHour();
        byte endHour = info.getEndHour();
        byte period = info.getPeriod();
        byte steps = info.getSteps();
        AppLogger.Logger.log(AppHelpers.newBuilderStringIntStringIntString("SedentaryReminder startHour ", startHour, ",endHour ", endHour, ",period ").append(period).append(",steps ").append(steps).toString());
    }
}
