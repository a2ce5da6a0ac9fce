package app.device

import app.ble.BleCallback
import app.event.MessageEvent
import app.player.FindPhoneRinger
import app.util.AppLogger
import app.util.WeatherSyncManager
import com.caltenex.ble.conn.CRPBleClient
import com.caltenex.ble.conn.CRPBleConnection
import com.caltenex.ble.conn.bean.CRPContactConfigInfo
import com.caltenex.ble.conn.bean.CRPContactInfo
import com.caltenex.ble.conn.listener.CRPBloodOxygenChangeListener
import com.caltenex.ble.conn.listener.CRPBloodPressureChangeListener
import com.caltenex.ble.conn.listener.CRPDeviceBatteryListener
import com.caltenex.ble.conn.listener.CRPECGChangeListener
import com.caltenex.ble.conn.listener.CRPFindPhoneListener
import com.caltenex.ble.conn.listener.CRPHeartRateChangeListener
import com.caltenex.ble.conn.listener.CRPSleepChangeListener
import com.caltenex.ble.conn.listener.CRPStepChangeListener
import com.caltenex.ble.conn.listener.CRPWeatherChangeListener
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo
import com.dradanor.orunningplus.bean.ContactBean
import com.dradanor.orunningplus.bean.LocalWeatherBean
import com.vicpin.krealmextensions.save
import org.greenrobot.eventbus.EventBus
import java.util.Date

/**
 * The CRP family's manager: connects to the watch through the CRP SDK, registers the watch's
 * listeners once it is connected (DeviceConnectionStateListener), syncs its data and sends the
 * family's commands. One instance, created on first use.
 */
class DeviceFirmwareManager private constructor() : BleCallback {

    /** The link to the watch; null before the first connect and after a disconnect. */
    @JvmField var connection: CRPBleConnection? = null
    /** 1 connecting, 2 connected, 3 disconnected (set by DeviceConnectionStateListener). */
    @JvmField var connectionState = 0
    /** While a firmware upgrade runs, connection changes are not reported or acted on. */
    @JvmField var isOtaMode = false
    @JvmField var contactConfig: CRPContactConfigInfo? = null
    /** The firmware version string; the watch-face store is queried with it. */
    @JvmField var versionNumber = ""
    /** Pages of the watch-face store (10 faces a page): one until the store tells its total. */
    @JvmField var maxPageIndex = 1
    /** The watch faces the watch takes, as it reports them (SupportWatchFaceCallback). */
    @JvmField var heartRates: List<Int> = emptyList()

    @JvmField val stepChangeListener = CRPStepChangeListener { steps, distance, calories ->
        HealthDataStore.saveStepData(Date(), steps, distance / 1000f, calories.toFloat())
    }
    @JvmField val sleepChangeListener = CRPSleepChangeListener { deep, light, awake ->
        HealthDataStore.saveDailySleep(Date(), deep, light, awake)
    }
    @JvmField val heartRateChangeListener = CRPHeartRateChangeListener { heartRate ->
        if (heartRate > 0) HealthDataStore.saveHeartRate(heartRate)
    }
    @JvmField val bloodPressureChangeListener = CRPBloodPressureChangeListener { sbp, dbp ->
        if (sbp > 0 && dbp > 0) HealthDataStore.saveBloodPressure(sbp, dbp)
    }
    @JvmField val bloodOxygenChangeListener = CRPBloodOxygenChangeListener { bloodOxygen ->
        if (bloodOxygen > 0) HealthDataStore.saveBloodOxygen(bloodOxygen)
    }
    @JvmField val findPhoneListener = CRPFindPhoneListener {
        AppLogger.info("查找手机")
        val ringer = FindPhoneRinger.instance ?: FindPhoneRinger(OSportApplciation.getContext())
        FindPhoneRinger.instance = ringer
        ringer.startRingAndVib()
    }
    @JvmField val ecgChangeListener = CRPECGChangeListener { samples ->
        AppLogger.info("ECG ${samples.size}")
    }
    @JvmField val cameraOperationListener = CameraOperationListener(this)
    @JvmField val phoneOperationListener = PhoneOperationHandler(this)
    @JvmField val batteryListener = CRPDeviceBatteryListener { battery ->
        val deviceInfo = DeviceRepository.getInstance().deviceInfo
        deviceInfo.battery = battery
        deviceInfo.save()
        EventBus.getDefault().post(MessageEvent("UPDATE_TYPE_BATTERY"))
    }
    @JvmField val weatherChangeListener = CRPWeatherChangeListener {
        WeatherSyncManager.sendCurrentWeather()
    }

    companion object {
        @JvmField val instance = DeviceFirmwareManager()

        @JvmStatic
        fun getInstance2(): DeviceFirmwareManager = instance
    }

    /** Opens a new link to the watch at the address, dropping any old one. */
    fun connect(address: String) {
        AppLogger.info("CRP connect $address")
        connection?.close()
        connectionState = 1
        val newConnection = CRPBleClient.create(OSportApplciation.getContext()).getBleDevice(address).connect()
        connection = newConnection
        newConnection.setConnectionStateListener(DeviceConnectionStateListener(this))
    }

    override fun connectDevice(device: BluetoothDeviceInfo) {
        connect(device.scanResult.bleDevice.macAddress)
    }

    /** Asks the watch for today's steps and last night's sleep; the listeners store the answers. */
    fun syncData(date: Date) {
        AppLogger.info("CRP syncData $date")
        connection?.syncStep()
        connection?.syncSleep()
    }

    /** Sends a photo watch face: the watch's layout is read first (WatchFaceLayoutCallback). */
    fun sendDial(path: String) {
        connection?.queryWatchFaceLayout(WatchFaceLayoutCallback(this, path))
    }

    /** Sends contacts from index on, as many as the watch keeps; each gets its list position as id. */
    fun sendContact(contacts: List<ContactBean>, index: Int) {
        val config = contactConfig ?: return
        for (i in index until Math.min(config.count, contacts.size)) {
            val contactInfo = CRPContactInfo()
            contactInfo.setId(i)
            contactInfo.setName(contacts[i].contactName)
            contactInfo.setNumber(contacts[i].contactPhone)
            contactInfo.setWidth(config.width)
            contactInfo.setHeight(config.height)
            connection?.sendContact(contactInfo)
        }
    }

    override fun isConnected(): Boolean = connectionState == 2

    override fun queryData(date: Date) {
        syncData(date)
    }

    override fun disconnectBle() {
        connection?.close()
        connection = null
    }

    override fun onDestroy() {
        disconnectBle()
    }

    override fun findDevice() {
        connection?.findDevice()
    }

    override fun sendWeather(
        city: String?,
        currentTemp: Double,
        highTemp: Double,
        lowTemp: Double,
        weatherCode: Int,
        forecasts: List<LocalWeatherBean?>
    ) {
        connection?.sendTodayWeather(city ?: "", currentTemp.toInt(), lowTemp.toInt(), highTemp.toInt(), weatherCode)
    }
}
