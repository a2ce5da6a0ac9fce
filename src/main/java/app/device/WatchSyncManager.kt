/*
 * Connects to a watch over Bluetooth Low Energy, sends it settings and commands as byte packets,
 * and turns its replies into stored health, sport, reminder and device records. Outgoing commands
 * are built either by buildPacket (a fixed 16-byte frame with a checksum) or by
 * PacketBuilder.buildFrame, and every one goes through send, which writes only while the state is
 * 100. Incoming bytes arrive through bleListener.onDataReceived and go to parseReceivedPacket,
 * which switches on the first byte. Connection changes also arrive through bleListener and drive
 * connectionState, which send and isConnected read. Some replies come in two steps: a 0x2b packet
 * with sub-type 0 fills the sport fields, and a later 0x2b with sub-type 1 reads them back.
 */
package app.device

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.ble.BleCallback
import app.constants.CameraEvents
import app.constants.NotificationKeys
import app.event.MessageEvent
import app.player.FindPhoneRinger
import app.protocol.codec.ByteUtils
import app.protocol.codec.DebugLog
import app.protocol.weather.FutureWeather
import app.util.AppHelper
import app.util.AppLogger
import app.util.DateUtils
import app.util.MediaKeyController
import app.util.PrefsHelper
import app.util.TimerHelper
import app.locale.LocaleManager
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo
import com.dradanor.orunningplus.bean.DeviceInfo
import com.dradanor.orunningplus.bean.LocalWeatherBean
import com.dradanor.orunningplus.bean.MenstruationBean
import com.dradanor.orunningplus.bean.NotificationDate
import com.dradanor.orunningplus.bean.RemindBean
import com.dradanor.orunningplus.bean.SleepBean
import com.dradanor.orunningplus.bean.UserInfo
import com.vicpin.krealmextensions.createOrUpdate
import com.vicpin.krealmextensions.delete
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.query
import com.vicpin.krealmextensions.save
import org.greenrobot.eventbus.EventBus
import wearable.data.BleListener
import wearable.data.GattManager
import wearable.data.PacketBuilder
import wearable.data.parseHeartModels
import wearable.data.parseHistorySport
import wearable.data.parseIntegerPair
import wearable.data.parseSleepModels
import wearable.data.parseSportModel
import wearable.data.model.AlarmClockModel
import wearable.data.model.HeartModel
import wearable.data.model.IntervalModel
import wearable.data.model.SedentaryModel
import wearable.data.model.SleepModel
import wearable.data.model.UserInfo as UserInfo2
import wearable.data.type.Direction
import wearable.data.type.Magnitude
import wearable.data.type.MessageSource
import wearable.data.type.SleepQuality
import wearable.data.type.TimeField
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Queue
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Pointer device manager.
 * Coordinates device connection, configuration, and data synchronization.
 */
class WatchSyncManager internal constructor() : BleCallback {

    // Connection state tracking (100 connected, 101 connecting, 102 disconnected)
    private var connectionState = 102

    // Sport session data
    private var sportType = 0
    /**
     * These fields hold the header of a 0x2b sport record (sub-type 0) until its detail packet
     * (sub-type 1) arrives and both are saved together. The 16-bit value from bytes 9–10 is kept
     * in sportSteps, and the distance is kept already divided by 100. sportDate starts as the
     * construction time, so a detail packet that comes before any header is saved under that time.
     */
    private var sportSteps = 0L
    private var sportDistance = 0f
    private var sportFlag = 0
    private var sportDate: Date? = Date()

    // Async infrastructure
    private val timerHelper = TimerHelper()
    /**
     * One scheduler thread is shared by send and sendNotification, so all writes leave one at a
     * time in the order they were scheduled.
     */
    private val sendExecutor = Executors.newSingleThreadScheduledExecutor()

    /**
     * runScheduledTask drains this queue one packet per call. It is emptied when the link reports
     * state 102 and in disconnectBle, so packets queued before a disconnect are never written
     * afterwards.
     */
    @JvmField
    val pendingList: Queue<ByteArray> = ConcurrentLinkedQueue()

    /** BLE event listener */
    private val bleListener = object : BleListener {
        // Every packet from the watch is logged as hex and then decoded synchronously on the
        // callback's thread.
        override fun onDataReceived(byteArray: ByteArray) {
            AppLogger.log("输出ByteArray=" + byteArray)
            val hexStr = " Receive " + ByteUtils.toHexString(byteArray)
            AppLogger.printLog(5, "命令回复", hexStr)
            parseReceivedPacket(byteArray)
        }

        // The new state is stored before the when runs, so isConnected, and with it send, already
        // sees the new value during the follow-up work below.
        override fun onStateChanged(state: Int) {
            AppLogger.log(" 连接状态：  " + state)
            connectionState = state
            val deviceInfo: DeviceInfo = DeviceRepository.getInstance().deviceInfo
            when (state) {
                // On connect, a second address is derived from the link address and stored as
                // dfuBleAddress, but only when the stored address is not empty. The time is then
                // pushed to the watch: the Timer waits 1000 ms, syncTime adds 600 ms and send adds
                // 100 ms, so the packet is written about 1.7 s after the link comes up.
                100 -> {
                    val address = deviceInfo.bleAddress
                    if (address.length > 0) {
                        deviceInfo.dfuBleAddress = AppHelper.incrementMacAddress(address)
                        DeviceRepository.getInstance().deviceInfo = deviceInfo
                    }
                    AppLogger.log("onConnectState: 连接成功  " + deviceInfo)
                    BluetoothConnectionManager.getInstance3().onConnectStateChanged("CONNECTION_SUCCESS")
                    PrefsHelper.putValue("POINTER_SUPPORT_NOT", true)
                    Timer().schedule(object : TimerTask() {
                        override fun run() {
                            syncTime()
                        }
                    }, 1000L)
                }
                101 -> {
                    AppLogger.log("onConnectState: 连接中")
                    BluetoothConnectionManager.getInstance3().onConnectStateChanged("CONNECTIONNTING")
                }
                // On disconnect, anything still waiting in pendingList is dropped, so a later
                // reconnect starts with an empty queue.
                102 -> {
                    AppLogger.log("蓝牙已断开")
                    AppLogger.log("onConnectState: 连接失败")
                    pendingList.clear()
                    BluetoothConnectionManager.getInstance3().onConnectStateChanged("CONNECTION_FAILED_RECONNECT")
                }
            }
        }
    }

    /**
     * Both the manager and its GattManager are created on first use under a lock, so every caller
     * gets the same single instance.
     */
    companion object {
        @JvmStatic
        val instance: WatchSyncManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DefaultFactory)

