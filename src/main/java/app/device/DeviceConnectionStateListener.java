/*
 * Reacts to BLE connection-state changes for one DeviceFirmwareManager by recording a state code
 * on the manager and forwarding a string event to the BluetoothConnectionManager singleton. On a
 * successful connection outside OTA mode it runs a fixed start-up sequence: battery, time sync,
 * language, firmware, alarms, reminders and quick-view queries, then registration of every
 * live-data listener the manager holds, then history and feature-support queries. On disconnect it
 * closes the connection, and in OTA mode it holds back the failure event. Unknown state codes are
 * only logged.
 */
package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import app.util.PrefsHelper;
import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.listener.CRPBleConnectionStateListener;
import com.caltenex.ble.conn.type.CRPEcgMeasureType;
import java.util.Date;

public final class DeviceConnectionStateListener implements CRPBleConnectionStateListener {
    
    public final DeviceFirmwareManager manager;
    
    public DeviceConnectionStateListener(DeviceFirmwareManager manager) {
        this.manager = manager;
    }
    
    // state: 0 = disconnected, 1 = connecting, 2 = connected
    @Override
    public final void onConnectionStateChange(int state) {
        DeviceFirmwareManager manager = this.manager;
        // The manager's connectionState uses its own codes: 1 for connecting, 2 for connected and
        // 3 for disconnected, so a library 0 is stored as 3 and this listener never writes 0.
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    // Any code other than 0, 1 or 2 is logged with the code appended and leaves
                    // connectionState unchanged; for example, state 5 logs the unknown-state text
                    // followed by 5.
                    AppHelpers.concatIntAndCallback("未知连接状态 ", state, AppLogger.Logger);
                } else {
                    AppLogger.Logger.info("setConnectionStateListener: 连接成功");
                    manager.connectionState = 2;
                    // In OTA mode only state 2 is recorded: no success event is published, and
                    // none of the queries or listener registrations below run.
                    if (!manager.isOtaMode) {
                        BluetoothConnectionManager.getInstance3().onConnectStateChanged("CONNECTION_SUCCESS");
                        // manager.connection is re-read and null-checked before every call, so a
                        // null field skips just that one call while the rest of the sequence still
                        // runs.
                        CRPBleConnection connection = manager.connection;
                        if (connection != null) {
                            connection.queryDeviceBattery();
                        }
                        connection = manager.connection;
                        if (connection != null) {
                            connection.syncTime();
                        }
                        connection = manager.connection;
                        if (connection != null) {
                            connection.queryDeviceLanguage(new LanguageCallback(manager));
                        }
                        // Heart-rate support is saved as true on every successful non-OTA
                        // connection, without asking the device.
                        PrefsHelper.INSTANCE.putValue("device_support_hr", Boolean.TRUE);
                        connection = manager.connection;
                        if (connection != null) {
                            connection.queryFrimwareVersion(new FirmwareVersionCallback(manager));
                        }
                        connection = manager.connection;
                        if (connection != null) {
                            connection.queryAllAlarmClock(new AlarmClockCallback(manager));
                        }
                        // The BLE address is read once and handed to each reminder callback below,
                        // so all of them tag their results with the same address.
                        String address = AppHelpers.getBleAddress();
                        connection = manager.connection;
                        if (connection != null) {
                            connection.querySedentaryReminder(new SedentaryReminderCallback(address));
                        }
                        connection = manager.connection;
                        if (connection != null) {
                            connection.querySedentaryReminderPeriod(SedentaryPeriodCallback.INSTANCE);
                        }
                        connection = manager.connection;
                        if (connection != null) {
                            connection.queryDrinkWaterReminderPeriod(new DrinkWaterPeriodCallback(address));
                        }
                        connection = manager.connection;
                        if (connection != null) {
                            connection.queryDoNotDistrubTime(new DrinkWaterReminderCallback(address));
                        }
                        connection = manager.connection;
                        if (connection != null) {
                            connection.queryTimingMeasureHeartRate(new DrinkWaterTimingCallback(address));
                        }
                        connection = manager.connection;
                        if (connection != null) {
                            // The listener objects are fields of the manager and are registered
                            // again on every connection event; the steps-category listener is the
                            // only shared singleton among them.
                            connection.setStepChangeListener(manager.stepChangeListener);
                        }
                        connection = manager.connection;
                        if (connection != null) {
                            connection.setSleepChangeListener(manager.sleepChangeListener);
                        }
                        connection = manager.connection;
                        if (connection != null) {
                            connection.setHeartRateChangeListener(manager.heartRateChangeListener);
                        }
                        connection = manager.connection;
                        if (connection != null) {
                            connection.setBloodPressureChangeListener(manager.bloodPressureChangeListener);
                        }
                        connection = manager.connection;
                        if (connection != null) {
                            connection.setBloodOxygenChangeListener(manager.bloodOxygenChangeListener);
                        }
                        connection = manager.connection;
                        if (connection != null) {
                            connection.setFindPhoneListener(manager.findPhoneListener);
                        }
                        connection = manager.connection;
                        if (connection != null) {
                            connection.setECGChangeListener(manager.ecgChangeListener, CRPEcgMeasureType.TYHX);
                        }
                        connection = manager.connection;
                        if (connection != null) {
                            connection.setStepsCategoryListener(StepsCategoryListener.INSTANCE);
                        }
                        connection = manager.connection;
                        if (connection != null) {
                            connection.setCameraOperationListener(manager.cameraOperationListener);
                        }
                        connection = manager.connection;
                        if (connection != null) {
                            connection.setPhoneOperationListener(manager.phoneOperationListener);
                        }
                        connection = manager.connection;
                        if (connection != null) {
                            connection.setDeviceBatteryListener(manager.batteryListener);
                        }
                        connection = manager.connection;
                        if (connection != null) {
                            connection.setWeatherChangeListener(manager.weatherChangeListener);
                        }
                        connection = manager.connection;
                        if (connection != null) {
                            connection.queryQuickViewTime(PeriodTimeCallback.INSTANCE);
                        }
                        connection = manager.connection;
                        if (connection != null) {
                            connection.queryQuickView(new QuickViewCallback(manager));
                        }
                        // History is queried for the current date once all listeners are set,
                        // directly on the manager rather than through the null-checked connection.
                        manager.queryData(new Date());
                        connection = manager.connection;
                        if (connection != null) {
                            connection.querySupportWatchFace(new SupportWatchFaceCallback(manager));
                        }
                        connection = manager.connection;
                        if (connection != null) {
                            connection.checkSupportQuickContact(new ContactConfigHandler(manager));
                        }
                    }
                }
            } else {
                // The connecting state only records 1 and publishes an event, and OTA mode does
                // not change this.
                manager.connectionState = 1;
                BluetoothConnectionManager.getInstance3().onConnectStateChanged("CONNECTIONNTING");
            }
        } else {
            manager.connectionState = 3;
            AppLogger.Logger logger = AppLogger.Logger;
            logger.info("setConnectionStateListener: 断开连接");
            // During OTA the disconnect is logged but CONNECTION_FAILED is not published; the
            // connection is still closed below.
            if (manager.isOtaMode) {
                logger.debug("魔样设备OTA 不处理断链设备");
            } else {
                BluetoothConnectionManager.getInstance3().onConnectStateChanged("CONNECTION_FAILED");
            }
            // The connection is closed on every disconnect, and the manager's connection field is
            // not cleared here, so later null checks still find the closed object.
            CRPBleConnection connection = manager.connection;
            if (connection != null) {
                connection.close();
            }
        }
    }
}
