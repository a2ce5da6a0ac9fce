/*
 * Drives a paired BLE device through the KCTBluetoothManager singleton. Outgoing settings and sync
 * requests are packed by BLEBluetoothManager and sent through sendData, which drops them unless
 * the manager's connect state is 3. Incoming bytes reach connectListener.onCommand_d2a, which
 * joins split messages with assemblePacket, parses one record type itself and passes the rest to
 * KCTBluetoothCommand with ReceiveListenerImpl. onConnectState retries failed connects up to three
 * times and pushes time and language one second after a connect; while the stored device is
 * flagged isDFU, it starts one of three firmware update paths chosen by bracelet type. The
 * packet-assembly fields and dfuFilePath are mutable state on the one shared instance, so the
 * chunks of one message must arrive back to back, with no other message in between.
 */
package app.device

import android.app.ActivityManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Handler
import android.os.Looper
import no.nordicsemi.android.dfu.DfuServiceListenerHelper
import com.valbelia.bluetooth.KCTBluetoothManager
import com.valbelia.bluetooth.bean.BluetoothLeDevice
import com.valbelia.bluetooth.callback.IConnectListener
import com.valbelia.bluetooth.utils.Utils
import com.valbelia.command.BLEBluetoothManager
import com.valbelia.command.IReceiveListener
import com.valbelia.command.KCTBluetoothCommand
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo
import com.dradanor.orunningplus.bean.LocalWeatherBean
import com.dradanor.orunningplus.bean.MenstruationBean
import com.dradanor.orunningplus.bean.NotificationDate
import com.dradanor.orunningplus.bean.RemindBean
import com.dradanor.orunningplus.bean.SyncDateRecordModel
import com.dradanor.orunningplus.bean.UserInfo
import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity
import com.dradanor.orunningplus.function.firmware.fundo.DfuService
import com.vicpin.krealmextensions.createOrUpdate
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save
import com.vicpin.krealmextensions.query
import app.ble.BleCallback
import app.ble.ota.FirmwareInfo
import app.ble.ota.BleGattCallback
import app.constants.NotificationKeys
import app.util.AppLogger
import g.t.b.m.s.ota.OtaManager
import common.util.BitmapUtils
import app.util.AppHelper
import app.util.DateUtils
import app.util.FileUtils
import app.protocol.codec.ByteUtils
import app.util.PrefsHelper
import app.locale.LocaleManager
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter
import no.nordicsemi.android.dfu.DfuServiceInitiator
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import kotlin.LazyThreadSafetyMode

class BluetoothService private constructor() : BleCallback {

    companion object {
        /**
         * Built on first access under a lock, so every caller shares one instance; the private
         * constructor leaves this as the only way to get one.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BluetoothService() }
        val instance: BluetoothService get() = instanceLazy.value

        /**
         * Caches the result of KCTBluetoothManager.getInstance() the first time getManager() is
         * called, so bleManager and every getManager() caller use that one manager object.
         */
        private val managerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { KCTBluetoothManager.getInstance() }
        fun getManager(): KCTBluetoothManager = managerLazy.value
    }

    /**
     * Every outgoing command passes this check through sendData. Only connect state 3 counts as
     * connected, the same value onConnectState treats as a successful connect.
     */
    override fun isConnected(): Boolean =
        bleManager.connectState == 3

    /**
     * Set when instance is first built; if nothing has called getManager() yet, the manager is
     * created at that point.
     */
    private val bleManager: KCTBluetoothManager = getManager()

    /**
     * Like every command here, this one is dropped with only a log line when the link is down.
     */
    override fun findDevice() {
        var result = BLEBluetoothManager.BLE_COMMAND_a2d_findDevice_pack()
        sendData(result)
    }



    /**
     * Set by connectDevice from the scan result; onConnectState retries a failed connect only
     * while this is non-null.
     */
    var bleDevice: BluetoothDevice? = null
    /**
     * Number of reconnect attempts allowed before a failure is reported. reconnectCount counts the
     * attempts and goes back to 0 on success or once the limit is hit.
     */
    private val maxRetries = 3
    private var reconnectCount = 0
    /**
     * Assembly state for assemblePacket, kept between calls: the bytes still expected, the partial
     * buffer and the write offset into it.
     */
    private var remainingBytes = 0
    private var packetBuffer: ByteArray? = null
    private var bufferOffset = 0
    /**
     * True between messages. It is false while a 0xBA header has announced more bytes than have
     * arrived, so the next chunk is appended to the buffer instead of being treated as a new
     * message.
     */
    private var packetComplete = true
    /**
     * File for the pending update. startUpgrade and reconnectDfu set it, and onConnectState sets
     * it again from the device info when the device reconnects in DFU mode.
     */
    private var dfuFilePath: String? = null

    /**
     * Gates the retry branch in onConnectState. State 6 clears it and state 3 sets it again.
     */
    private var bindEnabled = true

    /**
     * Set when bindDevice registers connectListener. startPxiUpdate, startDfuUpdate and onDestroy
     * clear it.
     */
    var listenerRegistered = false

    /**
     * Set to true by setCameraState before each take-photo command is sent.
     */
    var photoPending = false

    // Parses commands returned by the device
    private val receiveListener: IReceiveListener = ReceiveListenerImpl(this)

    // Progress listener for the nordic DFU
    private val dfuCallback: DfuProgressListenerAdapter = DfuProgressListener()

    // Receives messages from the PXI firmware update
    val mainHandler: Handler = UiMessageHandler()


