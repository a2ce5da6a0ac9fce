package app.ble

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import app.constants.CameraEvents
import app.event.MessageEvent
import app.util.AppLogger
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo
import com.dradanor.orunningplus.bean.LocalWeatherBean
import com.dradanor.orunningplus.bean.MenstruationBean
import com.dradanor.orunningplus.bean.NotificationDate
import com.dradanor.orunningplus.bean.RemindBean
import com.dradanor.orunningplus.bean.UserInfo
import java.util.Date
import org.greenrobot.eventbus.EventBus

/**
 * The contract of the watch-family managers (DeviceManager, BluetoothService, HealthDataService,
 * WatchSyncManager, DeviceFirmwareManager) that BluetoothConnectionManager switches between by
 * DeviceInfo.deviceType. Members a family does not support do nothing.
 */
interface BleCallback {

    // Life cycle: BluetoothConnectionManager.initManager stops the old manager and starts the new one.
    fun start() {}
    fun stop() {}
    fun release() {}
    /** Forgetting the watch (BluetoothConnectionManager.resetDevice) unbinds it first. */
    fun clearData() = disconnectBle()
    fun onDestroy()
    fun onSessionStop() {}
    fun onConnectionReset() {}

    // Link
    fun connectDevice(device: BluetoothDeviceInfo)
    fun isConnected(): Boolean
    fun disconnectBle()
    fun reconnectDfu(filePath: String) {}
    fun onDeviceConnected3() {}

    // Health data
    fun queryData(date: Date)
    fun requestSyncStatus() {}
    fun requestBattery() {}
    fun queryPower() {}
    fun refresh() {}

    // Profile and watch settings
    fun setUserInfo(userInfo: UserInfo) {}
    fun setMenstruation(menstruation: MenstruationBean) {}
    /** Distance unit changed; true is metric (CURR_UNIT 0). */
    fun setEnabled(metric: Boolean) {}
    fun setTempUnit(celsius: Boolean) {}
    fun setTimeFormat(is12: Boolean) {}
    fun syncTimeFormat() {}
    fun onLanguageChanged() {}
    fun onLocaleChanged(isChinese: Boolean) {}
    /** Raise-to-wake and wrist gesture switches. */
    fun wristSwitch(on: Boolean, isWrist: Boolean) {}
    fun setCameraState(open: Boolean) {}
    fun sendWeather(
        city: String?,
        currentTemp: Double,
        highTemp: Double,
        lowTemp: Double,
        weatherCode: Int,
        forecasts: List<LocalWeatherBean?>
    ) {}
    fun findDevice() {}
    fun sendReset() {}

    // Reminders
    /** Timed heart-rate measurement (reminder types 1 and 8). */
    fun updateRemind(remind: RemindBean) {}

    /**
     * Stores the alarms, replacing the first stored row with the same device, type, state, time and
     * repeat (app.remind.BleCallback's deleteReminds); managers then send the stored alarm list.
     */
    fun updateReminds(reminds: List<RemindBean>) = app.remind.BleCallback.CameraController.deleteReminds(null, reminds)
    fun onRemindUpdate(reminds: RemindBean) {}
    fun syncRemind(item: RemindBean) {}
    fun setAlarmClock(reminds: RemindBean) {}
    fun setSleepReminder3(reminds: RemindBean) {}
    fun setSedentaryReminder(reminds: RemindBean) {}
    fun setDrinkReminder(reminds: RemindBean) {}
    fun setDoNotDisturb(reminds: RemindBean) {}
    fun setNoDisturb(enabled: Boolean) {}
    /** Body-temperature monitoring (reminder type 6). */
    fun setBodyTemperatureMonitor(reminds: RemindBean) {}
    fun setSleepReminder(reminds: RemindBean) {}
    fun setMedicationReminder(reminds: RemindBean) {}

    // Phone notifications and contacts
    fun sendNotification(notification: NotificationDate) {}
    fun sendEmptyNotification() {}
    fun notifyCallEnded() {}
    fun syncContacts() {}

    // Firmware
    fun startUpgrade(filePath: String) {}
    fun startDfuUpgrade(filePath: String) {}
    fun updateFirmwareFromFile(filePath: String) {}

    // Remote camera
    /** True while the camera screen is in front. */
    fun supportsFeature(): Boolean = CameraController.isBusy(this)

    /** The watch asks for the camera: opens it, or takes a photo when it is already open. */
    fun openCamera() = CameraController.capture(this)

    companion object {
        @JvmStatic
        fun onTakePhoto(manager: BleCallback) = CameraController.capture(manager)

        @JvmStatic
        fun openCamera(manager: BleCallback) = CameraController.capture(manager)
    }

    /** The phone side of the watch's camera commands. */
    object CameraController {
        private const val CAMERA_ACTIVITY = "com.dradanor.orunningplus.function.camera.CameraActivity"

        @JvmStatic
        fun isBusy(manager: BleCallback): Boolean {
            val activityManager = OSportApplciation.getContext()
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val top = activityManager.getRunningTasks(1).firstOrNull()?.topActivity
            return top?.className == CAMERA_ACTIVITY
        }

        @JvmStatic
        fun capture(manager: BleCallback) {
            if (isBusy(manager)) {
                EventBus.getDefault().post(MessageEvent(CameraEvents, "TAKE_PHOTO"))
            } else {
                AppLogger.log("启动相机")
                val context = OSportApplciation.getContext()
                val intent = Intent().setClassName(context, CAMERA_ACTIVITY)
                intent.putExtra("isPhoneOPen", false)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }
    }
}
