package app.device

import android.app.ActivityManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.ble.BleCallback
import app.clockdial.sync.DialSyncRepository
import g.t.b.m.s.ota.OtaManager
import app.event.MessageEvent
import app.protocol.ble.BleManager
import app.protocol.ble.BluetoothConnector
import app.protocol.ble.CommandManager
import app.protocol.codec.ByteUtils
import app.protocol.codec.DateUtils
import app.protocol.model.DialInfo
import app.sync.SyncController
import app.util.AppLogger
import app.util.DateConverter
import app.util.PrefsHelper
import app.util.TimerHelper
import app.volume.AudioHelper
import app.locale.LocaleManager
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.ZdDialInfo
import com.dradanor.orunningplus.function.connect.ConnectActivity
import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity
import com.vicpin.krealmextensions.createOrUpdate
import com.vicpin.krealmextensions.queryFirst
import io.realm.RealmList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import wearable.data.type.Direction
import wearable.data.type.Magnitude
import wearable.data.type.TimeField

class DeviceManager : BleCallback {

    companion object {
        /**
         * Both managers are shared singletons, created on first use.
         */
        val bluetoothManager: BleManager by lazy { BleManager.getInstance() }
        val getCommManager: CommandManager by lazy { CommandManager.getInstance() }
    }

    private var deviceInfo : OtaManager? = null
    private var cmdArg1: Byte = 0
    private var cmdArg2: Byte = 0
    private var cmdArg3: Byte = 0

    private var hasPending = false
    private var retryCount = 0
    private var commandCount = 0
    private val commandQueue: Queue<ByteArray> = ConcurrentLinkedQueue()
    private val commandTimer = TimerHelper()
    private val handler = Handler(Looper.getMainLooper())


    /**
     * The pairing flag is read now, not when the runnable fires 1 s later.
     */
    fun pairWithDelay(address: String) {
        val oplayerPair = PrefsHelper.getBoolean("oplayer_device_pair", false)
        AppLogger.log(" Oplayer Manager oplayerPair    $oplayerPair")
        Handler(Looper.getMainLooper()).postDelayed(PairRunnable(address, oplayerPair), 1000)
    }


    /**
     * Leftover state from an earlier link is cleared before the setup packets are queued, so old
     * packets cannot interleave with these.
     */
    override fun onDeviceConnected3() {
        AppLogger.log("数据同步 deviceConnectedSuccess ")
        // 清除未完成命令
        resetCommandState()
        commandQueue.clear()

        val syncFirmwareCmd = getCommManager.buildCommand(0x01.toByte(), 0x12.toByte())
        sendCommand(syncFirmwareCmd)
        // 语言
        val languageCode = getCommManager.buildLanguageCode(LocaleManager.getLocale()).toByte()
        // 12时制
        val timeFormatCmd =     getCommManager.buildTimeFormat(languageCode, !PrefsHelper
            .getBoolean("IS_12HOURFORMAT", false))
        sendCommand(timeFormatCmd)
        val hourFormatCmd = getCommManager.buildHourFormat(!PrefsHelper
            .getBoolean("IS_12HOURFORMAT", false))
        sendCommand(hourFormatCmd)

        // 请求温度配置
        val tempCmd =
            getCommManager.buildCommand(18.toByte(), 8.toByte())
        sendCommand(tempCmd)
        //  同步设备设置
        val syncSpecial = getCommManager.buildCommand(0x02.toByte(), 0x2E.toByte())
        sendCommand(syncSpecial)
        // 请求表盘尺寸
        val requestDialSize = getCommManager.buildCommand(
            22.toByte(),
            5.toByte()
        )

        sendCommand(requestDialSize)
        // 请求联系人数量
        val requestList = getCommManager.buildCommand(4.toByte(), 96.toByte())
        sendCommand(requestList)
        // 设置用户信息
        DeviceRepository.getInstance().saveUserInfo(DeviceRepository.getInstance().userInfo)
        // 发送音量信息
        val calibrateMaxVolume = AudioHelper.instance.getMusicMaxVolume()
        val callVolume = AudioHelper.instance.getCallVolume()
        val callMaxVolume = AudioHelper.instance.getCallMaxVolume()
        val musicVolume = AudioHelper.instance.getMusicVolume()
        val isRun = AudioHelper.instance.audioManager.isMusicActive
        // The music-active state is sent as 1 or 0 along with the call and music volumes.
        val on = if (isRun) 1 else 0
        AppLogger.log("音乐当前播放状态：$isRun")
        val callReminder = getCommManager.buildCallVolume(on, callVolume, callMaxVolume, calibrateMaxVolume, musicVolume)
        sendCommand(callReminder)

        // The queue size at the end of setup becomes the total for progress. For example, with 7
        // packets queued, the first sendNextCommand polls one and reports 7 - 6 = 1 of 7.
        retryCount = commandQueue.size
    }

