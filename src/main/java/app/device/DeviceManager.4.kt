package app.device

import android.bluetooth.BluetoothAdapter
import android.util.Log
import app.ble.BleCallback
import app.event.MessageEvent
import app.protocol.ble.BleManager
import app.protocol.ble.BluetoothConnector
import app.protocol.ble.CommandManager
import app.protocol.ble.FileTransferManager
import app.protocol.codec.CrcUtils
import app.protocol.codec.DebugLog
import app.protocol.codec.PacketCodec
import app.protocol.config.BleConfig
import app.util.FileUtils
import app.util.AppLogger.Logger
import app.util.PrefsHelper
import com.dradanor.orunningplus.bean.RemindBean
import org.greenrobot.eventbus.EventBus
import java.io.ByteArrayInputStream
import java.util.Date
import java.util.Queue
import java.util.Timer
import java.util.concurrent.ConcurrentLinkedQueue

class DeviceManager : BleCallback {
    // 每包 flash 数据大小
    var fundoPackSize: Int = 150
    val cmdQueue1: Queue<ByteArray> = ConcurrentLinkedQueue()

    var packSum = 0
    var packIndex = 0
    var packRemainder = 0

    // 为 true 时进度从 0 开始上报，否则加 100
    var mIsRotate = false
    var flashData: ByteArray? = null
    var flashType = 4

    fun connectCallDevice() {
        val function: Int =
            PrefsHelper.getInt("oplayer_device_function", 0)
        // Bit 10 of the stored function flags marks call support. For example, 0x400 enables it.
        val isCall = function shr 10 and 0x1 == 1
        if (!isCall) return
        val btAddress: String =
            PrefsHelper.getString("contact_call_bt_address", "")
        // The stored address is cleared before connecting, so it is used at most once.
        PrefsHelper.putValue("contact_call_bt_address", "")
        BluetoothConnector.connect(
            BluetoothAdapter.getDefaultAdapter()
                .getRemoteDevice(btAddress).address
        )
    }

    fun saveTemperatureHistory(dataList: List<HashMap<String, Any?>>) {
        Logger.log("saveTemp  $dataList")
        for (data in dataList) {
            val temp = data["temperature"] as Double
            // Readings below 1 are skipped and not saved.
            if (temp < 1) continue
            var time = data["timestamp"] as Long
            // Timestamps shorter than 13 digits are treated as seconds and scaled to milliseconds.
            // 1700000000 becomes 1700000000000.
            if (time.toString().length < 13) {
                time *= 1000
            }
            val date = Date(time)
            Logger.log("历史体温返回  $temp $date")
            HealthDataStore
                .saveTemp(temp.toFloat(), date)
            // One update event is posted per saved record, not once per batch.
            EventBus.getDefault().post(MessageEvent("UPDATE_TYPE_TEMP"))

        }
    }

    fun sendContactsPacket() {
        // One queued packet is sent per call. If disconnected or empty, the whole queue is
        // dropped.
        if (isConnected && cmdQueue1.isNotEmpty()) {
            Logger.log("sendContactsByteArray: 剩余联系人数 = ${cmdQueue1.size}")
            val poll = cmdQueue1.poll()
            Logger.log("sendContactsByteArray: 发送联系人数据 = ${poll.contentToString()}")
            bluetoothManager.send(poll)
        } else {
            cmdQueue1.clear()
        }
    }

