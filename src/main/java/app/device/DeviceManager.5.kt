package app.device

import android.graphics.BitmapFactory
import android.os.Build
import android.text.TextUtils
import app.ble.BleCallback
import app.constants.AppConfig
import app.constants.NotificationKeys
import app.protocol.codec.ByteUtils
import app.protocol.codec.DebugLog
import app.protocol.command.CommandManager
import app.protocol.model.AlarmItem
import app.util.AppHelper
import app.util.AppLogger
import app.util.Crc32Table
import app.util.FileUtils
import app.util.PrefsHelper
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.NotificationDate
import com.dradanor.orunningplus.bean.RemindBean
import com.dradanor.orunningplus.function.firmware.nordicota.OplayerDfuService
import com.vicpin.krealmextensions.query
import common.util.BitmapUtils
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.zip.CRC32
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper

/**
 * 设备通信:表盘文件生成、消息推送、闹钟同步与固件升级.
 */
class DeviceManager : BleCallback {

    @JvmField
    var dfuMode = false

    @JvmField
    var connected = false

    //为 true 时新指令只入队,不立即发送
    @JvmField
    var hasPending = false

    @JvmField
    var retryCount = 0

    @JvmField
    var lastCommandCode = 0

    //待发送指令队列,先进先出
    @JvmField
    val commandQueue: Queue<ByteArray> = ConcurrentLinkedQueue()

