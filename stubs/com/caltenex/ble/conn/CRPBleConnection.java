// Stand-in for the CRP watch SDK's connection (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn;

import com.caltenex.ble.conn.bean.CRPContactInfo;
import com.caltenex.ble.conn.bean.CRPCustomizeWatchFaceInfo;
import com.caltenex.ble.conn.bean.CRPPeriodTimeInfo;
import com.caltenex.ble.conn.bean.CRPSupportWatchFaceInfo;
import com.caltenex.ble.conn.bean.CRPWatchFaceBackgroundInfo;
import com.caltenex.ble.conn.bean.CRPWatchFaceInfo;
import com.caltenex.ble.conn.callback.CRPContactConfigCallback;
import com.caltenex.ble.conn.callback.CRPDeviceAlarmClockCallback;
import com.caltenex.ble.conn.callback.CRPDeviceDrinkWaterPeriodCallback;
import com.caltenex.ble.conn.callback.CRPDeviceFirmwareVersionCallback;
import com.caltenex.ble.conn.callback.CRPDeviceLanguageCallback;
import com.caltenex.ble.conn.callback.CRPDevicePeriodTimeCallback;
import com.caltenex.ble.conn.callback.CRPDeviceQuickViewCallback;
import com.caltenex.ble.conn.callback.CRPDeviceSedentaryReminderCallback;
import com.caltenex.ble.conn.callback.CRPDeviceSedentaryReminderPeriodCallback;
import com.caltenex.ble.conn.callback.CRPDeviceSupportWatchFaceCallback;
import com.caltenex.ble.conn.callback.CRPDeviceTimingMeasureHeartRateCallback;
import com.caltenex.ble.conn.callback.CRPDeviceWatchFaceLayoutCallback;
import com.caltenex.ble.conn.callback.CRPDeviceWatchFaceStoreCallback;
import com.caltenex.ble.conn.listener.CRPBleConnectionStateListener;
import com.caltenex.ble.conn.listener.CRPBloodOxygenChangeListener;
import com.caltenex.ble.conn.listener.CRPBloodPressureChangeListener;
import com.caltenex.ble.conn.listener.CRPCameraOperationListener;
import com.caltenex.ble.conn.listener.CRPDeviceBatteryListener;
import com.caltenex.ble.conn.listener.CRPECGChangeListener;
import com.caltenex.ble.conn.listener.CRPFileTransListener;
import com.caltenex.ble.conn.listener.CRPFindPhoneListener;
import com.caltenex.ble.conn.listener.CRPHeartRateChangeListener;
import com.caltenex.ble.conn.listener.CRPPhoneOperationListener;
import com.caltenex.ble.conn.listener.CRPSleepChangeListener;
import com.caltenex.ble.conn.listener.CRPStepChangeListener;
import com.caltenex.ble.conn.listener.CRPStepsCategoryChangeListener;
import com.caltenex.ble.conn.listener.CRPWeatherChangeListener;
import com.caltenex.ble.conn.type.CRPEcgMeasureType;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The link to one watch. With no watch in range at its address the link is connecting from the
 * moment it is made until it is closed; a watch in range ({@link #IN_RANGE}) takes it to connected
 * and answers the firmware and watch-face queries, and its user's keys reach the phone-operation
 * listener. The listeners stay as the caller sets them, and every command and query is kept in
 * {@link #commands} (a query with the callback that awaits the watch's answer). The watch-face
 * store is the SDK's own: {@link #STORE_SIZE} faces, handed out in pages.
 */
public class CRPBleConnection {

    /** A watch of this family in range: what it answers over the link. */
    public interface Watch {
        /** Its firmware version, "name-platform-version". */
        String firmwareVersion();

        /** The watch-face types it takes. */
        List<Integer> supportWatchFaces();

        /** The link reached it (connected). */
        void linked(CRPBleConnection connection);
    }

    /** The watches in range, by Bluetooth address (a stand-in watch puts itself here). */
    public static final Map<String, Watch> IN_RANGE = new ConcurrentHashMap<>();
    /** Faces in the SDK's watch-face store for each watch-face type. */
    public static final int STORE_SIZE = 25;
    private final Handler main = new Handler(Looper.getMainLooper());

    /** One call made on the watch, in call order: its name and arguments. */
    public static final class Command {
        public final String name;
        public final Object[] args;

        Command(String name, Object... args) {
            this.name = name;
            this.args = args;
        }
    }

    public final List<Command> commands = Collections.synchronizedList(new ArrayList<>());
    private final String address;
    /** 0 disconnected, 1 connecting, 2 connected. */
    private int state = 1;
    private CRPBleConnectionStateListener connectionStateListener;
    private CRPStepChangeListener stepChangeListener;
    private CRPSleepChangeListener sleepChangeListener;
    private CRPHeartRateChangeListener heartRateChangeListener;
    private CRPBloodPressureChangeListener bloodPressureChangeListener;
    private CRPBloodOxygenChangeListener bloodOxygenChangeListener;
    private CRPFindPhoneListener findPhoneListener;
    private CRPECGChangeListener ecgChangeListener;
    private CRPStepsCategoryChangeListener stepsCategoryListener;
    private CRPCameraOperationListener cameraOperationListener;
    private CRPPhoneOperationListener phoneOperationListener;
    private CRPDeviceBatteryListener deviceBatteryListener;
    private CRPWeatherChangeListener weatherChangeListener;

    private CRPBleConnection(String address) {
        this.address = address;
    }

    /** A new link to the watch at the address (made through BleDevice.connect). */
    public static CRPBleConnection open(String address) {
        CRPBleConnection connection = new CRPBleConnection(address);
        connection.send("connect", address);
        Watch watch = IN_RANGE.get(address);
        // The watch answers after the caller has set its state listener, as over the air.
        if (watch != null) connection.main.post(() -> {
            if (connection.state != 1) return;
            connection.state = 2;
            watch.linked(connection);
            if (connection.connectionStateListener != null) connection.connectionStateListener.onConnectionStateChange(2);
        });
        return connection;
    }

    /** The watch in range at this link's address while the link is up, else null. */
    private Watch watch() {
        return state == 2 ? IN_RANGE.get(address) : null;
    }

    /** The watch's user pressed a phone key (3 hangs up a call): the phone-operation listener hears it. */
    public void phoneOperation(int operation) {
        main.post(() -> {
            if (state == 2 && phoneOperationListener != null) phoneOperationListener.onOperationChange(operation);
        });
    }

    private void send(String name, Object... args) {
        commands.add(new Command(name, args));
    }

    /** Ends the link; the state listener hears of it once. */
    public void close() {
        send("close");
        if (state == 0) return;
        state = 0;
        if (connectionStateListener != null) connectionStateListener.onConnectionStateChange(0);
    }

    public void setConnectionStateListener(CRPBleConnectionStateListener listener) {
        connectionStateListener = listener;
    }

    public void setStepChangeListener(CRPStepChangeListener listener) {
        stepChangeListener = listener;
    }

    public void setSleepChangeListener(CRPSleepChangeListener listener) {
        sleepChangeListener = listener;
    }

    public void setHeartRateChangeListener(CRPHeartRateChangeListener listener) {
        heartRateChangeListener = listener;
    }

    public void setBloodPressureChangeListener(CRPBloodPressureChangeListener listener) {
        bloodPressureChangeListener = listener;
    }

    public void setBloodOxygenChangeListener(CRPBloodOxygenChangeListener listener) {
        bloodOxygenChangeListener = listener;
    }

    public void setFindPhoneListener(CRPFindPhoneListener listener) {
        findPhoneListener = listener;
    }

    public void setECGChangeListener(CRPECGChangeListener listener, CRPEcgMeasureType type) {
        ecgChangeListener = listener;
        send("setECGMeasureType", type);
    }

    public void setStepsCategoryListener(CRPStepsCategoryChangeListener listener) {
        stepsCategoryListener = listener;
    }

    public void setCameraOperationListener(CRPCameraOperationListener listener) {
        cameraOperationListener = listener;
    }

    public void setPhoneOperationListener(CRPPhoneOperationListener listener) {
        phoneOperationListener = listener;
    }

    public void setDeviceBatteryListener(CRPDeviceBatteryListener listener) {
        deviceBatteryListener = listener;
    }

    public void setWeatherChangeListener(CRPWeatherChangeListener listener) {
        weatherChangeListener = listener;
    }

    public void syncTime() {
        send("syncTime", System.currentTimeMillis());
    }

    /** Asks for today's steps; the answer comes to the step listener. */
    public void syncStep() {
        send("syncStep");
    }

    /** Asks for last night's sleep; the answer comes to the sleep listener. */
    public void syncSleep() {
        send("syncSleep");
    }

    /** Asks for the battery level; the answer comes to the battery listener. */
    public void queryDeviceBattery() {
        send("queryDeviceBattery");
    }

    public void findDevice() {
        send("findDevice");
    }

    public void sendTodayWeather(String city, int temperature, int low, int high, int weatherCode) {
        send("sendTodayWeather", city, temperature, low, high, weatherCode);
    }

    public void sendDeviceLanguage(byte language) {
        send("sendDeviceLanguage", language);
    }

    public void setMusicPlayerState(byte state) {
        send("setMusicPlayerState", state);
    }

    public void sendQuickViewTime(CRPPeriodTimeInfo info) {
        send("sendQuickViewTime", info);
    }

    public void clearContact() {
        send("clearContact");
    }

    public void sendContact(CRPContactInfo contact) {
        send("sendContact", contact);
    }

    public void sendWatchFaceBackground(CRPWatchFaceBackgroundInfo info, CRPFileTransListener listener) {
        send("sendWatchFaceBackground", info, listener);
    }

    public void sendWatchFace(CRPCustomizeWatchFaceInfo info, CRPFileTransListener listener, int timeoutSeconds) {
        send("sendWatchFace", info, listener, timeoutSeconds);
    }

    public void queryDeviceLanguage(CRPDeviceLanguageCallback callback) {
        send("queryDeviceLanguage", callback);
    }

    public void queryFrimwareVersion(CRPDeviceFirmwareVersionCallback callback) {
        send("queryFrimwareVersion", callback);
        Watch watch = watch();
        if (watch != null) main.post(() -> callback.onDeviceFirmwareVersion(watch.firmwareVersion()));
    }

    public void queryAllAlarmClock(CRPDeviceAlarmClockCallback callback) {
        send("queryAllAlarmClock", callback);
    }

    public void querySedentaryReminder(CRPDeviceSedentaryReminderCallback callback) {
        send("querySedentaryReminder", callback);
    }

    public void querySedentaryReminderPeriod(CRPDeviceSedentaryReminderPeriodCallback callback) {
        send("querySedentaryReminderPeriod", callback);
    }

    public void queryDrinkWaterReminderPeriod(CRPDeviceDrinkWaterPeriodCallback callback) {
        send("queryDrinkWaterReminderPeriod", callback);
    }

    public void queryDoNotDistrubTime(CRPDevicePeriodTimeCallback callback) {
        send("queryDoNotDistrubTime", callback);
    }

    public void queryTimingMeasureHeartRate(CRPDeviceTimingMeasureHeartRateCallback callback) {
        send("queryTimingMeasureHeartRate", callback);
    }

    public void queryQuickViewTime(CRPDevicePeriodTimeCallback callback) {
        send("queryQuickViewTime", callback);
    }

    public void queryQuickView(CRPDeviceQuickViewCallback callback) {
        send("queryQuickView", callback);
    }

    public void querySupportWatchFace(CRPDeviceSupportWatchFaceCallback callback) {
        send("querySupportWatchFace", callback);
        Watch watch = watch();
        if (watch != null) main.post(() -> callback.onSupportWatchFace(new CRPSupportWatchFaceInfo(watch.supportWatchFaces())));
    }

    public void checkSupportQuickContact(CRPContactConfigCallback callback) {
        send("checkSupportQuickContact", callback);
    }

    public void queryWatchFaceLayout(CRPDeviceWatchFaceLayoutCallback callback) {
        send("queryWatchFaceLayout", callback);
    }

    public void queryWatchFaceStore(List<Integer> supportWatchFaces, String firmwareVersion, int pageSize,
                                    int pageIndex, CRPDeviceWatchFaceStoreCallback callback) {
        send("queryWatchFaceStore", supportWatchFaces, firmwareVersion, pageSize, pageIndex, callback);
        int from = (pageIndex - 1) * pageSize;
        main.post(() -> {
            if (supportWatchFaces.isEmpty() || firmwareVersion.isEmpty() || pageIndex < 1 || from >= STORE_SIZE) {
                callback.onError("no page " + pageIndex + " for " + supportWatchFaces);
                return;
            }
            List<CRPWatchFaceInfo.WatchFaceBean> page = new ArrayList<>();
            for (int i = from; i < Math.min(from + pageSize, STORE_SIZE); i++) {
                page.add(new CRPWatchFaceInfo.WatchFaceBean("store/" + supportWatchFaces.get(0) + "/face-" + (i + 1) + ".bin"));
            }
            callback.onWatchFaceStoreChange(new CRPWatchFaceInfo(STORE_SIZE, pageIndex, page));
        });
    }
}
