/*
 * Routes every reply the wearable sends over Bluetooth to the right handler, keyed on the low byte
 * of the command code and, when that byte is zero, on the full code. Each branch checks the
 * loosely typed `values` payload, casts it to the shape it expects, and then stores health data
 * through HealthDataStore, updates the DeviceInfo held by DeviceRepository, posts EventBus events,
 * or calls back into the owning BluetoothService to send more commands. The bind reply drives the
 * connection flow: it starts the post-connect command sequence, or tears down the link, or resets
 * the binding. An empty string in `values[0]` is the common signal for "no payload" and is checked
 * before any cast.
 */
package app.device

import android.bluetooth.BluetoothAdapter
import android.os.Handler
import android.os.Looper
import app.ble.BleCallback
import app.constants.CameraEvents
import app.event.MessageEvent
import app.helpers.AppHelpers
import app.player.FindPhoneRinger
import app.protocol.codec.ByteUtils
import app.protocol.codec.DateUtils as CodecDateUtils
import app.util.AppHelper
import app.util.DateUtils
import app.util.HeartRateDeviceUtils
import app.util.AppLogger.Logger
import app.util.PrefsHelper
import com.valbelia.bluetooth.KCTBluetoothManager
import com.valbelia.command.BLEBluetoothManager
import com.valbelia.command.IReceiveListener
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.DeviceInfo
import com.vicpin.krealmextensions.createOrUpdate
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.save
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import java.util.Date

/**
 * Holds no state of its own; all connection state is read from or written to the BluetoothService
 * passed in, such as `bleDevice` and `photoPending`.
 */