    @Throws(IOException::class)
    fun buildDialBin(filePath: String, type: Int) {
        val braceletType = DeviceRepository.getInstance().deviceInfo.braceletType
        // Bracelet types ending in "10" use templates with a 64-byte header, where the preview
        // comes first. All other types use templates where the pictures sit at the end of the
        // file.
        if (braceletType != null && braceletType.endsWith("10")) {
            val dialFiles280 =
                arrayOf(
                    "240280_YX_top.bin",
                    "240280_YX_right.bin",
                    "240280_YX_bottom.bin",
                    "240280_YX_left.bin"
                )
            val dialFiles240 =
                arrayOf(
                    "240240_YX_top.bin",
                    "240240_YX_right.bin",
                    "240240_YX_bottom.bin",
                    "240240_YX_left.bin"
                )

            val itemStyle = PrefsHelper.getInt("device_dial_type", 0)
            // type indexes the four-entry name arrays, so it must be 0..3. Any other value throws
            // ArrayIndexOutOfBoundsException.
            var fileName = dialFiles280[type]
            val backWidth = 240 // 背景图宽
            val backheight: Int // 背景图高
            val itemNum = 160 // 预览图宽
            val itemheight: Int // 预览图高
            if (itemStyle == 0) {
                fileName = dialFiles240[type]//表盘结尾文件名
                itemheight = 160
                backheight = 240
            } else {
                itemheight = 187
                backheight = 280
            }
            val backSize = backheight * backWidth * 2
            val itemSize = itemheight * itemNum * 2

            val dialFile = FileUtils.createFile(AppConfig.SDPATH.absolutePath, fileName)
            AppHelper.writeStreamToFile(OSportApplciation.getContext().assets.open("bin/" + fileName), dialFile)
            AppLogger.e("文件长度 = " + dialFile.length())
            val data = dialFile.readBytes()

            // BitmapFactory.decodeFile returns null when the image cannot be decoded, so an
            // unreadable filePath ends here with a NullPointerException.
            val albumBitmapPic = BitmapFactory.decodeFile(filePath, AppHelper.decodeSampledOptions(filePath,
                itemNum, itemheight
            ))!!

            // 图片分解，压缩成表盘需要的大小
            val scaledBitmapPic = AppHelper.scaleBitmap(albumBitmapPic, itemNum, itemheight)
            val bufPic = ByteBuffer.allocate(scaledBitmapPic.getByteCount())
            scaledBitmapPic.copyPixelsToBuffer(bufPic)
            val dataPic: ByteArray = bufPic.array()

            //相邻两字节互换
            var indexPic = 0
            // The swap reverses the byte order of each 16-bit pixel. It needs an even byte count,
            // because an odd count would read past the end of the array at index + 1.
            while (indexPic < dataPic.size) {
                val temp = dataPic[indexPic]
                dataPic[indexPic] = dataPic[indexPic + 1]
                dataPic[indexPic + 1] = temp
                indexPic += 2
            }

            // The preview block starts at byte 64 and fills itemSize bytes, two bytes per pixel.
            // With itemStyle 0 that is 160*160*2 = 51200 bytes, so it occupies bytes 64 to 51263.
            System.arraycopy(dataPic, 0, data, 64, itemSize)

            val albumBitmap = BitmapFactory.decodeFile(filePath, AppHelper.decodeSampledOptions(filePath,
                backWidth, backheight
            ))!!

            // 图片分解，压缩成表盘需要的大小
            val scaledBitmap = AppHelper.scaleBitmap(albumBitmap, backWidth, backheight)
            val buf = ByteBuffer.allocate(scaledBitmap.getByteCount())
            scaledBitmap.copyPixelsToBuffer(buf)
            val data1: ByteArray = buf.array()

            //相邻两字节互换
            var index = 0
            while (index < data1.size) {
                val temp = data1[index]
                data1[index] = data1[index + 1]
                data1[index + 1] = temp
                index += 2
            }

            // The background follows the preview directly. With itemStyle 0 it starts at 51200 +
            // 64 = 51264 and takes 240*240*2 = 115200 bytes.
            System.arraycopy(data1, 0, data, itemSize + 64, backSize)


            // Bytes 0..63 are left out of the checksum, and the CRC is then stored in bytes 0..3.
            // Bytes 4..63 keep the template's contents.
            val buffer8 = ByteArray(data.size - 64)
            System.arraycopy(data, 64, buffer8, 0, buffer8.size)
            val crc321 = CRC32()
            crc321.update(buffer8, 0, buffer8.size)
            val dt_str_crc321: ByteArray = ByteUtils.intToBytes(crc321.getValue().toInt())

            System.arraycopy(dt_str_crc321, 0, data, 0, dt_str_crc321.size)

            AppLogger.d("生成的文件大小：" + data.size)

            dialFile.writeBytes(data)
            connected = true
            sendDialFile(dialFile.absolutePath)
        } else {
            val dialFiles =
                arrayOf(
                    "time_top_1.bin",
                    "time_right_1.bin",
                    "time_bottom_1.bin",
                    "time_left_1.bin"
                )
            val dialFiles240 =
                arrayOf(
                    "time_top_2.bin",
                    "time_right_2.bin",
                    "time_bottom_2.bin",
                    "time_left_2.bin"
                )
            // Only two templates exist here: types 0 and 1 both use the top file, and types 2 and
            // 3 both use the bottom file.
            val dialFiles240_128 =
                arrayOf(
                    "3_time_top.bin",
                    "3_time_top.bin",
                    "3_time_bottom.bin",
                    "3_time_bottom.bin"
                )

            val itemStyle = PrefsHelper.getInt("device_dial_type", 0)
            val backWidth: Int // 背景图宽
            val backheight: Int // 背景图高
            var fileName: String
            val itemheight: Int // 预览图高
            val itemNum: Int // 预览图宽

            fileName = dialFiles[type]
            //表盘结尾文件名
            when (itemStyle) {
                2 -> {
                    fileName = dialFiles240[type]//表盘结尾文件名
                    itemNum = 160
                    itemheight = 187
                    backWidth = 240
                    backheight = 280
                }
                3 -> {
                    fileName = dialFiles240_128[type]//表盘结尾文件名
                    itemNum = 128
                    itemheight = 220
                    backWidth = itemNum
                    backheight = itemheight
                }
                else -> {
                    itemNum = 160
                    itemheight = 160
                    backWidth = 240
                    backheight = 240
                }
            }
            val backSize = backWidth * backheight * 2
            val itemSize = itemNum * itemheight * 2

            val dialFile = FileUtils.createFile(AppConfig.SDPATH.absolutePath, fileName)
            AppHelper.writeStreamToFile(OSportApplciation.getContext().assets.open("bin/" + fileName), dialFile)
            AppLogger.e("文件长度 = " + dialFile.length())
            val data = dialFile.readBytes()

            val albumBitmap =  BitmapFactory.decodeFile(filePath, AppHelper.decodeSampledOptions(filePath, backWidth,
                backheight
            ))!!

            // 图片分解，压缩成表盘需要的大小
            var scaledBitmap = AppHelper.scaleBitmap(albumBitmap, backWidth, backheight)


            // Style 1 flips both axes, which rotates the picture by 180 degrees. It keeps the
            // default file names and the 240x240 and 160x160 sizes.
            if(itemStyle == 1){
                scaledBitmap = BitmapUtils.flipHorizontal(BitmapUtils.flipVertical(scaledBitmap))
            }
            val buf = ByteBuffer.allocate(scaledBitmap.getByteCount())
            scaledBitmap.copyPixelsToBuffer(buf)
            val data1: ByteArray = buf.array()

            //相邻两字节互换
            var index = 0
            while (index < data1.size) {
                val temp = data1[index]
                data1[index] = data1[index + 1]
                data1[index + 1] = temp
                index += 2
            }

            // 背景图、8 字节间隔与预览图位于文件末尾
            val startPoint = data.size - (backSize + 8 + itemSize)
            System.arraycopy(data1, 0, data, startPoint, backSize)

            val albumBitmapPic =  BitmapFactory.decodeFile(filePath, AppHelper.decodeSampledOptions(filePath,
                itemNum, itemheight
            ))!!

            // 图片分解，压缩成表盘需要的大小
            var scaledBitmapPic = AppHelper.scaleBitmap(albumBitmapPic, itemNum, itemheight)
            if(itemStyle == 1){
                scaledBitmapPic = BitmapUtils.flipHorizontal(BitmapUtils.flipVertical(scaledBitmapPic))
            }
            val bufPic = ByteBuffer.allocate(scaledBitmapPic.getByteCount())
            scaledBitmapPic.copyPixelsToBuffer(bufPic)
            val dataPic: ByteArray = bufPic.array()

            //相邻两字节互换
            var indexPic = 0
            while (indexPic < dataPic.size) {
                val temp = dataPic[indexPic]
                dataPic[indexPic] = dataPic[indexPic + 1]
                dataPic[indexPic + 1] = temp
                indexPic += 2
            }

            System.arraycopy(
                dataPic,
                0,
                data,
                startPoint + backSize + 8,
                itemSize
            )


            // 头 4 字节写入其余内容的 CRC32(小端)
            val oldCrc = data.size - 4
            val buffer8 = ByteArray(oldCrc)
            System.arraycopy(data, 4, buffer8, 0, oldCrc)
            // This is a table-driven CRC-32: it starts at all ones, and the result is complemented
            // at the end.
            var crc = 0xffffffff.toInt()
            for (i in buffer8.indices) {
                crc =
                    (crc ushr 8) xor Crc32Table.table.get(
                        crc and 0xff xor buffer8[i].toInt() and 0xff
                    )
            }
            crc = 0x00000000 xor crc.inv()
            // The checksum is stored least significant byte first.
            val dt_str_crc321 = byteArrayOf(
                (crc shr 0 and 0xff).toByte(),
                (crc shr 8 and 0xff).toByte(),
                (crc shr 16 and 0xff).toByte(),
                (crc shr 24 and 0xff).toByte()
            )
            System.arraycopy(dt_str_crc321, 0, data, 0, dt_str_crc321.size)
            dialFile.writeBytes(data)
            connected = true
            sendDialFile(dialFile.absolutePath)
        }
    }