    fun connect(address: String) {

        AppLogger.log("address $address")
        if (address.isNotEmpty()) {
            val btDevice: BluetoothDevice =
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
            if (BluetoothAdapter.getDefaultAdapter().isEnabled) {
                BluetoothConnector.connect(btDevice.address)
            }
        }
        // The reset runs even when the address is empty or Bluetooth is off, so command state is
        // cleared whether or not a connection was started.
        bluetoothManager.reset(true)
        resetCommandState()
    }

    /**
     * This clears both the local queue and BleManager's pending set and busy flag, so neither side
     * keeps a stale packet.
     */
    fun resetCommandState() {
        commandQueue.clear()
        bluetoothManager.commandState.apply {
            busy = false
            pending.clear()
        }
    }


    @Suppress("UNCHECKED_CAST")
    fun syncSportData(info: HashMap<String, Any>) {

        // Each field is cast straight to Int, so a missing key or a non-Int value throws. Only the
        // list entries may be absent.
        val sportYear = info["year"] as Int
        val sportMonth = info["month"] as Int
        val sportDay = info["day"] as Int
        val sportHour = info["hour"] as Int
        val sportMinute = info["minute"] as Int
        val sportSecond = info["second"] as Int

        var sportType = info["type"] as Int
        val sportTime = info["sportTime"] as Int
        val sportDistance = info["sportDistance"] as Int
        val sportCalories = info["sportCalorie"] as Int
        val sportStep = info["sportStep"] as Int

        val sportHeartHighest = info["maxHeart"] as Int
        val sportHeartAverage = info["avgHeart"] as Int
        val sportHeartSlowest = info["minHeart"] as Int

        val sportFrequencyHighest = info["maxFrequency"] as Int
        val sportFrequencyAverage = info["avgFrequency"] as Int
        val sportFrequencySlowest = info["minFrequency"] as Int

        val sportPaceHighest = info["maxPace"] as Int
        val sportPaceAverage = info["avgPace"] as Int
        val sportPaceSlowest = info["minPace"] as Int


        val gpsNumber = info["gpsNumber"] as Int
        val gpsList = info["gpsList"] as List<oLocation>?
        val stepList = info["stepList"] as List<Int>?
        val heartRateList = info["hrList"] as List<Int>?
        val paceList = info["kilometerList"] as List<Float>?
        val swolfList = info["swimList"] as List<Int>?
        val simpleDateFormat = DateConverter.convertDate(
            "$sportYear-$sportMonth-$sportDay"
        ) + " " + sportHour + ":" + sportMinute + ":" + sportSecond
        // Hour, minute and second are joined without zero padding, so 7:05:03 arrives here as
        // "7:5:3".
        val date = DateUtils.parseDate(
            simpleDateFormat,
            "yyyy-MM-dd HH:mm:ss"
        )
        AppLogger.log("运动数据接收  ${gpsList?.size}")
        // 设备运动类型映射为应用内运动类型
        when (sportType) {
            // Device sport codes are mapped to app types. Codes 1 to 5 and 10 keep their value,
            // while 0x33 (51) becomes 9 and 0x32 (50) becomes 14. Any code not listed passes
            // through unchanged.
            1 -> sportType = 1
            (2) -> sportType = 2
            (3) -> sportType = 3
            (4) -> sportType = 4
            (5) -> sportType = 5
            (51) -> sportType = 9
            (0x32) -> sportType = 14
            (8) -> sportType = 12
            (9) -> sportType = 8

            (10) -> sportType = 10
            (11) -> sportType = 6
            (13) -> sportType = 22
            (14) -> sportType = 15
            (15) -> sportType = 16
            (16) -> sportType = 13
            (17) -> sportType = 11
            (18) -> sportType = 7

            (24) -> sportType = 17
            (0x19) -> sportType = 18
            (0x1A) -> sportType = 19
            (0x1B) -> sportType = 20
            (0x1C) -> sportType = 21
            (0x1D) -> sportType = 27
            (0x1E) -> sportType = 28
            (0x1F) -> sportType = 29
            (0x20) -> sportType = 30
            (0x21) -> sportType = 23

            else -> {}
        }
        // Both values are divided by 1000 before saving. For example, 5230 becomes 5.23 and 250000
        // becomes 250.0.
        val distanceKm = sportDistance / 1000f
        val caloriesKm = sportCalories / 1000f
        HealthDataStore
            .saveSportWithDetails(
                date,
                sportType,
                sportTime,
                sportStep,
                distanceKm,
                caloriesKm,
                sportHeartHighest,
                sportHeartSlowest,
                sportHeartAverage,
                sportFrequencyHighest,
                sportFrequencySlowest,
                sportFrequencyAverage,
                sportPaceHighest,
                sportPaceSlowest,
                sportPaceAverage,
                null,
                null,
                null,
                gpsList,
                2,
                stepList,
                heartRateList,
                paceList,
                swolfList
            )
    }