    fun sendDialFile(filePath: String) {
        val filePathBytes = FileUtils.readFileBytes(filePath)
        if (filePathBytes != null) {
            when (DeviceRepository.getInstance().deviceInfo.braceletType) {
                "100" -> {
                    // 组装 21 字节文件头和 32 字节文件信息，后接文件数据
                    val length = filePathBytes.size
                    // Bytes not set explicitly keep the fill value 0xFF (-1).
                    val header = ByteArray(21) { -1 }
                    val fileInfo = ByteArray(32) { -1 }
                    header[0] = 90
                    header[1] = 90
                    header[2] = -91
                    header[3] = -91
                    header[4] = 21
                    header[5] = 0
                    header[6] = 1
                    header[7] = 1
                    // Total size is the file plus the 21-byte header and the 32-byte info block,
                    // stored little-endian in header[12..15]. A 1000-byte file gives 1053.
                    val totalSize = filePathBytes.size + 53
                    header[12] = (totalSize and 0xff).toByte()
                    header[13] = (totalSize shr 8 and 0xff).toByte()
                    header[14] = (totalSize shr 16 and 0xff).toByte()
                    header[15] = (totalSize shr 24 and 0xff).toByte()
                    header[16] = 100
                    header[17] = 21
                    header[18] = 0
                    header[19] = 0
                    header[20] = 0
                    fileInfo[0] = 107
                    fileInfo[1] = 107
                    fileInfo[2] = -74
                    fileInfo[3] = -74
                    val fileCrc = CrcUtils.crc32(filePathBytes)
                    fileInfo[4] = fileCrc[0]
                    fileInfo[5] = fileCrc[1]
                    fileInfo[6] = fileCrc[2]
                    fileInfo[7] = fileCrc[3]
                    // The raw file length is stored little-endian and does not include the 53
                    // header bytes.
                    fileInfo[8] = (length and 0xff).toByte()
                    fileInfo[9] = (length shr 8 and 0xff).toByte()
                    fileInfo[10] = (length shr 16 and 0xff).toByte()
                    fileInfo[11] = (length shr 24 and 0xff).toByte()
                    fileInfo[12] = 1
                    fileInfo[13] = 0
                    fileInfo[14] = 0
                    fileInfo[15] = 0
                    fileInfo[20] = 100
                    val fileInfoData = ByteArray(length + 32)
                    System.arraycopy(fileInfo, 0, fileInfoData, 0, 32)
                    System.arraycopy(filePathBytes, 0, fileInfoData, 32, length)
                    // This CRC covers the 32-byte file info plus the file data, not the header. It
                    // must run after fileInfo[4..15] are filled.
                    val fileInfoCrc = CrcUtils.crc32(fileInfoData)
                    DebugLog.log("fileInfoBytes crC32：$fileInfoCrc")
                    header[8] = fileInfoCrc[0]
                    header[9] = fileInfoCrc[1]
                    header[10] = fileInfoCrc[2]
                    header[11] = fileInfoCrc[3]
                    val headerData = ByteArray(53)
                    System.arraycopy(header, 0, headerData, 0, 21)
                    System.arraycopy(fileInfo, 0, headerData, 21, 32)
                    val packetSize = filePathBytes.size + 53
                    val packet = ByteArray(packetSize)
                    System.arraycopy(headerData, 0, packet, 0, 53)
                    System.arraycopy(filePathBytes, 0, packet, 53, filePathBytes.size)
                    Logger.log("包大小：$packetSize")
                    val fileTransferManager = FileTransferManager.instance()
                    fileTransferManager.sendStream(ByteArrayInputStream(packet))
                    fileTransferManager.dialListener = DialPushListener()
                }

                else -> {
                    Logger.log("表盘文件推送开始")
                    sendFlashData(filePathBytes, 3)
                    // The flash type is recorded only after the transfer has been started.
                    flashType = 3
                }
            }
        }
    }

    fun sendFlashPacket(packSum: Int, packIndex: Int) {
        if (flashData == null) {
            Logger.log("flash数据为空")
            return
        }
        // Every packet except the last index (packSum - 1) carries exactly fundoPackSize bytes
        // copied from offset fundoPackSize * packIndex. With size 150, index 2 reads bytes
        // 300..449.
        if (packSum - 1 > packIndex) {
            val temPackData = ByteArray(fundoPackSize)
            // 複製數據
            System.arraycopy(
                flashData,
                fundoPackSize * packIndex,
                temPackData,
                0,
                fundoPackSize
            )
            val flashDataByte = getCommManager.buildFlashPacket(
                packSum,
                packIndex,
                temPackData
            )
            bluetoothManager.send(flashDataByte)
            // Progress is computed before this packet is counted. Index 30 of 60 gives 50, which
            // is reported as 150 unless mIsRotate is true.
            val percentage = packIndex.toFloat() / packSum * 100
            Logger.log("表盘推送进度  sendFlash_data ${100 + percentage}")
            if (mIsRotate) {
                EventBus.getDefault()
                    .post(
                        MessageEvent(
                            "DIAL_SEND_PROGRESS",
                            percentage.toInt()
                        )
                    )
            } else {
                EventBus.getDefault()
                    .post(
                        MessageEvent(
                            "DIAL_SEND_PROGRESS",
                            100 + percentage.toInt()
                        )
                    )
            }
        } else {
            Logger.log("发送最后一包 数据大小   pack_Sum  $packSum  pack_remainder  $packRemainder")
            Logger.log("发送最后一包 $packIndex/$packSum ")
            // A remainder of zero means the data length is an exact multiple of the packet size,
            // so the last packet is sent full size.
            if (packRemainder <= 0) {
                packRemainder = fundoPackSize
            }
            val temPackData = ByteArray(packRemainder)
            // 複製數據
            System.arraycopy(
                flashData,
                fundoPackSize * packIndex,
                temPackData,
                0,
                packRemainder
            )

            val flashDataByte = getCommManager.buildFlashPacket(
                packSum,
                packIndex,
                temPackData
            )
            Logger.log("sendFlash_data lastPckZD ${flashDataByte.contentToString()}")

            bluetoothManager.send(flashDataByte)
            EventBus.getDefault()
                .post(MessageEvent("DIAL_SEND_END", true))

            if (flashType == 0) Logger.log("Agps同步结束！！！")
            // Clearing the buffer after the last packet makes any later call log and return
            // instead of resending.
            flashData = null
        }
    }