class ReceiveListenerImpl(
    private val service: BluetoothService
) : IReceiveListener {
    
    /**
     * Entry point for every decoded reply; `dataState` is the success flag the decoder gives, and
     * `values` is positional, with types that depend on the command. A cast that does not match
     * the payload throws ClassCastException out of this callback.
     */
    override fun onReceive(commandByte: Int, dataState: Boolean, vararg values: Any) {
        // toByte keeps only the low 8 bits, so 0x00000045 becomes 0x45 and any code whose low byte
        // is zero becomes 0, which selects the nested dispatch below.
        val command = commandByte.toByte()
        // Big-endian bytes of the command code, for the hex log
        val bytes = ByteArray(4)
        // Example: 0x0102AB00 gives the bytes 01 02 AB 00, so the log shows the whole code and not
        // just the low byte.
        bytes[3] = (commandByte and 0xff).toByte()
        bytes[2] = (commandByte shr 8 and 0xff).toByte()
        bytes[1] = (commandByte shr 16 and 0xff).toByte()
        bytes[0] = (commandByte shr 24 and 0xff).toByte()
        Logger.log("receiveBTDada  " + ByteUtils.toHexString(bytes) + " ")
        // The first matching branch wins, so a code listed twice is handled only by its earlier
        // branch.
        when {
            // Extended commands all have a low byte of zero, so the full integer code is what
            // tells them apart here.
            command.toInt() == 0 -> {
                Logger.log("后续增加指令")
                // Full codes not listed here fall through with no action and no "unknown command"
                // log.
                when (commandByte) {
                    // sport data (BA)
                    17480192 -> {
                        Logger.log("运动数据返回 BA ")
                        // Only a list payload goes on; the empty string the decoder sends for "no
                        // records" fails the `is List` test.
                        if ((values[0] as? String) != "" && values[0] is List<*>) {
                            val sportList = values[0] as ArrayList<HashMap<String, Any>>
                            Logger.log("BA运动数据解析  sportList  " + sportList.size)
                            sportList.forEach {
                                Logger.log("BA运动数据解析    " + it)
                                // Every field is cast with `as`, so a record that lacks a key or
                                // has the wrong numeric type throws and stops processing the
                                // remaining records.
                                val timestamp = it["timestamp"] as Long
                                val type = it["type"] as Int
                                val sportStep = it["sportStep"] as Long
                                val sportCalorie = it["sportCalorie"] as Long
                                val sportDistance = it["sportDistance"] as Long
                                val sportTime = it["sportTime"] as Long
                                val avgHeart = it["avgHeart"] as Int
                                val maxHeart = it["maxHeart"] as Int
                                val minHeart = it["minHeart"] as Int
                                val avgPace = it["avgPace"] as Int
                                val minPace = it["minPace"] as Int
                                val maxPace = it["maxPace"] as Int
                                val hearRateList = it["hearRateList"] as ArrayList<HashMap<String, Any>>?
                                val stringBuilder = StringBuilder()
                                // Joins the positive heart-rate samples with a trailing ':'. For
                                // example, samples 72, 0 and 80 give "72:80:". A null list leaves
                                // the string empty.
                                hearRateList?.forEach { map ->
                                    val heart = map["hearRate"] as Int
                                    if (heart > 0) {
                                        stringBuilder.append(heart)
                                        stringBuilder.append(":")
                                    }
                                }

                                val sType = AppHelper.mapTypeIndex(type)
                                // Raw integers are divided by 1000 as floats, so a raw distance of
                                // 5230 is stored as 5.23.
                                val sDistance = sportDistance / 1000f
                                val sCalorie = sportCalorie / 1000f
                                // The timestamp is in seconds, and Date needs milliseconds.
                                val sDate = Date(timestamp * 1000)

                                // This return skips only the current record. A record whose
                                // calorie exceeds 1000 (raw over 1,000,000) is not saved.
                                if (sCalorie > 1000) {
                                    return@forEach
                                }

                                // toInt keeps only the low 32 bits of the Long step count.
                                val step = sportStep.toInt()

                                val hrArray = stringBuilder.toString()

                                Logger.log("存储之前应该先转换为显示通用数据")

                                // Positional call. Compared with the 0xa5/0xb7 path, this one
                                // passes the heart-rate string and leaves the cadence and GPS
                                // slots null.
                                HealthDataStore.saveSportWithDetails(
                                    sDate, sType, sportTime, step, sDistance, sCalorie,
                                    maxHeart, minHeart, avgHeart, null, null, null,
                                    maxPace, minPace, avgPace, hrArray, null, null, null, 2,
                                    null, null, null, null
                                )
                            }
                        }
                    }
                    // body temperature: current, history, settings
                    17957376, 17957632, 17959168 -> {
                        // `return` leaves onReceive as a whole. That is harmless here because
                        // nothing follows the `when`.
                        if (values[0] is String && values[0] == "") return
                        // The payload type alone decides the meaning: a Double is the current
                        // reading, a List is history handed to the service, and a HashMap is the
                        // reminder configuration.
                        if (values[0] is Double) {
                            val currentTemp = values[0] as Double
                            Logger.log("curr temp return  $currentTemp")
                            HealthDataStore.saveCurrentTemp(currentTemp.toFloat())
                        } else if (values[0] is List<*>) {
                            val tempList = values[0] as List<HashMap<String, Any>>
                            Logger.log("历史体温 history  temp return $tempList")
                            service.onHistoryTemperature(tempList)
                        } else if (values[0] is HashMap<*, *>) {
                            Logger.log("BLE_KEY_READ_SETTING_TEMP  ${values[0]}")
                            val configMap = values[0] as HashMap<String, Any>
                            HealthDataStore.saveTempRemind(configMap)
                        }
                    }
                    // end call
                    17629696 -> {
                        Logger.log("挂断电话")
                        AppHelper.endCall()
                    }
                }
            }
            command.toInt() == 0x45 -> {
                Logger.log("绑定指令返回  " + values[0] + '+' + "com.dradanor.orunningplus")
                if (values[0] is Int) {
                    var bindStatus = values[0] as Int
                    val packageName = AppHelper.getPackageName2(OSportApplciation.getContext())
                    // For these two package names, status 1 is rewritten to 0, so those builds
                    // treat that reply as a successful connection and not as a failure.
                    if (packageName == "com.dradanor.triaclelife" && bindStatus == 1) {
                        bindStatus = 0
                    }
                    if (packageName == "com.mitone.active" && bindStatus == 1) {
                        bindStatus = 0
                    }
                    // Status 0 means connected, 1 means failure with unpairing, and 2 means the
                    // device asks for the binding to be reset. Any other value is ignored.
                    when (bindStatus) {
                        0 -> {
                            Logger.log("--连接成功")
                            BluetoothConnectionManager.getInstance3().onConnectStateChanged("CONNECTION_SUCCESS")
                            // The post-connect sequence runs only if the link is still up when the
                            // reply arrives. It syncs status, time, language, firmware, bracelet
                            // settings, user info, today's data and the temperature-monitoring
                            // config, in that order.
                            if (service.isConnected()) {
                                service.requestSyncStatus()
                                service.setTime()
                                service.setLanguage()
                                service.sendData(BLEBluetoothManager.BLE_COMMAND_a2d_getFirmwareData_pack())
                                service.sendData(BLEBluetoothManager.BLE_COMMAND_a2d_getBraceletSet_pack())
                                service.setUserInfo(DeviceRepository.getInstance().userInfo)
                                service.queryData(Date())
                                service.sendData(BLEBluetoothManager.BLE_COMMAND_a2d_getBodyTemperatureMonitoringConf_pack())
                            }
                        }
                        1 -> {
                            // The address is read before `bleDevice` is cleared. Unpairing is
                            // tried only when an address is stored and the adapter is on. The
                            // failure event is posted in every case.
                            val address2 = AppHelpers.getBleAddress()
                            service.bleDevice = null
                            BluetoothService.getManager().disConnect_a2d()
                            if (address2.isNotEmpty()) {
                                val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address2)
                                if (BluetoothAdapter.getDefaultAdapter().isEnabled) {
                                    KCTBluetoothManager.getInstance().unPair(device)
                                }
                            }
                            EventBus.getDefault().post(MessageEvent("CONNECTION_FAILED", "BLUETOOTH_MESSAGE", true))
                        }
                        2 -> {
                            // If a binding is already stored locally, the stored DeviceInfo rows
                            // are deleted and the link is dropped. Otherwise an unbind command is
                            // sent, and BindCommandTask runs on the main thread 1000 ms later,
                            // which leaves the device time to process the unbind first.
                            if (DeviceRepository.getInstance().deviceInfo.isBind) {
                                EventBus.getDefault().post(MessageEvent("CONNECTION_FAILED_RESET", "BLUETOOTH_MESSAGE", true))
                                DeviceInfo().deleteAll()
                                service.disconnectBle()
                            } else {
                                val command2 = BLEBluetoothManager.BLE_COMMAND_a2d_setUnBindDevice_pack()
                                service.sendData(command2)
                                Handler(Looper.getMainLooper()).postDelayed(BindCommandTask(service), 1000)
                            }
                        }
                    }
                }
            }
            command.toInt() == 0x43 -> { // 解绑
                Logger.log("设备解绑指令返回")
                // The link is dropped only when the reply succeeded and reports status 0. Any
                // other unbind result is just logged.
                if (dataState && values[0] is Int && (values[0] as Int) == 0) {
                    BluetoothService.getManager().disConnect_a2d()
                }
            }
            // Codes above 0x7f must be compared as bytes: 0xa5.toByte() is -91, while the Int
            // literal 0xa5 is 165 and would never equal command.toInt().
            command == 0xa5.toByte() || command == 0xb7.toByte() -> {
                Logger.log("运动数据返回  ")
                // Goes on for any payload except the empty string. A HashMap is a single session
                // and needs `dataState`; a List is passed to the service as history with no
                // `dataState` check.
                if (values[0] !is String || (values[0] as String) != "") {
                    if (values[0] is HashMap<*, *>) {
                        if (dataState) {
                            val sportMap = values[0] as HashMap<String, Any>
                            val year = sportMap["year"] as Int
                            val month = sportMap["month"] as Int
                            val dayOfMonth = sportMap["day"] as Int

                            val sportHour = sportMap["hour"] as Int
                            val sportMinute = sportMap["minute"] as Int
                            val sportSecond = sportMap["second"] as Int

                            val type = sportMap["type"] as Int
                            val duration = sportMap["sportTime"] as Int
                            val distance = sportMap["sportDistance"] as Int
                            val calorie = sportMap["sportCalorie"] as Int
                            val step = sportMap["sportStep"] as Int

                            val maxHr = sportMap["maxHeart"] as Int
                            val avgHr = sportMap["avgHeart"] as Int
                            val minHr = sportMap["minHeart"] as Int

                            val maxCadence = sportMap["maxFrequency"] as Int
                            val avgCadence = sportMap["avgFrequency"] as Int
                            val minCadence = sportMap["minFrequency"] as Int

                            val maxSpeed = sportMap["maxPace"] as Int
                            val avgSpeed = sportMap["avgPace"] as Int
                            val minSpeed = sportMap["minPace"] as Int

                            val gpsNumber = sportMap["gpsNumber"] as Int
                            val gpsArray = sportMap["gpsList"] as List<HashMap<String, Any>>?

                            val readDate = CodecDateUtils.parseDate(
                                DateUtils.padDateString(AppHelpers.concatIntCharIntCharInt(year, '-', month, '-', dayOfMonth)) +
                                        " " + sportHour + ":" + sportMinute + ":" + sportSecond,
                                "yyyy-MM-dd HH:mm:ss"
                            )
                            AppHelpers.concatMapAndCallback("运动数据接收  ", sportMap, Logger)

                            val sportType = AppHelper.mapTypeIndex(type)

                            // Distance and calorie are divided by 1000, as in the extended sport
                            // path. The GPS list fills the slot that path leaves null, and the
                            // cadence values are passed here as well.
                            HealthDataStore.saveSportWithDetails(
                                readDate, sportType, duration.toLong(), step, distance / 1000f, calorie / 1000f,
                                maxHr, minHr, avgHr, maxCadence, minCadence, avgCadence,
                                maxSpeed, minSpeed, avgSpeed, null, null, null, gpsArray, 2,
                                null, null, null, null
                            )
                        }
                    } else if (values[0] is List<*>) service.onHistorySportData(values[0])
                }
            }
            command.toInt() == 0x02 -> {
                if (values[0] !is String || values[0] == "");
            }
            // Firmware reply: `values[0]` is the version string, `values[1]` the bracelet type and
            // `values[2]` the platform code.
            command.toInt() == 0x13 -> {
                if (values[0] !is String || values[0] != "") {
                    // Drops the first character of the version, so "V1.2" is stored as "1.2".
                    val version = (values[0] as String).substring(1)
                    val braceletType = values[1] as Int
                    val platformCode = values[2] as Int
                    // apply changes the repository's own DeviceInfo instance, so the new version,
                    // type and platform code are visible in memory before save() stores them.
                    val info = DeviceRepository.getInstance().deviceInfo.apply {
                        this.platformCode = platformCode.toString()
                        this.braceletType = braceletType.toString()
                        this.version = version
                    }
                    info.save()
                    Logger.log("固件信息返回  version $version  braceletType $braceletType  platformCode $platformCode")
                    // Devices whose platform code is not recognized as new have heart-rate support
                    // turned off in preferences. The flag is never set back to true here.
                    if (!HeartRateDeviceUtils.isNewDevice(platformCode.toString())) {
                        PrefsHelper.putValue("device_support_hr", false)
                    }
                    EventBus.getDefault().post(MessageEvent("FIRMWARE_CHECK_VERSION_AUTO"))
                    AppHelpers.postStringEvent("contacts_check_device_support", EventBus.getDefault())
                }
            }
            command == 0xac.toByte() -> {
                // This event is posted before the payload check, so it fires even for an empty
                // reply.
                AppHelpers.postStringEvent("update_notifi", EventBus.getDefault())
                if (values[0] !is String || values[0] != "") {
                    // The payload order is step, calorie, distance. saveStepData takes distance
                    // before calorie, so the two are swapped in the call.
                    val step = values[0] as Int
                    val cal = values[1] as Float
                    val distance = values[2] as Float
                    Logger.log("接收当前步数   step $step  cal $cal distance $distance")
                    HealthDataStore.saveStepData(Date(), step, distance, cal)
                }
            }
            command == 0xab.toByte() -> {
                if (values[0] !is String || values[0] != "") {
                    Logger.log("手环实时心率数据    " + values[0] + ' ')
                    HealthDataStore.saveHeartRate(values[0] as Int)
                }
            }
            command == 0xb2.toByte() -> {
                if (values[0] !is String || values[0] != "") {
                    Logger.log("  实时血氧返回     ${values[0]}")
                    HealthDataStore.saveBloodOxygen(values[0] as Int)
                }
            }
            // History blood oxygen is a list of maps holding a Date and an Int. Readings of 0 or
            // below are skipped.
            command == 0xaf.toByte() -> {
                if (values[0] is String && values[0] == "") return
                (values[0] as List<HashMap<String, Any>>).forEach {
                    Logger.log("  历史血氧返回     $it")
                    val date = it["date"] as Date
                    val bo = it["bo"] as Int
                    if (bo > 0) {
                        HealthDataStore.saveBloodOxygenHistory(bo, date)
                    }
                }
            }
            command.toInt() == 0x45 -> {
                AppHelpers.concatBooleanAndCallback("  绑定命令返回处理     ", dataState, Logger)
            }
            command.toInt() == 0x20 -> {
                AppHelpers.concatBooleanAndCallback("  设置时间命令返回处理     ", dataState, Logger)
            }
            command.toInt() == 0x23 -> {
                AppHelpers.concatBooleanAndCallback("  用户信息设置返回     ", dataState, Logger)
            }
            command.toInt() == 0x27 -> {
                AppHelpers.concatBooleanAndCallback("  系统用户设置返回     ", dataState, Logger)
            }
            // Device-settings reply with fixed positions: alarms at 0, sedentary at 1,
            // do-not-disturb at 4, heart rate at 5, drinking water at 7 and gestures at 9.
            // Positions 2, 6 and 8 are not read.
            command == 0x2f.toByte() -> {
                AppHelpers.concatBooleanAndCallback("  设备设置信息返回     ", dataState, Logger)
                if (values[0] is String && values[0] == "");
                else {
                    // 闹钟设置返回
                    val arrayList = values[0] as List<HashMap<String, Any>>
                    // 久坐设置返回
                    val sedentaryRemindMap = values[1] as HashMap<*, *>
                    // Cast only, with the result discarded. A non-Int at index 3 throws before any
                    // setting is saved.
                    values[3] as Int
                    // 勿扰设置返回
                    val nightNoDisturbMap = values[4] as HashMap<String, Any>
                    // 心率设置返回
                    val heartRateSettingsMap = values[5] as HashMap<String, Any>
                    // 喝水设置返回
                    val drinkWaterRemindMap = values[7] as HashMap<String, Any>
                    // 手势设置返回
                    val gestureSettingsMap = values[9] as HashMap<String, Any>
                    Logger.log("闹钟设置返回   $arrayList")
                    Logger.log("久坐设置返回   $sedentaryRemindMap")
                    Logger.log("勿扰设置返回   $nightNoDisturbMap")
                    Logger.log("心率设置返回   $heartRateSettingsMap")
                    Logger.log("喝水设置返回   $drinkWaterRemindMap")
                    Logger.log("手势设置返回   $gestureSettingsMap")
                    // All casts finish before the first save, so a bad payload saves nothing. The
                    // alarm list is written last.
                    HealthDataStore.saveSedentaryRemind(sedentaryRemindMap)
                    HealthDataStore.saveDisturbSettings(nightNoDisturbMap)
                    HealthDataStore.saveHeartRateCheck(heartRateSettingsMap)
                    HealthDataStore.saveDrinkWaterRemind(drinkWaterRemindMap)
                    HealthDataStore.saveGestureSettings(gestureSettingsMap)
                    HealthDataStore.saveAlarmList(arrayList)
                }
            }
            command.toInt() == 0x41 -> {
                if (values[0] !is String || values[0] != "") {
                    // Parsing through toString accepts either an Int or a numeric string. Any
                    // other value throws NumberFormatException.
                    Logger.log("接收到电池电量 " + values[0].toString().toInt())
                    val info = DeviceRepository.getInstance().deviceInfo
                    info.battery = values[0].toString().toInt()
                    // createOrUpdate upserts the changed DeviceInfo before UPDATE_TYPE_BATTERY is
                    // posted, so listeners read the new level.
                    info.createOrUpdate()
                    AppHelpers.postStringEvent("UPDATE_TYPE_BATTERY", EventBus.getDefault())
                }
            }
            command == 0xa3.toByte() -> {
                if (values[0] !is String || values[0] != "") {
                    (values[0] as List<HashMap<String, Any>>).forEach {
                        AppHelpers.concatMapAndCallback("历史计步数据 saveHistoryStep  ", it, Logger)
                    }
                    // With no scheduler set, RxJava subscribes on the calling thread, so the list
                    // is emitted to StepHistorySubscriber before onReceive returns.
                    Observable.create(ListEmitter(values[0] as List<HashMap<String, Any>>) as io.reactivex.ObservableOnSubscribe<List<HashMap<String, Any>>>)
                        .doOnSubscribe(NoopDisposableConsumer())
                        .subscribe(StepHistorySubscriber())
                }
            }
            command == 0xa2.toByte() -> {
                if (values[0] !is String || values[0] != "") {
                    Logger.log("睡眠数据返回  ")
                    if (dataState) {
                        // The whole `values` array goes to SleepDataSubscriber, not just the first
                        // element, and only when the reply succeeded.
                        Observable.just(values as Array<Any>).subscribe(SleepDataSubscriber())
                    }
                }
            }
            command == 0xa4.toByte() -> {
                if (values[0] !is String || values[0] != "") {
                    // The whole array is passed without a `dataState` check, unlike the sleep
                    // branch.
                    Observable.just(values as Array<Any?>).subscribe(HeartRateHistorySubscriber())
                }
            }
            // Acknowledgements listed with no action, so that they do not reach the
            // unknown-command log.
            command == 0xb6.toByte() || command == 0x25.toByte() || command == 0x28.toByte() || command == 0x64.toByte() || command == 0x92.toByte() || command == 0x21.toByte() -> {
            }
            command.toInt() == 0x51 -> {
                Logger.log("手表找手机")
                val application = OSportApplciation.getContext()
                // getInstance may return null, and then the find-phone request is ignored with no
                // ringing.
                val instance = FindPhoneRinger.getInstance(application)
                instance?.let {
                    it.startRingAndVib()
                }
            }
            command.toInt() == 0x11 || command.toInt() == 0x01 -> {
            }
            command.toInt() == 0x46 -> {
                // `photoPending` absorbs exactly one 0x46 reply and clears itself. Otherwise
                // capture starts only when CameraController reports the camera is not busy.
                if (service.photoPending) {
                    service.photoPending = false
                } else {
                    if (!BleCallback.CameraController.isBusy(service)) {
                        Logger.log("打开相机指令")
                        BleCallback.CameraController.capture(service)
                    }
                }
            }
            command.toInt() == 0x47 -> {
                Logger.log("拍照指令")
                // Unlike 0x46, this capture path does not check whether the camera is busy.
                BleCallback.CameraController.capture(service)
            }
            command.toInt() == 0x48 -> {
                Logger.log("关闭相机指令")
                EventBus.getDefault().post(MessageEvent(CameraEvents, "END_CAMERA"))
            }
            command.toInt() == 0x06 || command.toInt() == 0x04 -> {
            }
            else -> {
                // command is a signed Byte, so 0xc1 is logged as -63.
                Logger.log("未知命令 " + command + "  " + values.contentToString())
            }
        }
    }
}