        /** The lazy behind [gattManager]; GattCloseTask reads it directly. */
        @JvmStatic
        val bleManagerHolder: Lazy<GattManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, BleManagerProvider)

        /**
         * Reading gattManager goes through bleManagerHolder, so this property and any code that
         * holds the Lazy see the same GattManager.
         */
        @JvmStatic
        val gattManager: GattManager by bleManagerHolder
    }

    // BLE communication

    /** Send BLE command */
    fun send(value: ByteArray) {
        // Commands are silently dropped unless the state is 100. Each call writes on one shared
        // thread after 100 ms, in the order the calls were made.
        if (!isConnected()) return
        // The 100 ms delay applies to each call on its own. Ten packets sent together are all
        // written about 100 ms later, one after another, with no gap added between them.
        sendExecutor.schedule(Runnable {
            gattManager.writeData(value)
        }, 100L, TimeUnit.MILLISECONDS)
    }

    // Packet serialization

    /** Build a 16-byte command packet whose last byte is the checksum */
    fun buildPacket(watchCommand: Byte, data: ByteArray): ByteArray {
        // Bytes not filled by data stay 0, and byte 15 is still 0 when the sum is taken, so the
        // checksum covers bytes 0–14.
        val packet = ByteArray(16)
        packet[0] = watchCommand

        // Data lands at bytes 1 onward. Up to 14 bytes keep their place, a 15th byte is counted in
        // the sum and then overwritten by the checksum, and more than 15 bytes make arraycopy
        // throw.
        System.arraycopy(data, 0, packet, 1, data.size)

        // Checksum: low byte of the sum of all bytes of the packet
        val checkSum = packet.sumOf { it.toInt() }
        // Signed bytes give the same low 8 bits as an unsigned sum. For example, command 0x28 with
        // no data sums to 0x28, so byte 15 is also 0x28.
        packet[15] = (checkSum and 0xFF).toByte()

        return packet
    }

    // Response processing
    /** Parse replies to extract data */
    fun parseReceivedPacket(data: ByteArray) {
        // An empty packet is ignored. Every other branch checks its own minimum length before
        // indexing, so short packets return without effect.
        if (data.isEmpty()) return
        AppLogger.log("Sc1byteArray[0]" + data[0] + "+++75")
        // This preference is set to false for every non-empty packet, whatever its command byte.
        PrefsHelper.putValue("device_support_contact", false)
        // The command byte is compared as a signed int. The listed commands are all below 0x80,
        // and unknown commands fall through without any action.
        when (data[0].toInt()) {
            0x41 -> {
                if (data.size < 7) return
                // data[1] is a signed Byte, so the year is the byte value plus 2000. The other
                // fields are passed to Calendar.set as they arrive.
                val year = data[1] + 2000
                val cal = Calendar.getInstance()
                cal.set(year, data[2].toInt(), data[3].toInt(), data[4].toInt(), data[5].toInt(), data[6].toInt())
                val time = cal.time
                AppLogger.log("解析手表返回的时间" + time)
            }
            0x2f -> {
                if (supportsFeature()) {
                    EventBus.getDefault().post(MessageEvent(CameraEvents, "END_CAMERA"))
                }
            }
            // This reply is only logged and builds a model with four fields. onLanguageChanged
            // sends command 0x42 with no data.
            0x42 -> {
                if (data.size < 5) return
                val userInfo2 = UserInfo2(
                    data[1].toInt(),
                    data[2].toInt(),
                    data[3].toInt(),
                    data[4].toInt()
                )
                AppLogger.log("解析手表返回的用户信息" + userInfo2)
            }
            0x01 -> {
                AppLogger.log("解析设置手表时间")
                EventBus.getDefault().post(MessageEvent("update_notifi"))
            }
            0x4b -> {
                if (data.size < 6) return
                // Bytes 2–5 are joined big-endian into one 32-bit number. For example, 00 00 27 10
                // gives 10000. Byte 1 is not read.
                val distance = ((data[2].toInt() and 0xFF) shl 24) or ((data[3].toInt() and 0xFF) shl 16) or ((data[4].toInt() and 0xFF) shl 8) or (data[5].toInt() and 0xFF)
                AppLogger.log("解析运动目标步数" + distance)
                EventBus.getDefault().post(MessageEvent("UPDATE_TYPE_BATTERY"))
            }
            0x27 -> {
                if (data.size < 5) return
                val logData = "" + data[1] + ":" + data[2] + ":" + data[3] + ":" + data[4]
                AppLogger.log("获取软件版本号" + logData)
                // The version string is the four signed byte values joined with ':'. For example,
                // bytes 1, 2, 0, 5 give "1:2:0:5". The string is stored on the repository's
                // DeviceInfo and saved.
                val versionBuilder = StringBuilder().apply {
                    append(data[1])
                    append(":")
                    append(data[2])
                    append(":")
                    append(data[3])
                    append(":")
                    append(data[4])
                }
                val version = versionBuilder.toString()
                val deviceInfo = DeviceRepository.getInstance().deviceInfo
                deviceInfo.version = version
                deviceInfo.save()
            }
            0x38 -> {
                if (data.size < 2) return
                AppLogger.log("获取时间制式" + data[1].toInt())
            }
            0x4f -> {
                if (data.size < 2) return
                AppLogger.log("距离单位" + data[1].toInt())
            }
            0x13 -> {
                if (data.size < 2) return
                AppLogger.log("接收到电池电量" + data[1] * 10)
                val powerDeviceInfo = DeviceRepository.getInstance().deviceInfo
                // The watch reports battery in steps of ten, so a byte of 8 is stored as 80.
                powerDeviceInfo.battery = data[1] * 10
                powerDeviceInfo.createOrUpdate()
            }
            0x4e -> {
                if (data.size < 2) return
                AppLogger.log("读取手表抬手亮屏状态" + (data[1].toInt() == 1))
                // Only a byte value of exactly 1 counts as on. Any other value stores false.
                PrefsHelper.putValue("IS_WRIST", data[1].toInt() == 1)
            }
            0x5b -> {
                // The two integers decoded by parseIntegerPair are only logged here. Nothing is
                // stored.
                val pair = parseIntegerPair(data)
                val strideVal = pair[0]
                val runningStrideVal = pair[1]
                AppLogger.log("获取手环用户走路步长" + strideVal + "跑步步长" + runningStrideVal)
            }
            0x07 -> {
                val sportData = parseHistorySport(data)
                AppLogger.log("解析历史运动数据" + sportData)
            }
            0x24 -> {
                // The seven bytes from 5 to 11 are joined as decimal text for the repeat field.
                // For example, 1,0,1,0,1,0,0 gives "1010100".
                if (data.size < 12) return
                val alarmClockModel = AlarmClockModel(
                    data[1].toInt(),
                    data[2].toInt() == 1,
                    data[3].toInt(),
                    data[4].toInt(),
                    "" + data[5] + data[6] + data[7] + data[8] + data[9] + data[10] + data[11]
                )
                AppLogger.log("解析手表中的闹钟" + alarmClockModel)
            }
            0x33 -> {
                if (data.size < 6) return
                val intervalModel = IntervalModel(
                    data[1].toInt() == 1,
                    data[2].toInt(),
                    data[3].toInt(),
                    data[4].toInt(),
                    data[5].toInt()
                )
                AppLogger.log("解析睡眠时间区间" + intervalModel)
            }
            0x44 -> {
                if (data.size < 16) return
                val sleepData = parseSleepModels(data)
                AppLogger.log("解析历史睡眠" + sleepData + "++" + data)

                // The packet is read as 16-byte records, and any trailing partial record is
                // dropped. For example, 40 bytes give 2 records.
                val sleepLength = data.size / 16
                // All stored SleepBean rows are removed before the new records are saved, so each
                // 0x44 reply replaces earlier sleep history.
                SleepBean().deleteAll()
                val sleepModels = ArrayList<SleepModel>()
                for (sleep in 0 until sleepLength) {
                    val values = ByteArray(16)
                    System.arraycopy(data, sleep * 16, values, 0, 16)
                    // Date and time bytes are BCD: the hex digits of a byte are read as a decimal
                    // number. For example, 0x23 gives "23" and then 23. This works only for bytes
                    // whose hex digits are all 0–9.
                    val year = Integer.toHexString(values[2].toInt()).toInt() + 2000
                    val month = Integer.toHexString(values[3].toInt()).toInt()
                    val day = Integer.toHexString(values[4].toInt()).toInt()
                    val startHour = Integer.toHexString(values[5].toInt()).toInt()
                    val startMinute = Integer.toHexString(values[6].toInt()).toInt()
                    val endHour = Integer.toHexString(values[7].toInt()).toInt()
                    val endMinute = Integer.toHexString(values[8].toInt()).toInt()
                    val model = values[9]
                    // Byte 9 chooses both the quality and the model value: 0 gives DEEP and 2, 1
                    // gives SHALLOW and 1, and any other value gives SOBER and 0.
                    val sleepquality: SleepQuality = when (model.toInt()) {
                        0 -> {
                            SleepQuality.DEEP
                        }
                        1 -> {
                            SleepQuality.SHALLOW
                        }
                        else -> SleepQuality.SOBER
                    }
                    val sleepModel: SleepModel = when (values[9].toInt()) {
                        0 -> SleepModel(year, month, day, startHour, startMinute, endHour, endMinute, sleepquality, 2)
                        1 -> SleepModel(year, month, day, startHour, startMinute, endHour, endMinute, sleepquality, 1)
                        else -> SleepModel(year, month, day, startHour, startMinute, endHour, endMinute, sleepquality, 0)
                    }
                    AppLogger.log("输出解析历史睡眠====" + sleepModel.model)
                    sleepModels.add(sleepModel)
                    AppLogger.log("输出解析历史睡眠" + year + "+" + month + "+" + day + "+" + startHour + "+" + startMinute + "+" + endHour + "+" + endMinute + "+" + sleepquality + "++" + sleepModels + "++" + sleepModel)
                }
                // Sum up the minutes of each sleep state
                var deepSleepTime = 0
                var shallowSleepTime = 0
                var wakeTime = 0
                for (sleep in sleepModels) {
                    val currDate = DateUtils.stringToDate(sleep.year.toString() + "-" + sleep.month + "-" + sleep.day + " " + sleep.startHour + ":" + sleep.startMinute + ":" + 0, "yyyy-MM-dd HH:mm:ss")
                    val endTime = DateUtils.stringToDate(sleep.year.toString() + "-" + sleep.month + "-" + (sleep.day + 1) + " " + sleep.endHour + ":" + sleep.endMinute + ":" + 0, "yyyy-MM-dd HH:mm:ss")
                    // The default span measures start to end on the same calendar day. The
                    // branches below rebuild it in two cases, and the absolute value used later
                    // removes any negative sign.
                    var totalTime = DateUtils.getMinutesBetween(sleep.year.toString() + "-" + sleep.month + "-" + sleep.day + " " + sleep.startHour + ":" + sleep.startMinute + ":" + 0, sleep.year.toString() + "-" + sleep.month + "-" + sleep.day + " " + sleep.endHour + ":" + sleep.endMinute + ":" + 0).toInt()
                    // Both ends after 19:00 keep the same-day measurement. Adding the constant 0
                    // leaves it unchanged.
                    if (sleep.startHour > 19 && sleep.endHour > 19) {//所有时间都在当前天
                        val totalTimeBefore = DateUtils.getMinutesBetween(sleep.year.toString() + "-" + sleep.month + "-" + sleep.day + " " + sleep.startHour + ":" + sleep.startMinute + ":00", sleep.year.toString() + "-" + sleep.month + "-" + sleep.day + " " + sleep.endHour + ":" + sleep.endMinute + ":" + 0).toInt()
                        val total = 0
                        totalTime = totalTimeBefore + total
                        AppLogger.log("输出totalTimeBefore" + totalTimeBefore + "++" + total + "+" + sleep.day + "+" + sleep.startHour + "+" + sleep.startMinute + "+" + sleep.endHour + "+" + sleep.endMinute)
                    } else if (sleep.startHour > 19 && sleep.endHour < 8) {//入睡在当前天，醒来在第二天
                        // When sleep starts after 19:00 and ends before 08:00, the end is built on
                        // day + 1. For example, 22:30 to 06:15 is measured across midnight instead
                        // of backwards within one day. Spans matching neither case keep the
                        // same-day value.
                        val totalTimeBefore = DateUtils.getMinutesBetween(sleep.year.toString() + "-" + sleep.month + "-" + sleep.day + " " + sleep.startHour + ":" + sleep.startMinute + ":00", sleep.year.toString() + "-" + sleep.month + "-" + (sleep.day + 1) + " " + sleep.endHour + ":" + sleep.endMinute + ":" + 0).toInt()
                        totalTime = totalTimeBefore + 0
                    }
                    // Minutes are tallied by the model value set above. Model 2 counts as deep,
                    // model 1 as shallow, and anything else as awake.
                    when (sleep.model) {
                        2 -> deepSleepTime += Math.abs(totalTime)
                        1 -> shallowSleepTime += Math.abs(totalTime)
                        else -> wakeTime += Math.abs(totalTime)
                    }
                    // Each record is also saved on its own under its start time. currDate!! throws
                    // if stringToDate returns null.
                    HealthDataStore.saveSubSleep(currDate!!, sleep.model, Math.abs(totalTime))
                    AppLogger.log("输出解析历史睡眠currDate=:" + currDate + "+ " + endTime + " + " + Math.abs(totalTime) + "+" + sleep.model)
                }

                // The daily totals are filed under the start date and time of the first record
                // only, even when later records start on another day.
                val sleepMode = ByteArray(16)
                System.arraycopy(data, 0, sleepMode, 0, 16)
                val year = Integer.toHexString(sleepMode[2].toInt()).toInt() + 2000
                val month = Integer.toHexString(sleepMode[3].toInt()).toInt()
                val day = Integer.toHexString(sleepMode[4].toInt()).toInt()
                val startHour = Integer.toHexString(sleepMode[5].toInt()).toInt()
                val startMinute = Integer.toHexString(sleepMode[6].toInt()).toInt()
                val currDate = DateUtils.stringToDate("$year-$month-$day $startHour:$startMinute:0", "yyyy-MM-dd HH:mm:ss")
                HealthDataStore.saveDailySleep(currDate!!, deepSleepTime, shallowSleepTime, wakeTime)
                AppLogger.log("输出解析历史睡眠currDate==" + currDate + "+ " + deepSleepTime + " +" + shallowSleepTime + "+ " + wakeTime + "}+" + sleepMode[3] + '+'.toString() + month)
            }
            0x52 -> {
                if (data.size < 7) return
                // Only byte 1 equal to 1 counts as on. Bytes 2–6 are BCD-decoded like the sleep
                // fields, and the interval is read the same way.
                val open = data[1].toInt() == 1
                val startHour = Integer.toHexString(data[2].toInt()).toInt()
                val startMinute = Integer.toHexString(data[3].toInt()).toInt()
                val endHour = Integer.toHexString(data[4].toInt()).toInt()
                val endMinute = Integer.toHexString(data[5].toInt()).toInt()
                val interval = Integer.toHexString(data[6].toInt()).toInt()
                val mac_str = DeviceRepository.getInstance().deviceInfo.bleAddress
                val bytesA = data[4]
                val sdaA = data[5]
                AppLogger.log("解析心率检测时间区间" + endHour + "+" + endMinute + "+" + bytesA + "+" + sdaA + "+" + Integer.toHexString(data[4].toInt()).toInt())
                // Type 1 reminders are replaced rather than added to. The old row is deleted and a
                // single new one is saved with repeat "1111111" and the watch's current address.
                RemindBean().delete { equalTo("type", 1) }
                RemindBean(mac_str, true, 1, open, startHour, startMinute, endHour, endMinute, "1111111", interval, 100).save()
            }
            0x50 -> {
                val historyData = parseHeartModels(data)
                AppLogger.log("解析历史心率数据" + historyData)
                val hrList = ArrayList<HeartModel>()

                // Minutes since midnight, advanced by 5 for every value
                var finalFirst = 0
                // Block 0 covers bytes 0–13, block 1 covers bytes 15–29, and each later block i
                // covers the 16 bytes from i*16-1. The loop stops at the first block the packet is
                // too short to hold, and never goes past 96 blocks.
                for (i in 0 until 96) {
                    val end = when (i) {
                        0 -> 14
                        1 -> 30
                        else -> i * 16 + 15
                    }
                    // end is one past the last byte the block needs. For example, block 2 copies
                    // bytes 31–46 and needs a size of at least 47.
                    if (data.size < end) break
                    val value: ByteArray
                    if (i == 0) {
                        value = ByteArray(14)
                        System.arraycopy(data, 0, value, 0, 14)
                    } else if (i == 1) {
                        value = ByteArray(15)
                        System.arraycopy(data, 15, value, 0, 15)
                    } else {
                        value = ByteArray(16)
                        System.arraycopy(data, i * 16 - 1, value, 0, 16)
                    }
                    val newBytes = value
                    AppLogger.log("输出newBytes=" + ByteUtils.toHexString(value))
                    // Only blocks longer than 14 bytes give readings, so block 0 (14 bytes) adds
                    // nothing. Each longer block adds three readings from bytes 6–8, 9–11 and
                    // 12–14.
                    if (value.size > 14) {
                        val finalYear = Integer.toHexString(newBytes[2].toInt()).toInt() + 2000
                        val finalMonth = Integer.toHexString(newBytes[3].toInt()).toInt()
                        val finalDay = Integer.toHexString(newBytes[4].toInt()).toInt()
                        val finalEndHour = Integer.toHexString(newBytes[6].toInt() and 0xFF).toInt()
                        val finalEndMinute = Integer.toHexString(newBytes[7].toInt() and 0xFF).toInt()
                        val finalFourth = Integer.toHexString(newBytes[8].toInt() and 0xFF).toInt()
                        AppLogger.log("输出解析历史心率数据==" + finalYear + "++" + newBytes[2] + '+'.toString() + newBytes[3] + '+'.toString() + newBytes[4])
                        // Each reading moves the clock 5 minutes on before use, so block 1 fills
                        // 0:05, 0:10 and 0:15, and block 2 fills 0:20, 0:25 and 0:30.
                        finalFirst += 5
                        val sdaMinute = finalFirst / 60
                        val sdaSecond = finalFirst % 60
                        hrList.add(HeartModel(finalYear, finalMonth, finalDay, sdaMinute, sdaSecond, finalEndMinute, finalFourth, finalEndHour))
                        val thirdByteA = Integer.toHexString(newBytes[9].toInt() and 0xFF).toInt()
                        val thirdFourthP2 = Integer.toHexString(newBytes[10].toInt() and 0xFF).toInt()
                        val finalByteP2 = Integer.toHexString(newBytes[11].toInt() and 0xFF).toInt()
                        finalFirst += 5
                        val sdaMinuteP2 = finalFirst / 60
                        val sdaSecondP2 = finalFirst % 60
                        hrList.add(HeartModel(finalYear, finalMonth, finalDay, sdaMinuteP2, sdaSecondP2, thirdFourthP2, finalByteP2, thirdByteA))
                        val fourthByteA = Integer.toHexString(newBytes[12].toInt() and 0xFF).toInt()
                        val fifthByteA = Integer.toHexString(newBytes[13].toInt() and 0xFF).toInt()
                        val firstByteA = Integer.toHexString(newBytes[14].toInt() and 0xFF).toInt()
                        finalFirst += 5
                        val sdaMinuteP3 = finalFirst / 60
                        val sdaSecondP3 = finalFirst % 60
                        hrList.add(HeartModel(finalYear, finalMonth, finalDay, sdaMinuteP3, sdaSecondP3, fifthByteA, firstByteA, fourthByteA))
                    }
                    // Saving runs over the whole hrList, which keeps growing, after each block.
                    // Only entries with a positive avgValue are written.
                    val devInfo = DeviceRepository.getInstance().deviceInfo
                    for (novSleep in hrList) {
                        if (novSleep.avgValue > 0) {
                            val calendar = Calendar.getInstance()
                            calendar.set(Calendar.YEAR, novSleep.year)
                            // HeartModel months are 1-based while Calendar months are 0-based,
                            // hence the - 1. Only the date is set, so the week of year comes from
                            // that date.
                            calendar.set(Calendar.MONTH, novSleep.month - 1)
                            calendar.set(Calendar.DAY_OF_MONTH, novSleep.day)
                            val fullTime = calendar.time
                            val weekOfYear = DateUtils.getWeekOfYear(fullTime)
                            HealthDataStore.saveHeartRateHistoryDetail(devInfo.bleAddress, weekOfYear, novSleep.year,
                                novSleep.month, novSleep.day, novSleep.hour,
                                novSleep.minute, 0,
                                novSleep.avgValue)
                        }
                    }
                }
                // A single event is posted after all blocks have been handled, even if nothing was
                // saved.
                EventBus.getDefault().post(MessageEvent("UPDATE_TYPE_HR"))
            }
            0x09 -> {
                if (data.size < 13) return
                val sportModel = parseSportModel(data)
                AppLogger.log("解析实时运动数据" + sportModel)
                // Steps are a 24-bit big-endian value in bytes 1–3. Byte 4 is not read.
                val steps = ((data[1].toInt() and 0xFF) shl 16) or ((data[2].toInt() and 0xFF) shl 8) or (data[3].toInt() and 0xFF)
                // Distance and calories are 24-bit values scaled down by 100. For example, bytes
                // 00 03 E8 give 1000 and then 10.0. The step record is saved under the current
                // time.
                val distanceVal = (((data[7].toInt() and 0xFF) shl 16) or ((data[8].toInt() and 0xFF) shl 8) or (data[9].toInt() and 0xFF)) / 100.0f
                val caloriesVal = (((data[10].toInt() and 0xFF) shl 16) or ((data[11].toInt() and 0xFF) shl 8) or (data[12].toInt() and 0xFF)) / 100.0f
                HealthDataStore.saveStepData(Date(), steps, caloriesVal, distanceVal)
                val bloodOxygen = data[5]
                // Bytes 5 and 6 are signed, so values of 0x80 and above compare as negative. Those
                // values, like 0, are not saved.
                if (bloodOxygen > 0) {
                    HealthDataStore.saveBloodOxygen(bloodOxygen.toInt())
                }
                val heartRate = data[6]
                if (heartRate > 0) {
                    HealthDataStore.saveHeartRate(heartRate.toInt())
                }
                AppLogger.log("实时心率返回==" + heartRate)
            }
            0x61 -> {
                if (data.size < 2) return
                AppLogger.log("获取手环消息通知开关状态" + ByteUtils.toHexString(data))
                AppLogger.log("获取手环消息通知开关状态" + data[1])
            }
            0x26 -> {
                if (data.size < 7) return
                val sedentaryModel = SedentaryModel(data[1].toInt() == 1, data[2].toInt(), data[3].toInt(), data[4].toInt(), data[5].toInt())
                AppLogger.log("读取久坐提醒时段" + sedentaryModel)
                val open = data[1].toInt() == 1
                val startHour = Integer.toHexString(data[2].toInt()).toInt()
                val startMinute = Integer.toHexString(data[3].toInt()).toInt()
                val endHour = Integer.toHexString(data[4].toInt()).toInt()
                val endMinute = Integer.toHexString(data[5].toInt()).toInt()
                val interval = Integer.toHexString(data[6].toInt()).toInt()
                val mac_str = DeviceRepository.getInstance().deviceInfo.bleAddress
                // Type 0 reminders are replaced the same way as type 1 in the 0x52 branch, using
                // BCD-decoded times and the interval from byte 6.
                RemindBean().delete { equalTo("type", 0) }
                RemindBean(mac_str, true, 0, open, startHour, startMinute, endHour, endMinute, "1111111", interval, 100).save()
            }
            0x4c -> {
                AppLogger.log(StringBuilder().append("手表打开相机 ").append(false).toString())
                // The camera is opened on this packet whatever its other bytes hold.
                openCamera()
            }
            0x29 -> {
                val context: Context = OSportApplciation.getContext()
                // The ringer is looked up from the application context. If getInstance returns
                // null, nothing rings.
                FindPhoneRinger.getInstance(context)?.startRingAndVib()
            }
            0x53 -> {
                if (data.size < 4) return
                // Each field is checked on its own, so one packet can trigger play/pause, a track
                // change and a volume change together. Byte 2 equal to 1 goes back a track and
                // equal to 2 goes forward. Byte 1 equal to 1 turns volume up and equal to 2 turns
                // it down.
                if (data[3].toInt() == 1) {
                    MediaKeyController.getInstance().togglePlayPause()
                }
                if (data[2].toInt() == 1) {
                    MediaKeyController.getInstance().skipToPrevious()
                }
                if (data[2].toInt() == 2) {
                    MediaKeyController.getInstance().skipToNext()
                }
                if (data[1].toInt() == 1) {
                    MediaKeyController.getInstance().volumeUp()
                }
                if (data[1].toInt() == 2) {
                    MediaKeyController.getInstance().volumeDown()
                }
            }
            0x2b -> {
                if (data.size < 2) return
                // Sub-type 0 is the header of a sport record. Its values are held in the fields
                // until a sub-type 1 packet supplies the rest.
                if (data[1].toInt() == 0) {
                    if (data.size < 15) return
                    val year = Integer.toHexString(data[3].toInt()).toInt() + 2000
                    val month = Integer.toHexString(data[4].toInt())
                    val day = Integer.toHexString(data[5].toInt())
                    val hour = Integer.toHexString(data[6].toInt())
                    val minute = Integer.toHexString(data[7].toInt())
                    // The local sportType shadows the field and is decoded as BCD before being
                    // remapped. The month, day, hour and minute stay as hex strings and are padded
                    // by padDateString before parsing.
                    var sportType = Integer.toHexString(data[8].toInt()).toInt()
                    val sportTime = ((data[9].toInt() and 0xFF) shl 8) or (data[10].toInt() and 0xFF)
                    val sportDistance = ((data[11].toInt() and 0xFF) shl 16) or ((data[12].toInt() and 0xFF) shl 8) or (data[13].toInt() and 0xFF)
                    val flag = data[14]
                    // Device type codes 0–6 are mapped to the app's own sport type numbers. Any
                    // other code is kept as decoded.
                    sportType = when (sportType) {
                        0 -> 1
                        1 -> 2
                        2 -> 3
                        3 -> 18
                        4 -> 6
                        5 -> 15
                        6 -> 20
                        else -> sportType
                    }
                    val date = DateUtils.stringToDate(DateUtils.padDateString("$year-$month-$day") + " " + hour + ":" + minute + ":0", "yyyy-MM-dd HH:mm:ss")
                    AppLogger.log("输出SportHistoricalModel==00" + year + '+' + month + '+' + day + "+ " + date + '￥' + data[3] + "++" + data[4])
                    // These writes overwrite any header still waiting, so a second header before a
                    // detail packet replaces the first.
                    this.sportDate = date
                    this.sportType = sportType
                    this.sportSteps = sportTime.toLong()
                    this.sportDistance = sportDistance.toFloat() / 100
                    this.sportFlag = flag.toInt()
                } else if (data[1].toInt() == 1) {
                    // The detail packet adds a 24-bit value from bytes 4–6, a distance from bytes
                    // 7–9 scaled by 100, and a 16-bit value from bytes 10–11. These are saved with
                    // the stored header fields and bytes 2 and 3. sportDate!! throws if the
                    // header's date string failed to parse.
                    if (data.size < 12) return
                    val sportTime = ((data[4].toInt() and 0xFF) shl 16) or ((data[5].toInt() and 0xFF) shl 8) or (data[6].toInt() and 0xFF)
                    val sportDistance = ((data[7].toInt() and 0xFF) shl 16) or ((data[8].toInt() and 0xFF) shl 8) or (data[9].toInt() and 0xFF)
                    val sportSteps = ((data[10].toInt() and 0xFF) shl 8) or (data[11].toInt() and 0xFF)
                    HealthDataStore.saveSportWithDetails(
                        this.sportDate!!,
                        this.sportType,
                        this.sportSteps,
                        sportTime,
                        sportDistance / 100.0f,
                        this.sportDistance,
                        data[2].toInt(),
                        data[3].toInt(),
                        this.sportFlag,
                        null, null, null, null, null,
                        sportSteps,
                        null, null, null, null,
                        2,
                        null, null, null, null)
                }
                val num = data[1]
            }
        }
    }

    /** Set dial pointer direction */
    fun movePointer(pointer: TimeField, direction: Direction, action: Magnitude) {
        // Byte 1 selects the hand (3 for Hour, 4 otherwise), byte 2 the direction (0 for
        // Clockwise, 1 otherwise) and byte 3 the step size (0 for Small, 1 otherwise).
        val builder = buildPacket(0x63.toByte(), byteArrayOf(
            (if (pointer == TimeField.Hour) 3 else 4).toByte(),
            (if (direction == Direction.Clockwise) 0 else 1).toByte(),
            (if (action == Magnitude.Small) 0 else 1).toByte()
        ))
        send(builder)
    }

    /** Ends hand adjustment: the watch gets the current time and moves its hands back to it. */
    fun exitAdjustMode() {
        syncTime()
    }

    /** Writes the next queued packet, if any (run by ScheduledTaskRunner). */
    fun runScheduledTask() {
        // It writes straight to the GATT manager without going through send, so it neither checks
        // the connection state nor adds the 100 ms delay.
        pendingList.poll()?.let { gattManager.writeData(it) }
    }

    // Device configuration operations

    /** Sync the alarm reminder to device */
    fun syncAlarmReminder() {
        // Only the first stored reminder of type 2 is used. Returning with no send leaves the
        // watch's alarm unchanged when none is stored or its time is incomplete.
        val datas = RemindBean().query { equalTo("type", 2) }
        if (datas.isEmpty()) {
            return
        }

        val bean = datas.first()
        if (bean.startHour == null || bean.startMinute == null || bean.type == null) {
            return
        }

        val alarm = AlarmClockModel(
            0,
            bean.open,
            bean.startHour!!,
            bean.startMinute!!,
            "0"
        )

        // Nothing is sent when repeat is null. The string must hold at least seven characters, or
        // substring throws.
        val repeatList = ArrayList<Int>()
        if (bean.repeat != null) {
            val repeat = bean.repeat!!
            // Each of the seven characters becomes 1 if it is "1" and 0 otherwise. For example,
            // "1100000" gives 1,1,0,0,0,0,0.
            repeatList.add(0, if (((repeat.substring(0, 1)) == "1")) 1 else 0)
            repeatList.add(1, if (((repeat.substring(1, 2)) == "1")) 1 else 0)
            repeatList.add(2, if (((repeat.substring(2, 3)) == "1")) 1 else 0)
            repeatList.add(3, if (((repeat.substring(3, 4)) == "1")) 1 else 0)
            repeatList.add(4, if (((repeat.substring(4, 5)) == "1")) 1 else 0)
            repeatList.add(5, if (((repeat.substring(5, 6)) == "1")) 1 else 0)
            repeatList.add(6, if (((repeat.substring(6, 7)) == "1")) 1 else 0)

            // This sends eleven data bytes: slot 0, on/off, hour, minute and the seven day flags.
            // Hour and minute are sent as plain values, not BCD.
            send(buildPacket(0x23.toByte(), byteArrayOf(alarm.id.toByte(), (if (alarm.isOpen) 1 else 0).toByte(), alarm.hour.toByte(), alarm.minute.toByte(), repeatList[0].toByte(), repeatList[1].toByte(), repeatList[2].toByte(), repeatList[3].toByte(), repeatList[4].toByte(), repeatList[5].toByte(), repeatList[6].toByte())))
            AppLogger.log("输出dd￥" + alarm + "++" + repeatList)
        }
    }

    /** Sync time; each field is sent as its decimal digits read as hex */
    fun syncTime() {
        AppLogger.log("输出syncTime")
        val rtcData = ByteArray(6)
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        // Each field is encoded by reading its decimal text as hex. For example, minute 45 becomes
        // "45", which is parsed as 0x45, so the byte read as hex shows 45. A 0–99 field always
        // fits in one byte this way.
        rtcData[0] = ((year - 2000).toByte()).toString().toInt(16).toByte()

        // Month, day and hour come from fresh Calendar instances, while year, minute and second
        // come from the first one. All of them are read at call time, before the 600 ms wait.
        val month = Calendar.getInstance().get(Calendar.MONTH) + 1
        rtcData[1] = (month).toString().toInt(16).toByte()

        val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        rtcData[2] = (day).toString().toInt(16).toByte()

        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        rtcData[3] = (hour).toString().toInt(16).toByte()

        val minute = calendar.get(Calendar.MINUTE)
        rtcData[4] = (minute).toString().toInt(16).toByte()

        val second = calendar.get(Calendar.SECOND)
        rtcData[5] = (second).toString().toInt(16).toByte()

        // The bytes are fixed when syncTime runs, so the time sent is about 600 ms plus send's 100
        // ms behind the real time at the moment of writing.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                val builder = buildPacket(0x01.toByte(), rtcData)
                send(builder)
            }
        }, 600)
    }

    override fun start() {
        // No packet or state callback reaches this manager until this listener is set, so start
        // must run before connection events are expected.
        gattManager.setListener(bleListener)
        AppLogger.log("onConnectState: 连接=")
    }

    override fun release() {
        // The GATT link is closed and the state set to 102 only when the state is 100. In any
        // other state this call does nothing.
        val connected = isConnected()
        AppLogger.log("输出isConnected=" + connected)
        if (isConnected()) {
            gattManager.disconnectGatt()
            connectionState = 102
        }
    }

    override fun sendEmptyNotification() {}

    override fun onDestroy() {
    }

    override fun onLanguageChanged() {
        // An empty data array gives a 16-byte packet whose checksum equals the command byte 0x42.
        val builder = buildPacket(0x42.toByte(), byteArrayOf())
        send(builder)
    }

    override fun startUpgrade(filePath: String) {
    }

    override fun setBodyTemperatureMonitor(reminds: RemindBean) {
    }

    override fun findDevice() {
        AppLogger.log("查找设备")
        // The packet is 0x28 followed by zeros, with 0x28 again as its checksum.
        val builder = buildPacket(0x28.toByte(), byteArrayOf())
        send(builder)
    }

    override fun reconnectDfu(filePath: String) {
        DeviceRepository.getInstance().deviceInfo.bleAddress
    }

    override fun sendReset() {
        // One data byte of 0x00 follows command 0x04, so the checksum is 0x04.
        send(buildPacket(0x04.toByte(), byteArrayOf(0x00)))
    }

    override fun sendWeather(location: String?, temp: Double, high: Double, low: Double, weatherCode: Int, forecasts: List<LocalWeatherBean?>) {
        val maxTemp = high.toInt()
        var minTemp = low.toInt()
        val tempTemp = temp.toInt()

        val CurrentWeather = HashMap<String, Int>()
        // Equal high and low are pulled apart by lowering the low. For example, 20/20 becomes a
        // low of 19 and a high of 20.
        if (minTemp == maxTemp) minTemp--
        CurrentWeather["lowTemp"] = minTemp
        CurrentWeather["highTemp"] = maxTemp

        CurrentWeather["code"] = weatherCode
        CurrentWeather["temp"] = tempTemp

        val weatherData = FutureWeather()
        weatherData.date = Date()
        weatherData.city = location
        // The current conditions form the first forecast entry. The non-null forecasts follow in
        // their order, with temperatures truncated by toInt, so 21.9 becomes 21.
        val forecastList = ArrayList<FutureWeather.Forecast>()
        val firstForecast = weatherData.Forecast()
        firstForecast.highTemp = maxTemp
        firstForecast.lowTemp = minTemp
        firstForecast.temp = tempTemp
        firstForecast.code = weatherCode
        forecastList.add(firstForecast)

        for (bean in forecasts) {
            if (bean != null) {
                val forecast = weatherData.Forecast()
                forecast.highTemp = bean.maxTemp.toInt()
                forecast.lowTemp = bean.minTemp.toInt()
                forecast.temp = bean.currTemp.toInt()
                forecast.code = bean.weatherCode
                forecastList.add(forecast)
            }
        }
        weatherData.forecasts = forecastList
    }

    override fun queryData(todayQuery: Date) {
        AppLogger.log("数据同步 todayQuery ")
        // The frames sent right away, below and at the end, use PacketBuilder. The timed requests
        // use buildPacket and are spaced one second apart, from 1 s to 7 s. Every reply comes back
        // through parseReceivedPacket.
        val sb = PacketBuilder
        send(sb.buildFrame(0x2b, byteArrayOf()))
        // requestSyncStatus sends the 0x13 battery request, whose reply is stored by the 0x13
        // branch.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                requestSyncStatus()
            }
        }, 1000)
        Timer().schedule(object : TimerTask() {
            override fun run() {
                send(buildPacket(0x44.toByte(), byteArrayOf(0x00)))
            }
        }, 2000)
        Timer().schedule(object : TimerTask() {
            override fun run() {
                send(buildPacket(0x09.toByte(), byteArrayOf()))
            }
        }, 3000)
        Timer().schedule(object : TimerTask() {
            override fun run() {
                send(buildPacket(0x50.toByte(), byteArrayOf()))
            }
        }, 4000)
        Timer().schedule(object : TimerTask() {
            override fun run() {
                send(buildPacket(0x4b.toByte(), byteArrayOf()))
            }
        }, 5000)
        Timer().schedule(object : TimerTask() {
            override fun run() {
                // Slots 0, 1 and 2 are each asked for in turn, and every reply is decoded by the
                // 0x24 branch.
                for (i in 0..2) {
                    send(buildPacket(0x24.toByte(), byteArrayOf(i.toByte())))
                }
            }
        }, 6000)
        Timer().schedule(object : TimerTask() {
            override fun run() {
                send(buildPacket(0x52.toByte(), byteArrayOf()))
            }
        }, 7000)
        // These requests are sent at once, along with the first frame, so they go out before any
        // of the timed ones.
        send(sb.buildFrame(0x4f, byteArrayOf()))
        PrefsHelper.putValue("device_support_hr", true)
        send(sb.buildFrame(0x26, byteArrayOf()))
        send(sb.buildFrame(0x4e, byteArrayOf()))
        send(sb.buildFrame(0x5b, byteArrayOf()))
        send(sb.buildFrame(0x61, byteArrayOf()))
        pendingList.size
    }

    override fun sendNotification(notification: NotificationDate) {
        AppLogger.log("sendNotification=  " + notification.contentTitle + "     " + notification.contentText)
        var notiTYpe = MessageSource.OTHER
        // Package names not listed here keep MessageSource.OTHER. The type is chosen before the
        // null check, so a null title or text still returns without sending.
        when (notification.pkg) {
            NotificationKeys.dialerPackage -> {
                notiTYpe = MessageSource.PHONE
            }
            NotificationKeys.smsPackage -> {
                notiTYpe = MessageSource.SMS
            }
            "com.tencent.mobileqq" -> {
                notiTYpe = MessageSource.QQ
            }
            "com.tencent.mm" -> {
                notiTYpe = MessageSource.WECHAT
            }
            "com.whatsapp" -> {
                notiTYpe = MessageSource.WTATSAPP
            }
            "com.twitter.android" -> {
                notiTYpe = MessageSource.TWITTER
            }
            "com.linkedin.android" -> {
                notiTYpe = MessageSource.LINKED_IN
            }
            "com.instagram.android" -> {
                notiTYpe = MessageSource.INSTAGRAM
            }
            "com.facebook.katana" -> {
                notiTYpe = MessageSource.FACEBOOK
            }
            "jp.naver.line.android" -> {
                notiTYpe = MessageSource.LINE
            }
            "com.viber.voip" -> {
                notiTYpe = MessageSource.VIBER
            }
            "com.skype.raider" -> {
                notiTYpe = MessageSource.SKYPE
            }
            "org.telegram.messenger.web" -> {
                notiTYpe = MessageSource.TELEGRAM
            }
        }
        // Both title and text must be present, or nothing is sent.
        if (notification.contentTitle == null || notification.contentText == null) {
            return
        }

        var notiTitle = notification.contentTitle!!
        var contenttext = notification.contentText!!
        val messages = ArrayList<ByteArray>()
        // Ordinals 0–15 map to commands 112–127 in order. Any higher ordinal gives -128, which is
        // byte 0x80.
        val command = when (notiTYpe.ordinal) {
            0 -> 112
            1 -> 113
            2 -> 114
            3 -> 115
            4 -> 116
            5 -> 117
            6 -> 118
            7 -> 119
            8 -> 120
            9 -> 121
            10 -> 122
            11 -> 123
            12 -> 124
            13 -> 125
            14 -> 126
            15 -> 127
            else -> -128
        }
        // Title is cut to at most 48 bytes and followed by ':'
        var titleBytes = notiTitle.toByteArray(Charsets.UTF_8)
        // Characters are removed one at a time from the end until the UTF-8 form fits. This avoids
        // cutting a multi-byte character in half.
        while (titleBytes.size > 48) {
            notiTitle = notiTitle.substring(0, notiTitle.length - 1)
            titleBytes = notiTitle.toByteArray(Charsets.UTF_8)
        }
        // titleLength counts the ':' separator byte. For example, the title "Hi" takes 2 bytes, so
        // titleLength is 3.
        val titleLength = titleBytes.size + 1
        val titlePart = ByteArray(titleLength)
        System.arraycopy(titleBytes, 0, titlePart, 0, titleBytes.size)
        titlePart[titleBytes.size] = 58
        // Content fills the rest of 260 bytes, leaving one byte for the terminating 0
        val maxContent = 260 - titleLength - 1
        // With a 3-byte title part, maxContent is 260 − 3 − 1 = 256 bytes. Content is shortened
        // one character at a time, like the title.
        var contentBytes = contenttext.toByteArray(Charsets.UTF_8)
        while (contentBytes.size > maxContent) {
            contenttext = contenttext.substring(0, contenttext.length - 1)
            contentBytes = contenttext.toByteArray(Charsets.UTF_8)
        }
        // The payload is the title part, then the content, then one 0 byte. For example, "Hi" with
        // "ok" gives 3 + 2 + 1 = 6 bytes.
        val totalLength = contentBytes.size + titleLength + 1
        val payload = ByteArray(totalLength)
        System.arraycopy(titlePart, 0, payload, 0, titleLength)
        System.arraycopy(contentBytes, 0, payload, titleLength, contentBytes.size)
        payload[totalLength - 1] = 0
        // Split into chunks of 13 bytes; the last chunk is marked with 19
        var packetCount = totalLength / 13
        // The count is rounded up. For example, 30 bytes give 30 / 13 = 2 with a remainder of 4,
        // so 3 chunks.
        if (totalLength % 13 != 0) {
            packetCount++
        }
        // A payload of up to 13 bytes goes in one chunk marked 0, followed by a separate empty
        // chunk marked 19.
        if (packetCount == 1) {
            val first = ByteArray(14)
            first[0] = 0
            System.arraycopy(payload, 0, first, 1, totalLength)
            messages.add(PacketBuilder.buildFrame(command.toByte(), first))
            val end = ByteArray(14)
            end[0] = 19
            messages.add(PacketBuilder.buildFrame(command.toByte(), end))
        } else {
            // Chunks before the last are numbered 0, 1, 2 and so on, and each carries 13 payload
            // bytes starting at index * 13.
            for (index in 0 until packetCount) {
                val chunk = ByteArray(14)
                val last = packetCount - 1
                chunk[0] = if (index == last) 19.toByte() else index.toByte()
                val offset = index * 13
                if (index == last) {
                    // The last chunk copies everything after its offset except the final 0 byte.
                    // The chunk's own zero fill supplies it. For example, with 30 bytes the last
                    // chunk gets 30 − 26 − 1 = 3 bytes.
                    System.arraycopy(payload, offset, chunk, 1, totalLength - offset - 1)
                } else {
                    System.arraycopy(payload, offset, chunk, 1, 13)
                }
                messages.add(PacketBuilder.buildFrame(command.toByte(), chunk))
            }
        }

        // All chunks are handed to send in order from one task after 600 ms, and send writes
        // them on one thread in that same order.
        sendExecutor.schedule(Runnable {
            for (messageData in messages) {
                send(messageData)
            }
        }, 600L, TimeUnit.MILLISECONDS)
    }

    /**
     * Only state 100 counts as connected. States 101, 102 and any other value do not.
     */
    override fun isConnected(): Boolean = connectionState == 100

    override fun wristSwitch(isGestureEnabled: Boolean, enabled: Boolean) {
        // Only enabled is encoded, as 1 or 0. isGestureEnabled does not affect the packet.
        val builder = buildPacket(0x0e.toByte(), byteArrayOf((if (enabled) 1 else 0).toByte()))
        send(builder)
    }

    override fun updateRemind(reminds: RemindBean) {
        val interval = reminds.interval!!
        // The interval becomes a step number above 30 minutes. For example, 30 gives 0, 60 gives
        // 1, 90 gives 2, and 45 gives 0. Any null interval or time field throws at its !!.
        val key = if (interval > 30) (interval - 30) / 30 else 0
        val bytes = byteArrayOf(
            (if (reminds.open) 1 else 0).toByte(),
            reminds.startHour!!.toString().toInt(16).toByte(),
            reminds.startMinute!!.toString().toInt(16).toByte(),
            reminds.endHour!!.toString().toInt(16).toByte(),
            reminds.endMinute!!.toString().toInt(16).toByte(),
            key.toByte()
        )
        // The times are BCD-encoded the same way as syncTime. For example, hour 21 is sent as
        // 0x21.
        val heartZD = buildPacket(0x51, bytes)
        AppLogger.log("心率定时检测 heartZD = " + ByteUtils.toHexString(heartZD))
        send(heartZD)
    }

    override fun setAlarmClock(reminds: RemindBean) {
        // The passed reminder is not read. The alarm is sent again from the stored type 2
        // reminder.
        syncAlarmReminder()
    }

    override fun updateReminds(reminds: List<RemindBean>) {
        // The parent's handling runs first. The alarm is then sent from the stored type 2
        // reminder, whatever list was passed.
        super.updateReminds(reminds)
        syncAlarmReminder()
    }

    override fun setUserInfo(userinfo: UserInfo) {
        val builder = PacketBuilder
        // Only gender 1 gives 1. Any other value gives 0.
        val isMale = if (userinfo.gender == 1) 1 else 0
        // A null birthday gives age 0. A birthday later than now throws IllegalArgumentException
        // before any packet is sent.
        val age = userinfo.birthday?.let { birthDate ->
            val instance = Calendar.getInstance()
            if (instance.time.before(birthDate)) throw IllegalArgumentException("The birthDay is before Now.It's unbelievable!")
            val yearNow = instance.get(Calendar.YEAR)
            val monthNow = instance.get(Calendar.MONTH)
            val dayOnNow = instance.get(Calendar.DAY_OF_MONTH)
            instance.time = birthDate
            val yearBirth = instance.get(Calendar.YEAR)
            val monthBirth = instance.get(Calendar.MONTH)
            val dayOnBirth = instance.get(Calendar.DAY_OF_MONTH)
            var age = yearNow - yearBirth
            // The age is lowered when this year's birthday has not come yet: an earlier month, or
            // the same month with an earlier day. For example, birth on month 5 day 10 and now
            // month 5 day 9 takes one year off.
            if (monthNow <= monthBirth && (monthNow != monthBirth || dayOnNow < dayOnBirth)) {
                age--
            }
            age
        } ?: 0
        val userHeight = userinfo.height.toInt()
        val userWeight = userinfo.weight.toInt()
        val deviceLang = LocaleManager.getLocale()
        val langCode = deviceLang.language
        val countryCode = deviceLang.country
        DebugLog.log("getSystemLanguage: locale = $deviceLang")

        // Chinese with country CN gives 0, and any other Chinese gives 1. Languages not listed
        // fall back to 2, the same as English.
        val languageId = when (langCode) {
            "en" -> 2
            "de" -> 4
            "ru" -> 4
            "it" -> 6
            "zh" -> if (countryCode == "CN") 0 else 1
            else -> 2
        }
        // Height and weight are truncated by toInt and sent as single bytes, so only their low 8
        // bits reach the watch.
        val bytesD = builder.buildFrame(2, byteArrayOf(isMale.toByte(), age.toByte(), userHeight.toByte(), userWeight.toByte(), languageId.toByte()))
        AppLogger.log("发送用户信息 " + ByteUtils.toHexString(bytesD))
        send(bytesD)

        // 发送步长
        val step = userinfo.walkingStride.toInt()
        // The stride is sent as four big-endian bytes. For example, 70 becomes 00 00 00 46.
        val steps = builder.buildFrame(0x5a, byteArrayOf((step shr 24).toByte(), (step shr 16).toByte(), (step shr 8).toByte(), (step and 0xFF).toByte()))
        send(steps)
        AppLogger.log("发送步距  " + ByteUtils.toHexString(steps))

        // 发送目标步数
        val stepGoalDataadsd = userinfo.stepGoal
        // Byte 0 stays 0 and bytes 1–4 hold the goal big-endian. For example, 10000 becomes 00 00
        // 00 27 10.
        val stepGoa = ByteArray(5)
        stepGoa[1] = (stepGoalDataadsd shr 24).toByte()
        stepGoa[2] = (stepGoalDataadsd shr 16).toByte()
        stepGoa[3] = (stepGoalDataadsd shr 8).toByte()
        stepGoa[4] = (stepGoalDataadsd and 0xFF).toByte()
        val setGoa = builder.buildFrame(0x0b, stepGoa)
        AppLogger.log("发送目标步数  " + ByteUtils.toHexString(setGoa))
        send(setGoa)
    }

    override fun setCameraState(takePhoto: Boolean) {
        // The byte is inverted: false sends 1 and true sends 0.
        val builder = buildPacket(0x4c.toByte(), byteArrayOf((if (!takePhoto) 1 else 0).toByte()))
        send(builder)
    }

    override fun setTimeFormat(is24Hour: Boolean) {
        AppLogger.log("切换小时制   " + is24Hour)
        // A 12-hour format sends 1 and a 24-hour format sends 0.
        val builder = buildPacket(0x37.toByte(), byteArrayOf((if (!is24Hour) 1 else 0).toByte()))
        send(builder)
    }

    override fun setSedentaryReminder(reminds: RemindBean) {
        HashMap<String, Int>()
        val open = if (reminds.open) 1 else 0
        val sH = reminds.startHour!!
        val sM = reminds.startMinute!!
        val eH = reminds.endHour!!
        val eM = reminds.endMinute!!
        val interval = reminds.interval!!
        // The interval is sent in 30-minute steps. For example, 60 gives 2 and 90 gives 3. An
        // interval of 0 or less is sent as 1.
        val space = if (interval > 0) interval / 30 else 1
        AppLogger.log("输出Interval==" + space + "++" + eH + "++" + eM)
        // The times are BCD-encoded like the other reminder setters, and any null field throws at
        // its !! before sending.
        val bytes = byteArrayOf(
            open.toByte(),
            sH.toString().toInt(16).toByte(),
            sM.toString().toInt(16).toByte(),
            eH.toString().toInt(16).toByte(),
            eM.toString().toInt(16).toByte(),
            space.toByte()
        )
        send(buildPacket(0x25, bytes))
    }

    override fun requestSyncStatus() {
        AppLogger.log("S输出查询设备电量")
        // The reply to this request is handled by the 0x13 branch, which stores the battery value
        // times ten.
        send(buildPacket(0x13.toByte(), byteArrayOf()))
    }

    override fun setTempUnit(isCelsius: Boolean) {
        // The byte comes from the CURR_UNIT preference (1 when it is 1, otherwise 0), not from
        // isCelsius.
        val task = buildPacket(0x0f.toByte(), byteArrayOf((if (PrefsHelper.getInt("CURR_UNIT", 0) == 1) 1 else 0).toByte()))
        send(task)
    }

    override fun connectDevice(device: BluetoothDeviceInfo) {
        AppLogger.log(" PointerManager 连接设备    $device ")
        val mac_address = device.scanResult.bleDevice.macAddress
        // The connect is started on the main thread 1 s after this call, using the scanned
        // device's address.
        Handler(Looper.getMainLooper()).postDelayed(ConnectDeviceRunnable(mac_address), 1000L)
    }

    override fun disconnectBle() {
        AppLogger.log("disConnectBle")
        // The pairing flag is cleared before the link is closed, so it is false even if the
        // disconnect later fails.
        PrefsHelper.putValue("oplayer_device_pair", false)
        AppLogger.log("解除绑定 unbindBytesZD " + DeviceRepository.getInstance().deviceInfo.bleAddress)
        gattManager.disconnectGatt()
        // Queued packets are dropped at once, without waiting for the state 102 callback.
        pendingList.clear()

        // UnbindTimeoutTask runs once, 2000 ms later, with this manager passed to it.
        timerHelper.scheduleOnce(2000L, UnbindTimeoutTask(this))

        BluetoothConnectionManager.getInstance3().onConnectStateChanged("CONNECTION_FAILED")
    }

    override fun setDrinkReminder(reminds: RemindBean) {
    }

    override fun setMenstruation(menstruation: MenstruationBean) {
    }

    override fun setMedicationReminder(reminds: RemindBean) {
    }

    override fun setNoDisturb(enabled: Boolean) {}

    override fun syncContacts() {}
}
