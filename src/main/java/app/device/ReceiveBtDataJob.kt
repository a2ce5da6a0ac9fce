/*
 * Unpacks a positional array of device settings and stores them through HealthDataStore. Gesture
 * settings are saved first, then the sedentary, do-not-disturb, heart-rate and drink-water
 * settings. A device-remind flag is written next, then the alarms are saved, and
 * UPDATE_TYPE_REMIND is posted last.
 */
package app.device

import app.helpers.AppHelpers
import app.util.AppLogger
import app.util.PrefsHelper
import sdk.watch.ble.model.AlarmItem
import org.greenrobot.eventbus.EventBus

class ReceiveBtDataJob(private val args: Array<Any>) {
    fun run() {
        // Each index must hold the type cast here; a shorter array throws
        // ArrayIndexOutOfBoundsException and a wrong element type throws ClassCastException, both
        // before anything is saved.
        val remindList = args[0] as List<AlarmItem>
        val longSitRemind = args[1] as HashMap<String, Any>
        args[2] as HashMap<String, Any>
        val androidSystem = args[3] as Int
        val noDisturb = args[4] as HashMap<String, Any>
        val hRDetection = args[5] as HashMap<String, Any>
        args[6] as HashMap<String, Any>
        val drinkRemindData = args[7] as HashMap<String, Any>
        AppHelpers.concatMapAndCallback("saveDrinkRemidns -- ", drinkRemindData, AppLogger.Logger)
        val notificationSwitch = args[8] as String
        val model = args[9] as HashMap<String, Any>

        val device = HealthDataStore
        device.saveGestureSettings(model)

        // 久坐，
        AppLogger.Logger.info("久坐设置返回   $longSitRemind")
        // 勿扰，
        AppLogger.Logger.info("勿扰设置返回   $noDisturb")
        // 心率，
        AppLogger.Logger.info("心率设置返回   $hRDetection")
        // 喝水，
        AppLogger.Logger.info("喝水设置返回   $drinkRemindData")

        device.saveSedentaryRemind(longSitRemind)
        device.saveDisturbSettings(noDisturb)
        device.saveHeartRateCheck(hRDetection)
        device.saveDrinkWaterRemind(drinkRemindData)

        // 标记这次是设备提醒
        PrefsHelper.putValue("IS_DEVICE_REMIND", true)

        AppLogger.Logger.info("输出notification==$notificationSwitch")
        AppLogger.Logger.info("闹钟长度   ${remindList.size}")
        // The device-remind flag is already written when the alarms are saved and the event is
        // posted.
        device.saveAlarms(remindList)
        AppHelpers.postStringEvent("UPDATE_TYPE_REMIND", EventBus.getDefault())
    }
}