    override fun onRemindUpdate(reminds: RemindBean) {
        // The argument is ignored. Every stored reminder is reread and the whole alarm list is
        // sent again.
        syncAlarms()
    }

    /**
     * 指令入队;队列为空且无待处理指令时立即发送.
     */
    @Synchronized
    fun sendCommand(commandData: ByteArray) {
        // When the device is disconnected, the command is dropped rather than queued.
        if (!isConnected()) {
            return
        }
        // @Synchronized makes this check and the offer atomic against other callers. If anything
        // is already queued or in flight, the command only waits in the queue.
        if (commandQueue.isEmpty() && !hasPending) {
            commandQueue.offer(commandData);
            sendNextCommand()
        } else {
            AppLogger.d(" sendQueueInstruction 队列添加");
            commandQueue.offer(commandData);
        }
    }

    /**
     * 把通知内容按应用类型打包下发到设备.
     */
    override fun sendNotification(notification: NotificationDate) {
        var msg = notification.contentTitle + " : " + notification.contentText;
        val packName: String? = notification.pkg
        val type: Int

        if (packName == NotificationKeys.PACKAGE_CALL) {
            // For calls only the title is sent, with no " : " separator and no body.
            msg = notification.contentTitle.toString();
            type = 0
        } else if (packName == NotificationKeys.PACKAGE_SMS || packName == "com.android.mms") {
            type = 1
        } else if (packName == "com.tencent.mobileqq") {
            type = 2
        } else if (packName == "com.tencent.mm") {
            type = 3
        } else if (packName == "com.whatsapp") {
            type = 7
        } else if (packName == "com.facebook.orca") {
            type = 5
        } else if (packName == "com.twitter.android") {
            type = 6
        } else if (packName == "com.linkedin.android") {
            type = 9
        } else if (packName == "com.instagram.android") {
            type = 8
        } else if (packName == "com.facebook.katana") {
            type = 4
        } else if (packName == "jp.naver.line.android") {
            type = 18
        } else if (packName == "com.viber.voip") {
            type = 17
        } else if (packName == "com.skype.raider") {
            type = 19
        } else if (packName == "com.microsoft.office.outlook") {
            type = 10
        } else if (packName == "org.telegram.messenger.web" || packName == "org.telegram.messenger") {
            type = 22
        } else {
            type = 10
        }

        var msgNew = msg
        // Longer texts are cut to 92 characters plus "...", so the result is at most 95
        // characters.
        if (msgNew.length > 95) {
            val substring = msgNew.substring(0, 92)
            msgNew = "$substring..."
        }

        msgNew = BitmapUtils.fullToHalf(msgNew)
        val commandManager = commManagerLazy.value
        // Empty text throws IllegalArgumentException out of this callback, and nothing is sent.
        if (TextUtils.isEmpty(msgNew)) {
            DebugLog.log("COMMAND_a2d_sendNotification_pack: 消息内容为空");
            throw IllegalArgumentException("COMMAND_a2d_sendNotification_pack message isEmpty");
        }

        //格式:类型+内容
        val msgBytes = ByteUtils.stringToBytes(msgNew)
        // The payload is one type byte followed by the text bytes, so its length is msgBytes.size
        // + 1.
        val data = ByteArray(msgBytes.size + 1)
        data[0] = type.toByte()
        System.arraycopy(msgBytes, 0, data, 1, msgBytes.size)
        DebugLog.log("消息下发   " + ByteUtils.bytesToString(data));
        sendDelayedPacket(commandManager.packCommandWithData(6.toByte(), 96.toByte(), data))
    }

