package app.device

import android.Manifest
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.SmsManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.ble.BleCallback
import app.camera.CameraEvents
import app.codec.CodecHelper
import app.event.MessageEvent
import app.player.FindPhoneRinger
import app.module.sync.SyncHandler
import app.utils.FileHelper
import app.utils.HeadsetKeyController
import app.util.HeartRateDeviceUtils
import app.util.AppLogger.Logger
import app.utils.PreferenceUtils
import app.util.TimerHelper
import app.volume.AudioHelper
import app.util.TaskExecutor
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.DeviceInfo
import com.dradanor.orunningplus.bean.RemindBean
import com.dradanor.reflexactive.R
import com.vicpin.krealmextensions.createOrUpdate
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.query
import com.vicpin.krealmextensions.save
import io.reactivex.Observable
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import sdk.command.CommandManager
import sdk.model.BtStateInfo
import sdk.model.DialInfo
import app.protocol.codec.ByteUtils

class DeviceManager : BleCallback {

    var lastCommandCode: Int = 0
    var retryCount: Int = 0

    var flashData: ByteArray? = null
    var packCount = 0
    var packRemainder = 0
    var packSize = 150
    var cameraBusy = false

    var syncHandler: SyncHandler? = null

    val delayedTaskRunner = TimerHelper()

    companion object {

        val getCommManager: CommandManager by lazy { CommandManager.instance() }

    }

