/*
 * Bridges the app's Bluetooth callback interface to a wristband SDK manager, turning app requests
 * (connecting, reminders, weather, notifications, language, alarms, firmware and dial upgrades)
 * into reactive calls on one shared manager. Outcomes are reported through EventBus messages and
 * the connection manager. One instance, built eagerly in the companion, owns a DfuManager. Its
 * callback reads the shared flags isDial, dialSecondStage, firmwareUpgrading and firmwarePath to
 * scale progress and decide when an upgrade has ended. Upgrades set upgradeInProgress before
 * disconnecting, so the disconnect is not reported as a plain connection failure. Several setters
 * take the cached device configuration, change one sub-config and send it back, doing nothing
 * while no configuration is cached.
 */
package app.device

import android.os.Handler
import android.os.Looper
import app.ble.BleCallback
import app.dial.custom.DialBinDownloader
import app.constants.AppConfig
import app.constants.NotificationKeys
import app.event.MessageEvent
import app.locale.LocaleManager
import app.util.AppLogger
import app.util.PrefsHelper
import com.garmetor.wristband2.WristbandApplication
import com.garmetor.wristband2.WristbandManager
import com.garmetor.wristband2.bean.BatteryStatus
import com.garmetor.wristband2.bean.DialBinInfo
import com.garmetor.wristband2.bean.WristbandAlarm
import com.garmetor.wristband2.bean.WristbandNotification
import com.garmetor.wristband2.bean.config.SedentaryConfig
import com.garmetor.wristband2.bean.config.WomenHealthyConfig
import com.garmetor.wristband2.bean.weather.WeatherForecast
import com.garmetor.wristband2.bean.weather.WeatherToday
import com.garmetor.wristband2.dfu.DfuCallback
import com.garmetor.wristband2.dfu.DfuManager
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo
import com.dradanor.orunningplus.bean.LocalWeatherBean
import com.dradanor.orunningplus.bean.MenstruationBean
import com.dradanor.orunningplus.bean.NotificationDate
import com.dradanor.orunningplus.bean.RemindBean
import com.dradanor.orunningplus.bean.UserInfo
import com.vicpin.krealmextensions.query
import com.vicpin.krealmextensions.save
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Implements BleCallback behind a private constructor, so the only instance is the companion's
 * INSTANCE.
 */
class HealthDataService private constructor() : BleCallback {


    /**
     * Read from the companion's lazy during construction, so this field and getWristbandManager()
     * return the same manager object.
     */
    @JvmField val wristbandManager: WristbandManager = wristbandManagerLazy.value
    val dialBinDownloader = DialBinDownloader()
    //手动绑定  开始绑定  设备断开
    @JvmField val modeOne = 1
    @JvmField val modeTwo = 2
    @JvmField val modeThree = 3
    @JvmField var dfuManager: DfuManager? = null
    /**
     * Starts at 0. connectDevice only opens a new connection while this is neither modeOne nor
     * modeTwo. disconnectBle sets it to modeThree, which is also outside that pair.
     */
    @JvmField var connectionMode = 0
    //连接回调
    var connectionDisposable: Disposable? = null
    /**
     * Set by updateFirmwareOrDial for each upgrade. Every dfuCallback method reads it to choose
     * between the DIAL_* and FIRMWARE_UPDATE_* event names.
     */
    var isDial = false
    /**
     * While false, dial progress is posted shifted by 100, so progress 30 is posted as 130. Once
     * true, the raw progress is posted.
     */
    var dialSecondStage = false
    /**
     * Separates the two stages of a firmware upgrade that has a resource file. While false,
     * progress maps into 100..150 and onSuccess does not finish the upgrade. While true, progress
     * maps into 150..200 and onSuccess posts the end event.
     */
    @JvmField var firmwareUpgrading = false
    @JvmField var reconnectTag = ""
    /**
     * An empty value makes the firmware upgrade single-stage: progress is posted as 100 plus the
     * raw value, and the first onSuccess ends it.
     */
    var firmwarePath = ""
    /**
     * Set by startUpgrade and updateFirmwareFromFile. Cleared when dfuCallback finishes or fails,
     * and by the bad-file branch of updateFirmwareOrDial. While set, disconnectBle skips its
     * CONNECTION_FAILED report.
     */
    @JvmField var upgradeInProgress = false
    @JvmField var dialInfo: DialBinInfo? = null
    var retryCount = 0
    /**
     * Holds the running data sync. queryData checks it so that no second sync starts while this
     * one is not yet disposed.
     */
    var syncDisposable: Disposable? = null

    companion object {
        /**
         * Must stay declared before INSTANCE: building INSTANCE runs the constructor, and its
         * field initializer reads this lazy.
         */
        @JvmField val wristbandManagerLazy: Lazy<WristbandManager> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WristbandApplication.getWristbandManager() }

        @JvmStatic
        fun getWristbandManager(): WristbandManager = wristbandManagerLazy.value