    fun syncAlarms(): Unit {
        val reminds = RemindBean().query { }
        val alarms: MutableList<AlarmItem> = java.util.ArrayList()
        if (reminds.isNotEmpty()) {
            reminds.forEach {
                // Reminders missing an hour, minute or type are skipped and never reach the
                // device.
                if (it.startHour!=null && it.startMinute!=null && it.type!=null) {
                    alarms.add(
                    AlarmItem(
                        it.open,
                        it.startHour!!.toByte(),
                        it.startMinute!!.toByte(),
                        it.repeat,
                        it.type!!.toByte()
                    )
                    )
                }
            }
            AppLogger.d("发送闹钟  ${alarms}")
            var commandAlarms = commManagerLazy.value.command_a2d_setAlarm_pack(alarms)
            sendDelayedPacket(commandAlarms)
        } else {
            // With no stored reminders an empty list is still packed and sent, so the device
            // always receives the current set.
            var commandAlarms = commManagerLazy.value.command_a2d_setAlarm_pack(ArrayList())
            sendDelayedPacket(commandAlarms)
        }
    }

    override fun sendReset() {
        val command: ByteArray = commManagerLazy.value.packCommand(0x0c.toByte(), 0xc7.toByte())
        sendDelayedPacket(command)
    }

    fun startFirmwareUpgrade(filePath: String, address: String) {
        AppLogger.e("startFirmware : DfuServiceListener")
        // The listener is registered before start() so that events raised while the service is
        // starting are not lost.
        DfuServiceListenerHelper.registerProgressListener(OSportApplciation.getContext(), dfuListener)
        val starter = DfuServiceInitiator(address)
            .setDeviceName(DeviceRepository.getInstance().deviceInfo.bleName)
        starter.setZip(filePath)
        // From Android O the DFU service runs without a foreground service and shows no
        // notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            starter.setForeground(false)
            starter.setDisableNotification(true)
        }
        starter.setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
        starter.start(OSportApplciation.getContext(), OplayerDfuService::class.java)

        AppLogger.d("开始nodic 升级  filePath $filePath   $address ")
    }

    companion object {
        /**
         * lazy creates one CommandManager on first use, with synchronized initialisation, and
         * every DeviceManager shares it.
         */
        @JvmField
        val commManagerLazy: Lazy<CommandManager> = lazy { CommandManager() }
    }
}