    fun handleResponse(mainType: Byte, subType: Byte, data: Any) {
        val codecHelper = CodecHelper.instance()
        codecHelper.handle(mainType, subType)
        val logger = Logger
        logger.log("生理周期返回==$mainType+$subType")

        if (mainType == 0x83.toByte()) { // 配对操作
            when (subType.toInt()) {
                0x01 -> {
                    logger.log("不支持配对 直接链接")
                    BluetoothConnectionManager.getInstance3().onConnectStateChanged("CONNECTION_SUCCESS")
                    onPairSuccess()
                }

                0x02 -> {
                    val hashMap = data as HashMap<String, Any>
                    val isNeedPair = hashMap["isNeedPair"] as Boolean
                    val macData = hashMap["mac"] as String
                    val uuidData = hashMap["uuid"] as String
                    logger.log("支持配对  $hashMap")
                    val bleAddress = DeviceRepository.getInstance().deviceInfo.bleAddress
                    if (isNeedPair) { // 是否需要配对
                        val isConnTop = isConnectActivityTop()
                        logger.log("isConnTop   $isConnTop")
                        if (isConnTop) { // activity的展示情况
                            val bytesZD =
                                getCommManager.getPairCommand(
                                    ByteUtils.hexToBytes(PreferenceUtils.getString("DEVICE_MAC", "000000000000")),
                                    bleAddress
                                )
                            val bytesString: String = ByteUtils.bytesToHex(bytesZD)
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
                        logger.log("本地保存 $bleAddress  ${PreferenceUtils.getString("DEVICE_MAC", "000000000000")}")
                        if (macData.equals(
                                "FFFFFFFFFFFF",
                                true
                            )
                        ) {//判断ff
                            val bytesZD =
                                getCommManager.getPairCommand(
                                    ByteUtils.hexToBytes(PreferenceUtils.getString("DEVICE_MAC", "000000000000")),
                                    bleAddress
                                )
                            val bytesString: String = ByteUtils.bytesToHex(bytesZD)
                            logger.log("发送配对指令 bytesZD =  $bytesString")
                            sendCommand(bytesZD)
                            logger.log("验证成功")
                            BluetoothConnectionManager.getInstance3().onConnectStateChanged("CONNECTION_SUCCESS")
                            onPairSuccess()
                        } else {
                            val bleAddressString = bleAddress.replace(
                                ":",
                                "",
                                false
                            )
                            if (bleAddressString.equals(
                                    macData,
                                    true
                                ) && uuidData.equals(PreferenceUtils.getString("DEVICE_MAC", "000000000000"), true)
                            ) {

                                val bytesZD =
                                    getCommManager.getPairCommand(
                                        ByteUtils.hexToBytes(PreferenceUtils.getString("DEVICE_MAC", "000000000000")),
                                        bleAddress
                                    )
                                val bytesString: String = ByteUtils.bytesToHex(bytesZD)
                                logger.log("发送配对指令 bytesZD =  $bytesString")
                                sendCommand(bytesZD)
                                logger.log("验证成功")
                                BluetoothConnectionManager.getInstance3().onConnectStateChanged("CONNECTION_SUCCESS")
                                onPairSuccess()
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
            if (subType.toInt() == 0x43) {
                val result = data as Boolean
                if (result) {
                    delayedTaskRunner.cancel()
                    PreferenceUtils.put("oplayer_device_pair", false)
                    val bleAddress = DeviceRepository.getInstance().deviceInfo.bleAddress
                    DeviceInfo().deleteAll()
                    connect(bleAddress)
                    connectCallDevice()
                }
            } else if (subType.toInt() == 0x45) {//配对是否成功
                logger.log("配对是否成功 $data")
                if (data as Boolean) {
                    BluetoothConnectionManager.getInstance3().onConnectStateChanged("CONNECTION_SUCCESS")
                    onPairSuccess()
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
                EventBus.getDefault().post(MessageEvent(CameraEvents.CAMERA, "END_CAMERA"))
            } else if (subType.toInt() == 0x61) {//通讯录总个数返回
                val map = data as HashMap<String, Any>

                var totalContact = 0
                if (map.size > 1) {
                    totalContact = map["totalContact"] as Int
                    val singleMaximum = map["singleMaximum"] as Int
                    logger.log("单次最大发送联系人个数 = $singleMaximum")
                } else {
                    totalContact = map["totalContact"] as Int
                }

                logger.log("收到设备端联系人总数 = $totalContact")
                PreferenceUtils.put(
                    "device_support_contact_number",
                    totalContact
                )
            } else if (subType.toInt() == 0x63) {   //开始同步联系人数据
                sendContactsPacket()
            }


        } else if (mainType.toInt() == 0x16) {
            if (subType.toInt() == 0x02) { //设备表盘返回
                if (data is DialInfo) {
                    onDialInfoReceived(data)
                }
            } else if (subType.toInt() == 0x06) { //切换表盘返回
                val type = data as Int
                PreferenceUtils.put("device_dial_type", type)
            }
        } else if (mainType.toInt() == 0x12) {//体温返回
            if (subType.toInt() == 0x09) {//众动定时体温返回
                val hashMap = data as HashMap<String, Any>
                logger.log("众动体温定时返回  $hashMap")
                HealthDataStore.saveTimedTemperature(hashMap)
            } else if (subType.toInt() == 0x02) {  //历史测温返回

                val myLapList = data as List<HashMap<String, Any>>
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
                val isRaise = hashMap["raise"] as Boolean
                val isWrist = hashMap["wrist"] as Boolean
                PreferenceUtils.put("IS_RAISE", isRaise)
                PreferenceUtils.put("IS_WRIST", isWrist)
                logger.log("--writeGesture raise $isRaise ")
                logger.log("--writeGesture wrist $isWrist ")
            } else if (subType.toInt() == 0x04) {
                HeadsetKeyController.instance.play()
            } else if (subType.toInt() == 0x05) {
                HeadsetKeyController.instance.pause()
            } else if (subType.toInt() == 0x06) {
                HeadsetKeyController.instance.next()
            } else if (subType.toInt() == 0x07) {
                HeadsetKeyController.instance.previous()
            } else if (subType.toInt() == 0x08) {
                HeadsetKeyController.instance.volumeUp()
            } else if (subType.toInt() == 0x09) {
                HeadsetKeyController.instance.volumeDown()
            }else if (subType.toInt() == 0x0a) {
                val map = data as HashMap<String, Any>
                logger.log("音量回复：$map")
                val type = map["type"] as Int
                val value = map["value"] as Int
                val audio = AudioHelper.getInstance()
                var maxMusicVolume = audio.getMaxCallVolume()
                val currentMusicVolume = audio.getMaxMusicVolume()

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
                            audio.setMusicVolume(((value + if (value in 93..97) 2 else 0) / 100.0 * currentMusicVolume).toInt())
                        }
                        2 -> {
                            audio.setCallVolume((value / 100.0 * maxMusicVolume).toInt())
                        }
                    }
                } else {
                    when (type) {
                        1 -> {
                            val device = audio.getMusicVolume()
                            val value1 = (value / 100.0 * currentMusicVolume).toInt()
                            logger.log("当前媒体音量：$device  $value1")
                            if (device < value1) {
                                HeadsetKeyController.instance.volumeUp()
                            } else {
                                HeadsetKeyController.instance.volumeDown()
                            }
                        }
                        2 -> {
                            val device = audio.getCallVolume()
                            val value1 = (value / 100.0 * maxMusicVolume).toInt()
                            logger.log("当前通话音量：$device  $value1")
                            if (device < value1) {
                                HeadsetKeyController.instance.volumeUp()
                            } else {
                                HeadsetKeyController.instance.volumeDown()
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
            if (subType.toInt() == 0x40) {
                PreferenceUtils.put("device_support_dial", false)
                PreferenceUtils.put("oplayer_device_function", 0)
                onDeviceConnected3()

            } else if (subType.toInt() == 0x41) { //功能回复
                val functionBit = data as? Int
                if (functionBit != null) {
                    PreferenceUtils.put("oplayer_device_function", functionBit)
                    PreferenceUtils.put("device_support_hr", (functionBit and 0x01) != 0) //心率
                    val supportContact = (functionBit shr 10 and 0x01) != 0
                    PreferenceUtils.put(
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

                    PreferenceUtils.put("device_support_agps", (functionBit shr 12 and 0x01) != 0) //agps
                    PreferenceUtils.put(
                        "women_cycle_watch",
                        (functionBit shr 11 and 0x01) != 0
                    )// 生理周期
                    PreferenceUtils.put("women_pressure", (functionBit shr 13 and 0x01) != 0)
                    PreferenceUtils.put("music_info", (functionBit shr 14 and 0x01) != 0) //支持音乐信息
                    PreferenceUtils.put("POINTER_SUPPORT_NOT", (functionBit shr 16 and 0x01) != 0)

                }
            } else if (subType.toInt() == 0x43) {//配置蓝牙
                logger.log("OplayerManager -》 COMMAND_RESULT_BT_STATE")
                if (data is BtStateInfo) {
                    logger.logValue("经典蓝牙", data)
                    val callBTState = data
                    if (callBTState.connectState == 0) {
                        val mAdapter = BluetoothAdapter.getDefaultAdapter()
                        val remoteDevice = mAdapter.getRemoteDevice(callBTState.callBTAddress)
                        logger.log("receiveBTDada: remoteDevice = $remoteDevice")

                        ClassicBtConnector.instance()
                            .connect(OSportApplciation.getContext(), remoteDevice)

                        PreferenceUtils.put("contact_call_bt_name", callBTState.callBTName)

                        PreferenceUtils.put(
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
                GlobalScope.launch {
                    ReceiveBtDataJob(data)
                }
            } else if (subType.toInt() == 0x3f) {
                logger.log("新读取系统配置返回  $data")
                GlobalScope.launch {
                    ReceiveBtNotificationJob(data)
                }
            } else if (subType.toInt() == 0x48) { //生理周期
                PreferenceUtils.put("MENSTRUAL_CYCLE", true)
                val anyArray = data as Array<Any?>
                logger.log("setMenstrualCycle = true ")

            }
        } else if (mainType.toInt() == 0x06) {  //短信返回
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
                                PreferenceUtils.getString(
                                    "first_sender", ""
                                )
                            else number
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
            val array = data as Array<Any?>
            val packIndex = array[0] as Int
            val packLength = array[1] as Int
            val isSuccess = array[2] as Boolean
            if (isSuccess) {
                flashData?.let {
                    packCount = Math.ceil((it.size / packSize.toDouble())).toInt()
                    packRemainder = it.size % packSize
                    logger.log("数据大小  " + it.size + "  pack_Sum  " + packCount + "  pack_remainder  " + packRemainder)
                    sendFlashPacket(packCount, 0)
                }
            }

        } else if (subType.toInt() == 0x04) {  //发送数据回应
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
            if (PreferenceUtils.getBoolean(
                    "device_support_hr", false
                )
            ) {
                val showHeartRate = HeartRateDeviceUtils.isHeartRateSupported(platformCode.toString())
                logger.log("固件信息返回  showHeartRate $showHeartRate ")
                PreferenceUtils.put("device_support_hr", showHeartRate)
            } else {
                val showHeartRate = HeartRateDeviceUtils.isHeartRateSupported(platformCode.toString())
                logger.log("固件信息返回  showHeartRate $showHeartRate ")
                PreferenceUtils.put("device_support_hr", showHeartRate)
            }
            EventBus.getDefault().post(MessageEvent("FIRMWARE_CHECK_VERSION_AUTO"))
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
            TaskExecutor.executor.execute(
                "syncStepData",
                RecordSaveTask(
                    step,
                    distance,
                    calorie
                )
            )
            logger.log("实时步数返回  $data")
        } else if (subType.toInt() == -0x55) {
            logger.log("实时心率返回  $data")
            TaskExecutor.executor.execute(
                "syncHeartData",
                PositiveIntTask(
                    data
                )
            )
        } else if (subType.toInt() == -0x5d) {
            logger.log("历史步数返回  $data")
            if (data is String && data.isEmpty()) return
            val list = data as List<Any>
            val historyStepSaveTask = HistoryStepSaveTask(list)
            Thread(historyStepSaveTask).start()
        } else if (subType.toInt() == -0x5c) {  //历史心率返回
            logger.log("历史心率返回  $data")

            if (data is String && data.isEmpty()) return
            data.let { list ->
                (list as List<HashMap<String, Any>>).forEach {

                    val date = it["date"] as Date
                    val hr = it["heart"] as Int
                    HealthDataStore.saveHeartRate(
                        hr, date
                    )
                }

                EventBus.getDefault().post(MessageEvent("UPDATE_TYPE_HR"))
            }
        } else if (subType.toInt() == -0x51) {//历史血氧返回
            logger.log("历史血氧返回  $data")
            (data as List<HashMap<String, Any>>).forEach {
                logger.log("  历史血氧返回     $it")

                val date = it["date"] as Date
                val bo = it["bo"] as Int
                if (bo > 0) {
                    HealthDataStore.saveBloodOxygen(
                        bo, date
                    )
                }

            }
        } else if (subType.toInt() == -0x53) {  //历史血压返回

            logger.log("历史血压返回  $data")
            (data as List<HashMap<String, Any>>).forEach {
                logger.log("  历史血压返回     $it")
                val date = it["date"] as Date
                val diastolic = it["bpmMax"] as Int
                val systolic = it["bpmMin"] as Int
                val bleAddress = DeviceRepository.getInstance().deviceInfo.bleAddress
                HealthDataStore.saveBloodPressure(
                    bleAddress, diastolic, systolic, date
                )

            }

        } else if (subType.toInt() == -0x4e) {  //实时血氧返回
            if (data is String && data.isEmpty()) return
            logger.log("  实时血氧返回     $data")
            HealthDataStore.saveBloodOxygen(data as Int)

        } else if (subType.toInt() == -0x4f) {  //实时血压返回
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
            if (data !is List<*>) return
            logger.log("历史运动返回  $data")

            data.forEach {
                syncSportData(it as HashMap<String, Any>)
            }
        } else if (subType.toInt() == -0x5e) {
            logger.log("历史睡眠返回  $data")
            val anyArray = data as Array<Any?>
            Observable.just(anyArray).subscribe(SleepDataSubscriber())
        } else if (subType.toInt() == -0x46) {  //实时运动返回
            if (data !is List<*>) return
            TaskExecutor.executor.execute(
                "syncSportData",
                SportDataTask(
                    data,
                    this
                )
            )
        } else if (subType.toInt() == -0x44) {//实时压力返回
            if (data is String && data.isEmpty()) return
            logger.log("  实时压力返回     $data")

            HealthDataStore.saveCurrentPressure(data as Int)

        } else if (subType.toInt() == -0x43) {  //历史压力返回
            if (data !is List<*>) return

            (data as List<HashMap<String, Any>>).forEach {
                HealthDataStore.saveFreshPressure(it)
            }

            EventBus.getDefault().post(MessageEvent("UPDATE_TYPE_PRESSURE"))

        }

    }

}
