package app.device

import android.os.Build
import android.util.Log
import app.ble.BleCallback
import app.locale.LocaleManager
import app.protocol.codec.ByteUtils
import app.protocol.codec.DateUtils
import app.protocol.codec.DebugLog
import app.protocol.manager.CommandManager
import app.protocol.manager.FileTransferManager
import app.protocol.model.FutureWeather
import app.util.AppLogger
import app.util.PrefsHelper
import app.util.TimerHelper
import com.dradanor.orunningplus.bean.LocalWeatherBean
import com.dradanor.orunningplus.bean.RemindBean
import com.dradanor.orunningplus.bean.UserInfo
import java.io.File
import java.io.FileInputStream
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap

/**
 * 设备管理
 */
class DeviceManager : BleCallback {


    companion object {

        /**
         * Both must be assigned before any method here reads them, or access throws
         * UninitializedPropertyAccessException.
         */
        lateinit var commManagerLazy: Lazy<app.protocol.manager.CommandManager>
        lateinit var bluetoothManager: Lazy<app.protocol.manager.BluetoothManager2>


    }

    var connected: Boolean = false
    var firmwarePath: String? = null // 固件路径



    /**
     * 同步音乐信息
     */
    fun syncMusicInfo(musicName: String, musicSinger: String)
    {
        AppLogger.Logger.log("同步音乐信息："+musicName+" "+musicSinger)
        val singName = musicSinger
        val name = musicName
        val manager = commManagerLazy.value

        val buildMusicInfo = manager.buildMusicInfo(name, singName)
        val bytes = ByteUtils.bytesToHex(buildMusicInfo)
        AppLogger.Logger.log("同步音乐信息："+bytes.length+" "+bytes)
        // The logged bytes and the sent bytes come from two separate buildMusicInfo calls with the
        // same arguments.
        sendDelayedPacket(commManagerLazy.value.buildMusicInfo(name, singName))
    }

    /**
     * This is true only when bleConnection exists and its state is 2. A null connection gives
     * false.
     */
    override fun isConnected() = bluetoothManager.value.bleConnection?.state == 2

    /**
     * 设置消息提示开关
     */
    fun setNotificationSwitch(type: Int)
    {
        AppLogger.Logger.log("设置消息推送开关："+type+" ")
        // Nothing is sent unless notification_switch_support is stored as true.
        if (PrefsHelper.getBoolean("notification_switch_support", false)) {
            val manager: app.protocol.manager.CommandManager = commManagerLazy.value
            val arrayOfStep3 = ByteUtils.hexStringToBytes(Integer.toHexString(type))
            val bins = arrayOfStep3
            DebugLog.log("输出binArr==" + bins + bins.size)
            var packetBytes: ByteArray
            val commandValue = 41.toByte()
            // The hex string is split into bytes most-significant first, so each branch reverses
            // them into an 8-byte little-endian field. For example, type 0x1234 gives bins [0x12,
            // 0x34] and the payload [0x34, 0x12, 0, 0, 0, 0, 0, 0].
            if (bins.size == 1) {
                packetBytes =
                    manager.packCommand(
                        2.toByte(),
                        commandValue,
                        byteArrayOf(bins[0],0,0,0,0,0,0,0)
                    )
            } else if (bins.size == 2) {
                packetBytes =
                    manager.packCommand(
                        2.toByte(),
                        commandValue,
                        byteArrayOf(bins[1],bins[0],0,0,0,0,0,0)
                    )
            } else if (bins.size == 3) {
                packetBytes =
                    manager.packCommand(
                        2.toByte(),
                        commandValue,
                        byteArrayOf(bins[2],bins[1],bins[0],0,0,0,0,0)
                    )
            } else {
                // More than three bytes are sent as they are, unpadded and in the order
                // hexStringToBytes returned them.
                packetBytes =
                    manager.packCommand(2.toByte(), commandValue, bins)
            }
            sendDelayedPacket(packetBytes)
        }
    }

    /**
     * 设置抬手亮屏开关
     */
    override fun wristSwitch(on: Boolean, isWristOpen: Boolean)
    {
        val manager: app.protocol.manager.CommandManager = commManagerLazy.value
        DebugLog.log("发送抬手亮屏  isWristOpen " + isWristOpen)
        // The payload is [0, on, isWristOpen], with 1 for true and 0 for false.
        var bytes = byteArrayOf(0,if(on) 1 else 0,if(isWristOpen)  1 else 0)
        val packetBytes =
            manager.packCommand(4.toByte(), 74.toByte(), bytes)
        sendDelayedPacket(packetBytes)
        AppLogger.Logger.log("手势控制 gestureBytesZD  " + packetBytes.contentToString())

    }
    override fun setEnabled(unit: Boolean)
    {
        // The unit argument is shadowed. Both values come from prefs and default to 0 when unset.
        val unit = PrefsHelper.getInt("CURR_UNIT", 0)
        val unitTemp = PrefsHelper.getInt("CURR_UNIT_TEMP", 0)
        sendDelayedPacket(commManagerLazy.value.packUnitAndTemp(unit, unitTemp))
    }

