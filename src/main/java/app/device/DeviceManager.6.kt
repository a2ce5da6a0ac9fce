package app.device

import android.bluetooth.BluetoothAdapter
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresApi
import app.ble.BleCallback
import app.ble.ota.BleGattCallback
import app.ble.ota.FirmwareInfo
import app.helpers.AppHelpers
import app.protocol.ble.BluetoothManager2
import app.protocol.ble.CommandManager
import app.protocol.codec.ByteUtils
import app.protocol.codec.DateFieldUtils
import app.protocol.codec.DebugLog
import app.protocol.codec.PacketCodec
import app.util.AppLogger
import app.util.DateUtils
import app.util.PrefsHelper
import app.util.TimerHelper
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.MenstruationBean
import com.dradanor.orunningplus.bean.RemindBean
import com.dradanor.orunningplus.bean.SyncDateRecordModel
import com.vicpin.krealmextensions.createOrUpdate
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

class DeviceManager : BleCallback {

    companion object {
        /**
         * Both lazies must be assigned before any command is built, because reading an unassigned
         * lateinit throws.
         */
        lateinit var bluetoothManager: Lazy<BluetoothManager2>
        lateinit var commManagerLazy: Lazy<CommandManager>
    }

    var cameraBusy = false

    var retryCount: Int = 0
    var lastCommandCode: Int = 0

    var flashType = 4

    val commandQueue: Queue<ByteArray> = ConcurrentLinkedQueue<ByteArray>()
    val commandTimer = TimerHelper()
    /**
     * mainHandler must be assigned before startFirmwareUpgrade hands it to the GATT callback.
     */
    lateinit var mainHandler: Handler

