/*
 * Drives one watch family over Bluetooth LE. The singleton DeviceManager registers connectListener
 * with the shared BluetoothManager2, turns app settings into CommandManager packets and sends
 * every parsed reply on to handleResponse. Most commands pass through commandQueue one at a time:
 * sendCommand enqueues them, sendNextCommand sends one and arms a 2 s timeout, and onCommand_d2a
 * advances the queue once a complete reply whose bytes 6–8 match the sent packet has arrived.
 * sendDelayedPacket skips the queue entirely. Bulk data has its own paths: flashData goes out
 * packet by packet as the watch acknowledges it, and firmware goes through Nordic DFU,
 * FirmwareInfo with BleGattCallback, DeviceFileStartTask or FileTransferManager, chosen by
 * braceletType. Results leave through EventBus messages, preferences and Realm rows.
 */
package app.device

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.telephony.SmsManager
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import app.ble.BleCallback
import app.ble.ota.BleGattCallback
import app.ble.ota.FirmwareInfo
import app.clockdial.sync.DialSaveCoroutine
import app.constants.AppConfig
import app.constants.CameraEvents
import app.constants.NotificationKeys
import app.event.MessageEvent
import app.event2.ListenerHub
import app.event2.SyncController
import app.helpers.AppHelpers
import app.locale.LocaleManager
import app.player.FindPhoneRinger
import app.protocol.codec.ByteUtils
import app.protocol.codec.CrcUtils
import app.protocol.codec.DebugLog
import app.protocol.codec.PacketCodec
import app.protocol.codec.ThreadPoolManager
import app.protocol.command.CommandManager
import app.protocol.model.FutureWeather
import app.util.AppHelper
import app.util.AppLogger
import app.util.AppLogger.Logger
import app.util.Crc32Table
import app.util.DateUtils
import app.util.FileUtils
import app.util.HeartRateDeviceUtils
import app.util.MediaKeyController
import app.util.PrefsHelper
import app.util.TimerHelper
import app.utils.FileHelper
import app.volume.AudioHelper
import ble.gatt.BleConnection
import ble.listener.ConnectListener
import ble.manager.BluetoothManager2
import ble.packet.PacketParser
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo
import com.dradanor.orunningplus.bean.DeviceInfo
import com.dradanor.orunningplus.bean.LocalWeatherBean
import com.dradanor.orunningplus.bean.MenstruationBean
import com.dradanor.orunningplus.bean.NotificationDate
import com.dradanor.orunningplus.bean.RemindBean
import com.dradanor.orunningplus.bean.SyncDateRecordModel
import com.dradanor.orunningplus.bean.UserInfo
import com.dradanor.orunningplus.bean.ZdDialInfo
import com.dradanor.orunningplus.function.camera.CameraActivity
import com.dradanor.orunningplus.function.connect.ConnectActivity
import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity
import com.dradanor.orunningplus.function.firmware.nordicota.OplayerDfuService
import com.dradanor.reflexactive.R
import com.vicpin.krealmextensions.createOrUpdate
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.query
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save
import common.util.BitmapUtils
import g.q.a.d.h_2
import g.q.a.g.c_2
import g.t.b.m.s.ota.OtaManager
import io.reactivex.Observable
import io.realm.RealmList
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.math.RoundingMode
import java.nio.ByteBuffer
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Objects
import java.util.Queue
import java.util.Timer
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.zip.CRC32
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper
import org.greenrobot.eventbus.EventBus
import sdk.watch.ble.manager.FileTransferManager
import sdk.watch.ble.model.AlarmItem
import sdk.watch.ble.model.DeviceInfo2
import sdk.watch.ble.model.DialInfo
import wearable.data.type.Direction
import wearable.data.type.Magnitude
import wearable.data.type.TimeField
import app.protocol.codec.DateUtils as DateFieldUtils
import shared.core.support.util.BitmapUtils as SupportBitmapUtils

/**
 * The OPLAYER watch family's manager (device type DEVICE_OPLAYER): connects and pairs the watch
 * over ble.manager.BluetoothManager2, queues the app's commands, answers the watch's replies
 * (handleResponse) and sends settings, reminders, notifications, dials, files and firmware.
 * 设备管理; 设备通信:表盘文件生成、消息推送、闹钟同步与固件升级.
 * Bluetooth calls here assume the caller has already been granted the needed permissions.
 */
@SuppressLint("MissingPermission")
class DeviceManager : BleCallback {

  // 固件升级相关
  lateinit var otaManager: OtaManager

  /**
   * Set by startUpgrade and read by the DFU branch of connectListener, so an upgrade that
   * reconnects in DFU mode still knows which file to flash. When it is null, that branch starts
   * nothing for bracelet types 0, 10 and 20–22.
   */
  var firmwarePath: String? = null   // 升级文件地址
  var bindEnabled = false
  /**
   * Set by setCameraState when the phone opens or closes the watch camera. The next 0x04/0x46
   * message from the watch only clears it. A 0x04/0x48 message also clears it.
   */
  var cameraBusy = false
  /**
   * buildDialBin sets this to true just before it pushes a generated dial.
   */
  var connected = false

  // 新协议指令
  private var cmdArg1: Byte = 0
  /**
   * cmdArg1 to cmdArg3 hold bytes 6, 7 and 8 of the packet sendNextCommand sent last.
   * onCommand_d2a compares them with the same bytes of a complete reply to decide that the reply
   * answers that command and the queue may move on.
   */
  private var cmdArg2: Byte = 0
  private var cmdArg3: Byte = 0

  /**
   * Size of the notification just received. While a reply spans several notifications,
   * onCommand_d2a adds it to lastCommandCode.
   */
  private var lastAckCode = 0
  /**
   * Full length of the current reply as announced by its first 0xBA frame, including the 8 header
   * bytes. Continuation frames are counted against it.
   */
  private var expectedLength = 0
  /**
   * Byte 1 of the last 0xBA frame shifted right by 6 bits. Zero means no further reply follows for
   * the current command, so the queue may advance. Any other value keeps the slot busy and re-arms
   * the timeout.
   */
  private var moreDataFlag = 0
  /**
   * File bytes of the flash transfer started by sendFlashData. sendFlashPacket slices them and
   * sets this to null after the last packet, so a null value ends the transfer.
   */
  var flashData: ByteArray? = null
  var flashOffset = 0
  var flashIndex = 0


  companion object {

    @JvmField
    val INSTANCE: DeviceManager? = null

    /**
     * The process-wide instance, created under a lock on the first getInstance call. All callers
     * therefore share one command queue, one listener and one set of transfer fields.
     */
    @JvmStatic
    private val instanceLazy: kotlin.Lazy<DeviceManager> =
      lazy(LazyThreadSafetyMode.SYNCHRONIZED, { DeviceManager() })

    // 蓝牙管理类
    @JvmField
    val bluetoothManager: Lazy<BluetoothManager2> =
      lazy(LazyThreadSafetyMode.SYNCHRONIZED, { BluetoothManager2() })

    // 手表指令协议
    @JvmField
    val commManagerLazy: Lazy<CommandManager> =
      lazy(LazyThreadSafetyMode.SYNCHRONIZED, {
        // The first read of the lazy gives the CommandManager singleton the shared
        // BluetoothManager2 as its bleManager. sendFlashData relies on that link to write its
        // start frame. Code that calls CommandManager.getInstance() directly (calibratePointer,
        // setPointerHoming, setUserInfo) uses it only to build packets.
        CommandManager.getInstance().also { it.bleManager = bluetoothManager.value }
      })

    /** The command builder; Java reads it as DeviceManager.getCommManager(). */
    @get:JvmStatic
    @get:JvmName("getCommManager")
    val getCommManager: CommandManager by commManagerLazy

    @JvmStatic
    fun getInstance(): DeviceManager {
      return instanceLazy.value
    }

    /**
     * 蓝牙管理类
     */
    @JvmStatic
    fun getBluetoothManager(): BluetoothManager2 {
      return bluetoothManager.value
    }
  }

  /**
   * Contact packets waiting to be sent. sendContactsPacket sends one for each 0x04/0x63 message
   * from the watch, outside commandQueue and without a timeout, and drops the rest once the link
   * is down.
   */
  val cmdQueue: Queue<ByteArray> = ConcurrentLinkedQueue()
  /**
   * Kind of the current flash transfer. sendDialFile sets it to 3 for dial files, and
   * sendFlashPacket logs the end of a transfer when it is 0.
   */
  var flashType = 4


  /**
   * 连接状态回调
   */
  var connectListener = object : ConnectListener {
    // Two flows share this callback. If the stored device is flagged DFU, STATE_CONNECTED starts
    // the firmware upgrade that matches its bracelet type. Otherwise the raw state codes 0/3
    // (failure), 1 (connecting), 2 (connected), 10 and 12 (bonding) are passed to
    // BluetoothConnectionManager, and state 2 also schedules the command handshake.
    override fun onConnectionState(state: Int) {
      AppLogger.Logger.debug("  onConnectState    " + state)
      val info = DeviceRepository.getInstance().deviceInfo
      // DFU 升级设备
      if (info.isDFU()) {
        AppLogger.Logger.debug("连接DFU设备  " + state)
        when (state) {
          BluetoothProfile.STATE_CONNECTING -> {

            AppLogger.Logger.debug("deviceDFUStateConnect: 正在连接中")
          }

          // In DFU mode only STATE_CONNECTED acts; every other state is just logged.
          BluetoothProfile.STATE_CONNECTED -> {
            // 扫描已获取 MAC 地址 关闭扫描
            BluetoothConnectionManager.getInstance3().stopScan()
            AppLogger.Logger.debug("DFU设备连接成功  准备开始升级")
            // 开始升级
            val deviceInfo = DeviceRepository.getInstance().deviceInfo

            // This address is saved by the normal connect path (state 2), one MAC step above the
            // normal address. Only the type "0" upgrade below uses it.
            val dfuAddress = deviceInfo.getDfuBleAddress()
            // Types "20"–"22", "0" and "10" each return after their own path, even when
            // firmwarePath is null and nothing started. Any other type falls through to the Nordic
            // upgrade, using the file path kept in DeviceInfo and the normal BLE address.
            when (deviceInfo.getBraceletType()) {
              "20", "21", "22" -> {

                AppLogger.Logger.debug("启动 锐域平台 升级方法 filePath ${(firmwarePath ?: "").isEmpty()} ")
                firmwarePath?.let {

                  // The upgrade screen is opened with IsUnfinished only when it is not already in
                  // front. CLEAR_TASK together with NEW_TASK replaces the app's current task, so
                  // that screen is left alone on top.
                  if (!isFirmwareUpdateTop()) {
                    val context = OSportApplciation.getContext()
                    val intent = Intent(context, FirmwareUpdateActivity::class.java)
                    intent.putExtra("IsUnfinished", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    context.startActivity(intent)
                  }

                  // prepareRkFirmware reads the file and starts DeviceFileStartTask after its own
                  // 3 s delay on the main looper.
                  prepareRkFirmware(it)
                }
                return
              }
              "0" -> {
                firmwarePath?.let {
                  AppLogger.Logger.debug("nordic 平台开始升级  $it")
                  val exists = File(it).exists()
                  AppLogger.Logger.debug("nordic 文件是否存在  $exists")
                  startFirmwareUpgrade(it, dfuAddress)
                }

                return
              }
              "10" -> {
                firmwarePath?.let {
                  if (!isFirmwareUpdateTop()) {
                    val context = OSportApplciation.getContext()
                    val intent = Intent(context, FirmwareUpdateActivity::class.java)
                    intent.putExtra("IsUnfinished", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    context.startActivity(intent)
                  }
                  // The file-based startFirmwareUpgrade needs API 23. Below that, a connected DFU
                  // device of type "10" opens the screen but starts no transfer.
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    startFirmwareUpgrade(it)
                  }
                }
                return
              }
            }

            AppLogger.Logger.debug("nordic 平台开始升级  ${deviceInfo.getDfuFilePath()}")
            AppLogger.Logger.debug("nordic 文件是否存在  ${File(deviceInfo.getDfuFilePath()).exists()}")

            startFirmwareUpgrade(deviceInfo.getDfuFilePath(), deviceInfo.getBleAddress())
          }
        }
      } else {// 正常设备
        // States 0 and 3 count as a failed connection. Both this class's queue and
        // BluetoothManager2's pending commands are dropped, so no stale command waits for a reply
        // on the next link.
        if (state == 0 || state == 3) {
          AppLogger.Logger.debug("onConnectState: 连接失败")
          resetCommandState()
          BluetoothConnectionManager.getInstance3().onConnectStateChanged("CONNECTION_FAILED_RECONNECT")
        } else if (state == 1) {
          AppLogger.Logger.debug("onConnectState: 连接中")
          BluetoothConnectionManager.getInstance3().onConnectStateChanged("CONNECTIONNTING")
        } else if (state == 2) {
          // On a successful connect, the DFU address is derived from the BLE address with
          // AppHelper.incrementMacAddress and stored before the handshake, where the DFU branch
          // above can read it later. An empty address leaves the stored DFU address unchanged.
          val bleAddress = info.getBleAddress()
          if (bleAddress.isNotEmpty()) {
            info.setDfuBleAddress(
              AppHelper.incrementMacAddress(bleAddress)
            )
            DeviceRepository.getInstance().deviceInfo = info
          }
          // Commands start one second after connecting, through ConnectSuccessTask on the main looper.
          AppLogger.Logger.debug("onConnectState: 连接成功  " + info)
          // 连接延时下发指令
          Handler(Looper.getMainLooper()).postDelayed(ConnectSuccessTask(this@DeviceManager), 1000)

        } else if (state == 10) {
          AppLogger.Logger.debug("onConnectState: 配对取消")
          BluetoothConnectionManager.getInstance3().onConnectStateChanged("state_bond_none")

        } else if (state == 12) {
          AppLogger.Logger.debug("onConnectState: 配对完成")
          BluetoothConnectionManager.getInstance3().onConnectStateChanged("state_bond_bonded")
        }
      }

    }

    override fun onConnectDevice(device: BluetoothDevice?) {

    }

    // Receives every notification from the watch. The labelled block first does the queue
    // bookkeeping: a first byte of 0xBA starts a reply and gives its total length and more-data
    // bits, while other frames are continuations whose sizes are added until the announced length
    // is reached. After the block, the raw bytes always go to PacketParser, whatever the
    // bookkeeping decided.
    override fun onCommand_d2a(data: ByteArray) {
      AppLogger.Logger.log(5, "命令发送", " Receive ${ByteUtils.toHexString(data)}")
      lastAckCode = data.size

      // 校验失败或已处理的回复跳过后续的同步判断，直接交给解析
      run process@{
        if (data[0] == 0xBA.toByte()) {
          // With no command in flight and an empty queue, or with a frame shorter than the 12-byte
          // header, the bookkeeping is skipped but the frame is still parsed below. The condition
          // groups as (no pending and empty queue) or (short frame).
          if (!hasPending && commandQueue.isEmpty() || data.size < 12) {
            return@process
          }
          moreDataFlag = data[1].toInt() shr 6
          AppLogger.Logger.debug("是否有下一条数据：$moreDataFlag")
          // The announced length is the two-byte field at bytes 2–3, read by ByteUtils.bytesToInt,
          // plus 8. If those bytes read as 32, expectedLength is 40. A reply that arrives as two
          // 20-byte notifications then completes when lastCommandCode reaches 40.
          expectedLength = ByteUtils.bytesToInt(byteArrayOf(data[2], data[3])) + 8
          AppLogger.Logger.debug("主命令：${"%02X".format(data[8])} 副命令：${"%02X".format(data[10])} 此条数据的长度：$expectedLength")
          // Main command 4 with sub-command 0x61 starts the full data sync through queryData and
          // takes no further part in the queue bookkeeping.
          if (data[8].toInt() == 4 && data[10].toInt() == 0x61) {
            queryData(Date())
            return@process
          }

          // A first frame shorter than the announced length means the reply continues in later
          // notifications, so its size starts the running total. Only a frame that holds the whole
          // reply and answers the sent command (bytes 6–8 equal) may advance the queue here.
          if (expectedLength != lastAckCode) {
            lastCommandCode += lastAckCode
          } else if (cmdArg1 == data[6] && cmdArg2 == data[7] && cmdArg3 == data[8]) {
            // Main 0x0A with sub 0xBA needs an answer packet built from bytes 14 and 13 of the
            // reply followed by 0x01. Because a command is still pending, sendCommand puts the
            // answer at the tail of the queue, and sendNextCommand then frees the slot and sends
            // the next queued packet. A reply of 14 bytes or fewer leaves the slot waiting for the
            // timeout.
            if (data[8] == 0x0A.toByte() && data[10] == 0xBA.toByte()) {// 新运动
              if (data.size > 14) {
                val array = byteArrayOf(data[14], data[13])
                val commandData = array + 0x01.toByte()
                val command =
                  getCommManager.buildCommand(0x0A.toByte(), 0xBA.toByte(), commandData)

                sendCommand(command)
                sendNextCommand()
                AppLogger.Logger.debug("新运动回复 发送数据 ${ByteUtils.toHexString(command)}")
              }

            } else if (moreDataFlag == 0) {
              sendNextCommand()
            } else {
              // More replies are announced for this command, so the timeout is re-armed instead of
              // advancing the queue.
              sendCommandDelayed(data)
            }
          }
        } else {
          // Continuation frame: the timeout is re-armed and the frame's size is added. Once the
          // total equals expectedLength, the counter restarts at 0 and, if no more replies were
          // announced, the next command goes out.
          sendCommandDelayed(data)
          lastCommandCode += lastAckCode

          AppLogger.Logger.debug("字节长度：$lastCommandCode / $expectedLength")
          if (expectedLength == lastCommandCode) {
            lastCommandCode = 0
            AppLogger.Logger.debug("长度对应开始发送下一条数据")
            if (moreDataFlag == 0) {
              sendNextCommand()
            }
          }
        }

        // This check sits inside the block, so a frame that returned early never reaches it. After
        // the last reply to a 0x0A/0xBA or 0x0A/0xA5 command, update_notifi is posted.
        if (data.size > 10 && data[8] == 0x0A.toByte() && (data[10] == 0xBA.toByte() || data[10] == 0xA5.toByte())) {
          if (moreDataFlag == 0) {
            AppLogger.Logger.debug("同步完成最后一条命令！！！")
            EventBus.getDefault().post(MessageEvent("update_notifi"))
          }
        }
      }

      // Parsing runs for every notification, including those that ended the bookkeeping early. The
      // PacketParser is created on first use. A parse exception is logged with the frame in hex
      // and then dropped, so one bad frame does not stop later ones from being parsed.
      val manager = getCommManager
      val context = OSportApplciation.getContext()
      commandHandler?.let { handler ->
        manager.packetParser ?: kotlin.run {
          manager.packetParser = PacketParser(context)
        }

        try {
          // 解析数据
          manager.packetParser.parseCommand(data, handler)
        } catch (e: Exception) {

          e.printStackTrace()
          DebugLog.error("数据解析错误   $e\n${ByteUtils.toHexString(data)}")
        }
      }

    }

  }
  /**
   * Passed with every notification to PacketParser.parseCommand.
   */
  val commandHandler = CommandSender(this)
  /**
   * Runs DisconnectTimeoutTask 1 s after disconnectBle sends the unbind command. A true 0x04/0x43
   * reply in handleResponse cancels it.
   */
  private val delayedTaskRunner = TimerHelper()
  /**
   * Holds the 2 s CommandTimeoutTask armed by sendCommandDelayed. sendNextCommand cancels it when
   * the queue runs dry or the link is down.
   */
  private val commandTimer = TimerHelper()

  /**
   * nordic 固件升级监听
   */
  val dfuProgressListener: DfuProgressListenerAdapter = object : DfuProgressListenerAdapter() {
    override fun onDeviceConnected(deviceAddress: String) {
      AppLogger.Logger.debug("nordic 升级监听 固件升级  ")
    }

    override fun onDeviceConnecting(deviceAddress: String) {
      super.onDeviceConnecting(deviceAddress)
      AppLogger.Logger.debug("nordic 升级监听 onDeviceConnecting  " + deviceAddress)
    }

    override fun onDeviceDisconnected(deviceAddress: String) {
      AppLogger.Logger.debug("nordic 升级监听 固件设备已断开")
    }

    override fun onDeviceDisconnecting(deviceAddress: String) {
      AppLogger.Logger.debug("nordic 升级监听 固件设备断开中")
    }

    override fun onDfuAborted(deviceAddress: String) {
      AppLogger.Logger.debug("nordic 升级监听 固件升级退出")
    }

    // On success the DFU flag is cleared and saved, so the next connection takes the normal path
    // in connectListener. The listener then unregisters itself, and the next Nordic upgrade
    // registers it again.
    override fun onDfuCompleted(deviceAddress: String) {
      super.onDfuCompleted(deviceAddress)
      AppLogger.Logger.debug("nordic 升级监听  onDfuCompleted")
      val info = DeviceRepository.getInstance().deviceInfo
      info.setDFU(false)
      info.save()
      DfuServiceListenerHelper.unregisterProgressListener(
        OSportApplciation.getContext(),
        this@DeviceManager.dfuProgressListener
      )
      EventBus.getDefault().post(MessageEvent("FIRMWARE_UPDATE_END", true))
    }

    override fun onDfuProcessStarted(deviceAddress: String) {
      AppLogger.Logger.debug("nordic 升级监听 开始固件升级")
    }

    override fun onDfuProcessStarting(deviceAddress: String) {
      AppLogger.Logger.debug("nordic 升级监听 开始固件升级中  ")
    }

    override fun onEnablingDfuMode(deviceAddress: String) {
      AppLogger.Logger.debug("dfu模式  s " + deviceAddress)
    }

    override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String?) {
      super.onError(deviceAddress, error, errorType, message)
      AppLogger.Logger.error(
        "nordic 升级监听 固件升级失败 " + deviceAddress + "  " + error + "   " + errorType + "  " + message
      )
      // An error ends the upgrade with false; unlike completion, this callback does not unregister
      // the listener.
      EventBus.getDefault().post(MessageEvent("FIRMWARE_UPDATE_END", false))
    }

    override fun onFirmwareValidating(deviceAddress: String) {
      AppLogger.Logger.debug("nordic 升级监听 固件校验中。。")
    }

    override fun onProgressChanged(
      deviceAddress: String,
      percent: Int,
      speed: Float,
      avgSpeed: Float,
      currentPart: Int,
      partsTotal: Int
    ) {
      super.onProgressChanged(deviceAddress, percent, speed, avgSpeed, currentPart, partsTotal)
      AppLogger.Logger.debug("nordic 升级监听  " + percent)
      // Progress is posted as percent plus 100, so 42 percent is sent as 142.
      EventBus.getDefault().post(MessageEvent("FIRMWARE_UPDATE_PROGRESS", percent + 100))
    }
  }