        @JvmField val wristbandServiceLazy: Lazy<HealthDataService> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HealthDataService() }

        /**
         * Forced at once rather than on demand, so the service and its DfuManager are created as
         * soon as the class is initialized.
         */
        @JvmField val INSTANCE: HealthDataService = wristbandServiceLazy.value
    }


    /**
     * Sets connectionMode to modeThree, asks the manager to unbind, and drops the connection-state
     * subscription so no further states are forwarded. Then it reports CONNECTION_FAILED unless an
     * upgrade is running. An exception while setting up the unbind call is logged, and the
     * remaining steps still run.
     */
    override fun disconnectBle() {
        connectionMode = modeThree
        try {
            wristbandManager.userUnBind(false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    DisconnectSuccessConsumer.INSTANCE,
                    ConnectFailLogger.INSTANCE
                )
        } catch (e: Exception) {
            AppLogger.error("fitcloud disConnectBle ", e)
        }
        if (connectionDisposable != null) {
            connectionDisposable!!.dispose()
            connectionDisposable = null
        }
        // The firmware path of updateFirmwareOrDial calls this method with upgradeInProgress
        // already true, so the connection manager is not told the link failed during an upgrade.
        if (!upgradeInProgress) BluetoothConnectionManager.getInstance3()
            .onConnectStateChanged("CONNECTION_FAILED")
    }

    /**
     * Opens a connection only when connectionMode is outside modeOne and modeTwo, passing gender,
     * height and weight from the repository. On every call it replaces the connection-state
     * subscription, so repeated calls keep a single ConnectionStateConsumer.
     */
    override fun connectDevice(bluetoothLeDevice: BluetoothDeviceInfo) {
        AppLogger.info(" FitCloud isDisconnectDevice " + (connectionMode != modeOne && connectionMode != modeTwo))
        if (connectionMode != modeOne && connectionMode != modeTwo) {
            val userInfo = DeviceRepository.getInstance().userInfo
            val isBind = !DeviceRepository.getInstance().deviceInfo.isBind

            // True only when gender is present and converts to 0. A null gender, or any other
            // value, gives false.
            val isMale = userInfo.gender != null && userInfo.gender!!
                .toInt() == 0

            val height = userInfo.height
            val weight = userInfo.weight
            val userNumber = "1"

            AppLogger.info(" FitCloud 连接设备, isBind = $isBind")
            // scanResult is asserted non-null, so a device info without a scan result throws here.
            wristbandManager.connect(
                bluetoothLeDevice.scanResult!!.bleDevice, userNumber, isBind, isMale,
                18, height, weight
            )
        }
        // The previous observer is disposed before subscribing again. Without this, each call
        // would stack another ConnectionStateConsumer on the same state stream.
        if (connectionDisposable != null) {
            connectionDisposable!!.dispose()
            connectionDisposable = null
        }
        connectionDisposable = wristbandManager.observerConnectionState()
            .subscribe(ConnectionStateConsumer(this), ConnectionStateErrorHandler.INSTANCE)
    }


    override fun setCameraState(isOpen: Boolean) {
        wristbandManager.setCameraStatus(isOpen)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CameraStartTask.instance, CameraStartErrorAction.INSTANCE)
    }

    override fun supportsFeature(): Boolean {
        return super.supportsFeature()
    }

    /**
     * Closes the manager only while it reports a connection. Otherwise the call does nothing.
     */
    override fun release() {
        if (wristbandManager.isConnected) {
            wristbandManager.close()
        }
    }

    /**
     * Shared by the DfuManager made in init and any one rebuilt in updateFirmwareOrDial. States 1
     * to 3 are only logged. State 4 posts DIAL_SEND_START or FIRMWARE_UPDATE_START according to
     * isDial.
     */
    @JvmField val dfuCallback: DfuCallback = object : DfuCallback {
        override fun onStateChanged(state: Int, currentDevice: Boolean) {
            when (state) {
                1 -> AppLogger.info("onStateChanged   DfuManager.STATE_CHECK_DFU_FILE")
                2 -> AppLogger.info("onStateChanged   DfuManager.STATE_CHECK_DFU_MODE")
                3 -> AppLogger.info("onStateChanged   DfuManager.STATE_FIND_DFU_DEVICE")
                4 -> {
                    if (isDial) {
                        AppLogger.info("onStateChanged  开始推送表盘")
                        EventBus.getDefault().post(MessageEvent("DIAL_SEND_START"))
                    } else EventBus.getDefault().post(MessageEvent("FIRMWARE_UPDATE_START"))
                }
            }
        }

        // Maps raw progress p onto one combined scale. A dial posts 100+p in its first stage and p
        // in its second. Firmware without a resource path posts 100+p. With a resource path, it
        // posts 100+p/2 in the first stage and 150+p/2 in the second, using integer division. For
        // example, p=60 gives 130 or 180, and p=99 gives 149 or 199.
        override fun onProgressChanged(progress: Int) {
            AppLogger.info("Sc1progress==¥$progress")
            if (isDial) {
                var temp = progress
                if (!dialSecondStage) temp = 100 + progress
                EventBus.getDefault().post(MessageEvent("DIAL_SEND_PROGRESS", temp))
            } else {
                //有资源文件，分两步升级
                if (firmwarePath.isEmpty()) EventBus.getDefault()
                    .post(MessageEvent("FIRMWARE_UPDATE_PROGRESS", 100 + progress)) else {
                    if (firmwareUpgrading) EventBus.getDefault().post(
                        MessageEvent(
                            "FIRMWARE_UPDATE_PROGRESS",
                            150 + progress / 2
                        )
                    ) else {
                        EventBus.getDefault().post(
                            MessageEvent(
                                "FIRMWARE_UPDATE_PROGRESS",
                                100 + progress / 2
                            )
                        )
                    }
                }
            }
        }


        // A dial send ends at once. A firmware upgrade ends only when there is no resource path or
        // the second stage is running. In the first stage of a two-stage upgrade, nothing is
        // posted and upgradeInProgress stays set. Each ending branch asks the connection manager
        // to reconnect.
        override fun onSuccess() {
            AppLogger.info("升级完成   onSuccess isDial $isDial")

            if (isDial) {
                upgradeInProgress = false
                EventBus.getDefault().post(MessageEvent("DIAL_SEND_END", true))
                BluetoothConnectionManager.getInstance3()
                    .onConnectStateChanged("CONNECTION_FAILED_RECONNECT")
            } else {
                if (firmwareUpgrading || firmwarePath.isEmpty()) {
                    AppLogger.info("升级完成")
                    EventBus.getDefault().post(MessageEvent("FIRMWARE_UPDATE_END", true))
                    upgradeInProgress = false
                    BluetoothConnectionManager.getInstance3()
                        .onConnectStateChanged("CONNECTION_FAILED_RECONNECT")
                }
                if (reconnectTag.isNotEmpty() && !firmwareUpgrading) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                    }, 24000)
                }
            }
        }

        // Any failure ends the current operation. It clears upgradeInProgress, posts the matching
        // end event with false, and asks for a reconnect, whichever stage was running.
        override fun onError(errorType: Int, errorCode: Int) {
            AppLogger.info("固件推送失败  errorType $errorType  errorCode  $errorCode  isDial $isDial")
            upgradeInProgress = false
            if (isDial) {
                AppLogger.info("--- Fitc  DIAL_SEND_END  false")
                EventBus.getDefault().post(MessageEvent("DIAL_SEND_END", false))
            } else
                EventBus.getDefault().post(MessageEvent("FIRMWARE_UPDATE_END", false))
            BluetoothConnectionManager.getInstance3()
                .onConnectStateChanged("CONNECTION_FAILED_RECONNECT")
        }
    }

    /**
     * Registers dfuCallback and then initializes the manager. updateFirmwareOrDial repeats the
     * same three steps when onDestroy has cleared the reference.
     */
    init {
        dfuManager = DfuManager(OSportApplciation.getContext())
        dfuManager?.setDfuCallback(dfuCallback)
        dfuManager?.init()
    }

    /**
     * Only drops the reference. The next upgrade builds a new DfuManager.
     */
    override fun onDestroy() {
        AppLogger.info("服务被销毁")
        dfuManager = null
    }

    /**
     * Starts a full refresh: it leaves sleep monitoring in the morning, fetches dial info and the
     * latest health values, starts a data sync, and then asks for the battery level.
     */
    override fun queryData(currentDate: Date) {

        AppLogger.info("fitcloud todayQuery")
        // While a sync is still running, only the battery is refreshed, so two syncs never
        // overlap.
        if (syncDisposable != null && !syncDisposable!!.isDisposed) {
            queryPower()
            return
        }


        val calendar = Calendar.getInstance()
        val nowHour = calendar.get(Calendar.HOUR_OF_DAY)
        val nowMin = calendar.get(Calendar.MINUTE)
        // Minutes since midnight. At 9:30 this gives 570, inside 240..720, so exitSleepMonitor is
        // sent. At 13:05 it gives 785, and the call is skipped.
        val nowMin2 = nowHour * 60 + nowMin
        if (nowMin2 in 240..720) { //早上四点到中午12点
            // onErrorComplete turns a rejected request into plain completion, so no error reaches
            // the subscriber.
            wristbandManager.exitSleepMonitor()
                .onErrorComplete()
                .subscribe()
        }
        val wristbandConfig = wristbandManagerLazy.value.wristbandConfig
        // Dial info is requested only once a device configuration is cached, and DialInfoObserver
        // is given that configuration.
        if (wristbandConfig != null) {
            //表盘 相关
            wristbandManager.requestDialBinInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DialInfoObserver(this, wristbandConfig))
        }
        wristbandManager.requestLatestHealthy()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HealthyDataConsumer.INSTANCE, ErrorLogConsumer.INSTANCE)
        // Observed on the io scheduler with errors delayed. SyncDataHandler turns each emitted
        // item into a Completable. The resulting disposable is kept for the overlap check above.
        syncDisposable = wristbandManager.syncData()
            .observeOn(Schedulers.io(), true)
            .flatMapCompletable(SyncDataHandler(this))
            .doOnComplete(DataSyncDoneAction.INSTANCE)
            .subscribe(NoOpAction.INSTANCE, SyncDataErrorConsumer.INSTANCE)
        queryPower()
    }

    override fun stop() {

    }


    override fun sendWeather(
        city: String?,
        currentTemperature: Double,
        maxTemp: Double,
        minTemp: Double,
        weatherCode: Int,
        forecasList: List<LocalWeatherBean?>
    ) {
        val wristbandConfig = wristbandManager.wristbandConfig
        if (wristbandConfig != null && wristbandConfig.wristbandVersion
                .isWeatherEnabled
        ) {
            // weatherForecasts starts as this same list. It is replaced only by a seven-item view
            // when the list is longer.
            val sortForecasts = ArrayList<WeatherForecast>()
            var weatherForecasts: List<WeatherForecast> = sortForecasts
            for (bean in forecasList) {
                // Null entries are skipped. Temperatures are truncated toward zero, so 23.7
                // becomes 23 and -2.5 becomes -2.
                if (bean != null) {
                    val weatherForecast = WeatherForecast()
                    weatherForecast.weatherCode = mapWeatherCode(bean.weatherCode)
                    weatherForecast.lowTemperature = bean.minTemp.toInt()
                    weatherForecast.highTemperature = bean.maxTemp.toInt()
                    sortForecasts.add(weatherForecast)
                }
            }
            // Lists of 7 or fewer forecasts are sent as they are; longer lists are cut to their
            // first seven entries (subList end is exclusive).
            if (sortForecasts.size > 7) {
                weatherForecasts = sortForecasts.subList(0, 7)
            }

            val todayWeather = WeatherToday()
            todayWeather.currentTemperature = (currentTemperature.toInt())
            todayWeather.weatherCode = (mapWeatherCode(weatherCode))
            todayWeather.lowTemperature = (minTemp.toInt())
            todayWeather.highTemperature = (maxTemp.toInt())

            val date = System.currentTimeMillis()
            // Without the extended-forecast capability this only logs. The forecast list is still
            // passed to setWeather.
            if (!wristbandConfig.wristbandVersion.isExtWeatherForecast) {
                AppLogger.info("忽略weatherForecasts参数")
            }
            // Stamped with the current time. onErrorComplete swallows failures, so a failed
            // weather send is silent.
            wristbandManager.setWeather(city, date, todayWeather, weatherForecasts)
                .onErrorComplete()
                .subscribe()
        }
    }

    /**
     * Input 0 gives 1, 1 gives 3, 2 gives 7 and 3 gives 10. Any other input, including negatives,
     * keeps the default 1.
     */
    fun mapWeatherCode(type: Int): Int {
        var result = 1
        when (type) {
            0 -> result = 1
            1 -> result = 3
            2 -> result = 7
            3 -> result = 10
        }
        return result

    }

    /**
     * Runs the interface default first, then rebuilds and sends the alarm list from the stored
     * RemindBeans.
     */
    override fun updateReminds(reminds: List<RemindBean>) {
        super.updateReminds(reminds)
        syncAlarms()
    }

    /**
     * Converts whole hours to minutes of the day, and the minute fields are not read: startHour 9
     * and endHour 18 give 540 and 1080. A missing field keeps the cached value. The reminder is
     * always sent enabled with do-not-disturb off, and reminds.open is not read here.
     */
    override fun setSedentaryReminder(reminds: RemindBean) {
        val wristbandConfig = wristbandManagerLazy.value.wristbandConfig
        if (wristbandConfig != null) {
            val sedentaryConfig: SedentaryConfig = wristbandConfig.sedentaryConfig
            if (reminds.startHour != null) sedentaryConfig.start = reminds.startHour!!
                    .toInt() * 60
            if (reminds.endHour != null) sedentaryConfig.end = reminds.endHour!!
                .toInt() * 60
            if (reminds.interval != null) sedentaryConfig.interval = (reminds.interval!!.toInt())
            sedentaryConfig.isNotDisturbEnable = false
            sedentaryConfig.isEnable = true
            AppLogger.info(
                " 发送久坐提醒 " + sedentaryConfig.start + "," + sedentaryConfig.end +
                        " ," + sedentaryConfig.isNotDisturbEnable + " ," +
                        sedentaryConfig.isEnable + " "
            )
            wristbandManager.setSedentaryConfig(sedentaryConfig)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SedentaryRemindSentAction.INSTANCE, SedentaryReminderErrorConsumer.INSTANCE)
        }
    }

    /**
     * Sleep reminders and updateRemind both go through applyHealthyConfig.
     */
    override fun setSleepReminder(reminds: RemindBean) {
        applyHealthyConfig(reminds)
    }

    /**
     * Distance and calorie goals are truncated to Int. The step goal is passed as it is.
     */
    override fun setUserInfo(userInfo: UserInfo) {
        wristbandManager.setExerciseTarget(
            userInfo.stepGoal, userInfo.distanceGoal.toInt(),
            userInfo.caloriesGoal.toInt()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                SportTargetSentAction.INSTANCE,
                SportGoalErrorConsumer.instance
            )
    }


    override fun updateRemind(reminds: RemindBean) {
        applyHealthyConfig(reminds)
    }

    /**
     * Asks the device for a fresh configuration. Applying reminds is left to
     * NotDisturbConfigConsumer, which also receives this service.
     */
    override fun setDoNotDisturb(reminds: RemindBean) {
        AppLogger.info("勿扰模式信息  $reminds  ")
        val wristbandConfig = wristbandManagerLazy.value.wristbandConfig
        wristbandManagerLazy.value.requestWristbandConfig()
            .subscribe(NotDisturbConfigConsumer(reminds, this))
    }

    /**
     * Builds the config from the repository and preferences rather than from the argument. Nothing
     * is sent unless the selected cycle setting turns enabled on.
     */
    override fun setMenstruation(menstruation: MenstruationBean) {
        val womenHealthyConfig = WomenHealthyConfig()
        var lastTimeMenstruation = DeviceRepository.getInstance().menstruation.lastTimeMenstruation
        val period = DeviceRepository.getInstance().menstruation.period
        val periodMenstruation = DeviceRepository.getInstance().menstruation.periodMenstruation
        var remindDay = PrefsHelper.getInt("REMINDTIMEDAY", 0)
        val selectedMode = PrefsHelper.getString("first_selected_mode", "0").toInt()
        var remindHour = DeviceRepository.getInstance().menstruation.endHour
        // A stored mode of 0 maps to 1 and 2 maps to 3. Any other value, including 1, maps to 0. A
        // stored string that is not an integer throws in toInt.
        val mode = when (selectedMode) {
            0 -> 1
            2 -> 3
            else -> 0
        }
        var enabled = false
        // Setting 1 uses the menstruation data. Setting 2 uses the pregnancy reminder hour and
        // PREGNANCY_REMIND_TIME_DAY, and the pregnancy last date only when one is stored. Any
        // other value leaves enabled false. Both settings also need
        // first_womens_health_button_open, which defaults to false.
        if (PrefsHelper.getInt("MENSTRUAL_CYCLE_SETTING", 0) == 1) {
            enabled = PrefsHelper.getBoolean("first_womens_health_setting", true) &&
                    PrefsHelper.getBoolean("first_womens_health_button_open", false)
        } else if (PrefsHelper.getInt("MENSTRUAL_CYCLE_SETTING", 0) == 2) {
            //孕期模式使用孕期的数据
            if (DeviceRepository.getInstance().menstruation.pregnancyLastTimeMenstruation != null) {
                lastTimeMenstruation = DeviceRepository.getInstance().menstruation.pregnancyLastTimeMenstruation
            }
            remindHour = DeviceRepository.getInstance().menstruation.pregnancyEndHour
            remindDay = PrefsHelper.getInt("PREGNANCY_REMIND_TIME_DAY", 0)
            enabled = PrefsHelper.getBoolean("first_pregnancy_setting", true) &&
                    PrefsHelper.getBoolean("first_womens_health_button_open", false)
        }
        if (enabled) {
            womenHealthyConfig.setMenstruationCycle(periodMenstruation)
            womenHealthyConfig.setMenstruationAdvance(remindDay)
            // period is used for both the duration and the end day.
            womenHealthyConfig.setMenstruationDuration(period)
            womenHealthyConfig.setMenstruationEndDay(period)
            womenHealthyConfig.setMenstruationLatest(lastTimeMenstruation)
            womenHealthyConfig.setMode(mode)
            womenHealthyConfig.setPregnancyRemindType(0)
            womenHealthyConfig.setRemindTime(remindHour)
            AppLogger.info("和唐月经发送成功=$womenHealthyConfig ")
            wristbandManager.setWomenHealthyConfig(womenHealthyConfig)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SendConfigAction(kotlin.jvm.internal.Ref.ObjectRef<Any?>().also { it.element = womenHealthyConfig }), PeriodSendErrorConsumer.INSTANCE)
        }
    }

    /**
     * Each boundary is hour*60+minute, and an hour of 0 is replaced by 1. So 0:15 gives 75 and
     * 8:30 gives 510. When the hour or minute is null, the cached boundary is kept. The interval
     * changes only when present, and isEnable follows reminds.open.
     */
    override fun setDrinkReminder(reminds: RemindBean) {
        val wristbandConfig = wristbandManagerLazy.value.wristbandConfig

        if (wristbandConfig != null) {
            val drinkWaterConfig = wristbandConfig.drinkWaterConfig
            var start: Int? = null
            var end: Int? = null
            if (reminds.startMinute != null) start = reminds.startMinute
            if (reminds.endMinute != null) end = reminds.endMinute

            var startHour =reminds.startHour
            var endHour = reminds.endHour
            if (reminds.interval != null) drinkWaterConfig.interval =
                (reminds.interval!!.toInt())

            if (startHour?.equals(0) == true)
                startHour = 1
            if (endHour?.equals(0) == true)
                endHour = 1

            if (startHour != null && start != null) {
                drinkWaterConfig.start = startHour * 60 + start
            }
            if (endHour != null && end != null) {
                drinkWaterConfig.end = endHour * 60 + end
            }
            drinkWaterConfig.isEnable = reminds.open
            AppLogger.info(
                " 发送喝水提醒 " + drinkWaterConfig.start + "," + drinkWaterConfig.end +
                        " ," + drinkWaterConfig.interval + " ," +
                        drinkWaterConfig.isEnable + " "
            )
            wristbandManager.setDrinkWaterConfig(drinkWaterConfig)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WaterRemindSentAction.INSTANCE, DrinkRemindFailLogger.INSTANCE)
        }
    }


    /**
     * Sends a fixed window from 0 to 22*60+37 = 1357 minutes, and enables it from blockTime.
     * FlipScreenSentAction receives the same flag.
     */
    override fun wristSwitch(isOpen: Boolean, blockTime: Boolean) {
        val wristbandConfig = wristbandManagerLazy.value.wristbandConfig
        if (wristbandConfig != null) {
            val turnWristLightingConfig = wristbandConfig.turnWristLightingConfig
            turnWristLightingConfig.start = 0
            turnWristLightingConfig.end = 22 * 60 + 37
            turnWristLightingConfig.isEnable = blockTime
            wristbandManager.setTurnWristLightingConfig(turnWristLightingConfig)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FlipScreenSentAction(blockTime), WristLightSendErrorConsumer.INSTANCE)
        }
    }

    /**
     * This setter and the two below do not read their argument. They resend the whole function
     * config from preferences, so the new preference must already be stored when they are called.
     */
    override fun setTimeFormat(is24Hour: Boolean) {
        syncFunctionConfig()
    }

    override fun setEnabled(isMetric: Boolean) {
        syncFunctionConfig()
    }

    override fun onLocaleChanged(isChinese: Boolean) {
        syncFunctionConfig()
    }


    override fun onLanguageChanged() {
        syncLanguage()
    }

    /**
     * upgradeInProgress is set first so that the disconnectBle call inside updateFirmwareOrDial
     * does not report a failed connection.
     */
    override fun startUpgrade(fotaPath: String) {
        AppLogger.info("-- updateFirmware")
        upgradeInProgress = true
        updateFirmwareOrDial(false, fotaPath)
    }

    override fun start() {
    }

    /**
     * Same entry as startUpgrade: it marks the upgrade as running and then takes the firmware path
     * of updateFirmwareOrDial.
     */
    override fun updateFirmwareFromFile(filePath: String) {

        upgradeInProgress = true
        updateFirmwareOrDial(false, filePath)
    }

    /**
     * Maps the source package to a notification type byte. Unknown packages keep -1, which stays
     * -1 after toByte. The type chain runs before the in-call check, so that package is mapped and
     * then dropped.
     */
    override fun sendNotification(notificationKey: NotificationDate) {
        AppLogger.info("fit Cloud  准备发送通知消息  " + notificationKey + " ")
        val wristbandNotification = WristbandNotification()
        // The default content is "Title:Text". The SMS branch replaces it with the text
        // alone.
        wristbandNotification.content =(notificationKey.contentTitle
                + ":" + notificationKey.contentText)
        wristbandNotification.name =(notificationKey.contentTitle)
        var type: Int = -1
        if ("com.tencent.mobileqq" == notificationKey.pkg) {
            type = 5
        } else if ("com.tencent.mm" == notificationKey.pkg) {
            // 6 通知类型为微信
            type = 6
        } else if ("com.whatsapp" == notificationKey.pkg) {
            // 12 通知类型为WhatsApp
            type = 12
        } else if ("com.facebook.orca" == notificationKey.pkg) {
            // 14 通知类型为Facebook Messenger
            type = 14
        } else if ("com.twitter.android" == notificationKey.pkg) {
            // 8 通知类型为Twitter
            type = 8
        } else if ("com.linkedin.android" == notificationKey.pkg) {
            // 9 通知类型为linkedin
            type = 9
        } else if ("com.instagram.android" == notificationKey.pkg) {
            type = 10
        } else if ("com.facebook.katana" == notificationKey.pkg) {
            type = 7
        } else if (NotificationKeys.smsPackage == notificationKey.pkg) {
            // 4 通知类型为消息内容
            type = 4
            // SMS content is the text alone. A title "Title" with text "Hi" is sent as "Hi"
            // instead of "Title:Hi".
            wristbandNotification.content =(notificationKey.contentText.toString())
        } else if (NotificationKeys.dialerPackage == notificationKey.pkg) {
            // 1 通知类型为消息名称
            type = 1
            wristbandNotification.name =(notificationKey.contentTitle)
        } else if ("jp.naver.line.android" == notificationKey.pkg) {
            // 13 通知类型为Line
            type = 13
        } else if ("com.viber.voip" == notificationKey.pkg) {
            // 19 通知类型为Viber
            type = 19
        } else if ("com.skype.raider" == notificationKey.pkg) {
            // 16 通知类型为 Skype
            type = 16
        } else if ("com.microsoft.office.outlook" == notificationKey.pkg) {
        } else if ("org.telegram.messenger.web" == notificationKey.pkg) {
            // 18 通知类型为 Telegram
            type = 18
        }
        //来电的垃圾短信不上传
        if (notificationKey.pkg == "com.android.incallui") {
            // Returns before the send, so the object built above is discarded for this package.
            AppLogger.info("来电的垃圾短信")
            return
        }
        wristbandNotification.type =(type.toByte())
        AppLogger.info(
            "发送通知 " + wristbandNotification.content + " " +
                    wristbandNotification.name + "  " + wristbandNotification.type
        )
        wristbandManager.sendWristbandNotification(wristbandNotification)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                NotificationSendAction2(wristbandNotification),
                NotificationSendErrorConsumer.INSTANCE
            )
    }

    /**
     * Requests the battery on io, stores the percentage as an Int in the repository's device info,
     * saves it, and posts UPDATE_TYPE_BATTERY on the main thread. A failed request is only logged.
     */
    override fun queryPower() {
        AppLogger.info("queryPower ")
        wristbandManager.requestBattery()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BatteryStatus> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(batteryStatus: BatteryStatus) {
                    AppLogger.info(
                        "getBatteryCount  " +
                                batteryStatus.batteryCount + "   getPercentage " + batteryStatus.percentage
                    )
                    val deviceInfo = DeviceRepository.getInstance().deviceInfo
                    deviceInfo.battery = (batteryStatus.percentage.toInt())
                    deviceInfo.save()
                    EventBus.getDefault().post(MessageEvent("UPDATE_TYPE_BATTERY"))
                }

                override fun onError(e: Throwable) {
                    AppLogger.info("queryPower onError  $e")
                }
            })
    }

    /**
     * Sends the reset only while connected. Otherwise it just logs.
     */
    override fun sendReset() {
        if (isConnected()) {
            wristbandManager.resetWristband()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResetRingAction.INSTANCE, ResetRingErrorConsumer.INSTANCE)
        } else AppLogger.info("设备未连接")
    }

    override fun findDevice() {
        wristbandManager.findWristband()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FindDeviceAction.INSTANCE, FindDeviceErrorConsumer.INSTANCE)
    }

    override fun isConnected(): Boolean {
        return wristbandManager.isConnected
    }

    /**
     * Does nothing while disconnected or with no cached config. Flags 0 and 1 are always on. Flag
     * 2 ends up equal to IS_12HOURFORMAT, because hourFormat is its negation and is negated again.
     * Flag 3 is set when CURR_UNIT is non-zero, and flag 4 when CURR_UNIT_TEMP is non-zero. For
     * example, IS_12HOURFORMAT true gives hourFormat false and flag 2 on.
     */
    fun syncFunctionConfig() {
        AppLogger.info("初始化配置")
        if (wristbandManager.isConnected) {
            val wristbandConfig = wristbandManagerLazy.value.wristbandConfig
            if (wristbandConfig != null) {
                val functionConfig = wristbandConfig.functionConfig
                val unit = PrefsHelper.getInt("CURR_UNIT", 0) != 0
                val temp = PrefsHelper.getInt("CURR_UNIT_TEMP", 0) != 0
                val hourFormat = !PrefsHelper.getBoolean("IS_12HOURFORMAT", false)
                // 按下标设置功能开关
                functionConfig.setFlagEnable(0, true)
                functionConfig.setFlagEnable(1, true)
                functionConfig.setFlagEnable(2, !hourFormat)
                functionConfig.setFlagEnable(3, unit)
                functionConfig.setFlagEnable(4, temp)
                wristbandManager.setFunctionConfig(functionConfig)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        TimeFormatSyncTask(unit, hourFormat),
                        ThrowableLogConsumer.INSTANCE
                    )
            }
        }

    }

    /**
     * Builds "language_country" and runs substring checks in the listed order, where the first
     * match wins. TW and HK come before zh, so zh_TW gives 2 and zh_CN gives 1. The country part
     * is searched too. When nothing matches, the value stays 3.
     */
    fun syncLanguage() {

        // A language of "us" is rewritten to "en" before the country is appended.
        var lang = LocaleManager.getLocale().language
        when (lang) {
            "us" -> lang = "en"
        }
        lang = lang + '_' + LocaleManager.getLocale().country
        var languageValue: Byte = 3
        when {
            lang.contains("TW") ||
                    lang.contains("HK") -> {
                languageValue = 2
            }
            lang.contains("zh") -> {
                languageValue = 1
            }
            lang.contains("en") -> {
                languageValue = 3
            }
            lang.contains("ja") -> {
                languageValue = 9
            }
            lang.contains("ko") -> {
                languageValue = 22
            }
            lang.contains("de") -> {
                languageValue = 4
            }
            lang.contains("fr") -> {
                languageValue = 8
            }
            lang.contains("es") -> {
                languageValue = 6
            }
            lang.contains("ar") -> {
                languageValue = 10
            }
            lang.contains("ru") -> {
                languageValue = 5
            }
            lang.contains("pl") -> {
                languageValue = 25
            }
            lang.contains("uk") -> {
                languageValue = 40
            }
            lang.contains("it") -> {
                languageValue = 12
            }
            lang.contains("iw") -> {
                languageValue = 18
            }
            lang.contains("nl") -> {
                languageValue = 11
            }
            lang.contains("hu") -> {
                languageValue = 20
            }
            lang.contains("sv") -> {
                languageValue = 28
            }
            lang.contains("th") -> {
                languageValue = 29
            }
            lang.contains("fi") -> {
                languageValue = 42
            }
            lang.contains("da") -> {
                languageValue = 16
            }
            lang.contains("no") -> {
                languageValue = 36
            }
            lang.contains("cs") || lang.contains("cz") -> {
                languageValue = 15
            }
            lang.contains("bg") -> {
                languageValue = 39
            }
            lang.contains("ro") -> {
                languageValue = 26
            }
            lang.contains("sk") -> {
                languageValue = 37
            }
            lang.contains("lv") -> {
                languageValue = 34
            }
            lang.contains("pt") -> {
                languageValue = 7
            }
        }

        // There is no observeOn here, so SyncLanguageAction runs on whatever thread the manager
        // emits on.
        wristbandManager.setLanguage((languageValue)).subscribe(
            SyncLanguageAction(languageValue),
            LanguageSyncErrorConsumer.INSTANCE
        )
    }


    /**
     * Uses the same minute-of-day rule as the drink reminder, where hour 0 becomes 1, so 0:00
     * gives 60. An interval of 0 becomes 30, and a missing value keeps the cached one. isEnable
     * follows open, and results go to AutoHeartRateCheckTask.
     */
    fun applyHealthyConfig(healthyRemind: RemindBean) {
        val wristbandConfig = wristbandManagerLazy.value.wristbandConfig
        if (wristbandConfig != null) {
            val healthyConfig = wristbandConfig.healthyConfig
            val remindTime = healthyRemind.startMinute
            val endTime = healthyRemind.endMinute
            val startHour = healthyRemind.startHour
            val endHour = healthyRemind.endHour
            val interval = healthyRemind.interval
            if (startHour != null && remindTime != null) healthyConfig.start =
                ((if (startHour.equals(0)) 1 else startHour.toInt()) * 60 + remindTime)
            if (endHour != null && endTime != null) healthyConfig.end =
                ((if (endHour.equals(0)) 1 else endHour.toInt()) * 60 + endTime)
            if (interval != null) healthyConfig.interval = ((if (interval.equals(0)) 30 else interval.toInt()))
            healthyConfig.isEnable = (healthyRemind.open)
            wristbandManager.setHealthyConfig(healthyConfig)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    AutoHeartRateCheckTask.instance,
                    HeartRateCheckErrorConsumer.INSTANCE
                )
        }
    }

    /**
     * Reads stored RemindBeans for the current device's bleMac with remind false, turns each into
     * a WristbandAlarm, and sends the whole list in one call. An empty query still sends an empty
     * list.
     */
    fun syncAlarms() {
        //同步闹钟
        RemindBean().query {
            equalTo("bleMac", DeviceRepository.getInstance().deviceInfo.bleAddress)
            equalTo("remind", false)
        }.let { it ->
            val alarms: MutableList<WristbandAlarm> = mutableListOf()
            it.forEach { remind ->
                val snedremind = WristbandAlarm()
                // Only an open value of exactly true enables the alarm. A null value disables it.
                snedremind.isEnable = (remind.open == true)
                if (remind.startHour != null) snedremind.hour = (remind.startHour!!)
                if (remind.startMinute != null)
                    snedremind.minute = (remind.startMinute!!)
                //默认1周每天重复
                var rePeatArr = "1111111".toCharArray()
                // Moves the first character to the end, so "1000001" becomes "0000011". A null
                // repeat means every day, and an empty string throws in substring.
                if (remind.repeat != null) {
                    rePeatArr = (remind.repeat!!.substring(
                        1
                    ) + remind.repeat!!.substring(0, 1)).toCharArray()
                }
                var mRepeat = 0
                // mRepeat starts at 0. For each '1', the bit at that index is flipped through the
                // WristbandAlarm helpers, and '0' positions are left alone.
                for (index in rePeatArr.indices) {
                    if (rePeatArr[index].toString() == "1") {
                        if (WristbandAlarm.isRepeatEnableIndex(mRepeat, index)) {
                            mRepeat =
                                WristbandAlarm.setRepeatEnableIndex(
                                    mRepeat,
                                    index,
                                    false
                                )
                        } else {
                            mRepeat =
                                WristbandAlarm.setRepeatEnableIndex(
                                    mRepeat,
                                    index,
                                    true
                                )
                        }
                    }
                }
                //周一到周日
                snedremind.repeat = (mRepeat)
                AppLogger.info(" it.repeat  " + remind.repeat)
                AppLogger.info("rePeatArr  $rePeatArr")
                AppLogger.info("mRepeat  $mRepeat")
                AppLogger.info("snedremind  $snedremind")
                alarms.add(snedremind)
            }
            wristbandManager.setAlarmList(alarms)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AlarmAddCompleteAction.INSTANCE, AlarmAddErrorConsumer.instance)
        }

    }


    /**
     * A dial file goes straight to upgradeDial. A firmware file must end in ".zip", judged by its
     * last four characters, and a path shorter than four throws. A name like "fw.bin" ends at once
     * with a false FIRMWARE_UPDATE_END. Otherwise the device is disconnected, a fresh folder is
     * made, and unzipping continues in the background with this service.
     */
    fun updateFirmwareOrDial(updateDial: Boolean, fotaPath: String) {
        isDial = updateDial
        // Rebuilds the manager cleared by onDestroy, in the same order as init.
        if (dfuManager == null) {
            dfuManager = DfuManager(OSportApplciation.getContext())
            dfuManager?.setDfuCallback(dfuCallback)
            dfuManager?.init()
        }
        AppLogger.info("updateFirmwareOrDial isDial  $updateDial+$fotaPath")
        if (updateDial) {
            dfuManager?.upgradeDial(fotaPath, 0.toByte())
        } else {
            val fotaType = fotaPath.substring(fotaPath.length - 4)
            if (fotaType != ".zip") {
                AppLogger.info("文件格式错误")
                upgradeInProgress = false
                EventBus.getDefault()
                    .post(MessageEvent("FIRMWARE_UPDATE_END", false))
                return
            }

            disconnectBle()
            //需要创建zip文件夹
            val desMainPath = (AppConfig.downloadDir.toString())
            // The folder is named by the current millisecond, so a downloadDir of "/d" at 123456
            // gives "/d/123456", and a new folder is made per call.
            val unZipDir = desMainPath + "/" + System.currentTimeMillis()
            val file = File(unZipDir)
            if (!file.exists()) {
                file.mkdirs()
                AppLogger.info("文件夹不存在 创建   $unZipDir")
            }
            // Runs off the calling thread, so this method returns before unzipping finishes.
            GlobalScope.launch {
                UnzipFirmwareTask(fotaPath, unZipDir, this@HealthDataService).run()
            }
            }
        }

    /**
     * Only resends the stored alarm list.
     */
    override fun setSleepReminder3(reminds: RemindBean) {
        syncAlarms()
    }

    /**
     * Sends a type 3 notification with an empty name. Its results go to a separate pair of
     * handlers.
     */
    override fun notifyCallEnded() {
        AppLogger.info("通話結束")
        val notification = WristbandNotification()
        notification.type =(3.toByte())
        notification.name =("")
        wristbandManager.sendWristbandNotification(notification)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                NotificationSendAction(notification),
                NotificationSendErrorConsumer2.INSTANCE
            )
    }

}
