package app.device

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.ble.BleCallback
import app.event.MessageEvent
import g.t.b.m.s.ota.OtaManager
import app.util.AppHelper
import app.util.AppLogger
import app.util.TimerHelper
import app.protocol.codec.ByteUtils
import app.protocol.codec.DebugLog
import ble.manager.BluetoothManager2
import ble.manager.CommandManager
import ble.manager.ConnectListener
import ble.packet.PacketParser
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.RemindBean
import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity
import com.vicpin.krealmextensions.save
import java.io.File
import java.util.Date
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter
import no.nordicsemi.android.dfu.DfuServiceListenerHelper
import org.greenrobot.eventbus.EventBus

class DeviceManager : BleCallback {

  // 固件升级相关
  lateinit var otaManager: OtaManager

  var firmwarePath: String? = null   // 升级文件地址
  var bindEnabled = false
  var cameraBusy = false
  var connected = false

  // 新协议指令
  private var cmdArg1: Byte = 0
  private var cmdArg2: Byte = 0
  private var cmdArg3: Byte = 0

  private var hasPending = false
  private var retryCount = 0
  private var lastCommandCode = 0
  private var lastAckCode = 0
  private var expectedLength = 0
  private var moreDataFlag = 0
  var flashData: ByteArray? = null
  var flashOffset = 0
  var flashIndex = 0

  companion object {

    val INSTANCE: DeviceManager? = null

    @JvmStatic
    private val instanceLazy: kotlin.Lazy<DeviceManager> =
      lazy(LazyThreadSafetyMode.SYNCHRONIZED, { DeviceManager() })

    // 蓝牙管理类
    private val bluetoothManager =
      lazy(LazyThreadSafetyMode.SYNCHRONIZED, { BluetoothManager2() })

    // 手表指令协议
    private val commManagerLazy =
      lazy(LazyThreadSafetyMode.SYNCHRONIZED, {
        CommandManager()
      })

    /**
     * The instance and both managers are created once, on first access, under synchronized lazy
     * initialisation.
     */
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

    @JvmStatic
    fun getCommManager(): CommandManager {
      return commManagerLazy.value
    }
  }

  private val cmdQueue: Queue<ByteArray> = ConcurrentLinkedQueue()
  private var flashType = 4