  /**
   * Sends the timed measurement window as six bytes under command 0x09/0x92, outside the queue:
   * enable flag, start hour, start minute, end hour, end minute and interval. A null time or
   * interval throws NullPointerException at the !!. Each value keeps only its low 8 bits, so an
   * interval of 300 is sent as 44.
   */
  override fun updateRemind(reminds: RemindBean) {
    val map = HashMap<String, Any?>()
    map["enable"] = reminds.getOpen()
    map["startHour"] = reminds.getStartHour()!!
    map["startMin"] = reminds.getStartMinute()!!
    map["endHour"] = reminds.getEndHour()!!
    map["endMin"] = reminds.getEndMinute()!!
    map["interval"] = reminds.getInterval()!!

    val manager = getCommManager
    val data = ByteArray(6)
    data[0] = (if (map["enable"] as Boolean) 1 else 0).toByte()
    data[1] = (map["startHour"] as Int).toByte()
    data[2] = (map["startMin"] as Int).toByte()
    data[3] = (map["endHour"] as Int).toByte()
    data[4] = (map["endMin"] as Int).toByte()
    data[5] = (map["interval"] as Int).toByte()

    DebugLog.log("发送心率定时设置  ${map.toString()}")
    val command = manager.buildCommand(0x09.toByte(), 0x92.toByte(), data)
    AppLogger.Logger.debug("心率定时检测 heartZD = ${ByteUtils.toHexString(command)}")
    sendDelayedPacket(command)

  }

  /**
   * Same layout as updateRemind without the interval: five bytes under command 0x06/0x64, sent
   * outside the queue.
   */
  override fun setDoNotDisturb(reminds: RemindBean) {
    val map = HashMap<String, Any?>()
    map["enable"] = reminds.getOpen()
    map["startHour"] = reminds.getStartHour()!!
    map["startMin"] = reminds.getStartMinute()!!
    map["endHour"] = reminds.getEndHour()!!
    map["endMin"] = reminds.getEndMinute()!!

    val manager = getCommManager
    val data = ByteArray(5)
    data[0] = (if (map["enable"] as Boolean) 1 else 0).toByte()
    data[1] = (map["startHour"] as Int).toByte()
    data[2] = (map["startMin"] as Int).toByte()
    data[3] = (map["endHour"] as Int).toByte()
    data[4] = (map["endMin"] as Int).toByte()

    DebugLog.log("勿扰模式下发    \n ${map.toString()}")
    val command = manager.buildCommand(0x06.toByte(), 0x64.toByte(), data)

    sendDelayedPacket(command)

  }


    private var commandCount = 0


    /**
     * Reads whether the chosen watch needs pairing (stored by connectDevice) and runs
     * BluetoothConnectTask for the address on the main thread one second later.
     */
    fun pairWithDelay(address: String) {
        val oplayerPair = PrefsHelper.getBoolean("oplayer_device_pair", false)
        AppLogger.log(" Oplayer Manager oplayerPair    $oplayerPair")
        Handler(Looper.getMainLooper()).postDelayed(BluetoothConnectTask(address, oplayerPair), 1000)
    }


    /**
     * Runs the connect handshake once the watch has answered the status request (0x02/0x40,
     * 0x02/0x41 without contacts, or 0x02/0x43). State is cleared and the settings are queued. The
     * first sendCommand goes out at once and the rest wait their turn behind each reply.
     * retryCount is set to the queue length at the end, and sendNextCommand uses it as the total
     * for its progress count.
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
        val calibrateMaxVolume = AudioHelper.getInstance().maxMusicVolume
        val callVolume = AudioHelper.getInstance().voiceVolume
        val callMaxVolume = AudioHelper.getInstance().maxVoiceVolume
        val musicVolume = AudioHelper.getInstance().musicVolume
        val isRun = AudioHelper.getInstance().audioManager.isMusicActive
        val on = if (isRun) 1 else 0
        AppLogger.log("音乐当前播放状态：$isRun")
        val callReminder = getCommManager.buildCallVolume(on, callVolume, callMaxVolume, calibrateMaxVolume, musicVolume)
        sendCommand(callReminder)

        retryCount = commandQueue.size
    }

    /**
     * Runs BluetoothConnectTask at once (no delay, pairing off) when the address is non-empty and
     * the adapter is on. It then resets BluetoothManager2 and drops queued commands.
     * getRemoteDevice throws IllegalArgumentException for a string that is not a valid MAC
     * address.
     */
    fun connect(address: String) {

        AppLogger.log("address $address")
        if (address.isNotEmpty()) {
            val btDevice: BluetoothDevice =
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
            if (BluetoothAdapter.getDefaultAdapter().isEnabled) {
                BluetoothConnectTask(btDevice.address, false).run()
            }
        }
        bluetoothManager.value.reset(true)
        resetCommandState()
    }

    /**
     * Clears this class's commandQueue and BluetoothManager2's pending commands, and marks
     * BluetoothManager2 as not busy.
     */
    fun resetCommandState() {
        commandQueue.clear()
        bluetoothManager.value.commandState.apply {
            busy = false
            pendingCommands.clear()
        }
    }