    override fun setMenstruation(menstruation: MenstruationBean) {
        var pregnancyDueDate_Day: Date? = DeviceRepository.getInstance().menstruation.getLastTimeMenstruation()
        val period: Int = DeviceRepository.getInstance().menstruation.period
        val periodMenstruation: Int = DeviceRepository.getInstance().menstruation.periodMenstruation
        var height: Int = PrefsHelper.getInt("REMINDTIMEDAY", 0)
        // parseInt throws if the stored mode is not a decimal number.
        var cycle = Integer.parseInt(PrefsHelper.getString("first_selected_mode", "0"))

        var length: Int = DeviceRepository.getInstance().menstruation.endHour
        var sex: Int = DeviceRepository.getInstance().menstruation.endMinute

        var open: Int = 0
        // Setting 2 swaps in the pregnancy end hour, end minute and reminder day. For any other
        // value except 1, open stays 0.
        if (PrefsHelper.getInt("MENSTRUAL_CYCLE_SETTING", 0) == 1) {
            var first_womens_health_setting: Boolean = PrefsHelper.getBoolean("first_womens_health_setting", true);
            var first_menstrual_setting: Boolean = PrefsHelper.getBoolean("first_womens_health_button_open", false);
            if (first_womens_health_setting && first_menstrual_setting) {
                open = 1;
            }
        } else if (PrefsHelper.getInt("MENSTRUAL_CYCLE_SETTING", 0) == 2) {
            // The pregnancy due date replaces the last period date only when it is set. Otherwise
            // the menstrual date is still sent.
            if (DeviceRepository.getInstance().menstruation.getPregnancyDueDate() != null) {
                pregnancyDueDate_Day = DeviceRepository.getInstance().menstruation.getPregnancyDueDate();
            }
            length = DeviceRepository.getInstance().menstruation.pregnancyEndHour
            sex = DeviceRepository.getInstance().menstruation.pregnancyEndMinute
            height = PrefsHelper.getInt("PREGNANCY_REMIND_TIME_DAY", 0);
            var first_pregnancy_setting: Boolean = PrefsHelper.getBoolean("first_pregnancy_setting", true);
            var first_menstrual_setting: Boolean = PrefsHelper.getBoolean("first_womens_health_button_open", false);
            if (first_pregnancy_setting && first_menstrual_setting) {
                open = 1;
            }
        }

        AppLogger.Logger.log("月经发送成功2===" + PrefsHelper.getInt("MENSTRUAL_CYCLE_SETTING", 0) + "+" + open + "+" + pregnancyDueDate_Day)
        var year = DateUtils.getYear(pregnancyDueDate_Day)
        // The year is folded to fit one byte: 2024 becomes 24 and 1999 becomes 1, since anything
        // below 2000 is stored as its distance from 2000. A year of exactly 2000 is left as 2000.
        if (year > 2000) {
            year %= 2000
        } else if (year < 2000) {
            year = 2000 - year
        }

        val data = commManagerLazy.value.buildCommand(
                0x02,
                0x46,
                byteArrayOf(
                        ByteUtils.shortBytes(open)[1],  // 经期提醒开关
                        ByteUtils.shortBytes(cycle)[1],
                        ByteUtils.shortBytes(year)[1],  // 上次经期日期
                        ByteUtils.shortBytes(DateUtils.getMonth(pregnancyDueDate_Day))[1],  //上次经期日期
                        ByteUtils.shortBytes(DateUtils.getDayOfMonth(pregnancyDueDate_Day))[1],  //上次经期日期
                        ByteUtils.shortBytes(period)[1],
                        ByteUtils.shortBytes(periodMenstruation)[1],
                        ByteUtils.shortBytes(height)[1],  //提醒时间
                        ByteUtils.shortBytes(height)[0],
                        ByteUtils.shortBytes(length)[1],  //提醒时间
                        ByteUtils.shortBytes(sex)[1]  //提醒时间
                )
        )
        sendDelayedPacket(data)
        AppLogger.Logger.log(
                "月经发送成功2=" + cycle + "+" + year + "+" + DateUtils.getMonth(pregnancyDueDate_Day) + "+" + DateUtils.getDayOfMonth(pregnancyDueDate_Day)
                        + "+" + period + "+" + periodMenstruation + "+" + DateUtils.getHourOfDay(pregnancyDueDate_Day)
        );
        val buf = StringBuilder()

        // data must hold at least ten bytes. Each byte is appended as a signed decimal with no
        // separator.
        buf.append(data[0])
        buf.append(data[1])
        buf.append(data[2])
        buf.append(data[3])
        buf.append(data[4])
        buf.append(data[5])
        buf.append(data[6])
        buf.append(data[7])
        buf.append(data[8])
        buf.append(data[9])

        AppLogger.Logger.log("月经发送成功 " + buf.toString())
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun startFirmwareUpgrade(filePath: String) {
        // The shared FirmwareInfo is overwritten before the connection check, so its fields change
        // even when the upgrade returns early.
        val fwInfo = FirmwareInfo.instance
        fwInfo.fwVersion = "FF00"
        fwInfo.fwPath = "FF01"
        fwInfo.fwType = 0x14
        fwInfo.totalLength = 10
        fwInfo.blockCount = 10
        fwInfo.packetSize = 0
        fwInfo.isEncrypted = false

        val logger = AppLogger.Logger
        logger.log("PXI 开始固件升级     " + filePath + "   mConnectionState   " + isConnected())

        if (!isConnected()) {
            logger.log("设备未连接")
            return
        }

        val f = File(filePath)
        val date = Date(f.lastModified())

        // Only the part up to and including the first "/" is removed. For an absolute path this
        // drops just the leading slash.
        val s = filePath.substring(filePath.indexOf("/", 0) + 1).toString()

        fwInfo.modelName = null
        val index = s.indexOf("_V", 0)
        val endIndex = s.indexOf(".bin")
        // The version is the text between "_V" and the first ".bin", and it must be at least one
        // character long. For example, "fw_V1.2.bin" gives "1.2", and otherwise modelName stays
        // null.
        if (index != -1 && endIndex != -1 && endIndex > (index + 2)) {
            val version = s.substring(index + 2, endIndex)
            logger.log("File name " + version)
            fwInfo.modelName = version
        }

        var bais: ByteArrayOutputStream? = null
        try {
            val fis = FileInputStream(f)//读取文件
            bais = ByteArrayOutputStream()
            val data = ByteArray(1024)//缓存空间


            while (true) {
                val re = fis.read(data, 0, 1024)
                if (re < 0)
                    break
                else
                    bais.write(data, 0, re)
            }

            fis.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val buffer = bais!!.toByteArray()
        // pad the image up to a multiple of 128 bytes
        val block: ByteArray
        // The image is zero-padded to the next multiple of 128 bytes. For example, 300 bytes
        // become 384 and 256 stay 256.
        if (buffer.size % 128 != 0) {
            block = ByteArray(buffer.size + (128 - buffer.size % 128))
        } else {
            block = ByteArray(buffer.size)
        }
        for (i in buffer.indices) {
            block[i] = buffer[i]
        }

        fwInfo.firmwareData = block
        val callback = BleGattCallback()
        OSportApplciation.copyAssets()
        callback.setHandler(mainHandler)

        val deviceInfo = DeviceRepository.getInstance().deviceInfo
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceInfo.bleAddress)

        bluetoothManager.value.setAutoConnect(false)

        logger.log("当前连接设备  name " + device.name + "  address   " + device.address)
        Handler(Looper.getMainLooper()).postDelayed(
                BluetoothConnectTask2(
                        device,
                        callback
                ), 2000
        )
    }

    override fun findDevice() {
        val data = commManagerLazy.value.buildSimpleCommand(0x05, 0x50)
        sendDelayedPacket(data)
    }

    override fun setDrinkReminder(drinkReminds: RemindBean) {
        val drinkRemindsMap = HashMap<String, Any>()
        drinkRemindsMap.put("enable", drinkReminds.open)
        // Every optional reminder field must be non-null, because each !! here throws otherwise.
        drinkRemindsMap.put("startHour", drinkReminds.startHour!!)
        drinkRemindsMap.put("startMin", drinkReminds.startMinute!!)
        drinkRemindsMap.put("endHour", drinkReminds.endHour!!)
        drinkRemindsMap.put("endMin", drinkReminds.endMinute!!)
        drinkRemindsMap.put("repeat", drinkReminds.repeat!!)
        drinkRemindsMap.put("interval", drinkReminds.interval!!)
        AppLogger.Logger.log("saveDrinkRemidns " + drinkRemindsMap)

        val data = commManagerLazy.value.buildCommand(
                0x02,
                0x28,
                byteArrayOf(
                        if (drinkRemindsMap.get("enable") as Boolean) 1 else 0,
                        (drinkRemindsMap.get("startHour") as Int).toByte(),
                        (drinkRemindsMap.get("startMin") as Int).toByte(),
                        (drinkRemindsMap.get("endHour") as Int).toByte(),
                        (drinkRemindsMap.get("endMin") as Int).toByte(),
                        PacketCodec.hexToByte(
                                StringBuffer(
                                        drinkRemindsMap.get("repeat") as String + "0"
                                ).reverse().toString()
                        ),
                        *PacketCodec.hexToBytes(
                                Integer.toHexString(drinkRemindsMap.get("interval") as Int)
                        ).let {
                            // The interval goes out as two bytes with the low byte first. A
                            // one-byte hex result such as 90 ("5a") gives [0x5a, 0], and a
                            // two-byte result is swapped. An empty result falls back to the raw
                            // low byte, and anything longer sends [0, 0].
                            when (it.size) {
                                0 -> {
                                    return@let byteArrayOf(0, (drinkRemindsMap.get("interval") as Int).toByte())
                                }
                                2 -> {
                                    return@let byteArrayOf(
                                            it[1],
                                            it[0]
                                    )
                                }
                                1 -> {
                                    return@let byteArrayOf(
                                            it[0],
                                            0
                                    )
                                }
                                else -> {
                                    return@let byteArrayOf(0, 0)
                                }
                            }
                        }
                )
        )
        DebugLog.log("喝水提醒   " + drinkRemindsMap.toString())

        sendDelayedPacket(data)
    }

    fun prepareRkFirmware(firmwarePath: String) {
        if (firmwarePath.isEmpty()) {
            AppLogger.Logger.info("固件地址为空")
            return
        }
        val deviceInfo = DeviceRepository.getInstance().deviceInfo

        var readFile: ByteArray? = null
        val file = File(firmwarePath)
        // If the path is not a file, readFile stays null, but the transfer task is still scheduled
        // with the path.
        if (file.isFile) {
            try {
                val buff = ByteArray(1024)
                val blobOut = ByteArrayOutputStream()
                var len: Int

                val fi = FileInputStream(file)

                while (fi.read(buff).also { len = it } != -1) {
                    blobOut.write(buff, 0, len)
                }

                readFile = blobOut.toByteArray()
            } catch (e1: IOException) {
                e1.printStackTrace()
            }

        } else {
            println("文件不存在！")
        }

        AppLogger.Logger.info("startRKFirm: filePath = $firmwarePath")
        AppLogger.Logger.info("startRKFirm: file = " + file.length())
        AppLogger.Logger.info("startRKFirm: readFile = " + readFile?.size)

        bluetoothManager.value.setAutoConnect(false)
        // The task receives the path, not the bytes read above. Those bytes are used only for the
        // size log.
        val task = DeviceFileStartTask(
                this,
                deviceInfo,
                firmwarePath
        )
        Handler(Looper.getMainLooper()).postDelayed(
                task,
                3000
        )
    }

    override fun queryData(todayQuery: Date) {
        AppLogger.Logger.log("todayQuery 同步时间：$todayQuery")
        AppLogger.Logger.log("数据同步 todayQuery ")
        val bleAddress: String = AppHelpers.getBleAddress2()
        val syncDateRecord: SyncDateRecordModel? = SyncDateRecordModel().queryFirst(MacQuery(bleAddress))
        val calendar = Calendar.getInstance()
        // With no stored record, the start is the epoch, so the day count is large and is then
        // capped below.
        calendar.time = Date(syncDateRecord?.lastSyncTime ?: 0)
        var days = DateUtils.getInclusiveDayCount(calendar.time, todayQuery)
        // At most six history days are requested, because any count of 7 or more becomes 6.
        if (days >= 7) { //补六天历史数据
            days = 6
        }
        // When no record exists, the address must be non-empty, because the else branch
        // dereferences the record with !!.
        if (syncDateRecord == null && !bleAddress.isEmpty()) {
            SyncDateRecordModel(SyncDateRecordModel.incrementID(), bleAddress, Date().time).save()
        } else {
            syncDateRecord!!.lastSyncTime = Date().time
            syncDateRecord.createOrUpdate()
        }

        DebugLog.log("发送指令请求电量")
        sendCommand(commManagerLazy.value.buildSimpleCommand(0x04, 0x40))
        sendCommand(commManagerLazy.value.buildDialStateCommand(0))

        val yesterdayQuery = DateUtils.getYesterday(todayQuery)

        // last() throws on an empty queue, so the commands above must already have been queued.
        AppLogger.Logger.log("command_a2d_getdial_pack " + commandQueue.last().toString())

        sendCommand(commManagerLazy.value.buildCommand(0x0A, 0xA6.toByte(), byteArrayOf(0x03)))
        sendCommand(commManagerLazy.value.buildCommand(0x0A, 0xA6.toByte(), byteArrayOf(0x03)))
        // The history dates count back from the current clock, not from todayQuery. With days = 3
        // and today the 10th, the loop requests the 7th, 8th and 9th, and todayQuery is sent
        // separately below.
        val historyQuery1 = Calendar.getInstance()
        historyQuery1.add(Calendar.DATE, -1 * days.toInt())
        for (i in 0 until days) {
            AppLogger.Logger.log("同步历史步数日期：" + historyQuery1.time)
            sendCommand(
                    commManagerLazy.value.buildDateCommand(
                            0x03,
                            historyQuery1.time
                    )
            )
            historyQuery1.add(Calendar.DATE, 1)
        }

        sendCommand(getCommManager().buildDateCommand(0x03, todayQuery))
        sendCommand(getCommManager().buildDateCommand(0x01, todayQuery))
        sendCommand(getCommManager().buildDateCommand(0x01, yesterdayQuery))
        sendCommand(getCommManager().buildDateCommand(0x02, todayQuery))
        sendCommand(getCommManager().buildDateCommand(0x05, todayQuery))
        sendCommand(getCommManager().buildDateCommand(0x07, todayQuery))
        sendCommand(getCommManager().buildDateCommand(0x08, todayQuery))
        sendCommand(getCommManager().buildSimpleCommand(0x02, 0x47))
        sendCommand(
                getCommManager().buildCommand(
                        0x12,
                        0x01,
                        byteArrayOf(
                                (DateFieldUtils.year(todayQuery) - 2000).toByte(),
                                DateFieldUtils.month(todayQuery).toByte(),
                                DateFieldUtils.day(todayQuery).toByte(),
                                DateFieldUtils.hour(todayQuery).toByte(),
                                DateFieldUtils.minute(todayQuery).toByte(),
                                DateFieldUtils.second(todayQuery).toByte(),
                                DateFieldUtils.second(todayQuery).toByte()
                        )
                )
        )
        sendCommand(getCommManager().buildDateCommand(0x04, todayQuery))
        // retryCount takes the queue size after everything above has been queued, including any
        // packets that were already waiting.
        retryCount = commandQueue.size
    }

    fun sendCommandDelayed(packet: ByteArray) {
        // The packet is handed to a one-shot task that runs after 2000 ms.
        commandTimer.scheduleOnce(2000, CommandTimeoutTask(packet, this@DeviceManager))
    }
}