  /**
   * 连接状态回调
   */
  var connectListener = object : ConnectListener {
    override fun onConnectState(state: Int) {
      AppLogger.Logger.debug("  onConnectState    " + state)
      val info = DeviceRepository.getInstance().deviceInfo
      // DFU 升级设备
      if (info.isDFU()) {
        AppLogger.Logger.debug("连接DFU设备  " + state)
        when (state) {
          BluetoothProfile.STATE_CONNECTING -> {

            AppLogger.Logger.debug("deviceDFUStateConnect: 正在连接中")
          }

          BluetoothProfile.STATE_CONNECTED -> {
            // 扫描已获取 MAC 地址 关闭扫描
            ConnectionManager.getInstance().stopScan()
            AppLogger.Logger.debug("DFU设备连接成功  准备开始升级")
            // 开始升级
            val deviceInfo = DeviceRepository.getInstance().deviceInfo

            val dfuAddress = deviceInfo.getDfuBleAddress()
            // Each listed type returns, even when firmwarePath is null. Only other types reach the
            // upgrade with the stored DFU file and BLE address.
            when (deviceInfo.getBraceletType()) {
              "20", "21" -> {

                AppLogger.Logger.debug("启动 锐域平台 升级方法 filePath ${(firmwarePath ?: "").isEmpty()} ")
                firmwarePath?.let {

                  if (!isFirmwareUpdateTop()) {
                    val context = OSportApplciation.getContext()
                    val intent = Intent(context, FirmwareUpdateActivity::class.java)
                    intent.putExtra("IsUnfinished", true)
                    // NEW_TASK is required when starting an activity from the application context.
                    // CLEAR_TASK replaces any existing task stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    context.startActivity(intent)
                  }

                  prepareRkFirmware(it)
                }
                return
              }
              "0" -> {
                firmwarePath?.let {
                  AppLogger.Logger.debug("nordic 平台开始升级  $it")
                  val exists = File(it).exists()
                  AppLogger.Logger.debug("nordic 文件是否存在  $exists")
                  val dfuManager = DfuManager.getInstance()

                  dfuManager.upgrade_DFU(it, dfuAddress)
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
                  // Below API 23 nothing is started for type "10".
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
        // 0 and 3 are BluetoothProfile DISCONNECTED and DISCONNECTING. Both count as a failed
        // connection and clear the pending command state.
        if (state == 0 || state == 3) {
          AppLogger.Logger.debug("onConnectState: 连接失败")
          resetCommandState()
          ConnectionManager.getInstance().onConnectStateChanged("CONNECTION_FAILED_RECONNECT")
        } else if (state == 1) {
          AppLogger.Logger.debug("onConnectState: 连接中")
          ConnectionManager.getInstance().onConnectStateChanged("CONNECTIONNTING")
        } else if (state == 2) {
          // The DFU address is derived and saved while the normal address is known, so a later DFU
          // connection can use it. An empty address leaves the stored value untouched.
          val bleAddress = info.getBleAddress()
          if (bleAddress.isNotEmpty()) {
            info.setDfuBleAddress(
              AppHelper.convertToDfuAddress(bleAddress)
            )
            DeviceRepository.getInstance().deviceInfo = info
          }
          // Commands start one second after connecting, through ReconnectTask on the main looper.
          AppLogger.Logger.debug("onConnectState: 连接成功  " + info)
          // 连接延时下发指令
          Handler(Looper.getMainLooper()).postDelayed(ReconnectTask(this@DeviceManager), 1000)

        } else if (state == 10) {
          AppLogger.Logger.debug("onConnectState: 配对取消")
          ConnectionManager.getInstance().onConnectStateChanged("state_bond_none")

        } else if (state == 12) {
          AppLogger.Logger.debug("onConnectState: 配对完成")
          ConnectionManager.getInstance().onConnectStateChanged("state_bond_bonded")
        }
      }

    }

    override fun onConnectDevice(device: BluetoothDevice?) {

    }

    override fun onCommand_d2a(data: ByteArray) {
      AppLogger.Logger.log(5, "命令发送", " Receive ${ByteUtils.toHexString(data)}")
      // lastAckCode holds the byte count of this packet. It is added to lastCommandCode to track
      // how much of a multi-packet reply has arrived.
      lastAckCode = data.size

      // 校验失败或已处理的回复跳过后续的同步判断，直接交给解析
      run process@{
        // A first byte of 0xBA marks the start of a reply. Any other first byte is handled as a
        // continuation fragment of the reply in progress.
        if (data[0] == 0xBA.toByte()) {
          // Parsed as (nothing pending and the queue is empty) or shorter than 12 bytes. Such
          // frames skip the sync logic but are still handed to the parser below.
          if (!hasPending && commandQueue.isEmpty() || data.size < 12) {
            return@process
          }
          // Taken from the top bits of byte 1. Zero means this is the last reply and the next
          // queued command may go out.
          moreDataFlag = data[1].toInt() shr 6
          AppLogger.Logger.debug("是否有下一条数据：$moreDataFlag")
          // Bytes 2–3 give the payload length, plus 8 header bytes. If they decode to 16, the
          // whole reply is 24 bytes.
          expectedLength = ByteUtils.bytesToInt(byteArrayOf(data[2], data[3])) + 8
          AppLogger.Logger.debug("主命令：${"%02X".format(data[8])} 副命令：${"%02X".format(data[10])} 此条数据的长度：$expectedLength")
          // Main command 4 with sub command 0x61 triggers a time sync and bypasses the queue
          // handling below.
          if (data[8].toInt() == 4 && data[10].toInt() == 0x61) {
            queryData(Date())
            return@process
          }

          // A declared length longer than this packet means the reply is split. Counting starts
          // with this packet's bytes.
          if (expectedLength != lastAckCode) {
            lastCommandCode += lastAckCode
          } else if (cmdArg1 == data[6] && cmdArg2 == data[7] && cmdArg3 == data[8]) {
            if (data[8] == 0x0A.toByte() && data[10] == 0xBA.toByte()) {// 新运动
              if (data.size > 14) {
                // The new-sport reply is answered with bytes 14 and 13 swapped, followed by 0x01.
                // For data[13]=0x12 and data[14]=0x34 the payload is 34 12 01.
                val array = byteArrayOf(data[14], data[13])
                val commandData = array + 0x01.toByte()
                val command =
                  getCommManager().buildCommand(0x0A.toByte(), 0xBA.toByte(), commandData)

                sendCommand(command)
                sendNextCommand()
                AppLogger.Logger.debug("新运动回复 发送数据 ${ByteUtils.toHexString(command)}")
              }

            } else if (moreDataFlag == 0) {
              sendNextCommand()
            } else {
              sendCommandDelayed(data)
            }
          }
        } else {
          sendCommandDelayed(data)
          lastCommandCode += lastAckCode

          AppLogger.Logger.debug("字节长度：$lastCommandCode / $expectedLength")
          // Example: with 24 expected, a 20-byte header packet and a 4-byte fragment reach 24. The
          // counter then resets for the next reply.
          if (expectedLength == lastCommandCode) {
            lastCommandCode = 0
            AppLogger.Logger.debug("长度对应开始发送下一条数据")
            if (moreDataFlag == 0) {
              sendNextCommand()
            }
          }
        }

        // A final 0x0A reply with sub command 0xBA or 0xA5 ends a sync, so listeners are told to
        // refresh.
        if (data.size > 10 && data[8] == 0x0A.toByte() && (data[10] == 0xBA.toByte() || data[10] == 0xA5.toByte())) {
          if (moreDataFlag == 0) {
            AppLogger.Logger.debug("同步完成最后一条命令！！！")
            EventBus.getDefault().post(MessageEvent("update_notifi"))
          }
        }
      }

      val manager = getCommManager()
      val context = OSportApplciation.getContext()
      // Every packet is parsed, including those that returned early from the block above. The
      // parser is created on first use.
      commandHandler?.let { handler ->
        manager.packetParser ?: kotlin.run {
          manager.packetParser = PacketParser(context)
        }

        // Parse errors are logged and swallowed so one malformed packet does not break the BLE
        // callback.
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
  val commandHandler = CommandHandler(this)
  private val delayedTaskRunner = TimerHelper()
  private val commandQueue: Queue<ByteArray> = ConcurrentLinkedQueue()
  private val commandTimer = TimerHelper()
  private var packSize = 150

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

    override fun onDfuCompleted(deviceAddress: String) {
      super.onDfuCompleted(deviceAddress)
      AppLogger.Logger.debug("nordic 升级监听  onDfuCompleted")
      val info = DeviceRepository.getInstance().deviceInfo
      // Clearing the DFU flag sends later connection events down the normal-device branch.
      info.setDFU(false)
      info.save()
      // The listener unregisters itself only on completion.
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
      EventBus.getDefault().post(MessageEvent("FIRMWARE_UPDATE_PROGRESS", percent + 100))
    }
  }

  val handler: Handler = MainHandler(Looper.getMainLooper())

  /**
   * Payload is enable, start hour, start minute, end hour, end minute and interval, one byte each.
   * Enabled from 8:00 to 22:00 every 30 gives 01 08 00 16 00 1E.
   */
  override fun updateRemind(reminds: RemindBean) {
    val map = HashMap<String, Any?>()
    map["enable"] = reminds.getOpen()
    // Each !! throws if the reminder field is unset, so no command is sent.
    map["startHour"] = reminds.getStartHour()!!
    map["startMin"] = reminds.getStartMinute()!!
    map["endHour"] = reminds.getEndHour()!!
    map["endMin"] = reminds.getEndMinute()!!
    map["interval"] = reminds.getInterval()!!

    val manager = getCommManager()
    val data = ByteArray(6)
    // The cast throws if getOpen() returns null.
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
   * Payload is enable, start hour, start minute, end hour and end minute, one byte each. Enabled
   * from 22:30 to 7:00 gives 01 16 1E 07 00.
   */
  override fun setDoNotDisturb(reminds: RemindBean) {
    val map = HashMap<String, Any?>()
    map["enable"] = reminds.getOpen()
    map["startHour"] = reminds.getStartHour()!!
    map["startMin"] = reminds.getStartMinute()!!
    map["endHour"] = reminds.getEndHour()!!
    map["endMin"] = reminds.getEndMinute()!!

    val manager = getCommManager()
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

}