    @Suppress("UNCHECKED_CAST")
    fun syncSportData(info: HashMap<String, Any>) {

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
        val gpsList = info["gpsList"] as List<String>?
        val stepList = info["stepList"] as List<Int>?
        val heartRateList = info["hrList"] as List<Int>?
        val paceList = info["kilometerList"] as List<Float>?
        val swolfList = info["swimList"] as List<Int>?
        val simpleDateFormat = DateUtils.padDateString(
            "$sportYear-$sportMonth-$sportDay"
        ) + " " + sportHour + ":" + sportMinute + ":" + sportSecond
        val date = DateFieldUtils.parseDate(
            simpleDateFormat,
            "yyyy-MM-dd HH:mm:ss"
        )
        AppLogger.log("运动数据接收  ${gpsList?.size}")
        // 设备运动类型映射为应用内运动类型
        when (sportType) {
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
        // Example: 5230 from the watch becomes 5.23 for distance; calories are scaled the same
        // way.
        val distanceKm = sportDistance / 1000f
        val caloriesKm = sportCalories / 1000f
        HealthDataStore
            .saveSportWithDetails(
                date,
                sportType,
                sportTime.toLong(),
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

    /**
     * Looks at the top activity of the first task returned by ActivityManager.getRunningTasks(1);
     * on newer Android versions that list holds only the app's own tasks. An empty list throws at
     * [0], and a null topActivity throws at !!.
     */
    fun isConnectActivityTop(): Boolean {
        val context = OSportApplciation.getContext()
        val manager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningTaskInfos =
            manager.getRunningTasks(1)
        val cn = runningTaskInfos[0].topActivity
        val name = cn!!.className
        return name == ConnectActivity::class.java.name
    }

    /**
     * Same check for the firmware update screen. connectListener uses it so the screen is not
     * started a second time.
     */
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


    /**
     * 发送队列中的下一条命令
     */
    @Synchronized
    fun sendNextCommand() {
        hasPending = false
        lastCommandCode = 0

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
        // The packet is sent straight to BluetoothManager2, and hasPending stays true until a
        // matching reply or the timeout calls this method again.
        val nextCommand = commandQueue.poll()
        // 发送
        bluetoothManager.value.send(nextCommand)
        // Bytes 6–8 of the sent packet are kept so onCommand_d2a can match the reply.
        cmdArg1 = nextCommand?.get(6) ?: 0
        cmdArg2 = nextCommand?.get(7) ?: 0
        cmdArg3 = nextCommand?.get(8) ?: 0
        AppLogger.log("命令发送 nextCommand 发送数据 ${ByteUtils.toHexString(nextCommand)}")
        // Arms the 2 s CommandTimeoutTask for this packet; onCommand_d2a re-arms it as reply
        // frames arrive.
        sendCommandDelayed(nextCommand!!)
        // 进度回调
        val current = retryCount - commandQueue.size
        SyncController.instance.listener?.onInts(current, retryCount)
    }


    //表盘同步回调

    fun setSyncFinish(dialInfo: DialInfo) {
        AppLogger.log("手表-》App 表盘信息：$dialInfo")
        when (dialInfo.dialType) {
            0x00 -> {
                // Type 1 asks for counts (0x81) and size (0x84), and their replies come back into
                // this method. Any other type refreshes the dial screen after 3 s.
                if (dialInfo.type == 1) {
                    val updateDialCountCommand = getCommManager.buildDialRequest(0x81.toByte())
                    val sendDialSizeCommand = getCommManager.buildDialRequest(0x84.toByte())
                    sendCommand(updateDialCountCommand)
                    sendCommand(sendDialSizeCommand)
                } else {
                    AppLogger.log("DIAL_MAIN_FRAGMENT_REFRESH")
                    Handler(Looper.getMainLooper()).postDelayed(DialRefreshRunnable.INSTANCE, 3000)
                }
                val kctSupport = dialInfo.type
                val prefs = PrefsHelper
                prefs.putValue("oplayer_device_dial_version", kctSupport)
                EventBus.getDefault().post(MessageEvent("DIAL_KCT_SUPPORT"))
                prefs.putValue("device_support_dial", true)
                prefs.putValue("device_support_bg_switch", dialInfo.displayConfig != null)
            }

            0x81 -> {
                val dialCountInfo = dialInfo.dialCount
                val newDialInfo = ZdDialInfo().queryFirst() ?: run {
                    val newDialInfo = ZdDialInfo()
                    newDialInfo.id = newDialInfo.incrementaID()

                    newDialInfo
                }
                newDialInfo.macAddress = DeviceRepository.getInstance().deviceInfo.bleAddress
                // Example: 3 custom and 5 preset dials give a dialCount of 8.
                newDialInfo.dialCount = dialCountInfo.customCount + dialCountInfo.presetCount
                newDialInfo.dialCustomizeCount = dialCountInfo.customCount
                newDialInfo.dialPrefabCount = dialCountInfo.presetCount
                newDialInfo.dialId = dialCountInfo.selectedId
                val dialCustomizeList = dialCountInfo.customIds
                val dialPrefabList = dialCountInfo.presetIds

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
                // DialRefreshTask runs 2 s after the counts are stored.
                Handler(Looper.getMainLooper()).postDelayed(DialRefreshTask.INSTANCE, 2000)
            }

            0x84 -> {
                AppLogger.log("保存表盘信息到本地！！！")
                val zdDialScreenInfo = dialInfo.dialSize
                val dialInfo2 = ZdDialInfo().queryFirst() ?: run {
                    val dialInfo2 = ZdDialInfo()
                    dialInfo2.id = dialInfo2.incrementaID()

                    dialInfo2
                }
                dialInfo2.screenType = zdDialScreenInfo.ppi
                dialInfo2.dialWidth = zdDialScreenInfo.width
                dialInfo2.dialHeight = zdDialScreenInfo.height
                dialInfo2.createOrUpdate()

                // The remote config value is read and not used.
                OSportApplciation.getRemoteConfig()
                    .getString("otav2_url")

                // The try covers only starting the coroutine. An exception thrown inside
                // save() runs on the IO dispatcher and is not caught here.
                try {
                    // 后台线程保存
                    GlobalScope.launch(Dispatchers.IO) {
                        DialSaveCoroutine(dialInfo2).save()
                    }
                } catch (e : Exception){

                }
            }

        }


    }


    /**
     * Encodes the hand adjustment as three bytes for command 16/6, sent outside the queue. The
     * hand byte is 1 for Hour and 0 otherwise; the direction byte is 0 for Clockwise and 1
     * otherwise; the step byte is 1 for Small and 0 otherwise. Example: minute hand,
     * counter-clockwise, large step gives 0, 1, 0.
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
            .buildCommand(16.toByte(), 6.toByte(), 
                byteArrayOf((pointerValue).toByte(), ((directionValue).toByte()), (actionValue).toByte())
            )
            .run(::sendDelayedPacket)
    }

    /**
     * Command 16/8 with a single byte: 1 turns homing on and 0 turns it off. It is sent outside
     * the queue.
     */
    fun setPointerHoming(enabled: Boolean) {
        val payload = ByteArray(1)
        if (enabled) {
            payload[0] = 1.toByte()
        } else {
            payload[0] = 0.toByte()
        }
        CommandManager.getInstance()
            .buildCommand(16.toByte(), 8.toByte(), payload)
            .run(::sendDelayedPacket)
    }

    /**
     * Command 0x02/0x40, queued. handleResponse answers its 0x02/0x40 or 0x02/0x41 reply by
     * running or preparing the handshake. Every successful pairing outcome calls this method.
     */
    fun requestDeviceStatus() {
        val command = getCommManager.buildCommand(
            0x02.toByte(),
            64.toByte()
        )
        sendCommand(command)
    }

    /**
     * Packet count computed from flashData when the watch confirms a flash transfer with sub 0x02.
     */
    var packCount = 0

    var syncHandler: SyncController? = null



    /**
     * Dispatches every parsed reply. ListenerHub listeners are told first. The main type then
     * picks a branch: 0x83 pairing, 0x04 device, 0x16 dial, 0x12 temperature, 0x0D control, 0x81,
     * 0x02 settings and 0x06 SMS. When none of those match, the sub-type alone picks the branch,
     * whatever the main type: file transfer, firmware information, find phone and the health
     * records. data is cast without checks in most branches, so a reply of another shape throws.
     */
    fun handleResponse(mainType: Byte, subType: Byte, data: Any) {
        ListenerHub.instance.notifyListeners(mainType, subType)
        val logger = Logger
        logger.log("生理周期返回==$mainType+$subType")

        // Pairing handshake. Sub 0x01 means the watch has no pairing step. Sub 0x02 brings
        // isNeedPair together with the watch's stored mac and uuid. These are compared with the
        // bound address and with this phone's DEVICE_MAC id, which start() creates.
        if (mainType == 0x83.toByte()) { // 配对操作
            when (subType.toInt()) {
                0x01 -> {
                    logger.log("不支持配对 直接链接")
                    BluetoothConnectionManager.getInstance3().onConnectStateChanged("CONNECTION_SUCCESS")
                    requestDeviceStatus()
                }

                0x02 -> {
                    val hashMap = data as HashMap<String, Any>
                    val isNeedPair = hashMap["isNeedPair"] as Boolean
                    val macData = hashMap["mac"] as String
                    val uuidData = hashMap["uuid"] as String
                    logger.log("支持配对  $hashMap")
                    val bleAddress = DeviceRepository.getInstance().deviceInfo.bleAddress
                    // When pairing is needed, the pair command goes out only while the connect
                    // screen is in front. Otherwise the stored device rows are deleted, the
                    // address is connected again and a failure is posted.
                    if (isNeedPair) { // 是否需要配对
                        val isConnTop = isConnectActivityTop()
                        logger.log("isConnTop   $isConnTop")
                        if (isConnTop) { // activity的展示情况
                            val bytesZD =
                                getCommManager.getPairCommand(
                                    ByteUtils.hexStringToBytes(PrefsHelper.getString("DEVICE_MAC", "000000000000")),
                                    bleAddress
                                )
                            val bytesString: String = ByteUtils.toHexString(bytesZD)
                            logger.log("发送配对指令  bytesZD = $bytesString")
                            sendCommand(bytesZD)
                        } else {
                            logger.log("重置重连情况")
                            EventBus.getDefault()
                                .post(MessageEvent("CONNECTION_FAILED_RESET", "BLUETOOTH_MESSAGE", true))
                            val deviceAddress = DeviceRepository.getInstance().deviceInfo.bleAddress
                            DeviceInfo().deleteAll()
                            connect(deviceAddress)
                            EventBus.getDefault().post(MessageEvent("BLUETOOTH_MESSAGE", "CONNECTION_FAILED"))
                        }
                    } else { // 不需要配对
                        logger.log("本地保存 $bleAddress  ${PrefsHelper.getString("DEVICE_MAC", "000000000000")}")
                        // A mac of twelve F characters means the watch holds no binding. The phone
                        // sends the pair command, reports success and asks for status.
                        if (macData.equals(
                                "FFFFFFFFFFFF",
                                true
                            )
                        ) {//判断ff
                            val bytesZD =
                                getCommManager.getPairCommand(
                                    ByteUtils.hexStringToBytes(PrefsHelper.getString("DEVICE_MAC", "000000000000")),
                                    bleAddress
                                )
                            val bytesString: String = ByteUtils.toHexString(bytesZD)
                            logger.log("发送配对指令 bytesZD =  $bytesString")
                            sendCommand(bytesZD)
                            logger.log("验证成功")
                            BluetoothConnectionManager.getInstance3().onConnectStateChanged("CONNECTION_SUCCESS")
                            requestDeviceStatus()
                        } else {
                            // The bound address loses its colons before the case-insensitive
                            // compare with mac, and uuid must also equal this phone's DEVICE_MAC.
                            // Any mismatch means another phone holds the watch: rows are deleted,
                            // the address is reconnected and CONNECTION_FAILED is reported.
                            val bleAddressString = bleAddress.replace(
                                ":",
                                "",
                                false
                            )
                            if (bleAddressString.equals(
                                    macData,
                                    true
                                ) && uuidData.equals(PrefsHelper.getString("DEVICE_MAC", "000000000000"), true)
                            ) {

                                val bytesZD =
                                    getCommManager.getPairCommand(
                                        ByteUtils.hexStringToBytes(PrefsHelper.getString("DEVICE_MAC", "000000000000")),
                                        bleAddress
                                    )
                                val bytesString: String = ByteUtils.toHexString(bytesZD)
                                logger.log("发送配对指令 bytesZD =  $bytesString")
                                sendCommand(bytesZD)
                                logger.log("验证成功")
                                BluetoothConnectionManager.getInstance3().onConnectStateChanged("CONNECTION_SUCCESS")
                                requestDeviceStatus()
                            } else {//其他验证
                                logger.log("被其他设备连接")
                                val deviceAddress = DeviceRepository.getInstance().deviceInfo.bleAddress
                                DeviceInfo().deleteAll()
                                connect(deviceAddress)
                                BluetoothConnectionManager.getInstance3().onConnectStateChanged("CONNECTION_FAILED")
                                EventBus.getDefault()
                                    .post(MessageEvent("CONNECTION_FAILED", "BLUETOOTH_MESSAGE", true))
                            }
                        }
                    }
                }
            }
        } else if (mainType.toInt() == 0x04) {

            logger.log("设备命令 mainType = $mainType,type = $subType,anys = $data")
            // Sub 0x43 with true cancels the DisconnectTimeoutTask set by disconnectBle. It then
            // clears the pairing flag and the stored device rows, connects again and, when the
            // watch supports calls, reconnects the classic Bluetooth device.
            if (subType.toInt() == 0x43) {
                val result = data as Boolean
                if (result) {
                    delayedTaskRunner.cancel()
                    PrefsHelper.putValue("oplayer_device_pair", false)
                    val bleAddress = DeviceRepository.getInstance().deviceInfo.bleAddress
                    DeviceInfo().deleteAll()
                    connect(bleAddress)
                    connectCallDevice()
                }
            } else if (subType.toInt() == 0x45) {//配对是否成功
                // Pairing result: true completes the connection and asks for status, while false
                // unbinds through disconnectBle.
                logger.log("配对是否成功 $data")
                if (data as Boolean) {
                    BluetoothConnectionManager.getInstance3().onConnectStateChanged("CONNECTION_SUCCESS")
                    requestDeviceStatus()
                } else {
                    disconnectBle()
                    logger.log("配对不成功，已经被其他设备配对")
                }
            } else if (subType.toInt() == 0x41) {//电量回复
                val hashMap = data as HashMap<String, Any>
                logger.log("电量返回  $hashMap")
                val info = DeviceRepository.getInstance().deviceInfo
                info.battery =
                    Integer.parseInt(hashMap["DATA_BATTERY"].toString())
                info.createOrUpdate()
                EventBus.getDefault().post(MessageEvent("UPDATE_TYPE_BATTERY"))
            } else if (subType.toInt() == 0x46) {//手表发起拍照请求
                logger.log("手表打开相机 $cameraBusy")
                // cameraBusy is set when setCameraState sends command 4/70, and 70 is 0x46, so the
                // next 0x46 from the watch only clears the flag. Otherwise nothing happens when
                // the camera screen is already in front, and the camera screen opens when it is
                // not.
                if (cameraBusy) {
                    cameraBusy = false
                    return
                }
                if (supportsFeature()) {
                    return
                }

                openCamera()
            } else if (subType.toInt() == 0x47) {
                logger.log("手表拍照")
                openCamera()
            } else if (subType.toInt() == 0x48) {//退出相机
                logger.log("手表退出拍照")

                cameraBusy = false
                EventBus.getDefault().post(MessageEvent(CameraEvents, "END_CAMERA"))
            } else if (subType.toInt() == 0x61) {//通讯录总个数返回
                val map = data as HashMap<String, Any>

                // The map holds totalContact and, when it has more than one entry, singleMaximum,
                // which is only logged.
                var totalContact = 0
                if (map.size > 1) {
                    totalContact = map["totalContact"] as Int
                    val singleMaximum = map["singleMaximum"] as Int
                    logger.log("单次最大发送联系人个数 = $singleMaximum")
                } else {
                    totalContact = map["totalContact"] as Int
                }

                logger.log("收到设备端联系人总数 = $totalContact")
                PrefsHelper.putValue(
                    "device_support_contact_number",
                    totalContact
                )
            } else if (subType.toInt() == 0x63) {   //开始同步联系人数据
                // Each 0x63 from the watch releases one queued contact packet.
                sendContactsPacket()
            }


        } else if (mainType.toInt() == 0x16) {
            if (subType.toInt() == 0x02) { //设备表盘返回
                if (data is DialInfo) {
                    setSyncFinish(data)
                }
            } else if (subType.toInt() == 0x06) { //切换表盘返回
                // Stored as device_dial_type, which buildDialBin reads to choose template and
                // image sizes.
                val type = data as Int
                PrefsHelper.putValue("device_dial_type", type)
            }
        } else if (mainType.toInt() == 0x12) {//体温返回
            if (subType.toInt() == 0x09) {//众动定时体温返回
                // Sub 0x09 carries the timed temperature settings, 0x02 a history list, and 0x03
                // one current reading as a Double.
                val hashMap = data as HashMap<String, Any>
                logger.log("众动体温定时返回  $hashMap")
                HealthDataStore.saveTempRemind(hashMap)
            } else if (subType.toInt() == 0x02) {  //历史测温返回

                val myLapList = data as List<HashMap<String, Any?>>
                logger.log("历史体温 history  temp return  $myLapList")
                saveTemperatureHistory(myLapList)

            } else if (subType.toInt() == 0x03) {//终端发起实时测温请求
                val currTemp = data as Double
                logger.log("curr temp return  $currTemp")
                HealthDataStore.saveCurrentTemp(currTemp.toFloat())
            }

        } else if (mainType.toInt() == 0x0D) {
            if (subType.toInt() == 0x4A) {
                val hashMap = data as HashMap<String, Any>
                // Sub 0x4A stores the raise and wrist gesture flags. Subs 0x04–0x09 map to
                // media-key actions on the phone.
                val isRaise = hashMap["raise"] as Boolean
                val isWrist = hashMap["wrist"] as Boolean
                PrefsHelper.putValue("IS_RAISE", isRaise)
                PrefsHelper.putValue("IS_WRIST", isWrist)
                logger.log("--writeGesture raise $isRaise ")
                logger.log("--writeGesture wrist $isWrist ")
            } else if (subType.toInt() == 0x04) {
                MediaKeyController.getInstance().togglePlayPause()
            } else if (subType.toInt() == 0x05) {
                MediaKeyController.getInstance().pause()
            } else if (subType.toInt() == 0x06) {
                MediaKeyController.getInstance().skipToNext()
            } else if (subType.toInt() == 0x07) {
                MediaKeyController.getInstance().skipToPrevious()
            } else if (subType.toInt() == 0x08) {
                MediaKeyController.getInstance().volumeUp()
            } else if (subType.toInt() == 0x09) {
                MediaKeyController.getInstance().volumeDown()
            }else if (subType.toInt() == 0x0a) {
                // Sub 0x0A sets a phone volume from a percentage. Type 1 is music, scaled by
                // audio.maxMusicVolume, which is held in currentMusicVolume. Type 2 is the call
                // volume, scaled by maxVoiceVolume, which is held in maxMusicVolume.
                val map = data as HashMap<String, Any>
                logger.log("音量回复：$map")
                val type = map["type"] as Int
                val value = map["value"] as Int
                val audio = AudioHelper.getInstance()
                var maxMusicVolume = audio.maxVoiceVolume
                val currentMusicVolume = audio.maxMusicVolume

                logger.log("音乐设置：类型 = $type  值 = $value")

                // HarmonyOS is detected through the Huawei BuildEx class
                var isHuawei = try {
                    Class.forName("com.huawei.system.BuildEx").run {
                        "Harmony".equals(getMethod("getOsBrand").invoke(this).toString(), true)
                    }
                } catch (e: Throwable) {
                    false
                }

                if (!isHuawei) {
                    when (type) {
                        1 -> {
                            // Values 93–97 get 2 added before scaling. Example with a maximum of
                            // 30: 95 becomes 97, 29.1 truncates to 29, where 95 alone would give
                            // 28.
                            audio.setMusicVolume(((value + if (value in 93..97) 2 else 0) / 100.0 * currentMusicVolume).toInt())
                        }
                        2 -> {
                            audio.setVoiceVolume((value / 100.0 * maxMusicVolume).toInt())
                        }
                    }
                } else {
                    // On this path the level is not set directly. One volume-key step is sent
                    // toward the target: up when the current level is lower, and down otherwise,
                    // including when the levels are equal.
                    when (type) {
                        1 -> {
                            val device = audio.musicVolume
                            val value1 = (value / 100.0 * currentMusicVolume).toInt()
                            logger.log("当前媒体音量：$device  $value1")
                            if (device < value1) {
                                MediaKeyController.getInstance().volumeUp()
                            } else {
                                MediaKeyController.getInstance().volumeDown()
                            }
                        }
                        2 -> {
                            val device = audio.voiceVolume
                            val value1 = (value / 100.0 * maxMusicVolume).toInt()
                            logger.log("当前通话音量：$device  $value1")
                            if (device < value1) {
                                MediaKeyController.getInstance().volumeUp()
                            } else {
                                MediaKeyController.getInstance().volumeDown()
                            }
                        }
                    }

                }

            } else if (subType.toInt() == 0x02) {
                FileHelper.start()
            }
        } else if (mainType.toInt() == -127) {
            if (subType.toInt() == 0x02) {
                val result = data as Boolean
                logger.log("回復結果  $result")
                EventBus.getDefault().post(MessageEvent(4, result))
            } else if (subType.toInt() == 0x08) {
                EventBus.getDefault().post(MessageEvent(1))
            } else if (subType.toInt() == 0x04) {
                EventBus.getDefault().post(MessageEvent(2))
            } else if (subType.toInt() == 0x06) {
                EventBus.getDefault().post(MessageEvent(3))
            }
        } else if (mainType.toInt() == 0x02) {
            logger.log("输出type$subType")
            // Sub 0x40: the watch reports no function bits, so defaults are stored (no dial
            // support, function 0) and the handshake runs.
            if (subType.toInt() == 0x40) {
                PrefsHelper.putValue("device_support_dial", false)
                PrefsHelper.putValue("oplayer_device_function", 0)
                onDeviceConnected3()

            } else if (subType.toInt() == 0x41) { //功能回复
                // Each function bit is stored as a preference: bit 0 heart rate, bit 10 contacts,
                // bit 11 cycle, bit 12 agps, bit 13 pressure, bit 14 music info and bit 16
                // pointer. Example: 0x0401 sets heart rate and contacts. With contacts, two
                // contact commands are queued instead of running the handshake here; without
                // contacts, the handshake runs at once.
                val functionBit = data as? Int
                if (functionBit != null) {
                    PrefsHelper.putValue("oplayer_device_function", functionBit)
                    PrefsHelper.putValue("device_support_hr", (functionBit and 0x01) != 0) //心率
                    val supportContact = (functionBit shr 10 and 0x01) != 0
                    PrefsHelper.putValue(
                        "device_support_contact",
                        supportContact
                    ) //联系人
                    EventBus.getDefault().post(MessageEvent("device_support_contact"))

                    if (supportContact) { //联系人
                        val commandManager: CommandManager = getCommManager
                        val openBT = commandManager.contactsCreateTask()
                        val getBTState = commandManager.getAllContactsNumber()
                        sendCommand(openBT)
                        sendCommand(getBTState)
                    } else {
                        onDeviceConnected3()

                    }

                    PrefsHelper.putValue("device_support_agps", (functionBit shr 12 and 0x01) != 0) //agps
                    PrefsHelper.putValue(
                        "women_cycle_watch",
                        (functionBit shr 11 and 0x01) != 0
                    )// 生理周期
                    PrefsHelper.putValue("women_pressure", (functionBit shr 13 and 0x01) != 0)
                    PrefsHelper.putValue("music_info", (functionBit shr 14 and 0x01) != 0) //支持音乐信息
                    PrefsHelper.putValue("POINTER_SUPPORT_NOT", (functionBit shr 16 and 0x01) != 0)

                }
            } else if (subType.toInt() == 0x43) {//配置蓝牙
                logger.log("OplayerManager -》 COMMAND_RESULT_BT_STATE")
                // Classic Bluetooth details. For type 0 the given address is connected through
                // ClassicBtConnector, and its name and address are stored for connectCallDevice
                // and disconnectBle. The handshake runs for any DeviceInfo2, whatever its type.
                if (data is DeviceInfo2) {
                    logger.log("经典蓝牙", data)
                    val callBTState = data
                    if (callBTState.type == 0) {
                        val mAdapter = BluetoothAdapter.getDefaultAdapter()
                        val remoteDevice = mAdapter.getRemoteDevice(callBTState.address)
                        logger.log("receiveBTDada: remoteDevice = $remoteDevice")

                        ClassicBtConnector.getInstance
                            .connect(OSportApplciation.getContext(), remoteDevice)

                        PrefsHelper.putValue("contact_call_bt_name", callBTState.name)

                        PrefsHelper.putValue(
                            "contact_call_bt_address",
                            remoteDevice.address
                        )

                        EventBus.getDefault().post(MessageEvent("contacts_device_support"))
                    }
                    onDeviceConnected3()
                }
            } else if (subType.toInt() == 0x45) {
                if (data is Int) {
                    logger.log("receiveBTDada: 打开设备蓝牙3.0返回  $data")
                }
            } else if (subType.toInt() == 0x2f) {

                logger.log("读取系统配置返回  $data")
                // Both configuration replies are handled in coroutines on the default dispatcher,
                // away from the calling thread.
                GlobalScope.launch {
                    ReceiveBtDataJob(data as Array<Any>).run()
                }
            } else if (subType.toInt() == 0x3f) {
                logger.log("新读取系统配置返回  $data")
                GlobalScope.launch {
                    ReceiveBtNotificationJob(data as Array<Any>).run()
                }
            } else if (subType.toInt() == 0x48) { //生理周期
                PrefsHelper.putValue("MENSTRUAL_CYCLE", true)
                val anyArray = data as Array<Any?>
                logger.log("setMenstrualCycle = true ")

            }
        } else if (mainType.toInt() == 0x06) {  //短信返回
            // Each item asks the phone to send an SMS, and items with an empty number are skipped.
            // Without the SEND_SMS permission only a toast is shown. A number that fails either
            // ByteUtils check is replaced by the first_sender preference.
            if (subType.toInt() == 0x61) {
                (data as List<HashMap<String, Any>>).map { item ->
                    val number = item["number"] as String
                    if (number == "") return@map
                    val information = item["information"] as String
                    logger.log(
                        "短信返回发送  $number $information++" + ByteUtils.isPhoneNumber(number) + "+" + ByteUtils.isNumeric(
                            number
                        )
                    )
                    if (number != "") {
                        if (ContextCompat.checkSelfPermission(

                                OSportApplciation.getContext(),
                                Manifest.permission.SEND_SMS
                            ) ==
                            PackageManager.PERMISSION_GRANTED
                        ) {
                            val telephonyNum = if (!ByteUtils.isNumeric(number) ||
                                !ByteUtils.isPhoneNumber(number)
                            )
                                PrefsHelper.getString(
                                    "first_sender", ""
                                )
                            else number
                            // From API 31 a PendingIntent must state its mutability, so
                            // FLAG_IMMUTABLE is used there. Both intents are plain broadcasts
                            // named SMS_SENT and SMS_DELIVERED.
                            val sentPI =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                                    PendingIntent.getBroadcast(
                                        OSportApplciation.getContext(),
                                        0,
                                        Intent("SMS_SENT"),
                                        PendingIntent.FLAG_IMMUTABLE
                                    )
                                else
                                    PendingIntent.getBroadcast(
                                        OSportApplciation.getContext(),
                                        0,
                                        Intent("SMS_SENT"),
                                        0
                                    )
                            val deliverPI =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                                    PendingIntent.getBroadcast(
                                        OSportApplciation.getContext(),
                                        0,
                                        Intent("SMS_DELIVERED"),
                                        PendingIntent.FLAG_IMMUTABLE
                                    )
                                else
                                    PendingIntent.getBroadcast(
                                        OSportApplciation.getContext(),
                                        0,
                                        Intent("SMS_DELIVERED"),
                                        0
                                    )

                            val smsManager =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                                    OSportApplciation.getContext().getSystemService(
                                        SmsManager::class.java
                                    )
                                else
                                    SmsManager.getDefault()
                            logger.log("输出timestamp==$information +$telephonyNum")
                            smsManager.sendTextMessage(
                                telephonyNum,
                                null,
                                information,
                                sentPI,
                                deliverPI
                            )
                        } else {
                            Toast.makeText(
                                OSportApplciation.getContext(),
                                OSportApplciation.getContext().resources.getString(R.string.permission_readSMS),
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                    }
                }
            }
        } else if (subType.toInt() == 0x02) {    //普通文件传输确认
            // Sub 0x02 with any unmatched main type: the watch confirms the start of a flash
            // transfer. On success packCount and packRemainder are derived from flashData and
            // packet 0 is sent. Example: 1000 bytes with 182-byte packets give packCount 6 (5.49
            // rounded up) and a remainder of 90.
            val array = data as Array<Any?>
            val packIndex = array[0] as Int
            val packLength = array[1] as Int
            val isSuccess = array[2] as Boolean
            if (isSuccess) {
                flashData?.let {
                    packCount = Math.ceil((it.size / fundoPackSize.toDouble())).toInt()
                    packRemainder = it.size % fundoPackSize
                    logger.log("数据大小  " + it.size + "  pack_Sum  " + packCount + "  pack_remainder  " + packRemainder)
                    sendFlashPacket(packCount, 0)
                }
            }

        } else if (subType.toInt() == 0x04) {  //发送数据回应
            // Sub 0x04 is the answer to one packet: total, index and success flag. Success sends
            // index + 1 and failure sends the same index again. Arrays shorter than three entries
            // are ignored.
            val array = data as Array<Any?>
            logger.log("发送数据回应  $array")
            if (array.size >= 3) {
                val sum = array[0] as Int
                val index = array[1] as Int
                val isSuccess = array[2] as Boolean
                logger.log("  数据接收返回   pack_sum  $sum")
                logger.log("  数据接收返回   pack_index  $index")
                logger.log("  数据接收返回   issuccess  $isSuccess")

                sendFlashPacket(sum, if (isSuccess) index + 1 else index)
            }

        } else if (subType.toInt() == 0x13) { //固件相关回复
            logger.log("固件信息返回")
            // An empty string means no firmware data. Otherwise the array holds version, bracelet
            // type and platform code, which are saved into DeviceInfo.
            if (data is String && data.isEmpty()) return
            val array = data as Array<Any?>

            val version = array[0] as String
            val braceletType = array[1] as Int
            val platformCode = array[2] as Int
            val info = DeviceRepository.getInstance().deviceInfo
            info.platformCode = platformCode.toString()
            info.braceletType = braceletType.toString()
            info.version = version
            info.save()
            logger.log("固件信息返回  version $version  braceletType $braceletType  platformCode $platformCode")
            // Both branches store HeartRateDeviceUtils.isNewDevice for the platform code, so
            // device_support_hr ends up depending only on that code.
            if (PrefsHelper.getBoolean(
                    "device_support_hr", false
                )
            ) {
                val showHeartRate = HeartRateDeviceUtils.isNewDevice(platformCode.toString())
                logger.log("固件信息返回  showHeartRate $showHeartRate ")
                PrefsHelper.putValue("device_support_hr", showHeartRate)
            } else {
                val showHeartRate = HeartRateDeviceUtils.isNewDevice(platformCode.toString())
                logger.log("固件信息返回  showHeartRate $showHeartRate ")
                PrefsHelper.putValue("device_support_hr", showHeartRate)
            }
            EventBus.getDefault().post(MessageEvent("FIRMWARE_CHECK_VERSION_AUTO"))
            // The first firmware reply for this watch family creates a default type-1 reminder
            // when none exists: every day ("1111111"), 00:00 to 23:59, every 30 minutes, threshold
            // 100. It is handed to BluetoothConnectionManager.updateRemind.
            if (info.deviceType == "DEVICE_OPLAYER" && RemindBean().query { equalTo("type", 1) }.isEmpty()) {
                val remindBean = RemindBean().apply {

                    bleMac = info.bleAddress
                    this.remind = true
                    type = 1
                    open = true
                    repeat = "1111111"
                    startHour = 0
                    startMinute = 0
                    endHour = 23
                    endMinute = 59
                    interval = 30
                    threshold = 100
                }
                BluetoothConnectionManager.getInstance3().updateRemind(remindBean)
                logger.log("输出DEVICE_OPLAYERDEVICE_OPLAYER $remindBean")

            }

        } else if (subType.toInt() == 0x51) {  //手环查找手机
            logger.log("查找手机  ")
            val context = OSportApplciation.getContext()
            // FindPhoneRinger is created once under a lock, with the null check repeated inside,
            // and then rings and vibrates.
            if (FindPhoneRinger.instance == null) {
                synchronized(FindPhoneRinger::class.java) {
                    if (FindPhoneRinger.instance == null) {
                        FindPhoneRinger.instance = FindPhoneRinger(context)
                    }
                }
            }
            val ringer = FindPhoneRinger.instance
            ringer?.startRingAndVib()
        } else if (subType.toInt() == -0x54) {
            val hashMap = data as HashMap<String, Any>
            val step = hashMap["DATA_STEP"] as Int
            val distance = hashMap["DATA_DISTANCE"] as Float
            val calorie = hashMap["DATA_CALORIE"] as Float
            ThreadPoolManager.Pools.worker.execute(
                "syncStepData",
                RecordSaveTask(
                    step,
                    distance,
                    calorie
                )
            )
            logger.log("实时步数返回  $data")
        } else if (subType.toInt() == -0x55) {
            // 0xAB: live heart rate, saved on a worker thread.
            logger.log("实时心率返回  $data")
            ThreadPoolManager.Pools.worker.execute(
                "syncHeartData",
                PositiveIntTask(
                    data
                )
            )
        } else if (subType.toInt() == -0x5d) {
            // 0xA3: step history, saved on a new thread. An empty string means there are no
            // records.
            logger.log("历史步数返回  $data")
            if (data is String && data.isEmpty()) return
            val list = data as List<HashMap<String, Any>>
            val historyStepSaveTask = HistoryStepSaveTask(list)
            Thread(historyStepSaveTask).start()
        } else if (subType.toInt() == -0x5c) {  //历史心率返回
            // 0xA4: heart-rate history, one date and value per entry, followed by a single
            // UPDATE_TYPE_HR event.
            logger.log("历史心率返回  $data")

            if (data is String && data.isEmpty()) return
            data.let { list ->
                (list as List<HashMap<String, Any>>).forEach {

                    val date = it["date"] as Date
                    val hr = it["heart"] as Int
                    HealthDataStore.saveHeartRateHistory(
                        hr, date
                    )
                }

                EventBus.getDefault().post(MessageEvent("UPDATE_TYPE_HR"))
            }
        } else if (subType.toInt() == -0x51) {//历史血氧返回
            // 0xAF: blood-oxygen history. Entries with a value of zero or below are not saved.
            logger.log("历史血氧返回  $data")
            (data as List<HashMap<String, Any>>).forEach {
                logger.log("  历史血氧返回     $it")

                val date = it["date"] as Date
                val bo = it["bo"] as Int
                if (bo > 0) {
                    HealthDataStore.saveBloodOxygenHistory(
                        bo, date
                    )
                }

            }
        } else if (subType.toInt() == -0x53) {  //历史血压返回

            // 0xAD: blood-pressure history. bpmMax is passed as the diastolic argument and bpmMin
            // as the systolic one, together with the bound address.
            logger.log("历史血压返回  $data")
            (data as List<HashMap<String, Any>>).forEach {
                logger.log("  历史血压返回     $it")
                val date = it["date"] as Date
                val diastolic = it["bpmMax"] as Int
                val systolic = it["bpmMin"] as Int
                val bleAddress = DeviceRepository.getInstance().deviceInfo.bleAddress
                HealthDataStore.saveBloodPressureHistory(
                    bleAddress, diastolic, systolic, date
                )

            }

        } else if (subType.toInt() == -0x4e) {  //实时血氧返回
            // 0xB2: one live blood-oxygen value. An empty string means no reading.
            if (data is String && data.isEmpty()) return
            logger.log("  实时血氧返回     $data")
            HealthDataStore.saveBloodOxygen(data as Int)

        } else if (subType.toInt() == -0x4f) {  //实时血压返回
            // 0xB1: live blood pressure, saved only when bpmMin is positive.
            val hashMap = data as HashMap<String, Any>
            logger.log("  实时血压返回     $data")
            val diastolic = hashMap["bpmMax"] as Int
            val systolic = hashMap["bpmMin"] as Int
            if (systolic > 0) {
                HealthDataStore.saveBloodPressure(
                    diastolic,
                    systolic
                )
            }

        } else if (subType.toInt() == -0x5b) {
            // 0xA5: workout history. Each entry goes through syncSportData on the calling thread,
            // and a value that is not a list is ignored.
            if (data !is List<*>) return
            logger.log("历史运动返回  $data")

            data.forEach {
                syncSportData(it as HashMap<String, Any>)
            }
        } else if (subType.toInt() == -0x5e) {
            logger.log("历史睡眠返回  $data")
            // 0xA2: sleep data. Observable.just with no scheduler runs SleepDataSubscriber on the
            // calling thread.
            val anyArray = data as Array<Any>
            Observable.just(anyArray).subscribe(SleepDataSubscriber())
        } else if (subType.toInt() == -0x46) {  //实时运动返回
            // 0xBA: live workout data, saved on a worker thread by SaveMotionDataTask.
            if (data !is List<*>) return
            ThreadPoolManager.Pools.worker.execute(
                "syncSportData",
                SaveMotionDataTask(
                    data,
                    this
                )
            )
        } else if (subType.toInt() == -0x44) {//实时压力返回
            // 0xBC: one live pressure value. 0xBD below is pressure history, and 0xA6 is the ECG
            // records.
            if (data is String && data.isEmpty()) return
            logger.log("  实时压力返回     $data")

            HealthDataStore.saveCurrentPressure(data as Int)

        } else if (subType.toInt() == -0x43) {  //历史压力返回
            if (data !is List<*>) return

            (data as List<HashMap<String, Any>>).forEach {
                HealthDataStore.saveFreshPressure(it)
            }

            EventBus.getDefault().post(MessageEvent("UPDATE_TYPE_PRESSURE"))

        } else if (subType.toInt() == -0x5a) {  // ECG records
            if (data !is List<*>) return
            (data as List<HashMap<String, Any>>).forEach { HealthDataStore.saveEcg(it) }
            EventBus.getDefault().post(MessageEvent("UPDATE_TYPE_ECG"))
        }

    }

    // 每包 flash 数据大小
    var fundoPackSize: Int = 150

    var packSum = 0
    var packIndex = 0
    var packRemainder = 0

    // 为 true 时进度从 0 开始上报，否则加 100
    var mIsRotate = false

    /**
     * Reconnects the classic Bluetooth device once. It needs bit 10 of the stored function bits,
     * so 0x0400 passes and 0x03FF does not. The stored address is cleared before it is used, so a
     * second call does nothing until a new 0x02/0x43 reply stores one.
     */
    fun connectCallDevice() {
        val function: Int =
            PrefsHelper.getInt("oplayer_device_function", 0)
        val isCall = function shr 10 and 0x1 == 1
        if (!isCall) return
        val btAddress: String =
            PrefsHelper.getString("contact_call_bt_address", "")
        PrefsHelper.putValue("contact_call_bt_address", "")
        if (btAddress.isEmpty()) return
        ClassicBtConnector.getInstance.connect(
            OSportApplciation.getContext(), BluetoothAdapter.getDefaultAdapter()
                .getRemoteDevice(btAddress)
        )
    }

    /**
     * Saves each history temperature, skipping readings below 1. A timestamp with fewer than 13
     * digits is taken as seconds and multiplied by 1000; a 13-digit value is already milliseconds.
     * UPDATE_TYPE_TEMP is posted after each saved entry.
     */
    fun saveTemperatureHistory(dataList: List<HashMap<String, Any?>>) {
        Logger.log("saveTemp  $dataList")
        for (data in dataList) {
            val temp = data["temperature"] as Double
            if (temp < 1) continue
            var time = data["timestamp"] as Long
            if (time.toString().length < 13) {
                time *= 1000
            }
            val date = Date(time)
            Logger.log("历史体温返回  $temp $date")
            HealthDataStore
                .saveTemp(temp.toFloat(), date)
            EventBus.getDefault().post(MessageEvent("UPDATE_TYPE_TEMP"))

        }
    }

    /**
     * Sends one contact packet directly to BluetoothManager2. When the link is down or nothing is
     * left, the queue is cleared instead.
     */
    fun sendContactsPacket() {
        if (isConnected() && cmdQueue.isNotEmpty()) {
            Logger.log("sendContactsByteArray: 剩余联系人数 = ${cmdQueue.size}")
            val poll = cmdQueue.poll()
            Logger.log("sendContactsByteArray: 发送联系人数据 = ${poll.contentToString()}")
            bluetoothManager.value.send(poll)
        } else {
            cmdQueue.clear()
        }
    }

    /**
     * Pushes a dial file. Type "100" wraps it in a 53-byte header and streams it with
     * FileTransferManager, and every other type goes through the flash transfer of sendFlashData.
     * A file that FileUtils cannot read sends nothing.
     */
    fun sendDialFile(filePath: String) {
        val filePathBytes = FileUtils.readFileBytes(filePath)
        if (filePathBytes != null) {
            when (DeviceRepository.getInstance().deviceInfo.braceletType) {
                "100" -> {
                    // 组装 21 字节文件头和 32 字节文件信息，后接文件数据
                    val length = filePathBytes.size
                    // Bytes not set below keep the initial 0xFF.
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
                    // The total is the header plus the file, stored low byte first in bytes 12–15.
                    // A 1000-byte file gives 1053 = 0x041D, stored as 0x1D, 0x04, 0, 0.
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
                    // fileInfo bytes 4–7 hold the CRC of the file data alone, and bytes 8–11 its
                    // length, low byte first.
                    val fileCrc = CrcUtils.crc32(filePathBytes)
                    fileInfo[4] = fileCrc[0]
                    fileInfo[5] = fileCrc[1]
                    fileInfo[6] = fileCrc[2]
                    fileInfo[7] = fileCrc[3]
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
                    // Header bytes 8–11 hold a second CRC, taken over the 32-byte fileInfo
                    // followed by the file data.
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
                    val fileTransferManager = FileTransferManager.getInstance()
                    fileTransferManager.sendStream(ByteArrayInputStream(packet))
                    fileTransferManager.listener = DialPushListener()
                }

                else -> {
                    Logger.log("表盘文件推送开始")
                    sendFlashData(filePathBytes, 3)
                    flashType = 3
                }
            }
        }
    }

    /**
     * Sends packet packIndex of flashData. Packets before the last carry fundoPackSize bytes from
     * offset fundoPackSize × packIndex. The last carries packRemainder bytes, or a full packet
     * when the remainder is 0. Continuing the 1000-byte example: indices 0–4 send 182 bytes each,
     * and index 5 sends the 90 bytes from offset 910 and posts DIAL_SEND_END.
     */
    fun sendFlashPacket(packSum: Int, packIndex: Int) {
        if (flashData == null) {
            Logger.log("flash数据为空")
            return
        }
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
            bluetoothManager.value.send(flashDataByte)
            // Share of packets sent before this one. With mIsRotate it is posted as is, otherwise
            // plus 100. Example: index 3 of 6 gives 50, posted as 50 or 150.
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

            bluetoothManager.value.send(flashDataByte)
            EventBus.getDefault()
                .post(MessageEvent("DIAL_SEND_END", true))

            if (flashType == 0) Logger.log("Agps同步结束！！！")
            // With flashData null, a late acknowledgement stops at the null check at the top of
            // this method.
            flashData = null
        }
    }

    /**
     * Starts a flash transfer. It keeps the bytes, drops all queued commands and sizes packets
     * from the current MTU. It then writes the start frame (command 20/1 with the type and four
     * fixed bytes) straight to BluetoothManager2. Packets follow only after the watch confirms
     * with sub 0x02.
     */
    fun sendFlashData(dataByte: ByteArray, type: Int) {
        flashData = dataByte

        Logger.log("發送flash數據 清空方法隊列")
        resetCommandState()

        // The packet size follows the link's write size (BleConnection.mtuPayloadSize, at most 200,
        // plus the 3 ATT bytes) minus 21, so an MTU of 247 gives 182 data bytes per packet.
        fundoPackSize = BleConnection.mtuPayloadSize + 3 - 21
        //計算管命令開始通訊
        val commManager = getCommManager
        if (commManager.bleManager == null) {
            DebugLog.log("FundoBluetoothManager is null ")
        } else {
            val i = PacketCodec.encodePacket(
                PacketCodec.encodeFrame(20, 1, byteArrayOf(type.toByte(), 0, 0, 0, 1)),
                0
            )
            commManager.bleManager.send(i)
        }
    }

    /**
     * Registers connectListener with BluetoothManager2 once and passes the updated list to its
     * BleConnection. Without a BleConnection nothing is registered.
     */
    override fun start() {
        // The phone's own id in the pairing handshake (pref DEVICE_MAC), made once.
        if (PrefsHelper.getString("DEVICE_MAC", "").isEmpty()) {
            // Twelve upper-case hex digits, zero-padded, from the low 48 bits of a random long.
            PrefsHelper.putValue("DEVICE_MAC", "%012X".format(java.util.Random().nextLong() and 0xFFFFFFFFFFFFL))
        }
        val manager = bluetoothManager.value
        val listener = connectListener
        if (listener == null) {
            Log.d("[FundoBluetoothManager]", "FundoConnectListener is null")
            return
        }
        if (manager.bleConnection == null) {
            Log.d("[FundoBluetoothManager]", "BLEBluetooth is null")
            return
        }
        if (!manager.listeners.contains(listener)) {
            manager.listeners.add(listener)
            manager.bleConnection.setListeners(manager.listeners)
        }
    }

    /**
     * Sends outside commandQueue, so there is no reply matching and no timeout. A new
     * java.util.Timer runs SendInstructionTask after 80 ms. Nothing is scheduled while the link is
     * down.
     */
    fun sendDelayedPacket(data: ByteArray) {
        if (!isConnected()) return
        Timer().schedule(SendInstructionTask(data), 80)
    }


    /**
     * Same six-byte layout as updateRemind (enable, start, end, interval) under command 18/6. A
     * null time or interval throws at the !!.
     */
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
        val packet = getCommManager.buildCommand(18, 6, data)
        sendDelayedPacket(packet)
    }

    @JvmField
    var dfuMode = false


    //为 true 时新指令只入队,不立即发送
    @JvmField
    var hasPending = false

    /**
     * Batch total for the progress count. It is set to the queue length after onDeviceConnected3
     * and queryData have queued their commands, and zeroed when the queue empties or disconnectBle
     * runs.
     */
    @JvmField
    var retryCount = 0

    /**
     * Bytes received so far of a reply split across notifications. sendNextCommand and a completed
     * reply reset it to 0.
     */
    @JvmField
    var lastCommandCode = 0

    //待发送指令队列,先进先出
    @JvmField
    val commandQueue: Queue<ByteArray> = ConcurrentLinkedQueue()

    @Throws(IOException::class)
    fun buildDialBin(filePath: String, type: Int) {
        val braceletType = DeviceRepository.getInstance().deviceInfo.braceletType
        // Bracelet types ending in "10" put the preview at byte 64, followed by the background.
        // The CRC comes from java.util.zip.CRC32 over everything after byte 64.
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
            var fileName = dialFiles280[type]
            val backWidth = 240 // 背景图宽
            val backheight: Int // 背景图高
            val itemNum = 160 // 预览图宽
            val itemheight: Int // 预览图高
            // device_dial_type 0 uses the 240×240 template with a 160×160 preview. Any other value
            // uses 240×280 with 160×187.
            if (itemStyle == 0) {
                fileName = dialFiles240[type]//表盘结尾文件名
                itemheight = 160
                backheight = 240
            } else {
                itemheight = 187
                backheight = 280
            }
            // Example for style 0: the background is 240×240×2 = 115200 bytes and the preview
            // 160×160×2 = 51200, so the background starts at 64 + 51200 = 51264.
            val backSize = backheight * backWidth * 2
            val itemSize = itemheight * itemNum * 2

            val dialFile = FileUtils.createFile(AppConfig.filesDir.absolutePath, fileName)
            // The template is copied from assets and read back. Its length must cover 64 + preview
            // + background bytes, or arraycopy throws.
            AppHelper.writeStreamToFile(OSportApplciation.getContext().assets.open("bin/" + fileName), dialFile)
            AppLogger.e("文件长度 = " + dialFile.length())
            val data = dialFile.readBytes()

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
            // Swaps bytes 0 and 1, 2 and 3, and so on across the whole pixel buffer.
            while (indexPic < dataPic.size) {
                val temp = dataPic[indexPic]
                dataPic[indexPic] = dataPic[indexPic + 1]
                dataPic[indexPic + 1] = temp
                indexPic += 2
            }

            // Only itemSize bytes, two per pixel, are taken from the pixel buffer.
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

            System.arraycopy(data1, 0, data, itemSize + 64, backSize)


            val buffer8 = ByteArray(data.size - 64)
            System.arraycopy(data, 64, buffer8, 0, buffer8.size)
            val crc321 = CRC32()
            crc321.update(buffer8, 0, buffer8.size)
            // ByteUtils.intToBytes turns the CRC value into four bytes, which overwrite bytes 0–3.
            val dt_str_crc321: ByteArray = ByteUtils.intToBytes(crc321.getValue().toInt())

            System.arraycopy(dt_str_crc321, 0, data, 0, dt_str_crc321.size)

            AppLogger.d("生成的文件大小：" + data.size)

            dialFile.writeBytes(data)
            connected = true
            sendDialFile(dialFile.absolutePath)
        } else {
            // Other bracelet types use templates that keep the background, an 8-byte gap and the
            // preview at the end of the file. The CRC is computed over everything after the first
            // four bytes.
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
            // Style 3 has only two templates: types 0 and 1 both use the top file, and types 2 and
            // 3 the bottom file.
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

            val dialFile = FileUtils.createFile(AppConfig.filesDir.absolutePath, fileName)
            AppHelper.writeStreamToFile(OSportApplciation.getContext().assets.open("bin/" + fileName), dialFile)
            AppLogger.e("文件长度 = " + dialFile.length())
            val data = dialFile.readBytes()

            val albumBitmap =  BitmapFactory.decodeFile(filePath, AppHelper.decodeSampledOptions(filePath, backWidth,
                backheight
            ))!!

            // 图片分解，压缩成表盘需要的大小
            var scaledBitmap = AppHelper.scaleBitmap(albumBitmap, backWidth, backheight)


            // Style 1 flips the image both ways, a 180-degree turn, for the background and the
            // preview alike.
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
            // Example for style 3: each image is 128×220×2 = 56320 bytes, so startPoint is the
            // file length minus 112648.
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
            // Table-driven CRC: it starts at 0xFFFFFFFF, folds in each byte through Crc32Table and
            // inverts the result; the xor with 0 changes nothing.
            var crc = 0xffffffff.toInt()
            for (i in buffer8.indices) {
                crc =
                    (crc ushr 8) xor Crc32Table.table.get(
                        crc and 0xff xor buffer8[i].toInt() and 0xff
                    )
            }
            crc = 0x00000000 xor crc.inv()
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

    /**
     * Any reminder change resends the whole alarm list.
     */
    override fun onRemindUpdate(reminds: RemindBean) {
        syncAlarms()
    }

    /**
     * 指令入队;队列为空且无待处理指令时立即发送.
     */
    @Synchronized
    fun sendCommand(commandData: ByteArray) {
        // Commands are dropped when the link is down, not held for later.
        if (!isConnected()) {
            return
        }
        // The check and the enqueue run under the instance lock shared with sendNextCommand, so
        // two callers cannot both see an idle queue and send at the same time.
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
        // The dialer package sends only the title, and every other package sends title and text.
        // Each known package name maps to a fixed type code. Unknown packages get 10, the same
        // code as one of the listed packages.
        var msg = notification.contentTitle + " : " + notification.contentText;
        val packName: String? = notification.pkg
        val type: Int

        if (packName == NotificationKeys.dialerPackage) {
            msg = notification.contentTitle.toString();
            type = 0
        } else if (packName == NotificationKeys.smsPackage || packName == "com.android.mms") {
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
        // Text longer than 95 characters is cut to 92 characters plus "...", 95 in all.
        if (msgNew.length > 95) {
            val substring = msgNew.substring(0, 92)
            msgNew = "$substring..."
        }

        // fullToHalf runs after the cut. An empty result throws IllegalArgumentException instead
        // of sending.
        msgNew = BitmapUtils.fullToHalf(msgNew)
        val commandManager = commManagerLazy.value
        if (TextUtils.isEmpty(msgNew)) {
            DebugLog.log("COMMAND_a2d_sendNotification_pack: 消息内容为空");
            throw IllegalArgumentException("COMMAND_a2d_sendNotification_pack message isEmpty");
        }

        //格式:类型+内容
        val msgBytes = ByteUtils.stringToBytes(msgNew)
        val data = ByteArray(msgBytes.size + 1)
        data[0] = type.toByte()
        System.arraycopy(msgBytes, 0, data, 1, msgBytes.size)
        DebugLog.log("消息下发   " + ByteUtils.bytesToString(data));
        sendDelayedPacket(commandManager.buildCommand(6.toByte(), 96.toByte(), data))
    }

    fun syncAlarms(): Unit {
        // The bound watch's alarms only (remind=false): its reminders and other watches' rows have commands of their own.
        val reminds = RemindBean().query { equalTo("bleMac", DeviceRepository.getInstance().deviceInfo.bleAddress); equalTo("remind", false) }
        // Rows without an hour, minute or type are left out. With no rows at all, the alarm
        // command is still sent with an empty list.
        val alarms: MutableList<AlarmItem> = java.util.ArrayList()
        if (reminds.isNotEmpty()) {
            reminds.forEach {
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
            var commandAlarms = commManagerLazy.value.command_a2d_setAlarm_pack(ArrayList())
            sendDelayedPacket(commandAlarms)
        }
    }

    override fun sendReset() {
        // Command 0x0C/0xC7 with no payload, sent outside the queue.
        val command: ByteArray = commManagerLazy.value.buildCommand(0x0c.toByte(), 0xc7.toByte())
        sendDelayedPacket(command)
    }

    /**
     * Nordic DFU: registers dfuProgressListener, then starts OplayerDfuService with the zip at
     * filePath for the given address. On API 26 and above the service runs without foreground mode
     * or notification. Buttonless DFU is allowed on the secure DFU service.
     */
    fun startFirmwareUpgrade(filePath: String, address: String) {
        AppLogger.e("startFirmware : DfuServiceListener")
        DfuServiceListenerHelper.registerProgressListener(OSportApplciation.getContext(), dfuProgressListener)
        val starter = DfuServiceInitiator(address)
            .setDeviceName(DeviceRepository.getInstance().deviceInfo.bleName)
        starter.setZip(filePath)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            starter.setForeground(false)
            starter.setDisableNotification(true)
        }
        starter.setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
        starter.start(OSportApplciation.getContext(), OplayerDfuService::class.java)

        AppLogger.d("开始nodic 升级  filePath $filePath   $address ")
    }

    /**
     * Builds the 11-byte cycle packet for command 0x02/0x46 from DeviceRepository.menstruation and
     * preferences. Mode 1 uses the last period date, REMINDTIMEDAY and the end hour and minute.
     * Mode 2 uses the due date when one is set, PREGNANCY_REMIND_TIME_DAY and the pregnancy end
     * hour and minute. open is 1 only when the mode's first-setting flag and
     * first_womens_health_button_open are both true.
     */
    override fun setMenstruation(menstruation: MenstruationBean) {
        var pregnancyDueDate_Day: Date? = DeviceRepository.getInstance().menstruation.getLastTimeMenstruation()
        val period: Int = DeviceRepository.getInstance().menstruation.period
        val periodMenstruation: Int = DeviceRepository.getInstance().menstruation.periodMenstruation
        var height: Int = PrefsHelper.getInt("REMINDTIMEDAY", 0)
        // first_selected_mode must hold an integer string, or parseInt throws
        // NumberFormatException.
        var cycle = Integer.parseInt(PrefsHelper.getString("first_selected_mode", "0"))

        var length: Int = DeviceRepository.getInstance().menstruation.endHour
        var sex: Int = DeviceRepository.getInstance().menstruation.endMinute

        var open: Int = 0
        if (PrefsHelper.getInt("MENSTRUAL_CYCLE_SETTING", 0) == 1) {
            var first_womens_health_setting: Boolean = PrefsHelper.getBoolean("first_womens_health_setting", true);
            var first_menstrual_setting: Boolean = PrefsHelper.getBoolean("first_womens_health_button_open", false);
            if (first_womens_health_setting && first_menstrual_setting) {
                open = 1;
            }
        } else if (PrefsHelper.getInt("MENSTRUAL_CYCLE_SETTING", 0) == 2) {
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
        // The year is sent as one byte. Above 2000 it becomes year % 2000 (2030 gives 30). Below
        // 2000 it becomes 2000 − year. Exactly 2000 stays 2000 before shortBytes cuts it to one
        // byte.
        if (year > 2000) {
            year %= 2000
        } else if (year < 2000) {
            year = 2000 - year
        }

        // Each value contributes element [1] of PacketCodec.shortBytes. The reminder-day value
        // also contributes element [0], which gives 11 payload bytes.
        val data = commManagerLazy.value.buildCommand(
                0x02,
                0x46,
                byteArrayOf(
                        PacketCodec.shortBytes(open)[1],  // 经期提醒开关
                        PacketCodec.shortBytes(cycle)[1],
                        PacketCodec.shortBytes(year)[1],  // 上次经期日期
                        PacketCodec.shortBytes(DateUtils.getMonth(pregnancyDueDate_Day))[1],  //上次经期日期
                        PacketCodec.shortBytes(DateUtils.getDayOfMonth(pregnancyDueDate_Day))[1],  //上次经期日期
                        PacketCodec.shortBytes(period)[1],
                        PacketCodec.shortBytes(periodMenstruation)[1],
                        PacketCodec.shortBytes(height)[1],  //提醒时间
                        PacketCodec.shortBytes(height)[0],
                        PacketCodec.shortBytes(length)[1],  //提醒时间
                        PacketCodec.shortBytes(sex)[1]  //提醒时间
                )
        )
        sendDelayedPacket(data)
        AppLogger.Logger.log(
                "月经发送成功2=" + cycle + "+" + year + "+" + DateUtils.getMonth(pregnancyDueDate_Day) + "+" + DateUtils.getDayOfMonth(pregnancyDueDate_Day)
                        + "+" + period + "+" + periodMenstruation + "+" + DateUtils.getHourOfDay(pregnancyDueDate_Day)
        );
        // The log joins the first ten bytes of the built packet, header included.
        val buf = StringBuilder()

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

        // Example: for "/fw/watch_V1.2.bin" the search runs on the text after the first slash.
        // "_V" and ".bin" frame "1.2", which becomes modelName. A missing or empty version leaves
        // modelName null.
        val s = filePath.substring(filePath.indexOf("/", 0) + 1).toString()

        fwInfo.modelName = null
        val index = s.indexOf("_V", 0)
        val endIndex = s.indexOf(".bin")
        if (index != -1 && endIndex != -1 && endIndex > (index + 2)) {
            val version = s.substring(index + 2, endIndex)
            logger.log("File name " + version)
            fwInfo.modelName = version
        }

        var bais: ByteArrayOutputStream? = null
        try {
            val fis = FileInputStream(f)//读取文件
            try {
            bais = ByteArrayOutputStream()
            val data = ByteArray(1024)//缓存空间


            while (true) {
                val re = fis.read(data, 0, 1024)
                if (re < 0)
                    break
                else
                    bais.write(data, 0, re)
            }

            } finally {
                fis.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }

        val buffer = bais!!.toByteArray()
        // pad the image up to a multiple of 128 bytes
        val block: ByteArray
        // Example: 1000 bytes lie 104 past a multiple of 128, so the block is 1024 bytes and its
        // last 24 stay zero.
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
        // BleGattCallback reports through mainHandler, a UiCommandHandler on the main looper.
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
        // Command 0x05/0x50 with no payload, sent outside the queue.
        val data = commManagerLazy.value.buildCommand(0x05, 0x50)
        sendDelayedPacket(data)
    }

    /**
     * Payload for command 0x02/0x28: enable, start hour and minute, end hour and minute, one
     * repeat byte and a two-byte interval. Any null field throws at the !!.
     */
    override fun setDrinkReminder(drinkReminds: RemindBean) {
        val drinkRemindsMap = HashMap<String, Any>()
        drinkRemindsMap.put("enable", drinkReminds.open)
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
                        ByteUtils.binaryStringToByte(
                                StringBuffer(
                                        drinkRemindsMap.get("repeat") as String + "0"
                                ).reverse().toString()
                        ),
                        *ByteUtils.hexStringToBytes(
                                Integer.toHexString(drinkRemindsMap.get("interval") as Int)
                        ).let {
                            // The interval goes through its hex text. Two bytes are swapped to low
                            // byte first: 4096 is "1000", giving 0x00, 0x10. One byte is followed
                            // by 0. No bytes gives 0 and then the interval's low byte. More than
                            // two bytes gives 0, 0.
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

    /**
     * Reads the file only to log its size; the transfer itself is DeviceFileStartTask. It runs on
     * the main thread 3 s later, with auto-connect turned off. An empty path returns at once. A
     * missing file is logged, and the task is still scheduled.
     */
    fun prepareRkFirmware(firmwarePath: String) {
        if (firmwarePath.isEmpty()) {
            AppLogger.Logger.info("固件地址为空")
            return
        }
        val deviceInfo = DeviceRepository.getInstance().deviceInfo

        var readFile: ByteArray? = null
        val file = File(firmwarePath)
        if (file.isFile) {
            try {
                val buff = ByteArray(1024)
                val blobOut = ByteArrayOutputStream()
                var len: Int

                val fi = FileInputStream(file)

                fi.use {
                    while (fi.read(buff).also { len = it } != -1) {
                        blobOut.write(buff, 0, len)
                    }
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

    /**
     * Queues the full data sync and records the sync time for the bound address. The number of
     * history days runs from the last sync time to todayQuery, with time 0 when no record exists,
     * and is capped at 6.
     */
    override fun queryData(todayQuery: Date) {
        AppLogger.Logger.log("todayQuery 同步时间：$todayQuery")
        AppLogger.Logger.log("数据同步 todayQuery ")
        val bleAddress: String = AppHelpers.getBleAddress()
        val syncDateRecord: SyncDateRecordModel? = SyncDateRecordModel().queryFirst(MacQuery(bleAddress))
        val calendar = Calendar.getInstance()
        calendar.time = Date(syncDateRecord?.lastSyncTime ?: 0)
        // Example: a count of 10 becomes 6. With no record the count starts at time 0 and is
        // therefore always capped.
        var days = DateUtils.getInclusiveDayCount(calendar.time, todayQuery)
        if (days >= 7) { //补六天历史数据
            days = 6
        }
        // A new record is kept only for a known address; an existing one gets the new time.
        if (syncDateRecord == null && !bleAddress.isEmpty()) {
            SyncDateRecordModel(SyncDateRecordModel.incrementID(), bleAddress, Date().time).save()
        } else if (syncDateRecord != null) {
            syncDateRecord.lastSyncTime = Date().time
            syncDateRecord.createOrUpdate()
        }

        DebugLog.log("发送指令请求电量")
        sendCommand(commManagerLazy.value.buildCommand(0x04, 0x40))
        sendCommand(commManagerLazy.value.buildDialRequest(0))

        val yesterdayQuery = DateUtils.getYesterday(todayQuery)

        // The queue is empty when the watch is not connected (sendCommand drops the commands).
        AppLogger.Logger.log("command_a2d_getdial_pack " + commandQueue.lastOrNull()?.let { ByteUtils.toHexString(it) })

        // The same 0x0A/0xA6 request is queued twice.
        sendCommand(commManagerLazy.value.buildCommand(0x0A, 0xA6.toByte(), byteArrayOf(0x03)))
        sendCommand(commManagerLazy.value.buildCommand(0x0A, 0xA6.toByte(), byteArrayOf(0x03)))
        // History dates count back from the current time, not from todayQuery. With days 3 the
        // loop asks for 3, 2 and 1 days ago, and today is requested after the loop.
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

        sendCommand(getCommManager.buildDateCommand(0x03, todayQuery))
        sendCommand(getCommManager.buildDateCommand(0x01, todayQuery))
        sendCommand(getCommManager.buildDateCommand(0x01, yesterdayQuery))
        sendCommand(getCommManager.buildDateCommand(0x02, todayQuery))
        sendCommand(getCommManager.buildDateCommand(0x05, todayQuery))
        sendCommand(getCommManager.buildDateCommand(0x07, todayQuery))
        sendCommand(getCommManager.buildDateCommand(0x08, todayQuery))
        sendCommand(getCommManager.buildCommand(0x02, 0x47))
        // Command 0x12/0x01 carries todayQuery as year − 2000, month, day, hour, minute and
        // second, with the second repeated in the seventh byte.
        sendCommand(
                getCommManager.buildCommand(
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
        sendCommand(getCommManager.buildDateCommand(0x04, todayQuery))
        // retryCount becomes the number of packets still waiting, the total that sendNextCommand
        // reports progress against.
        retryCount = commandQueue.size
    }

    /**
     * Arms the reply timeout: CommandTimeoutTask runs 2 s later with the packet and this manager.
     */
    fun sendCommandDelayed(packet: ByteArray) {
        commandTimer.scheduleOnce(2000, CommandTimeoutTask(packet, this@DeviceManager))
    }

    /**
     * 同步音乐信息
     */
    fun syncMusicInfo(musicName: String, musicSinger: String)
    {
        // The title and artist packet is built twice, once for the log. The second copy is sent
        // outside the queue.
        AppLogger.Logger.log("同步音乐信息："+musicName+" "+musicSinger)
        val singName = musicSinger
        val name = musicName
        val manager = commManagerLazy.value

        val buildMusicInfo = manager.buildMusicInfo(name, singName)
        val bytes = ByteUtils.toHexString(buildMusicInfo)
        AppLogger.Logger.log("同步音乐信息："+bytes.length+" "+bytes)
        sendDelayedPacket(commManagerLazy.value.buildMusicInfo(name, singName))
    }

    /**
     * The watch counts as connected when a BleConnection exists and reports state 2. Without a
     * BleConnection the result is false.
     */
    override fun isConnected() = bluetoothManager.value.bleConnection?.connectionState == 2

    /**
     * 设置消息提示开关
     */
    fun setNotificationSwitch(type: Int)
    {
        // Acts only when notification_switch_support is true. The hex bytes of type go low byte
        // first into an 8-byte payload for command 2/41: 0x1234 gives 0x34, 0x12 and then zeros.
        // More than three bytes are sent as they are, high byte first, without padding.
        AppLogger.Logger.log("设置消息推送开关："+type+" ")
        if (PrefsHelper.getBoolean("notification_switch_support", false)) {
            val manager: CommandManager = commManagerLazy.value
            val arrayOfStep3 = ByteUtils.hexStringToBytes(Integer.toHexString(type))
            val bins = arrayOfStep3
            DebugLog.log("输出binArr==" + bins + bins.size)
            var packetBytes: ByteArray
            val commandValue = 41.toByte()
            if (bins.size == 1) {
                packetBytes =
                    manager.buildCommand(
                        2.toByte(),
                        commandValue,
                        byteArrayOf(bins[0],0,0,0,0,0,0,0)
                    )
            } else if (bins.size == 2) {
                packetBytes =
                    manager.buildCommand(
                        2.toByte(),
                        commandValue,
                        byteArrayOf(bins[1],bins[0],0,0,0,0,0,0)
                    )
            } else if (bins.size == 3) {
                packetBytes =
                    manager.buildCommand(
                        2.toByte(),
                        commandValue,
                        byteArrayOf(bins[2],bins[1],bins[0],0,0,0,0,0)
                    )
            } else {
                packetBytes =
                    manager.buildCommand(2.toByte(), commandValue, bins)
            }
            sendDelayedPacket(packetBytes)
        }
    }

    /**
     * 设置抬手亮屏开关
     */
    override fun wristSwitch(on: Boolean, isWristOpen: Boolean)
    {
        // Three-byte payload 0, on, isWristOpen for command 4/74 (0x4A), sent outside the queue.
        val manager: CommandManager = commManagerLazy.value
        DebugLog.log("发送抬手亮屏  isWristOpen " + isWristOpen)
        var bytes = byteArrayOf(0,if(on) 1 else 0,if(isWristOpen)  1 else 0)
        val packetBytes =
            manager.buildCommand(4.toByte(), 74.toByte(), bytes)
        sendDelayedPacket(packetBytes)
        AppLogger.Logger.log("手势控制 gestureBytesZD  " + packetBytes.contentToString())

    }
    override fun setEnabled(unit: Boolean)
    {
        // The units are read from CURR_UNIT and CURR_UNIT_TEMP and sent together in one packet,
        // the same one setTempUnit sends.
        val unit = PrefsHelper.getInt("CURR_UNIT", 0)
        val unitTemp = PrefsHelper.getInt("CURR_UNIT_TEMP", 0)
        sendDelayedPacket(commManagerLazy.value.packUnitAndTemp(unit, unitTemp))
    }

    override fun setUserInfo(userInfo: com.dradanor.orunningplus.bean.UserInfo) {
        // 发送 个人信息
        val bean = userInfo
        // Queues three packets in this order: user info (2/35), strides (2/52) and goals (2/34).
        // The goal payload holds the step goal in three bytes, low byte first, then a zero, then
        // the calorie goal and the distance goal as four bytes each, in ByteUtils.intToBytes
        // order. Example: 10000 steps is hex 2710, so bytes 0–2 are 0x10, 0x27, 0.
        val byteStepGoal = CommandManager.getInstance()
        val stepGoal = bean.stepGoal
        val burnKcal = bean.caloriesGoal.toInt()
        val distanceMeter = bean.distanceGoal.toInt()
        val hexStepGoal = Integer.toHexString(stepGoal)
        val binArrTarget = ByteUtils.hexStringToBytes(hexStepGoal)
        DebugLog.log("command_a2d_setStepGoal_pack " + hexStepGoal)
        val arrGoal = ByteArray(12)
        val size = binArrTarget.size
        when (size) {
            0 -> {
                arrGoal[0] = 0
                arrGoal[1] = 0
                arrGoal[2] = 0
            }
            1 -> {
                arrGoal[0] = binArrTarget[0]
                arrGoal[1] = 0
                arrGoal[2] = 0
            }
            2 -> {
                arrGoal[0] = binArrTarget[1]
                arrGoal[1] = binArrTarget[0]
                arrGoal[2] = 0
            }
            3 -> {
                arrGoal[0] = binArrTarget[2]
                arrGoal[1] = binArrTarget[1]
                arrGoal[2] = binArrTarget[0]
            }
            else -> {
                DebugLog.log("数据异常  ${binArrTarget.toString()}")
            }
        }
        arrGoal[3] = 0
        val burnBytes = ByteUtils.intToBytes(burnKcal)
        arrGoal[7] = burnBytes[3]
        arrGoal[6] = burnBytes[2]
        arrGoal[5] = burnBytes[1]
        arrGoal[4] = burnBytes[0]
        val intToBytes = ByteUtils.intToBytes(distanceMeter)
        arrGoal[11] = intToBytes[3]
        arrGoal[10] = intToBytes[2]
        arrGoal[9] = intToBytes[1]
        arrGoal[8] = intToBytes[0]
        val binArrStepGoal = byteStepGoal.buildCommand(2.toByte(), 34.toByte(), arrGoal)
        val byteStrideKroak = CommandManager.getInstance()
        var walkingStride = bean.walkingStride.toInt()
        var RunningStride = bean.runningStride.toInt()
        // Each stride is sent as one byte, keeping only its low 8 bits.
        walkingStride = walkingStride and 0xFF
        RunningStride = RunningStride and 0xFF
        val arrStrideKm = byteArrayOf(
            walkingStride.toByte(),
            RunningStride.toByte()
        )
        val binArrStrideKm = byteStrideKroak.buildCommand(2.toByte(), 52.toByte(), arrStrideKm)

        AppLogger.Logger.log("发送目标步数  " + ByteUtils.toHexString(binArrStepGoal))
        AppLogger.Logger.log("发送步距  " + ByteUtils.toHexString(binArrStrideKm))

        val birthday = bean.birthday
        // Age in whole years; a birthday later than now throws IllegalArgumentException. One year
        // is taken off when this year's birthday has not come yet: in the same month, today's day
        // 10 against a birth day of 20 gives one year less.
        val age = if (birthday == null) 0 else {
            val cal: Calendar = Calendar.getInstance()
            if (cal.time.before(birthday)) {
                throw IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!"
                )
            }
            val yearNow: Int = cal.get(Calendar.YEAR)
            val monthNow: Int = cal.get(Calendar.MONTH)
            val dayOfMonthNow: Int = cal.get(Calendar.DAY_OF_MONTH)
            cal.setTime(birthday)
            val yearBirth: Int = cal.get(Calendar.YEAR)
            val monthBirth: Int = cal.get(Calendar.MONTH)
            val dayOfMonthBirth: Int = cal.get(Calendar.DAY_OF_MONTH)
            var age: Int = yearNow - yearBirth
            if (monthNow <= monthBirth) {
                if (monthNow == monthBirth) {
                    if (dayOfMonthNow < dayOfMonthBirth) {
                        age--
                    }
                } else {
                    age--
                }
            }
            age
        }
        // 设置身高
        var level = 170 // 身高
        var heightCm = 60 // 体重
        // Height goes into level and weight into heightCm, each floored to a whole number, so
        // 175.9 gives 175. If formatting or parsing fails, the defaults 170 and 60 stay.
        try {
            val df = DecimalFormat("#")
            df.roundingMode = RoundingMode.FLOOR
            val heightString = df.format(bean.height.toDouble())

            level = heightString.toInt()
            val weight_w = df.format(bean.weight.toDouble())

            heightCm = weight_w.toInt()

        } catch (e: Exception) {
        }

        var userInfo = HashMap<String,Int>()

        userInfo.put("DATA_USER_GENDER",bean.gender ?: 0)
        userInfo.put("DATA_USER_AGE",age)
        userInfo.put("DATA_USER_HEIGHT",level)
        userInfo.put("DATA_USER_WEIGHT",heightCm)
        userInfo.put("DATA_USER_GOAL_MODEL",0)
        userInfo.put("DATA_USER_GOAL_STEP",bean.stepGoal)

        val byteUserInfo = CommandManager.getInstance()

        // Each field is one byte. A height of 175 keeps its bits but reads as -81 as a signed
        // byte.
        val binDATA_USER_GENDER = (userInfo["DATA_USER_GENDER"]!!).toInt().toByte()
        val binDATA_USER_AGE =(userInfo["DATA_USER_AGE"]!!).toInt().toByte()
        val binDATA_USER_HEIGHT =(userInfo["DATA_USER_HEIGHT"]!!).toInt().toByte()
        val binDATA_USER_WEIGHT =(userInfo["DATA_USER_WEIGHT"]!!).toInt().toByte()
        val binDATA_USER_GOAL_MODEL =(userInfo["DATA_USER_GOAL_MODEL"]!!).toInt().toByte()
        val USERbytes = ByteArray(8)

        USERbytes[0] = binDATA_USER_GENDER
        USERbytes[1] = binDATA_USER_AGE
        USERbytes[2] = binDATA_USER_HEIGHT
        USERbytes[3] = binDATA_USER_WEIGHT

        val Hexstr = Integer.toHexString(userInfo["DATA_USER_GOAL_STEP"]!!)
        val targetStep = ByteUtils.hexStringToBytes(Hexstr)


        // The step goal goes into bytes 4–6, low byte first, as in the goal packet. A goal that
        // needs more than three bytes leaves them zero.
        when (targetStep.size) {
            0 -> {
                USERbytes[4] = 0
                USERbytes[5] = 0
                USERbytes[6] = 0
            }
            1 -> {
                USERbytes[4] = targetStep[0]
                USERbytes[5] = 0
                USERbytes[6] = 0
            }
            2 -> {
                USERbytes[4] = targetStep[1]
                USERbytes[5] = targetStep[0]
                USERbytes[6] = 0
            }
            3 -> {
                USERbytes[4] = targetStep[2]
                USERbytes[5] = targetStep[1]
                USERbytes[6] = targetStep[0]
            }
            else -> {
                DebugLog.log("数据异常  ${targetStep.toString()}")
            }
        }

        USERbytes[7] = binDATA_USER_GOAL_MODEL

        DebugLog.log("用户信息  bytes[4] "+USERbytes[4].toInt())
        DebugLog.log("用户信息  bytes[5] "+USERbytes[5].toInt())
        DebugLog.log("用户信息  bytes[6] "+USERbytes[6].toInt())
        DebugLog.log("用户信息   "+userInfo.toString())

        val packCommandUserInfo = byteUserInfo.buildCommand(2.toByte(), 35.toByte(), USERbytes)

        sendCommand(packCommandUserInfo)
        sendCommand(binArrStrideKm)
        sendCommand(binArrStepGoal)
    }

    override fun setTempUnit(unit: Boolean)
    {
        val unit = PrefsHelper.getInt("CURR_UNIT", 0)

        // Reads both units from preferences and sends the same packet as setEnabled.
        val unitTemp = PrefsHelper.getInt("CURR_UNIT_TEMP", 0)
        sendDelayedPacket(commManagerLazy.value.packUnitAndTemp(unit, unitTemp))

    }
    /** The phone's language changed (BleService): the watch gets the new language with the time format. */
    override fun onLanguageChanged() = syncTimeFormat()

    /**
     * Sends the current locale's language code with a flag that is the inverse of IS_12HOURFORMAT,
     * outside the queue.
     */
    override fun syncTimeFormat() {
        var byteLanguage = commManagerLazy.value
        val currentLocale = LocaleManager.getLocale()
        val param3 = byteLanguage.buildLanguageCode(currentLocale)
        val boolean = PrefsHelper.getBoolean("IS_12HOURFORMAT", false)
        sendDelayedPacket(commManagerLazy.value.buildTimeFormat(param3.toByte(),!boolean))
    }

    /**
     * Queues two packets. The first is today's weather (3/48: low, high, code, current). The
     * second is a forecast (3/55) made of today's values followed by each non-null future entry.
     */
    override fun sendWeather(
        city: String?,
        temp: Double,
        maxTemp: Double,
        minTemp: Double,
        weather: Int,
        futures: List<LocalWeatherBean?>
    ) {
        val tempNow: Int = temp.toInt()
        val highTemp: Int = maxTemp.toInt()
        var lowTemp: Int = minTemp.toInt()
        val weatherCode = weather

        val weather = HashMap<String,Int>()

        // 最低温与最高温相同时，最低温减一
        if (lowTemp == highTemp) {
            // Example: a low and a high of 20 are sent as 19 and 20.
            lowTemp--
        }
        weather.put("lowTemp",lowTemp)
        weather.put("highTemp",highTemp)
        weather.put("code",weatherCode)
        weather.put("temp",tempNow)

        val dataWeatherNow = commManagerLazy.value

        sendCommand(
            dataWeatherNow.buildCommand(
                 3.toByte(), 48.toByte(), byteArrayOf(
                    (if(weather.containsKey("lowTemp") && weather["lowTemp"] != null){
                        weather["lowTemp"]!!
                    }else {
                        0
                    }).toByte(),(if(weather.containsKey("highTemp") && weather["highTemp"] != null){
                        weather["highTemp"]!!
                    }else {
                        0
                    }).toByte(),
                    (if(weather.containsKey("code") && weather["code"] != null){
                        weather["code"]!!
                    }else {
                        0
                    }).toByte(),
                    (if(weather.containsKey("temp") && weather["temp"] != null){
                        weather["temp"]!!
                    }else {
                        0
                    }).toByte()
                ))
        )

        val futureWeather = FutureWeather()

        futureWeather.date = java.util.Date()
        futureWeather.city = city

        val futureWeatherItems = ArrayList<FutureWeather.Item>()

        var item = futureWeather.Item()
        item.maxTemp = highTemp
        item.minTemp = lowTemp
        item.currTemp = tempNow

        item.weatherCode = weatherCode
        futureWeatherItems.add(item)

        var localWeatherBean: LocalWeatherBean? = null
        val iterator = futures.iterator()
        while (iterator.hasNext()) {
            localWeatherBean = iterator.next()
            if (localWeatherBean != null) {
                item = futureWeather.Item()
                item.maxTemp = localWeatherBean.maxTemp.toInt()
                item.minTemp = localWeatherBean.minTemp.toInt()
                item.currTemp = localWeatherBean.currTemp.toInt()
                item.weatherCode = localWeatherBean.weatherCode
                futureWeatherItems.add(item)
            }
        }
        futureWeather.items = futureWeatherItems
        val dataFutureWeather = commManagerLazy.value
        if (futureWeather.items.isEmpty()) {
            throw IllegalArgumentException("send FutureWeather is null")
        } else {
            val date = futureWeather.date
            val year = DateFieldUtils.year(date)
            val month = DateFieldUtils.month(date)
            val day = DateFieldUtils.day(date)
            val hour = DateFieldUtils.hour(date)
            val cityBin = ByteUtils.stringToBytes(futureWeather.city)
            val items: List<FutureWeather.Item?> = futureWeather.items
            // Forecast payload: year − 2000, month, day, hour, the city's byte length, the city
            // bytes, then four bytes per day (min, max, code, current) for at most 7 days.
            // Example: a 6-byte city and 3 days give 5 + 6 + 12 = 23 bytes.
            val count = Math.min(7, items.size)
            val bytes = ByteArray(5 + 4 * count + cityBin.size)
            bytes[0] = (year - 2000).toByte()
            bytes[1] = month.toByte()
            bytes[2] = day.toByte()
            bytes[3] = hour.toByte()
            bytes[4] = cityBin.size.toByte()
            System.arraycopy(cityBin, 0, bytes, 5, cityBin.size)
            var offset = 5 + cityBin.size
            for (i in 0..<count) {
                val item = items[i]
                bytes[offset] = item!!.minTemp.toByte()
                bytes[offset + 1] = item.maxTemp.toByte()
                bytes[offset + 2] = item.weatherCode.toByte()
                bytes[offset + 3] = item.currTemp.toByte()
                offset += 4
            }
            val packetBytes = dataFutureWeather.buildCommand(3.toByte(), 55.toByte(), bytes)

            sendCommand(packetBytes)
        }
    }


    /**
     * Keeps the path for the DFU reconnect and picks the upgrade route by bracelet type. "0" runs
     * Nordic DFU on the normal address, "10" the FirmwareInfo path (API 23 and above only), and
     * "20"–"22" DeviceFileStartTask. "100" clears queued commands and streams the file through
     * FileTransferManager with FirmwareUpdateListener. Any other type only logs.
     */
    override fun startUpgrade(filePath: String) {
        firmwarePath = filePath
        val repository = DeviceRepository.getInstance()
        val deviceInfo = repository.deviceInfo
        deviceInfo.getDfuBleAddress()
        val braceletType = deviceInfo.getBraceletType()
        when(braceletType){
            "0"->{
                AppLogger.Logger.log("启动 nordic平台 升级方法" )
                startFirmwareUpgrade(filePath, deviceInfo.getBleAddress())

            }
            "10"->{
                AppLogger.Logger.log("启动 原相平台 升级方法" )
                if (Build.VERSION.SDK_INT >= 23) {
                    startFirmwareUpgrade(filePath)
                }
            }
            "20", "21","22"->{
                AppLogger.Logger.log("启动 锐域平台 升级方法" )
                prepareRkFirmware(filePath)
            }
            "100"->{
                AppLogger.Logger.log("锐域平台 新升级方式" )
                resetCommandState()
                val file = File(filePath)
                
                val fileFixed = file
                // A missing file throws FileNotFoundException out of startUpgrade.
                val stream = FileInputStream(fileFixed)
                val fileService = FileTransferManager.getInstance()
                
                fileService.sendStream(
                    stream
                )
                FileTransferManager.getInstance().listener = FirmwareUpdateListener()
            }
            else -> {
                AppLogger.Logger.log("未知主板类型  ${deviceInfo}")
            }
        }
    }

    /**
     * Undoes start: removes connectListener and passes the shorter list to the BleConnection.
     */
    override fun stop() {
        var bluetoothManager2 = bluetoothManager.value
        val listener = connectListener
        // 移除自定义的FundoConnectListener
        if (listener == null) {
            Log.d("[FundoBluetoothManager]", "FundoConnectListener is null")
        } else if (bluetoothManager2.bleConnection == null) {
            Log.d("[FundoBluetoothManager]", "BLEBluetooth is null")
        } else if (bluetoothManager2.listeners.contains(listener)) {
            bluetoothManager2.listeners.remove(listener)
            bluetoothManager2.bleConnection?.setListeners(bluetoothManager2.listeners)
        }
    }

    override fun updateReminds(reminds: List<RemindBean>) {
        // The interface's default handling runs first, then all alarms are resent.
        super.updateReminds(reminds)
        syncAlarms()
    }

    override fun startDfuUpgrade(filePath: String) {
        val repository = DeviceRepository.getInstance()
        // Nordic DFU on the normal BLE address, unlike the type "0" path in connectListener, which
        // uses the DFU address.
        startFirmwareUpgrade(filePath, repository.deviceInfo.getBleAddress())
    }

    val mainHandler: Handler



    init {
        // Main-thread handler that startFirmwareUpgrade(filePath) gives to BleGattCallback.
        mainHandler = UiCommandHandler(Looper.getMainLooper())
    }

    override fun setCameraState(open: Boolean) {
        // Command 4/70 with 1 to open and 0 to close, sent outside the queue. 70 is 0x46, and
        // cameraBusy makes handleResponse ignore the next 0x04/0x46 message from the watch.
        cameraBusy = true
        AppLogger.Logger.log("控制手表  " + open)
        var csData: ByteArray
        if (open) {
            val cm = commManagerLazy.value
            csData = cm.buildCommand(
                4,
                70,
                byteArrayOf(1)
            )
            AppLogger.Logger.log("打开相机  " + csData.contentToString())
        } else {
            val cm = commManagerLazy.value
            csData = cm.buildCommand(
                4,
                70,
                byteArrayOf(0)
            )
            AppLogger.Logger.log("关闭相机  " + csData.contentToString())
        }
        sendDelayedPacket(csData)
    }

    override fun setTimeFormat(is12: Boolean) {
        AppLogger.Logger.log("切换小时制   " + is12)
        val model = commManagerLazy.value
        // The flag is inverted, so 24-hour mode is sent as true.
        sendDelayedPacket(model.buildHourFormat(!is12))
    }

    override fun requestBattery() {
        val cm = commManagerLazy.value
        DebugLog.log("发送指令请求电量")
        // Command 4/64 (0x04/0x40), sent outside the queue. The battery level comes back as
        // 0x04/0x41 in handleResponse.
        val data = cm.buildCommand(4, 64)
        sendDelayedPacket(data)
    }

    override fun setSedentaryReminder(reminds: RemindBean) {
        // Eight-byte payload for command 2/37: enable, start hour, end hour, the repeat byte, the
        // interval in bytes 4–5 and the step threshold in bytes 6–7. Two-byte values keep the
        // order of their hex text, so an interval of 4096 gives 0x10, then 0x00. Sizes other than
        // 0–2 leave those bytes zero.
        val sData = ByteArray(8)
        val params = mapOf(
            "enable" to reminds.open,
            "start" to reminds.startHour!!,
            "end" to reminds.endHour!!,
            "repeat" to reminds.repeat!!,
            "time" to reminds.interval!!,
            "threshold" to reminds.threshold!!
        )

        val model = commManagerLazy.value
        val enable = if (params["enable"] as Boolean) 1 else 0
        val start = params["start"] as Int
        val end = params["end"] as Int
        val repeat = params["repeat"] as String
        val interval = params["time"] as Int
        val threshold = params["threshold"] as Int
        sData[0] = enable.toByte()
        sData[1] = start.toByte()
        sData[2] = end.toByte()
        // The repeat days are packed as a bit string, padded with "0" and reversed
        val repeatBits = repeat + "0"
        // "1111100" gives 0x1F, as in setDrinkReminder.
        sData[3] = ByteUtils.binaryStringToByte(StringBuffer(repeatBits).reverse().toString())

        val intervalBytes = ByteUtils.hexStringToBytes(Integer.toHexString(interval))
        DebugLog.log("久坐时间数组  " + intervalBytes.size)
        when (intervalBytes.size) {
            0 -> {
                sData[4] = interval.toByte()
                sData[5] = 0
            }
            1 -> {
                sData[4] = intervalBytes[0]
                sData[5] = 0
            }
            2 -> {
                sData[4] = intervalBytes[0]
                sData[5] = intervalBytes[1]
            }
        }

        val thresholdBytes = ByteUtils.hexStringToBytes(Integer.toHexString(threshold))
        DebugLog.log("步数数组  " + thresholdBytes.size)
        when (thresholdBytes.size) {
            0 -> {
                sData[7] = 0
                sData[6] = threshold.toByte()
            }
            1 -> {
                sData[7] = 0
                sData[6] = thresholdBytes[0]
            }
            2 -> {
                sData[7] = thresholdBytes[1]
                sData[6] = thresholdBytes[0]
            }
        }

        val packet = model.buildCommand(2, 37, sData)
        sendDelayedPacket(packet)
    }

    override fun disconnectBle() {
        // Unbinds the watch. When a classic call device is stored and contacts are supported, its
        // bond is removed and its profile connections are handled first. The queue is then
        // cleared, the unbind command 4/66 goes out, and DisconnectTimeoutTask is armed for 1 s; a
        // true 0x04/0x43 reply cancels it.
        AppLogger.Logger.log("disConnectBle")
        val instance = commManagerLazy.value
        val unbindData = instance.buildCommand(4, 66)

        AppLogger.Logger.log("解除绑定 unbindBytesZD ")
        val pref = PrefsHelper
        val address = pref.getString("contact_call_bt_address", "")
        var hfpDisconnected = true

        if (address.isNotEmpty() && pref.getBoolean(
                "device_support_contact",
                false
            )
        ) {
            val adapter = BluetoothAdapter.getDefaultAdapter()
            val remoteDevice = adapter.getRemoteDevice(address)
            val btDevice = ClassicBtConnector.getInstance
            val application = OSportApplciation.Companion
            application.getContext()

            Objects.requireNonNull(btDevice)

            try {
                val classMethod = remoteDevice.javaClass
                // A failure to remove the bond is logged, and the rest of the method continues.
                SupportBitmapUtils.removeBond(classMethod, remoteDevice)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val manager = btDevice.connectionManager
            if (manager != null) {
                val bluetoothProfile = manager.f
                Objects.requireNonNull(bluetoothProfile)

                val tag = h_2.a_4
                if (!SupportBitmapUtils.isNotNull(bluetoothProfile.e)) {
                    c_2.d(
                        tag,
                        "-disconnectByProfiles- device is null "
                    )
                } else {
                    c_2.d(
                        tag,
                        "-disconnectByProfiles- device : " + g.q.a.g.a.j(
                            bluetoothProfile.e,
                            remoteDevice
                        )
                    )

                    // Type 2 is BluetoothDevice.DEVICE_TYPE_LE; such devices skip the profile
                    // steps below.
                    if (remoteDevice.type != 2) {
                        val profileFlag = bluetoothProfile.g(remoteDevice)
                        // This branch, whose log tags name A2DP, runs only when
                        // bluetoothProfile.g(remoteDevice) returns 2, and its result is only
                        // logged.
                        if (profileFlag == 2) {
                            val result: Boolean
                            if (bluetoothProfile.d == null) {
                                c_2.b(tag, "-disconnectFromA2dp- mBluetoothA2dp is null")
                                result = false
                            } else {
                                val disconnectProfile = bluetoothProfile.g(remoteDevice)
                                if (disconnectProfile == 0) {
                                    c_2.d(
                                        tag,
                                        "-disconnectFromA2dp- A2dp is disconnected"
                                    )
                                    result = true
                                } else {
                                    result =
                                        if (disconnectProfile == 2) {
                                            val context = bluetoothProfile.e
                                            val mBluetoothA2dp = bluetoothProfile.d
                                            val profileManagerTAG = g.q.a.g.a.a_4

                                            if (mBluetoothA2dp != null && SupportBitmapUtils.isNotNull(
                                                    context
                                                )
                                            ) {
                                                try {
                                                    // disconnect is a hidden API, so it is called by reflection
                                                    val disconnectMethod =
                                                        mBluetoothA2dp.javaClass.getMethod(
                                                            "disconnect",
                                                            BluetoothDevice::class.java
                                                        )
                                                    disconnectMethod.isAccessible = true
                                                    val disconnectResult =
                                                        disconnectMethod.invoke(
                                                            mBluetoothA2dp,
                                                            remoteDevice
                                                        )
                                                    disconnectResult as? Boolean == true
                                                } catch (e: Exception) {
                                                    c_2.b(profileManagerTAG, "-disconnectDeviceA2dp- have an exception : $e")
                                                    e.printStackTrace()
                                                    false
                                                }
                                            } else {
                                                false
                                            }
                                        } else {
                                            false
                                        }
                                    c_2.d(h_2.a_4, "-disconnectFromA2dp- ret : " + result)
                                }
                            }
                            c_2.d(h_2.a_4, "-disconnectByProfiles- disconnectFromA2dp ret : " + result)
                        }

                        val result2 = bluetoothProfile.h(remoteDevice)

                        // This branch, whose log tags name HFP, runs when
                        // bluetoothProfile.h(remoteDevice) returns 2. hfpDisconnected only feeds
                        // the logs.
                        if (result2 == 2) {
                            if (!SupportBitmapUtils.isNotNull(bluetoothProfile.e)) {
                                c_2.b(h_2.a_4, "-disconnectFromHfp- device is null")
                                hfpDisconnected = false
                            } else if (bluetoothProfile.c != null) {
                                val disconnectResult = bluetoothProfile.h(remoteDevice)
                                if (disconnectResult == 0) {
                                    c_2.d(h_2.a_4, "-disconnectFromHfp- hfp is disconnected")
                                } else {
                                    hfpDisconnected = if (disconnectResult == 2) {
                                        val context = bluetoothProfile.e
                                        val hfp2 = bluetoothProfile.c
                                        val profileManagerTAG = g.q.a.g.a.a_4
                                        if (hfp2 != null && SupportBitmapUtils.isNotNull(
                                                context
                                            )
                                        ) {
                                            try {
                                                val disconnectMethod = hfp2.javaClass.getMethod(
                                                    "disconnect",
                                                    BluetoothDevice::class.java
                                                )
                                                disconnectMethod.isAccessible = true
                                                val hfpResult =
                                                    disconnectMethod.invoke(hfp2, remoteDevice)
                                                hfpResult as? Boolean == true
                                            } catch (e: Exception) {
                                                c_2.b(profileManagerTAG, "-disconnectFromHfp- have an exception : $e")
                                                e.printStackTrace()
                                                false
                                            }
                                        } else {
                                            false
                                        }
                                    } else {
                                        false
                                    }
                                    c_2.d(
                                        h_2.a_4,
                                        "-disconnectFromHfp- ret : " + hfpDisconnected
                                    )
                                }
                            } else {
                                c_2.b(h_2.a_4, "-disconnectFromHfp- mBluetoothHfp is null")
                                hfpDisconnected = false
                            }
                            c_2.d(
                                h_2.a_4,
                                "-disconnectByProfiles- disconnectFromHfp ret : " + hfpDisconnected
                            )
                        }

                        // When both calls returned 0, j is called with the device and 0.
                        if (profileFlag == 0 && result2 == 0) {
                            bluetoothProfile.j(remoteDevice, 0)
                        }
                    }
                }
            }
        }
        // Emptying the queue first leaves the unbind as the only queued command.
        retryCount = 0
        commandQueue.clear()
        sendCommand(unbindData)
        delayedTaskRunner.scheduleOnce(1000, DisconnectTimeoutTask(this))
    }

    override fun onSessionStop() {
    }

    override fun onConnectionReset() {
    }
    override fun onDestroy() {
    }

    /** Drops the link, still bound (after a language change): connected again, the watch takes the new language. */
    override fun release() {
        bluetoothManager.value.bleConnection.disconnect()
    }
    override fun connectDevice(bluetoothLeDevice: BluetoothDeviceInfo) {
        // Stores whether the chosen watch needs pairing, then connects to its MAC address through
        // pairWithDelay's one-second delay.
        AppLogger.Logger.log(" Acme Manager 连接设备    " + bluetoothLeDevice + " ")
        PrefsHelper.putValue("oplayer_device_pair", bluetoothLeDevice.isPair)
        val deviceAddress =
            bluetoothLeDevice.scanResult.bleDevice.macAddress
        pairWithDelay(deviceAddress)
    }

    /** The stored watch (DeviceRepository), read by the chart queries. */
    val deviceInfo: DeviceInfo
        get() = DeviceRepository.getInstance().deviceInfo

    /** Set by BluetoothConnectionManager.controlSport when a workout starts from the phone. */
    var isSportStarted = false

    /** Set while the workout screen streams its live data to the watch (SportTimeObserver). */
    var sendingSportData = false

    /** After the app restarts, the stored watch is connected again. */
    fun handleAppRestart() {
        pairWithDelay(DeviceRepository.getInstance().deviceInfo.bleAddress)
    }

    /** True when the camera screen is on top, so a watch request to open it needs nothing more. */
    override fun supportsFeature(): Boolean {
        val context = OSportApplciation.getContext()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val top = manager.getRunningTasks(1).firstOrNull()?.topActivity ?: return false
        return top.className == CameraActivity::class.java.name
    }

    /** The watch's shutter: an open camera screen takes a photo, otherwise the camera screen opens. */
    override fun openCamera() {
        if (supportsFeature()) {
            EventBus.getDefault().post(MessageEvent(CameraEvents, "TAKE_PHOTO"))
        } else {
            val intent = Intent(OSportApplciation.getContext(), CameraActivity::class.java)
            intent.putExtra("isPhoneOPen", false)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            OSportApplciation.getContext().startActivity(intent)
        }
    }
}