    fun isConnectActivityTop(): Boolean {
        val context = OSportApplciation.getContext()
        val manager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningTaskInfos =
            manager.getRunningTasks(1)
        // getRunningTasks(1) returns at most the top task. An empty list or a null topActivity
        // throws here.
        val cn = runningTaskInfos[0].topActivity
        val name = cn!!.className
        return name == ConnectActivity::class.java.name
    }

    fun isFirmwareUpdateTop(): Boolean {
        val context = OSportApplciation.getContext()
        val manager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningTaskInfos =
            manager.getRunningTasks(1)
        val cn = runningTaskInfos[0].topActivity
        val name = cn!!.className
        return name == FirmwareUpdateActivity::class.java.name
    }

    private var lastCommandCode: Int = 0

    /**
     * 发送队列中的下一条命令
     */
    @Synchronized
    fun sendNextCommand() {
        // Both flags are cleared on every call, so a code from the previous packet never outlives
        // it, even when nothing more is sent.
        hasPending = false
        lastCommandCode = 0

        // An empty queue and a lost link both end the run the same way. The completion event is
        // posted, the counter is zeroed, leftovers are dropped and the timer stops.
        if (!isConnected() || commandQueue.isEmpty()) {
            AppLogger.log(" nextCommand 停止计时器")

            EventBus.getDefault()
                .post(MessageEvent("dial_main_complete_synchronously"))

            retryCount = 0
            commandQueue.clear()
            commandTimer.cancel()
            return
        }

        // 发送新命令
        hasPending = true
        val nextCommand = commandQueue.poll()
        // 发送
        bluetoothManager.send(nextCommand)
        // Bytes 6, 7 and 8 of the outgoing packet are kept in cmdArg1..3, so every queued packet
        // must be at least 9 bytes long, or get() throws.
        cmdArg1 = nextCommand?.get(6) ?: 0
        cmdArg2 = nextCommand?.get(7) ?: 0
        cmdArg3 = nextCommand?.get(8) ?: 0
        AppLogger.log("命令发送 nextCommand 发送数据 ${ByteUtils.toHexString(nextCommand)}")
        sendCommandDelayed(nextCommand!!)
        // 进度回调
        val current = retryCount - commandQueue.size
        SyncController.getInstance().listener?.onInts(current, retryCount)
    }


    //表盘同步回调