    // Connect Listener — implements IConnectListener
    val connectListener = object : IConnectListener {

        // A chunk is first joined into a full message, and the method returns while more chunks
        // are pending. A message whose byte at index 2 is -81 is parsed here; every other type
        // goes to d2a_command_Parse with the raw chunk bs. Any exception, including a null bs
        // hitting !!, is logged and swallowed, so one bad packet does not break the listener.
        override fun onCommand_d2a(bs: ByteArray?) {
            AppLogger.Logger.log("数据返回 onReceiveMessage " + bs?.let { ByteUtils.toHexString(it) })
            try {
                val data = assemblePacket(bs!!)
                if (data == null) {
                    AppLogger.Logger.log("getIntactData data == null")
                    return
                }
                // For a message joined from a 0xBA header, this indexes the payload after the 8
                // header bytes; for an unsplit chunk, it indexes the chunk as received.
                val byteType = data[2]
                if (byteType == (-81).toByte()) {
                    // Records start at offset 5 of the message; dataLen counts the bytes from
                    // there to the end.
                    val dataLen = (data.size - 5).coerceAtLeast(0)
                    val byteData = ByteArray(dataLen)
                    System.arraycopy(data, 5, byteData, 0, dataLen)
                    val arrayList = ArrayList<HashMap<String, Any>>()
                    AppLogger.Logger.log("歷史血氧解析 原始数据  " + ByteUtils.toHexString(byteData))
                    var i = 0
                    // Each record is 7 bytes: year within the century, month, day, hour, minute,
                    // second, and the value stored under "bo". Fewer than 7 leftover bytes are
                    // ignored. For example, 24,3,5,8,30,0,97 builds "2024-3-5 8:30:0" with value
                    // 97.
                    while (i + 7 <= dataLen) {
                        val sb = StringBuilder()
                        sb.append("20" + byteData[i].toInt())
                            .append("-").append(byteData[i + 1]).append("-").append(byteData[i + 2])
                            .append(" ").append(byteData[i + 3]).append(":").append(byteData[i + 4]).append(":").append(byteData[i + 5])
                        AppLogger.Logger.log("歷史血氧解析  $sb")
                        val date = DateUtils.parseDateTime(sb.toString())
                        val map = HashMap<String, Any>()
                        map["date"] = date
                        map["bo"] = byteData[i + 6].toInt()
                        arrayList.add(map)
                        i += 7
                    }
                    // The whole list goes out in one callback, with the type byte as the code.
                    receiveListener.onReceive(byteType.toInt(), true, arrayList)
                } else {
                    // The library call parses every other type and dispatches the results to
                    // receiveListener.
                    KCTBluetoothCommand.getInstance()
                        .d2a_command_Parse(OSportApplciation.getContext(), bs!!, receiveListener)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.Logger.logException("数据解析错误   ", e)
            }
        }

        override fun onConnectDevice(p0: BluetoothDevice?) {
            AppLogger.Logger.log(" onConnectDevice  p0  $p0")
        }

        override fun onScanDevice(p0: BluetoothLeDevice?) {
            AppLogger.Logger.log(" onScanDevice  p0  $p0")
        }

        // Two paths. When the stored device info is flagged isDFU, the new state drives a firmware
        // update. Otherwise it drives retries, authorization results and post-connect setup.
        override fun onConnectState(state: Int, newState: Int) {
            AppLogger.Logger.log("onConnectState: state  $state   newState   $newState  device  ${DeviceRepository.instance.deviceInfo} ")
            val dev = DeviceRepository.instance.deviceInfo
            // In DFU mode only newState 3 does work. State 2 returns early, 0 and 4 end at the
            // disconnect log after the when, and every other state returns.
            if (dev.isDFU) {
                AppLogger.Logger.log("连接DFU设备  $newState")
                when (newState) {
                    3 -> {
                        BluetoothConnectionManager.getInstance3().setReconnectPending(false)
                        AppLogger.Logger.log("DFU设备连接成功  准备开始升级")
                        val dfuDev = DeviceRepository.instance.deviceInfo
                        val braceletType = dfuDev.getBraceletType()
                        val dfuFile = dfuDev.getDfuFilePath()
                        dfuFilePath = dfuFile
                        // Without a usable file, the DFU flag is cleared and saved before
                        // disconnecting, so the next connect takes the normal branch instead of
                        // coming back here.
                        if (dfuFile == null || dfuFile.isEmpty() || !FileUtils.isExistingFile(dfuFilePath)) {
                            dfuDev.isDFU = false
                            dfuDev.save()
                            getManager().disConnect_a2d()
                            return
                        }
                        AppLogger.Logger.log("deviceDFUStateConnect: filePath = $dfuFilePath")
                        // The handled types are "0", "10", "20", "21" and "22". Any other type
                        // only logs and returns.
                        when (braceletType) {
                            "0" -> {
                                val filePath = dfuFilePath
                                if (filePath == null) return
                                AppLogger.Logger.log("nordic 平台开始升级  $filePath")
                                AppLogger.Logger.log("nordic 文件是否存在  ${File(filePath).exists()}")
                                if (Build.VERSION.SDK_INT >= 26) {
                                    DfuServiceInitiator.createDfuNotificationChannel(OSportApplciation.getContext())
                                }
                                // When the stored flag is set, the DFU address is used. The normal
                                // branch sets that address on each connect from
                                // AppHelper.incrementMacAddress of the BLE address. Otherwise the
                                // ordinary BLE address is used.
                                val address = if (PrefsHelper.getBoolean("kct_device_dfu_state", false)) {
                                    dfuDev.getDfuBleAddress()
                                } else {
                                    dfuDev.getBleAddress()
                                }
                                // The Nordic DFU library gets buttonless secure DFU and keep-bond
                                // enabled, and the zip is handed to DfuService to run the
                                // transfer.
                                val starter = DfuServiceInitiator(address)
                                starter.setDeviceName(dfuDev.getBleName())
                                starter.setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
                                starter.setKeepBond(true)
                                starter.setZip(filePath)
                                starter.start(OSportApplciation.getContext(), DfuService::class.java)
                            }
                            "10" -> {
                                var filePath = dfuFilePath
                                if (filePath != null) {
                                    // The update screen is opened only if it is not already in
                                    // front. NEW_TASK is required to start an activity from the
                                    // application context, and CLEAR_TASK clears the task it
                                    // starts in.
                                    if (!isFirmwareActivityTop()) {
                                        OSportApplciation.getContext().let {
                                            val intent = Intent(it, FirmwareUpdateActivity::class.java)
                                            intent.putExtra("IsUnfinished", true)
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                            it.startActivity(intent)
                                        }
                                    }
                                    // startPxiUpdate checks isConnected itself and returns if the
                                    // link is down.
                                    startPxiUpdate(filePath)
                                }
                            }
                            "20", "21", "22" -> {
                                AppLogger.Logger.log("启动 锐域平台 升级方法 filePath ${dfuFilePath.isNullOrEmpty()} ")
                                val filePath = dfuFilePath
                                if (filePath != null) {
                                    if (!isFirmwareActivityTop()) {
                                        OSportApplciation.getContext().let {
                                            val intent = Intent(it, FirmwareUpdateActivity::class.java)
                                            intent.putExtra("IsUnfinished", true)
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                            it.startActivity(intent)
                                        }
                                    }
                                    // startDfuUpdate sends unbind and disconnect before handing
                                    // over to OtaManager.
                                    startDfuUpdate(filePath)
                                }
                            }
                            else -> {
                                AppLogger.Logger.log("未知主板类型  $dfuDev")
                                return
                            }
                        }
                        return
                    }
                    // States 0 and 4 reach only the disconnect log; no retry is tried in DFU mode.
                    0 -> { /* fall through */ }
                    2 -> {
                        AppLogger.Logger.log("deviceDFUStateConnect: 正在连接中")
                        return
                    }
                    4 -> { /* fall through */ }
                    else -> return
                }
                AppLogger.Logger.log("deviceDFUStateConnect: 断开连接 ${DeviceRepository.instance.deviceInfo}")
            } else {
                when (newState) {
                    0, 4 -> {
                        // bindEnabled is cleared once the device refuses authorization (state 6).
                        // Until the next successful connect, failures are ignored here.
                        if (!bindEnabled) return
                        AppLogger.Logger.log("onConnectState: 连接失败   ${DeviceRepository.instance.deviceInfo} ")
                        // A retry runs only while the adapter is on, fewer than three attempts
                        // have been made, connectDevice has stored a device and the user did not
                        // disconnect by hand. It reuses the pairing flag saved by connectDevice.
                        // Example: the fourth failure in a row finds reconnectCount at 3, reports
                        // CONNECTION_FAILED_RECONNECT and resets the count to 0.
                        if (BluetoothAdapter.getDefaultAdapter().isEnabled &&
                            reconnectCount < maxRetries &&
                            bleDevice != null &&
                            !DeviceRepository.instance.deviceInfo.isHandDisConnect
                        ) {
                            reconnectCount++
                            val needPair = PrefsHelper.getBoolean("FUNDO_NEED_PAIR", false)
                            getManager().connect(bleDevice, 1, needPair, true, true)
                        } else {
                            AppLogger.Logger.log("--连接失败")
                            BluetoothConnectionManager.getInstance3()
                                .onConnectStateChanged("CONNECTION_FAILED_RECONNECT")
                            reconnectCount = 0
                        }
                    }
                    // Authorization has started; listeners are told the connection is in progress.
                    5 -> {
                        AppLogger.Logger.log("onConnectState: --授权发起")
                        BluetoothConnectionManager.getInstance3()
                            .onConnectStateChanged("CONNECTIONNTING")
                    }
                    3 -> {
                        AppLogger.Logger.log("onConnectState: --连接成功 STATE_CONNECTED")
                        reconnectCount = 0
                        bindEnabled = true
                        // Recomputed on every connect so that reconnectDfu and the DFU branch have
                        // an address to use. The updated info is stored back in DeviceRepository.
                        dev.setDfuBleAddress(AppHelper.incrementMacAddress(dev.getBleAddress()))
                        DeviceRepository.instance.deviceInfo = dev
                        // Time and language are posted to the main looper one second later. Both
                        // go through sendData, so they are dropped if the link is gone by then.
                        Handler(Looper.getMainLooper()).postDelayed({
                            setTime()
                            setLanguage()
                        }, 1000L)
                    }
                    6 -> {
                        AppLogger.Logger.log("onConnectState: --授权拒绝")
                        // Refused authorization: turns off the retry branch until the next
                        // successful connect.
                        bindEnabled = false
                        DeviceRepository.instance.deviceInfo.apply {
                            isBind = false
                            isHandDisConnect = false
                        }.also { d ->
                            d.createOrUpdate()
                            BluetoothConnectionManager.getInstance3()
                                .onConnectStateChanged("CONNECTION_FAILED_RECONNECT")
                        }
                    }
                    // Connecting is in progress; listeners get the same event as for state 5.
                    2 -> {
                        AppLogger.Logger.log("onConnectState: --连接中")
                        BluetoothConnectionManager.getInstance3()
                            .onConnectStateChanged("CONNECTIONNTING")
                    }
                }
            }
        }
    }

    // Joins packets split by the device: a 0xBA header carries the total length
    private fun assemblePacket(k: ByteArray): ByteArray? {
        if (k.isEmpty()) {
            return null
        }
        // A chunk starting with 0xBA and longer than 8 bytes opens a new message, even if an
        // earlier one was still incomplete. Bytes 2 and 3 hold the payload length, big-endian:
        // 0x01,0x2C gives "012C", which is 300. The 8 header bytes are dropped and the payload is
        // copied into a buffer of exactly that length.
        if (k[0] == (-70).toByte() && k.size > 8) {
            val lengthHex = ByteUtils.bin2HexStrNoSpace(byteArrayOf(k[2], k[3]))
            remainingBytes = lengthHex.toInt(16)
            bufferOffset = 0
            val copied = k.size - 8
            // A first chunk carrying more payload than the header announced cannot fit in the
            // buffer, so all assembly state is cleared and the chunk is dropped.
            if (copied > remainingBytes) {
                AppLogger.Logger.log("数组拷贝出错    length $remainingBytes  payload $copied")
                resetAssembly()
                return null
            }
            val buffer = ByteArray(remainingBytes)
            packetBuffer = buffer
            System.arraycopy(k, 8, buffer, 0, copied)
            bufferOffset += copied
            remainingBytes -= copied
            // Example: length 300 with a 20-byte first chunk copies 12 bytes, leaves 288 to go and
            // returns null until later chunks supply them.
            if (remainingBytes > 0) {
                packetComplete = false
                return null
            }
            remainingBytes = 0
            bufferOffset = 0
            packetComplete = true
        } else if (!packetComplete) {
            val buffer = packetBuffer
            if (buffer == null || bufferOffset < 0 || k.size > buffer.size - bufferOffset) {
                AppLogger.Logger.log("数组拷贝出错    offset $bufferOffset  payload ${k.size}")
                resetAssembly()
                return null
            }
            System.arraycopy(k, 0, buffer, bufferOffset, k.size)
            bufferOffset += k.size
            remainingBytes -= k.size
            if (remainingBytes > 0) {
                return null
            }
            // The message is complete once remainingBytes reaches zero; the counters are reset so
            // the next chunk starts fresh.
            remainingBytes = 0
            packetComplete = true
            bufferOffset = 0
        } else {
            // A chunk that is neither a header nor an expected continuation is returned as a
            // complete message, unchanged.
            packetBuffer = k
        }
        // Returns the object held in packetBuffer; it stays there until the next header or unsplit
        // chunk replaces it.
        return packetBuffer
    }

    /**
     * Puts assemblePacket back in the between-messages state after a malformed chunk.
     */
    private fun resetAssembly() {
        packetBuffer = null
        bufferOffset = 0
        remainingBytes = 0
        packetComplete = true
    }


    /**
     * Turns each sport record map into one saved sport entry. The keys from year to calorie must
     * be present, with Int values and a Float calorie; startSec and endSec default to 0. A missing
     * key or wrong type throws and stops the remaining records.
     */
    fun onHistorySportData(message: Any?) {
        AppLogger.Logger.log("sport historySportDataReturn ")
        val rawList = message as ArrayList<HashMap<String, Any>>
        for (entry in rawList) {
            val year = entry["year"] as Int
            val month = entry["month"] as Int
            val day = entry["day"] as Int
            val startHour = entry["startHour"] as Int
            val startMinute = entry["startMin"] as Int
            val startSecond = if (entry.containsKey("startSec")) entry["startSec"] as Int else 0
            val endHour = entry["endHour"] as Int
            val endMinute = entry["endMin"] as Int
            val endSecond = if (entry.containsKey("endSec")) entry["endSec"] as Int else 0
            val sportType = entry["type"] as Int
            val stepCount = entry["step"] as Int
            val calorie = entry["calorie"] as Float
            val dateStr = DateUtils.padDateString("$year-$month-$day")
            // The start is written as HH:mm, so seconds are dropped from the saved start time but
            // still count in the duration.
            val startTimeStr = dateStr + " " + (if (startHour < 10) "0$startHour" else "$startHour") + ":" +
                (if (startMinute < 10) "0$startMinute" else "$startMinute")
            // Duration is end minus start within one day, in seconds: 08:00:00 to 08:30:15 gives
            // 1815.
            val durationSec = endHour * 60 * 60 + endMinute * 60 + endSecond -
                (startHour * 60 * 60 + startMinute * 60 + startSecond)
            val deviceType = AppHelper.mapTypeIndex(sportType)

            // Distance in km estimated from height and step count
            val userInfo = DeviceRepository.instance.userInfo
            val platformCode = DeviceRepository.instance.deviceInfo.getPlatformCode()
            var height = userInfo.getHeight().toInt()
            // Heights under 120 are treated as unset and replaced with 175.
            if (height < 120) height = 175
            // Distance is 0.4 × height × steps for gender 1 and 0.35 otherwise, divided by 100000,
            // so a height in cm gives km. With height 175, 10000 steps and gender 1: 700000 /
            // 100000 = 7.0. The listed platform codes add 0.05 with no rounding, giving 7.05; all
            // others floor to two decimals, so 1.2399 becomes 1.23.
            val distanceKm: Float = when (platformCode) {
                "569", "600", "631", "632", "642", "691", "692", "693", "694", "699",
                "756", "781", "782", "796", "817", "830" -> {
                    val rawMeters = if (userInfo.getGender() != null && userInfo.getGender()!!.toInt() == 1)
                        0.4 * height * stepCount else 0.35 * height * stepCount
                    val raw = (rawMeters / 100000).toFloat()
                    (raw + 0.05f)
                }
                else -> {
                    val rawMeters = if (userInfo.getGender() != null && userInfo.getGender()!!.toInt() == 1)
                        0.4 * height * stepCount else 0.35 * height * stepCount
                    val raw = (rawMeters / 100000).toFloat()
                    // The dot separator is forced so that the formatted text parses with toFloat
                    // whatever the default locale's separator is.
                    val df1 = DecimalFormat("#0.##").apply {
                        decimalFormatSymbols = DecimalFormatSymbols().apply { decimalSeparator = '.' }
                        roundingMode = RoundingMode.FLOOR
                    }
                    df1.format(raw.toDouble()).toFloat()
                }
            }
            // Pace is seconds per km, worked out from speed in km/h: 7 km in 3600 s is 7 km/h, and
            // 3600 / 7 ≈ 514. A zero distance gives 0. A zero duration makes the speed infinite,
            // which also gives a pace of 0.
            val paceSec = if (distanceKm > 0f) 3600f / (distanceKm / (durationSec / 3600f)) else 0f
            AppLogger.Logger.log("avgPace $paceSec")
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
            var startTimeDate: Date? = null
            try {
                startTimeDate = sdf.parse(startTimeStr)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // Saved with the mapped sport type, duration, steps, distance, calorie and pace
            // truncated to whole seconds; the other arguments are fixed zeros, nulls and a 2.
            HealthDataStore.saveSportWithDetails(
                startTimeDate!!, deviceType, durationSec.toLong(), stepCount, distanceKm, calorie,
                0, 0, 0, null, null, null, null, null, paceSec.toInt(),
                null, null, null, null, 2, null, null, null, null,
            )
        }
    }

    /**
     * Reads the top activity of the first running task from ActivityManager and compares its class
     * name with FirmwareUpdateActivity, so the DFU branch does not launch that screen over itself.
     */
    private fun isFirmwareActivityTop(): Boolean {
        val am = OSportApplciation.getContext().getSystemService("activity") as ActivityManager
        val topActivity = am.getRunningTasks(1)[0].topActivity!!
        return topActivity.className == FirmwareUpdateActivity::class.java.name
    }

    /**
     * Each reading of 1.0 or more is saved as a temperature at its time; timestamps are in seconds
     * and are multiplied by 1000 for Date. Lower readings are skipped, and a summary of the saved
     * readings is logged at the end.
     */
    fun onHistoryTemperature(data: List<HashMap<String, Any>>) {
        val sb = StringBuffer()
        for (item in data) {
            val temp = item["temperature"] as Double
            if (temp < 1.0) continue
            val timeStamp = item["timestamp"] as Long
            val d = Date(timeStamp * 1000)
            val mode = item["mode"] as Int
            AppLogger.Logger.log("历史体温返回  $temp")
            sb.append("date: ").append(DateUtils.formatDate(d, null) + "  ")
                .append("temperature  ").append(temp.toString() + "  ")
            HealthDataStore.saveTemp(temp.toFloat(), d)
        }
        AppLogger.Logger.log("temp ：  $sb")
    }

    /**
     * The single exit for outgoing commands. A command goes to the manager only when isConnected
     * is true; otherwise it is dropped with a log line and the caller gets no error.
     */
    fun sendData(array: ByteArray) {
        if (isConnected()) {
            AppLogger.Logger.log("下发数据:   " + ByteUtils.toHexString(array))
            bleManager.sendCommand_a2d(array)
        } else {
            AppLogger.Logger.log("设备未连接！")
        }
    }

    /**
     * Sends every stored reminder matching BleMacRemindQuery as one alarm-clock command. With no
     * stored reminders, nothing is sent.
     */
    private fun syncReminders() {
        val reminds = RemindBean().query(BleMacRemindQuery())
        val alarms = ArrayList<HashMap<String, Any?>>()
        if (reminds.isNotEmpty()) {
            for (remind in reminds) {
                AppLogger.Logger.log("发送闹钟数据 需要移位  $remind")
                val weekMask = remind.getRepeat()
                val item = HashMap<String, Any?>()
                var hour = remind.getStartHour()
                var minute = remind.getStartMinute()
                // If either the hour or the minute is null, both become 0, so that alarm goes out
                // at 00:00.
                if (hour == null || minute == null) {
                    hour = 0
                    minute = 0
                }
                item["enable"] = remind.getOpen()
                item["hour"] = hour
                item["minute"] = minute
                weekMask!!
                // The repeat mask is rotated left by one, moving its first character to the end:
                // "1000001" becomes "0000011". The mask must be non-null and at least one
                // character long.
                val weekPart = weekMask.substring(1)
                val leadingBit = weekMask.substring(0, 1)
                item["repeat"] = weekPart + leadingBit
                item["type"] = 1
                AppLogger.Logger.log("发送闹钟数据 需要移位  $item")
                alarms.add(item)
            }
            val pack = BLEBluetoothManager.BLE_COMMAND_a2d_setAlarmClock_pack(alarms)
            sendData(pack)
        }
    }

    /**
     * Reads the whole dial file and pushes it through pushFlashData with code 3, and
     * FlashPushCallback gets the same code and this service. If the file cannot be read (null
     * bytes), nothing happens; push errors are logged, not thrown.
     */
    fun pushDialFile(filePath: String) {
        val flashData = FileUtils.readFileBytes(filePath)
        if (flashData != null) {
            AppLogger.Logger.log("表盘文件推送开始")
            try {
                KCTBluetoothManager.getInstance()
                    .pushFlashData(3, 1, flashData, FlashPushCallback(3, this))
            } catch (e: Exception) {
                AppLogger.Logger.logException("pushFlashData error", e)
            }
        }
    }

    @Throws(Exception::class)
    fun pushDialBackground(filePath: String) {
        var bitmap: Bitmap? = null
        try {
            val bis = BufferedInputStream(FileInputStream(filePath))
            bitmap = BitmapFactory.decodeStream(bis)
            bis.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        if (bitmap == null) throw IOException("Dial background could not be read: $filePath")
        getManager().customClockDialPushBackground(bitmap, ClockDialPushListener())
    }

    /**
     * PXI path: fills the shared FirmwareInfo, reads and pads the firmware, then swaps the library
     * connection for a raw GATT connection driven by BleGattCallback.
     */
    private fun startPxiUpdate(filePath: String) {
        // FirmwareInfo.instance is shared, so every field is set again on each call. modelName
        // is reset to null so an earlier file's version is not kept.
        val otaParams = FirmwareInfo.instance.apply {
            fwVersion = "FF00"
            fwPath = "FF01"
            fwType = 20
            totalLength = 10
            blockCount = 10
            packetSize = 0
            isEncrypted = false
        }
        AppLogger.Logger.log("PXI 开始固件升级     $filePath   mConnectionState   ${isConnected()}")
        // Returning here leaves FirmwareInfo already refilled, and the caller is not told.
        if (!isConnected()) {
            AppLogger.Logger.log("设备未连接")
            return
        }
        val file = File(filePath)
        val lastModified = file.lastModified()
        val date = Date(lastModified)
        // name is everything after the first '/'. The version is the text between the first "_V"
        // and the first ".bin" and must have at least one character. "fw_V1.0.7.bin" gives
        // "1.0.7", and no match leaves modelName null.
        val slashIndex = filePath.indexOf("/", 0, false)
        // With no '/', indexOf returns -1 and name is the whole path.
        val name = filePath.substring(slashIndex + 1)
        var output: ByteArrayOutputStream? = null
        otaParams.modelName = null
        val vIndex = name.indexOf("_V", 0, false)
        val binIndex = name.indexOf(".bin", 0, false)
        if (vIndex != -1 && binIndex != -1 && binIndex > vIndex + 2) {
            val version = name.substring(vIndex + 2, binIndex)
            AppLogger.Logger.log("File name $version")
            otaParams.modelName = version
        }
        // Reads the file in 1024-byte blocks until read returns -1.
        try {
            val fis = FileInputStream(File(filePath))
            output = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var offset: Int
            while (true) {
                offset = fis.read(buffer, 0, 1024)
                if (offset < 0) break
                output.write(buffer, 0, offset)
            }
            fis.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val data = output!!.toByteArray()
        // Pad the firmware to a multiple of 128 bytes
        val paddedLen = if (data.size % 128 != 0) {
            data.size + (128 - data.size % 128)
        } else {
            data.size
        }
        val padded = ByteArray(paddedLen)
        for (i in data.indices) {
            padded[i] = data[i]
        }
        otaParams.firmwareData = padded
        val otaCallback = BleGattCallback().apply {
            handler = mainHandler
        }
        val context = OSportApplciation.getContext()
        val device = DeviceRepository.instance.deviceInfo
        // The BluetoothDevice is resolved from the stored address before the disconnect, for use
        // in the delayed connectGatt.
        val remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.getBleAddress())
        // connectListener is removed before the disconnect, so the drop does not go through
        // onConnectState. The raw GATT connection opens 2 s later with autoConnect false, and
        // BleGattCallback reports to mainHandler.
        getManager().unregisterListener(connectListener)
        listenerRegistered = false
        getManager().disConnect_a2d()
        AppLogger.Logger.log("当前连接设备  name " + remoteDevice.name + "  address   " + remoteDevice.address)
        Handler(Looper.getMainLooper()).postDelayed({
            remoteDevice.connectGatt(context, false, otaCallback)
        }, 2000L)
    }

    /**
     * Each startDfuUpdate call creates a new instance, which replaces any earlier one.
     */
    var otaManager: OtaManager? = null

    /**
     * Path for types 20 to 22. It stops listening to the library, sends unbind and disconnect
     * through disconnectBle, then registers DfuHelperCallback, with the device info, this service
     * and the file, on a new OtaManager. An empty path only logs.
     */
    private fun startDfuUpdate(filePath: String) {
        if (filePath.isEmpty()) {
            AppLogger.Logger.logError("固件地址爲空")
            return
        }
        val device = DeviceRepository.instance.deviceInfo
        getManager().unregisterListener(connectListener)
        listenerRegistered = false
        disconnectBle()
        otaManager = OtaManager(OSportApplciation.getContext())
        otaManager!!.dfuManager.registerCallback(DfuHelperCallback(device, this, filePath))
    }

    // BleCallback
    override fun onDestroy() {
        listenerRegistered = false
    }

    /**
     * Maps the app locale to the device language code and sends it with the 12-hour flag. Chinese
     * gives 0 for country CN and 14 otherwise. Portuguese gives 36 when the country contains BR
     * and 7 otherwise. Any unlisted language falls back to 1, the same as English. Hebrew is
     * matched by Java's legacy "iw" code.
     */
    fun setLanguage() {
        val locale = LocaleManager.getLocale()
        val lang = locale.language
        val country = locale.country
        val langCode = when (lang) {
            "zh" -> if (country == "CN") 0 else 14
            "en" -> 1
            "ru" -> 2
            "es" -> 3
            "de" -> 4
            "it" -> 5
            "fr" -> 6
            "pt" -> if (country.contains("BR")) 36 else 7
            "pl" -> 8
            "nl" -> 9
            "el" -> 10
            "tr" -> 11
            "ro" -> 12
            "ja" -> 13
            "iw" -> 15
            "da" -> 16
            "sr" -> 17
            "sv" -> 18
            "cs" -> 19
            "sk" -> 20
            "hu" -> 21
            "ar" -> 22
            "bg" -> 23
            "th" -> 24
            "uk" -> 25
            "fi" -> 26
            "nb" -> 27
            "ko" -> 28
            "id" -> 29
            "lv" -> 30
            "lt" -> 31
            "et" -> 32
            "my" -> 33
            "vi" -> 34
            "hr" -> 35
            "ka" -> 37
            "kk" -> 38
            else -> 1
        }
        val is12h = PrefsHelper.getBoolean("IS_12HOURFORMAT", false)
        val result = BLEBluetoothManager.BLE_COMMAND_a2d_setSystemData_pack(langCode, is12h)
        sendData(result)
    }

    /**
     * Sends the phone's current time with the 12-hour flag from preferences; setTimeFormat sends
     * the same command with a flag supplied by the caller.
     */
    fun setTime() {
        val now = Date()
        val result = BLEBluetoothManager.BLE_COMMAND_a2d_settime_pack(now, PrefsHelper.getBoolean("IS_12HOURFORMAT", false))
        sendData(result)
    }

    /**
     * Registers connectListener so that connect states and incoming data reach this service;
     * stop() removes it.
     */
    override fun start() {
        AppLogger.Logger.logTag("FunDoManager", "registerListener")
        getManager().registerListener(connectListener)
    }

    /**
     * Sends the reminder as the automatic heart-rate settings. Start, end and interval must all be
     * non-null, or !! throws before anything is sent.
     */
    override fun updateRemind(reminds: RemindBean) {
        val map = HashMap<String, Any?>()
        map["enable"] = reminds.getOpen()
        map["startHour"] = reminds.getStartHour()!!
        map["startMin"] = reminds.getStartMinute()!!
        map["endHour"] = reminds.getEndHour()!!
        map["endMin"] = reminds.getEndMinute()!!
        map["interval"] = reminds.getInterval()!!
        val heart = BLEBluetoothManager.BLE_COMMAND_a2d_setAutoHeartData_pack(map)
        sendData(heart)
    }

    /**
     * Sends the on flag and the start and end times as the do-not-disturb window; a null time
     * throws before sending.
     */
    override fun setDoNotDisturb(reminds: RemindBean) {
        val map = HashMap<String, Any?>()
        map["enable"] = reminds.getOpen()
        map["startHour"] = reminds.getStartHour()!!
        map["startMin"] = reminds.getStartMinute()!!
        map["endHour"] = reminds.getEndHour()!!
        map["endMin"] = reminds.getEndMinute()!!
        val pack = BLEBluetoothManager.BLE_COMMAND_a2d_setDisturb_pack(map)
        sendData(pack)
    }

    /**
     * All five times and the interval must be non-null; they are passed as separate arguments
     * instead of a map.
     */
    override fun setBodyTemperatureMonitor(reminds: RemindBean) {
        val enable = reminds.getOpen()
        val startHour = reminds.getStartHour()!!
        val startMin = reminds.getStartMinute()!!
        val endHour = reminds.getEndHour()!!
        val endMin = reminds.getEndMinute()!!
        val interval = reminds.getInterval()!!
        val pack = BLEBluetoothManager.BLE_COMMAND_a2d_setBodyTemperatureMonitoringConf_pack(enable, startHour, startMin, endHour, endMin, interval)
        sendData(pack)
    }

    /**
     * syncReminders rebuilds the alarm command from the whole stored list, not just item.
     */
    override fun syncRemind(item: RemindBean) {
        syncReminders()
    }

    /**
     * Known package names map to fixed type codes, and any other package gets 10. For the dialer
     * package only the title is sent; otherwise title and text are joined by " : ".
     */
    override fun sendNotification(notification: NotificationDate) {
        AppLogger.Logger.log("分动发送通知   $notification")
        var type: Int
        var content = "${notification.contentTitle} : ${notification.contentText}"
        val pkg = notification.pkg
        when (pkg) {
            NotificationKeys.dialerPackage -> {
                type = 0
                content = notification.contentTitle.toString()
            }
            NotificationKeys.smsPackage -> type = 1
            "com.tencent.mobileqq" -> type = 2
            "com.tencent.mm" -> type = 3
            "com.whatsapp" -> type = 7
            "com.facebook.orca" -> type = 5
            "com.twitter.android" -> type = 6
            "com.linkedin.android" -> type = 9
            "com.instagram.android" -> type = 8
            "com.facebook.katana" -> type = 4
            "jp.naver.line.android" -> type = 18
            "com.viber.voip" -> type = 17
            "com.skype.raider" -> type = 19
            "com.microsoft.office.outlook" -> type = 21
            else -> type = 10
        }
        // Content longer than 95 characters is cut to 92 plus "...", so a 100-character text goes
        // out as 95 characters.
        if (content.length > 95) {
            content = content.substring(0, 92) + "..."
        }
        content = BitmapUtils.fullToHalf(content)
        AppLogger.Logger.log("发送通知 type $type  message  $content ")
        val pack = BLEBluetoothManager.BLE_COMMAND_a2d_sendNotificationData_pack(type, content)
        sendData(pack)
    }

    override fun sendEmptyNotification() {
        val pack = BLEBluetoothManager.BLE_COMMAND_a2d_sendNotificationData_pack(15, "")
        sendData(pack)
    }

    override fun sendReset() {
        val result = BLEBluetoothManager.BLE_COMMAND_a2d_sendReset_pack()
        sendData(result)
    }

    /**
     * Builds the cycle command from the menstruation data stored in DeviceRepository;
     * getLastTimeMenstruation must be non-null.
     */
    override fun setMenstruation(menstruation: MenstruationBean) {
        val lastTimeMenstruation = DeviceRepository.instance.menstruation.getLastTimeMenstruation()!!
        val result = BLEBluetoothManager.BLE_COMMAND_a2d_setMenstrualCycle(
            lastTimeMenstruation,
            DeviceRepository.instance.menstruation.getPeriod(),
            DeviceRepository.instance.menstruation.getPeriodMenstruation(),
            DeviceRepository.instance.menstruation.getPeriod(),
            false, 0,
        )
        sendData(result)
        AppLogger.Logger.log("月经发送成功 ")
    }

    /**
     * Start, end, repeat and interval must all be non-null, or !! throws before sending.
     */
    override fun setDrinkReminder(reminds: RemindBean) {
        val map = HashMap<String, Any?>()
        map["enable"] = reminds.getOpen()
        map["startHour"] = reminds.getStartHour()!!
        map["startMin"] = reminds.getStartMinute()!!
        map["endHour"] = reminds.getEndHour()!!
        map["endMin"] = reminds.getEndMinute()!!
        map["repeat"] = reminds.getRepeat()!!
        map["interval"] = reminds.getInterval()!!
        val pack = BLEBluetoothManager.BLE_COMMAND_a2d_setDrink_pack(map)
        sendData(pack)
    }

    /**
     * Asks for several kinds of data for dateTime, catches up step history for the days since the
     * last recorded sync, and stores the current time as this address's new last sync time
     * straight away.
     */
    override fun queryData(dateTime: Date) {
        val dateStr = DateUtils.formatDate(dateTime, "yyyy-MM-dd")
        AppLogger.Logger.log("分动设备首页查询方法  $dateStr")
        requestSyncStatus()
        sendData(BLEBluetoothManager.BLE_COMMAND_a2d_synRealData_pack(3))
        sendData(BLEBluetoothManager.BLE_COMMAND_a2d_synData_pack(4, dateStr))

        // 查询上次同步时间 and sync multi-day step history
        val address = DeviceRepository.instance.deviceInfo.getBleAddress()
        val syncRecord = SyncDateRecordModel().queryFirst(BleAddressQuery(address))
        val calendar = Calendar.getInstance()
        calendar.time = Date(syncRecord?.getLastSyncTime() ?: 0L)
        val formerDate = calendar.time
        // Days between the last sync and dateTime, capped at 6. With no record the time is 0, the
        // epoch, so the gap is large and d becomes 6.
        var d = DateUtils.getDaysBetween(formerDate, dateTime).toLong()
        if (d >= 7) d = 6L
        // A new record is saved only when the address is non-empty; an existing record gets the
        // current time.
        if (syncRecord == null && address.isNotEmpty()) {
            SyncDateRecordModel(SyncDateRecordModel.incrementID(), address, Date().time).save()
        } else if (syncRecord != null) {
            val lastRecord = syncRecord
            lastRecord.setLastSyncTime(Date().time)
            lastRecord.createOrUpdate()
        }
        val todayCal = Calendar.getInstance()
        // Counted from the current date, not from dateTime. The loop starts d days back and moves
        // forward one day per command, ending at yesterday. Example: a sync 3 days ago gives d = 3
        // and requests now-3, now-2 and now-1; today follows after the loop.
        todayCal.add(Calendar.DAY_OF_MONTH, (-1 * d).toInt())

        var daysLeft = d
        while (daysLeft > 0L) {
            val curDay = todayCal.time
            AppLogger.Logger.log("同步历史步数日期：$curDay")
            sendData(BLEBluetoothManager.BLE_COMMAND_a2d_synData_pack(3, DateUtils.formatDate(curDay, "yyyy-MM-dd")))
            todayCal.add(Calendar.DAY_OF_MONTH, 1)
            daysLeft -= 1
        }
        sendData(BLEBluetoothManager.BLE_COMMAND_a2d_synData_pack(3, dateStr))
        sendData(BLEBluetoothManager.BLE_COMMAND_a2d_synData_pack(2, dateStr))
        sendData(BLEBluetoothManager.BLE_COMMAND_a2d_synData_pack(7, dateStr))
        // This request is for the day before dateStr.
        sendData(BLEBluetoothManager.BLE_COMMAND_a2d_synData_pack(1, DateUtils.getPreviousDay(dateStr)))
        sendData(BLEBluetoothManager.BLE_COMMAND_a2d_synBodyTemperature_pack(dateStr))

        // The progress store's last sync time is updated 3 seconds later, whether or not any reply
        // has arrived.
        Handler(Looper.getMainLooper()).postDelayed({
            BluetoothSyncProgress.instance.updateLastSyncTime(Date().time)
        }, 3000L)
    }

    /**
     * Starts an update for the stored device's bracelet type and remembers the file in
     * dfuFilePath. Only type 0 registers dfuCallback for progress. Type 10 goes to startPxiUpdate,
     * 20 to 22 go to startDfuUpdate, and any other type only logs.
     */
    override fun startUpgrade(filePath: String) {
        val dev = DeviceRepository.instance.deviceInfo
        val dfuAddress = dev.getDfuBleAddress()
        val braceletType = dev.getBraceletType()
        dfuFilePath = filePath
        when (braceletType) {
            "0" -> {
                AppLogger.Logger.log("启动 nordic平台 升级方法")
                DfuServiceListenerHelper.registerProgressListener(OSportApplciation.getContext(), dfuCallback)
                if (Build.VERSION.SDK_INT >= 26) {
                    DfuServiceInitiator.createDfuNotificationChannel(OSportApplciation.getContext())
                }
                AppLogger.Logger.log("Address : ${dev.getBleAddress()}")
                AppLogger.Logger.log("filePath : $filePath")
                val starter = DfuServiceInitiator(dev.getBleAddress())
                starter.setDeviceName(dev.getBleName())
                starter.setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
                starter.setKeepBond(true)
                starter.setZip(filePath)
                starter.start(OSportApplciation.getContext(), DfuService::class.java)
            }
            "10" -> {
                AppLogger.Logger.log("启动 原相平台 升级方法")
                startPxiUpdate(filePath)
            }
            "20", "21", "22" -> {
                AppLogger.Logger.log("启动 锐域平台 升级方法")
                startDfuUpdate(filePath)
            }
            else -> {
                AppLogger.Logger.log("未知主板类型  $dev")
            }
        }
    }

    /**
     * Removes connectListener; incoming data and state changes stop reaching this service until
     * start or connectDevice registers it again.
     */
    override fun stop() {
        AppLogger.Logger.logTag("FunDoManager", "unregisterListener")
        getManager().unregisterListener(connectListener)
    }

    /**
     * Sends the step goal, then the walking and running strides truncated to whole numbers by
     * toInt.
     */
    override fun setUserInfo(userinfo: UserInfo) {
        val stepGoal = BLEBluetoothManager.BLE_COMMAND_a2d_setGoal_pack(userinfo.getStepGoal())
        sendData(stepGoal)
        AppLogger.Logger.log("saveUserInfo: walkingStride = ${userinfo.getWalkingStride().toInt()}")
        AppLogger.Logger.log("saveUserInfo: runningStride = ${userinfo.getRunningStride().toInt()}")
        val stride = BLEBluetoothManager.BLE_COMMAND_a2d_setStepStride_pack(
            userinfo.getWalkingStride().toInt(),
            userinfo.getRunningStride().toInt(),
        )
        sendData(stride)
    }
    /**
     * Both flags go out in one gesture command with a leading 0.
     */
    override fun wristSwitch(isRaise: Boolean, isWrist: Boolean) {
        var result = BLEBluetoothManager.BLE_COMMAND_a2d_setGesture_pack(0, isRaise, isWrist)
        sendData(result)
    }

    /**
     * Runs the base behaviour first, then resends the full stored reminder list.
     */
    override fun updateReminds(reminds: List<RemindBean>) {
        super.updateReminds(reminds)
        syncReminders()
    }

    /**
     * Sends the distance and temperature units from preferences, each defaulting to 0, in one
     * command; setTempUnit sends the identical command.
     */
    override fun setEnabled(z: Boolean) {
        val distance = PrefsHelper.getInt("CURR_UNIT", 0)
        val temp = PrefsHelper.getInt("CURR_UNIT_TEMP", 0)
        val pack = BLEBluetoothManager.BLE_COMMAND_a2d_setUnit_pack(distance, temp)
        sendData(pack)
    }

    override fun setTempUnit(z: Boolean) {
        val distance = PrefsHelper.getInt("CURR_UNIT", 0)
        val temp = PrefsHelper.getInt("CURR_UNIT_TEMP", 0)
        val pack = BLEBluetoothManager.BLE_COMMAND_a2d_setUnit_pack(distance, temp)
        sendData(pack)
    }

    override fun onLanguageChanged() {
        setLanguage()
    }

    override fun refresh() {
        // Empty implementation
    }

    /**
     * Temperatures are rounded with Math.rint, which rounds halves to even: 22.5 gives 22 and 23.5
     * gives 24. If low and high round to the same value, low is sent one lower, so 20 and 20 go
     * out as 19 and 20.
     */
    override fun sendWeather(city: String?, currentTemp: Double, highTemp: Double, lowTemp: Double, weatherCode: Int, forecasList: List<LocalWeatherBean?>) {
        val maxTemp = Math.rint(highTemp).toInt()
        val minTemp = Math.rint(lowTemp).toInt()
        val nowTemp = Math.rint(currentTemp).toInt()
        val map = HashMap<String, Any?>()
        map["lowTem"] = if (minTemp == maxTemp) minTemp - 1 else minTemp
        map["highTem"] = maxTemp
        map["code"] = weatherCode
        map["curTem"] = nowTemp
        val pack = BLEBluetoothManager.BLE_COMMAND_a2d_synWeatherData_pack(map)
        sendData(pack)
    }

    /**
     * Restarts an interrupted update. When the kct_device_dfu_state flag is set, type and address
     * come from preferences, with "" as the default; otherwise they come from the stored device
     * info. Type 0 starts Nordic DFU directly. Types 10, 20 and 21 need a live connection; without
     * one they ask BluetoothConnectionManager to check the connection state. Any other value, "22"
     * included, only logs.
     */
    override fun reconnectDfu(filePath: String) {
        AppLogger.Logger.log("重新启动 reConnDfuDevice ${DeviceRepository.instance.deviceInfo}")
        val dev = DeviceRepository.instance.deviceInfo
        val braceletType: String?
        val dfuAddress: String?
        val stored = PrefsHelper.getBoolean("kct_device_dfu_state", false)
        if (stored) {
            braceletType = PrefsHelper.getString("kct_device_dfu_type", "")
            dfuAddress = PrefsHelper.getString("kct_device_dfu_address", "")
        } else {
            braceletType = dev.getBraceletType()
            dfuAddress = dev.getBleAddress()
        }
        dfuFilePath = filePath
        when (braceletType) {
            "0" -> {
                AppLogger.Logger.log("重新启动 nordic平台 升级方法")
                DfuServiceListenerHelper.registerProgressListener(OSportApplciation.getContext(), dfuCallback)
                if (Build.VERSION.SDK_INT >= 26) {
                    DfuServiceInitiator.createDfuNotificationChannel(OSportApplciation.getContext())
                }
                val starter = DfuServiceInitiator(dfuAddress)
                starter.setDeviceName(dev.getBleName())
                starter.setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
                starter.setKeepBond(true)
                starter.setZip(filePath)
                starter.start(OSportApplciation.getContext(), DfuService::class.java)
            }
            "10" -> {
                if (isConnected()) {
                    AppLogger.Logger.log("启动 原相平台 升级方法")
                    startPxiUpdate(filePath)
                } else {
                    BluetoothConnectionManager.getInstance3().checkConnState()
                }
            }
            "20", "21" -> {
                if (isConnected()) {
                    AppLogger.Logger.log("锐域设备重新升级 升级方法")
                    startDfuUpdate(filePath)
                } else {
                    BluetoothConnectionManager.getInstance3().checkConnState()
                }
            }
            else -> {
                AppLogger.Logger.log("未知主板类型  $braceletType")
            }
        }
    }

    /**
     * true sends 1 and false sends 2; photoPending is set either way.
     */
    override fun setCameraState(z: Boolean) {
        photoPending = true
        val value = if (z) 1 else 2
        val pack = BLEBluetoothManager.BLE_COMMAND_a2d_setTakePhoto_pack(value)
        sendData(pack)
    }

    override fun setTimeFormat(z: Boolean) {
        val now = Date()
        val result = BLEBluetoothManager.BLE_COMMAND_a2d_settime_pack(now, z)
        sendData(result)
    }

    /**
     * queryData calls this before its other requests; the command has codes 4 and 64 and no
     * payload.
     */
    override fun requestSyncStatus() {
        val pack = BLEBluetoothManager.BLE_COMMAND_a2d_sendCommandData_pack(
            4,
            64,
            null,
        )
        sendData(pack)
    }

    /**
     * Only the start and end hours are sent, under "start" and "end", and the interval goes as
     * "time". Every field must be non-null.
     */
    override fun setSedentaryReminder(reminds: RemindBean) {
        val map = HashMap<String, Any?>()
        map["enable"] = reminds.getOpen()
        map["start"] = reminds.getStartHour()!!
        map["end"] = reminds.getEndHour()!!
        map["repeat"] = reminds.getRepeat()!!
        map["time"] = reminds.getInterval()!!
        map["threshold"] = reminds.getThreshold()!!
        val pack = BLEBluetoothManager.BLE_COMMAND_a2d_setSedentary_pack(map)
        sendData(pack)
    }

    /**
     * Sends the unbind command first, which goes out only while connected. On API 31 and later,
     * without BLUETOOTH_CONNECT, it stops there. Otherwise the address is read now, and one second
     * later the library disconnect runs if the adapter exists and the address resolves to a
     * device; errors at that step are swallowed.
     */
    override fun disconnectBle() {
        AppLogger.Logger.log("disConnectBle 发送解绑指令")
        val unbind = BLEBluetoothManager.BLE_COMMAND_a2d_setUnBindDevice_pack()
        sendData(unbind)
        val pm = OSportApplciation.getContext().packageManager
        if (Build.VERSION.SDK_INT >= 31 && pm.checkPermission(
                "android.permission.BLUETOOTH_CONNECT",
                OSportApplciation.getContext().packageName,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            AppLogger.Logger.logError("缺少蓝牙权限BLUETOOTH_CONNECT！！！！")
            return
        }
        val address = DeviceRepository.instance.deviceInfo.getBleAddress()
        Handler(Looper.getMainLooper()).postDelayed({
            val adapter = BluetoothAdapter.getDefaultAdapter() ?: return@postDelayed
            val btDevice = try {
                adapter.getRemoteDevice(address)
            } catch (_: Exception) {
                null
            }
            if (btDevice != null) {
                try {
                    getManager().disConnect_a2d()
                } catch (_: Exception) {
                }
            }
        }, 1000L)
    }

    /**
     * Takes the scanned device and decides from its advertisement bytes whether to pair first,
     * saving that as FUNDO_NEED_PAIR for later retries. It registers connectListener only if the
     * flag says it is not registered, then connects. Without a scan result or device, it returns
     * and changes nothing.
     */
    override fun connectDevice(bluetoothLeDevice: BluetoothDeviceInfo) {
        val scanResult = bluetoothLeDevice.scanResult ?: return
        if (scanResult.getBleDevice() == null) {
            return
        }
        bleDevice = bluetoothLeDevice.scanResult.getBleDevice().getBluetoothDevice()
        val pair = Utils.shouldPairBeforeConnectGatt(
            bleDevice!!,
            bluetoothLeDevice.scanResult.getScanRecord().getBytes(),
        )
        val type = Utils.pickDeviceTypeFrom(bleDevice!!, bluetoothLeDevice.scanResult.getScanRecord().getBytes())
        PrefsHelper.putValue("FUNDO_NEED_PAIR", pair)
        PrefsHelper.putValue("FUNDO_TYPE", 1)
        AppLogger.Logger.log("广播数据  ${ByteUtils.toHexString(bluetoothLeDevice.scanResult.getScanRecord().getBytes())}")
        AppLogger.Logger.log("连接设备  $type $pair")
        if (!listenerRegistered) {
            listenerRegistered = true
            getManager().registerListener(connectListener)
        }
        AppLogger.Logger.log("bind:  ble $type  $pair")
        getManager().connect(bleDevice, 1, pair, true, true)
    }
}