    fun sendFlashData(dataByte: ByteArray, type: Int) {
        flashData = dataByte

        Logger.log("發送flash數據 清空方法隊列")
        // Pending commands are cleared before the start command is sent, so the transfer begins
        // from an empty queue.
        resetCommandState()

        // The packet size follows the current MTU minus 21, so an MTU of 247 gives 226 data bytes
        // per packet.
        fundoPackSize = BleConfig.mtu - 21
        //計算管命令開始通訊
        val commManager = getCommManager
        if (commManager.bleManager == null) {
            DebugLog.log("FundoBluetoothManager is null ")
        } else {
            val i = PacketCodec.encodePacket(
                PacketCodec.buildCommand(20, 1, byteArrayOf(type.toByte(), 0, 0, 0, 1)),
                0
            )
            commManager.bleManager.send(i)
        }
    }

    override fun start() {
        val manager = bluetoothManager
        val listener = connectListener
        if (listener == null) {
            Log.d("[FundoBluetoothManager]", "FundoConnectListener is null")
            return
        }
        if (manager.bleConnection == null) {
            Log.d("[FundoBluetoothManager]", "BLEBluetooth is null")
            return
        }
        // The listener is added only once, and the full list is pushed to the connection only when
        // it changes.
        if (!manager.listeners.contains(listener)) {
            manager.listeners.add(listener)
            manager.bleConnection.setListeners(manager.listeners)
        }
    }

    fun sendDelayedPacket(data: ByteArray) {
        if (!isConnected) return
        // Each call creates its own Timer and sends after 80 ms. Nothing is scheduled while
        // disconnected.
        Timer().schedule(SendInstructionTask(data), 80)
    }


    override fun setBodyTemperatureMonitor(remindBean: RemindBean) {
        val reminders: MutableMap<String, Any?> =
            HashMap()

        // 提取开启状态，并放入 Map 中
        reminders["enable"] = remindBean.open // true 或 false

        // 提取提醒时间
        reminders["startHour"] = remindBean.startHour!! // 时
        reminders["startMin"] = remindBean.startMinute!! // 分
        reminders["endHour"] = remindBean.endHour!! // 时
        reminders["endMin"] = remindBean.endMinute!! // 分
        reminders["interval"] = remindBean.interval!! // 时间间隔
        // Payload order is enable, start hour, start minute, end hour, end minute, interval.
        val data = ByteArray(6)
        val enable = if (reminders["enable"] as Boolean) 1 else 0
        val startHour = reminders["startHour"] as Int
        val startMin = reminders["startMin"] as Int
        val endHour = reminders["endHour"] as Int
        val endMin = reminders["endMin"] as Int
        val interval = reminders["interval"] as Int
        data[0] = enable.toByte()
        data[1] = startHour.toByte()
        data[2] = startMin.toByte()
        data[3] = endHour.toByte()
        data[4] = endMin.toByte()
        data[5] = interval.toByte()
        DebugLog.log("发送体温定时设置  $reminders")
        val packet = getCommManager.buildCommandPacket(18, 6, data)
        sendDelayedPacket(packet)
    }


    companion object {
        /**
         * The instance is created eagerly when the companion object is initialised.
         */
        val instance = DeviceManager()

        val bluetoothManager by lazy { BleManager.getInstance() }

        val getCommManager by lazy { CommandManager.getInstance() }
    }
}