    fun setSyncFinish(dialInfo: DialInfo) {
        AppLogger.log("手表-》App 表盘信息：$dialInfo")
        // Code 0x00 with version 1 sends dial requests 0x81 and 0x84. Any other version schedules
        // a refresh after 3 s instead.
        when (dialInfo.code) {
            0x00 -> {
                if (dialInfo.version == 1) {
                    val updateDialCountCommand = getCommManager.buildDialRequest(0x81.toByte())
                    val sendDialSizeCommand = getCommManager.buildDialRequest(0x84.toByte())
                    sendCommand(updateDialCountCommand)
                    sendCommand(sendDialSizeCommand)
                } else {
                    AppLogger.log("DIAL_MAIN_FRAGMENT_REFRESH")
                    Handler(Looper.getMainLooper()).postDelayed(DialRefreshRunnable.instance, 3000)
                }
                val kctSupport = dialInfo.version
                val prefs = PrefsHelper
                prefs.putValue("oplayer_device_dial_version", kctSupport)
                EventBus.getDefault().post(MessageEvent("DIAL_KCT_SUPPORT"))
                prefs.putValue("device_support_dial", dialInfo.support.dialIsSupport)
                prefs.putValue("device_support_bg_switch", dialInfo.support.isBgSwitchSupport)
            }

            0x81 -> {
                val dialCountInfo = dialInfo.dialCount
                // When l() returns null, a new ZdDialInfo is built with its id taken from
                // incrementaID().
                val newDialInfo = ZdDialInfo().queryFirst() ?: run {
                    val newDialInfo = ZdDialInfo()
                    newDialInfo.id = newDialInfo.incrementaID()

                    newDialInfo
                }
                newDialInfo.macAddress = DeviceRepository.getInstance().deviceInfo.bleAddress
                newDialInfo.dialCount = dialCountInfo.total
                newDialInfo.dialCustomizeCount = dialCountInfo.customizeCount
                newDialInfo.dialPrefabCount = dialCountInfo.prefabCount
                newDialInfo.dialId = dialCountInfo.dialId
                val dialCustomizeList = dialCountInfo.customizeList
                val dialPrefabList = dialCountInfo.prefabList

                // The plain lists are copied element by element into RealmLists, because the
                // setters take RealmList.
                val realmDialCustomizeList: RealmList<Long> = RealmList()
                val realmDialPrefabList: RealmList<Long> = RealmList()
                dialCustomizeList.forEach {
                    realmDialCustomizeList.add(it)
                }
                dialPrefabList.forEach {
                    realmDialPrefabList.add(it)
                }
                newDialInfo.setDialCustomizeList(realmDialCustomizeList)
                newDialInfo.setDialPrefabList(realmDialPrefabList)
                newDialInfo.createOrUpdate()
                // DialCompleteRunnable runs 2 s after the counts are stored.
                Handler(Looper.getMainLooper()).postDelayed(DialCompleteRunnable.instance, 2000)
            }

            0x84 -> {
                AppLogger.log("保存表盘信息到本地！！！")
                val zdDialScreenInfo = dialInfo.dialSize
                val dialInfo2 = ZdDialInfo().queryFirst() ?: run {
                    val dialInfo2 = ZdDialInfo()
                    dialInfo2.id = dialInfo2.incrementaID()

                    dialInfo2
                }
                dialInfo2.screenType = zdDialScreenInfo.screenType
                dialInfo2.dialWidth = zdDialScreenInfo.dialWidth
                dialInfo2.dialHeight = zdDialScreenInfo.dialHeight
                dialInfo2.createOrUpdate()

                OSportApplciation.getRemoteConfig()
                    .getString("otav2_url")

                // The try covers only starting the coroutine. An exception thrown inside
                // syncDialInfo runs on the IO dispatcher and is not caught here.
                try {
                    // 后台线程保存
                    GlobalScope.launch(Dispatchers.IO) {
                        DialSyncRepository.syncDialInfo(dialInfo2)
                    }
                } catch (e : Exception){

                }
            }

        }


    }


    /**
     * The payload is [pointer, direction, magnitude]. Hour is 1 and minute 0, clockwise is 0 and
     * otherwise 1, and Small is 1 and otherwise 0. For example, hour, counter-clockwise, Small
     * gives [1, 1, 1].
     */
    fun calibratePointer(pointer: TimeField, direction: Direction, action: Magnitude) {
        var pointerValue = 0
        if (pointer == TimeField.Hour) {
            pointerValue = 1
        }
        var directionValue = 0
        if (direction == Direction.Clockwise) {
            directionValue = 0
        } else {
            directionValue = 1
        }
        var actionValue = 0
        if (action == Magnitude.Small) {
            actionValue = 1
        }
        AppLogger.log("输出指针校准==：" + pointerValue.toString() + "++" + directionValue + "++" + actionValue)

        CommandManager.getInstance()
            .buildCommandWithPayload(16.toByte(), 6.toByte(), 
                byteArrayOf((pointerValue).toByte(), ((directionValue).toByte()), (actionValue).toByte())
            )
            .run(::sendDelayedPacket)
    }

    /**
     * The single payload byte is 1 when enabled and 0 when disabled. It goes out through
     * sendDelayedPacket rather than the queue.
     */
    fun setPointerHoming(enabled: Boolean) {
        val payload = ByteArray(1)
        if (enabled) {
            payload[0] = 1.toByte()
        } else {
            payload[0] = 0.toByte()
        }
        CommandManager.getInstance()
            .buildCommandWithPayload(16.toByte(), 8.toByte(), payload)
            .run(::sendDelayedPacket)
    }

    fun requestDeviceStatus() {
        val command = getCommManager.buildCommand(
            0x02.toByte(),
            64.toByte()
        )
        sendCommand(command)
    }
}