    override fun setUserInfo(userInfo: com.dradanor.orunningplus.bean.UserInfo) {
        // 发送 个人信息
        val bean = userInfo
        val byteStepGoal = CommandManager.getInstance()
        val stepGoal = bean.stepGoal
        val burnKcal = bean.caloriesGoal.toInt()
        val distanceMeter = bean.distanceGoal.toInt()
        val hexStepGoal = Integer.toHexString(stepGoal)
        val binArrTarget = ByteUtils.hexStringToBytes(hexStepGoal)
        DebugLog.log("command_a2d_setStepGoal_pack " + hexStepGoal)
        // arrGoal layout: bytes 0-2 hold the step goal little-endian, byte 3 is zero, bytes 4-7
        // hold calories and bytes 8-11 hold distance, each in the byte order ByteUtils.intToBytes
        // returns.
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
                // A step goal needing four bytes (above 0xFFFFFF) leaves bytes 0-2 at zero, since
                // a new ByteArray starts zeroed.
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
        val binArrStepGoal = byteStepGoal.packCommand(2.toByte(), 34.toByte(), arrGoal)
        val byteStrideKroak = CommandManager.getInstance()
        var walkingStride = bean.walkingStride.toInt()
        var RunningStride = bean.runningStride.toInt()
        // Only the low 8 bits of each stride are kept, so 260 becomes 4.
        walkingStride = walkingStride and 0xFF
        RunningStride = RunningStride and 0xFF
        val arrStrideKm = byteArrayOf(
            walkingStride.toByte(),
            RunningStride.toByte()
        )
        val binArrStrideKm = byteStrideKroak.packCommand(2.toByte(), 52.toByte(), arrStrideKm)

        AppLogger.Logger.log("发送目标步数  " + ByteUtils.bytesToHex(binArrStepGoal))
        AppLogger.Logger.log("发送步距  " + ByteUtils.bytesToHex(binArrStrideKm))

        val birthday = bean.birthday
        val age = if (birthday == null) 0 else {
            val cal: Calendar = Calendar.getInstance()
            // A birthday later than now throws IllegalArgumentException.
            if (cal.before(birthday)) {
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
            // Age drops by one when this year's birthday has not come yet. Someone born 15 June
            // 2000 and checked on 10 June 2024 gets 23.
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
        try {
            // FLOOR rounding truncates decimals, so 175.9 becomes 175. If formatting or parsing
            // throws, the defaults 170 and 60 stay.
            val df = DecimalFormat("#")
            df.roundingMode = RoundingMode.FLOOR
            val heightString = df.format(bean.height.toDouble())

            level = heightString.toInt()
            val weight_w = df.format(bean.weight.toDouble())

            heightCm = weight_w.toInt()

        } catch (e: Exception) {
        }

        var userInfo = HashMap<String,Int>()

        // A null gender is sent as 0.
        userInfo.put("DATA_USER_GENDER",bean.gender ?: 0)
        userInfo.put("DATA_USER_AGE",age)
        userInfo.put("DATA_USER_HEIGHT",level)
        userInfo.put("DATA_USER_WEIGHT",heightCm)
        userInfo.put("DATA_USER_GOAL_MODEL",0)
        userInfo.put("DATA_USER_GOAL_STEP",bean.stepGoal)

        val byteUserInfo = CommandManager.getInstance()

        // toByte keeps only the low 8 bits, so values over 255 wrap.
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

        val packCommandUserInfo = byteUserInfo.packCommand(2.toByte(), 35.toByte(), USERbytes)

        // User info goes first, then stride, then the step goal packet built earlier.
        sendCommand(packCommandUserInfo)
        sendCommand(binArrStrideKm)
        sendCommand(binArrStepGoal)
    }

    override fun setTempUnit(unit: Boolean)
    {
        val unit = PrefsHelper.getInt("CURR_UNIT", 0)

        val unitTemp = PrefsHelper.getInt("CURR_UNIT_TEMP", 0)
        sendDelayedPacket(commManagerLazy.value.packUnitAndTemp(unit, unitTemp))

    }
    override fun syncTimeFormat() {
        var byteLanguage = commManagerLazy.value
        val currentLocale = LocaleManager.locale
        val param3 = byteLanguage.getLocaleCode(currentLocale)
        val boolean = PrefsHelper.getBoolean("IS_12HOURFORMAT", false)
        // The flag is inverted: IS_12HOURFORMAT set to true sends false. The locale code is
        // truncated to a byte.
        sendDelayedPacket(commManagerLazy.value.buildTimeFormat(param3.toByte(),!boolean))
    }

    override fun sendWeather(
        city: String?,
        temp: Double,
        maxTemp: Double,
        minTemp: Double,
        weather: Int,
        futures: List<LocalWeatherBean?>
    ) {
        // toInt truncates toward zero, so 23.9 becomes 23 and -2.7 becomes -2.
        val tempNow: Int = temp.toInt()
        val highTemp: Int = maxTemp.toInt()
        var lowTemp: Int = minTemp.toInt()
        val weatherCode = weather

        val weather = HashMap<String,Int>()

        // 最低温与最高温相同时，最低温减一
        if (lowTemp == highTemp) {
            lowTemp--
        }
        weather.put("lowTemp",lowTemp)
        weather.put("highTemp",highTemp)
        weather.put("code",weatherCode)
        weather.put("temp",tempNow)

        val dataWeatherNow = commManagerLazy.value

        sendCommand(
            dataWeatherNow.packCommand(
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

        // The first item is today and uses lowTemp after the adjustment above.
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
            // Null entries in futures are skipped.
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
            val year = DateUtils.year(date)
            val month = DateUtils.month(date)
            val day = DateUtils.day(date)
            val hour = DateUtils.hour(date)
            val cityBin = ByteUtils.encodeString(futureWeather.city)
            val items: List<FutureWeather.Item?> = futureWeather.items
            // At most seven days go out, counting today's item, so only the first six forecasts
            // are used.
            val count = Math.min(7, items.size)
            // Layout is year-2000, month, day, hour, city length, the city bytes, then four bytes
            // per day (min, max, code, current). A 6-byte city with 4 items needs 5 + 16 + 6 = 27
            // bytes.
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
            val packetBytes = dataFutureWeather.packCommand(3.toByte(), 55.toByte(), bytes)

            sendCommand(packetBytes)
        }
    }


    override fun startUpgrade(filePath: String) {
        firmwarePath = filePath
        val repository = DeviceRepository.getInstance()
        val deviceInfo = repository.getDeviceInfo()
        deviceInfo.getDfuBleAddress()
        val braceletType = deviceInfo.getBraceletType()
        when(braceletType){
            "0"->{
                AppLogger.Logger.log("启动 nordic平台 升级方法" )
                startFirmwareUpgrade(filePath, deviceInfo.getBleAddress())

            }
            "10"->{
                AppLogger.Logger.log("启动 原相平台 升级方法" )
                // Below API 23 this branch does nothing.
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
                // Command state is reset before the transfer starts. The listener is set only
                // after transfer() returns.
                resetCommandState()
                val file = File(filePath)
                
                val fileFixed = file
                // FileInputStream throws FileNotFoundException when filePath does not exist, after
                // firmwarePath has already been stored.
                val stream = FileInputStream(fileFixed)
                val fileService = FileTransferManager.getInstance()
                
                fileService.transfer(
                    stream
                )
                FileTransferManager.getInstance().listener = FirmwareUpdateListener()
            }
            else -> {
                // Unknown board types are only logged, and no upgrade starts.
                AppLogger.Logger.log("未知主板类型  ${deviceInfo}")
            }
        }
    }

    override fun stop() {
        var bluetoothManager2 = bluetoothManager.value
        val listener = connectListener
        // 移除自定义的FundoConnectListener
        if (listener == null) {
            Log.d("[FundoBluetoothManager]", "FundoConnectListener is null")
        } else if (bluetoothManager2.bleConnection == null) {
            Log.d("[FundoBluetoothManager]", "BLEBluetooth is null")
        } else if (bluetoothManager2.connectListeners.contains(listener)) {
            bluetoothManager2.connectListeners.remove(listener)
            // The connection receives the updated listener list after the removal.
            bluetoothManager2.bleConnection?.setConnectListeners(bluetoothManager2.connectListeners)
        }
    }

    override fun updateReminds(reminds: List<RemindBean>) {
        // Base remind handling runs before alarms are synced.
        super.updateReminds(reminds)
        syncAlarms()
    }

    override fun startDfuUpgrade(filePath: String) {
        val repository = DeviceRepository.getInstance()
        startFirmwareUpgrade(filePath, repository.getDeviceInfo().getBleAddress())
    }

    val delayedTaskRunner: TimerHelper = TimerHelper()
    var cmdArg3: Byte = 0
    var hasPending: Boolean = false
    var retryCount: Int = 0
    var lastCommandCode: Int = 0
}
