/*
 * Feeds a daily health dashboard: for a chosen date it reads the bound watch's records from Realm
 * and HealthDataStore (steps, sleep, heart rate, temperature, blood oxygen, blood pressure,
 * pressure, weight, ECG, sport) and hands summaries to an attached DataView. Most helpers query
 * Realm sorted descending and reduce the rows to a list of [latest record, high, low] or [latest
 * record], which the load methods unpack by index. loadBloodOxygenByDate gathers everything at
 * once and decides per item, from device function bits, device type, remote config and
 * preferences, whether it is visible. It then either pushes data straight to the view or collects
 * TodayData entries in pendingItems for showTodayItems. The sleep counters and the menstruation
 * fields are instance state written by getSleepData and getMenstruationData and read afterwards,
 * so those calls must run before the view calls that use them.
 */
package app.zennovia.cycle

import app.device.BluetoothConnectionManager
import app.device.DateHistoryQuery
import app.device.DeviceRepository
import app.device.HealthDataStore
import app.util.AppCustomConfig
import app.util.AppHelper
import app.util.AppLogger
import app.util.DateUtils
import app.util.FutureWeatherFilter
import app.util.PrefsHelper
import app.util.WeatherSyncManager
import app.util.getCurrUnit
import app.util.getMenstrualCycleSetting
import app.util.getOplayerDeviceFunction
import app.util.getTodayType
import app.util.isCustomizationIc
import app.util.isDeviceSupportHr
import app.util.isFirstPregnancySetting
import app.util.isFirstZennoViaButtonOpen
import app.util.isFirstZennoViaSetting
import app.util.setDeviceSupportHr
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.BOBean
import com.dradanor.orunningplus.bean.BPBean
import com.dradanor.orunningplus.bean.DeviceInfo
import com.dradanor.orunningplus.bean.ECGBean
import com.dradanor.orunningplus.bean.FreshPressureBean
import com.dradanor.orunningplus.bean.HeartRateBean
import com.dradanor.orunningplus.bean.LocalWeatherBean
import com.dradanor.orunningplus.bean.SportBean
import com.dradanor.orunningplus.bean.StepBean
import com.dradanor.orunningplus.bean.TempBean
import com.dradanor.orunningplus.bean.WeightBean
import com.dradanor.orunningplus.function.zennoVia.history.MenstruationHistoryBean
import com.vicpin.krealmextensions.query
import com.vicpin.krealmextensions.querySorted
import com.vicpin.krealmextensions.save
import io.realm.Sort
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class MenstrualCyclePresenter : DataPresenter {
    private var view: DataView? = null
    /**
     * Filled by getSleepData and read right after by the showSleepTime calls in
     * loadBloodOxygenByDate, so they hold whatever the last sleep lookup found.
     */
    private var totalSleep = 0
    private var deepSleep = 0       //深睡
    private var lightSleep = 0    //浅睡
    /**
     * Cycle dates and day numbers computed by getMenstruationData. These instance fields are never
     * cleared, so a value set on one call stays until a later call overwrites it. The Int ones are
     * day-of-month numbers that can exceed the month length, because they are built as day + cycle
     * - 14.
     */
    private var periodStart: Date? = null
    private var ovulationDate: Date? = null
    private var nextPeriodDate: Date? = null
    private var fertileStart: Int? = null
    private var predictedPeriodStart: Int? = null
    private var fertileEnd: Int? = null
    private var predictedFertileEnd: Int? = null
    private var predictedOvulation: Int? = null
    /**
     * Read once at construction; in the todayType 0 list it decides whether item 7 is queued.
     */
    private val featureEnabled = AppCustomConfig.instance.isShowCalories()
    init {
        PrefsHelper.getBoolean("device_support_dial", false)
        PrefsHelper.getInt("MENSTRUAL_CYCLE_SETTING", 0)
        DeviceRepository.instance.menstruation
    }
    /**
     * Read once when the presenter is created, so later changes in DeviceRepository are not seen
     * by this instance. While it is null, getMenstruationData returns an empty list and the
     * todayType 0/2 branch hides item 15.
     */
    private val lastMenstruationDate = DeviceRepository.instance.menstruation.lastTimeMenstruation
    /**
     * gender must equal 0 for item 15 to show in the todayType 1 and 0/2 branches; the 3/4 branch
     * does not check it.
     */
    private var gender = DeviceRepository.instance.userInfo.gender
    /**
     * Both flags default to true when the preference is absent, and loadBloodOxygenByDate
     * refreshes them from settings before use. Item 15 needs at least one of them to be true.
     */
    private var showZennoViaSetup = PrefsHelper.getBoolean("first_womens_health_setting", true)
    private var showPregnancySetup = PrefsHelper.getBoolean("first_pregnancy_setting", true)
    /**
     * Holds TodayData entries (item id, payload). Only the todayType 0/2 branch replaces the list
     * and passes it to showTodayItems. loadEcgByDate and the other branches append to it without
     * sending it, so their entries last until the next 0/2 reset.
     */
    private var pendingItems: MutableList<TodayData> = mutableListOf()
    /**
     * getMenstruationData steps its Calendar forward and back by this many days, so it must be
     * positive for the while loops there to end.
     */
    private val menstruationDays = DeviceRepository.instance.menstruation.periodMenstruation           //月经周期
    /**
     * Used as the number of days a period lasts. realMenstruationDays counts 1..cycleLength from a
     * start day, and computeRemainingDays receives it as periodLength.
     */
    private val cycleLength = DeviceRepository.instance.menstruation.period           //经期长度

    /**
     * Returns early without a temperature record. Index 1 holds the highest reading and index 2 the
     * lowest, as getTempByDate stores them. The customization check comes after the lookup.
     */
    override fun loadStepsByDate(date: Date) {
        val temp = getTempByDate(date)
        AppLogger.Logger.log("update temp  " + temp.size)
        if (temp.isEmpty()) return
        val tempBean = (temp[0] as TempBean)
        val minTemp = temp[1] as Float
        val maxTemp = temp[2] as Float
        val isAdopt = PrefsHelper.getBoolean("customization_ic", false)
        if (isAdopt) {
            return
        }
        view?.showTempData(tempBean, minTemp, maxTemp)
    }

    /**
     * Delegates to loadStepsByDate, which does the temperature lookup and display.
     */
    override fun loadTempByDate(date: Date) = loadStepsByDate(date)

    /**
     * Must be called before the load methods for anything to reach the view; a later call replaces
     * the previous view.
     */
    override fun attachView(mvpView: DataView) {
        view = mvpView
    }

    /**
     * 加载ECG（心电图）
     */
    private fun getEcgByDate(date: Date): ECGBean? {
        val bleAddress = DeviceRepository.instance.deviceInfo.bleAddress
        // Matches rows by address and by the yyyy-MM-dd dateStr. The descending date sort makes
        // first() the latest ECG of that day, and null comes back when the day has none.
        val ecg = ECGBean().querySorted("date", Sort.DESCENDING, MacAddressDateQuery(bleAddress, date))
        return if (ecg.isNotEmpty()) ecg.first() else null
    }

    /**
     * 加载睡眠
     */
    override fun loadEcgByDate(date: Date) {
        // When sleep data exists, item 2 is shown and queued in pendingItems. Nothing else is sent
        // to the view here.
        val map: HashMap<String, Any>? = getSleepData(date)
        if (!map.isNullOrEmpty()) {
            view?.setItemVisible(2, true)
            pendingItems.add(TodayData(2, map))
        }
    }

    override fun detachView() {
        // After this, every view?. call becomes a no-op, while the presenter's fields and
        // pendingItems are kept.
        view = null
    }

    /**
     * 睡眠数据
     */
    private fun getSleepData(date: Date): HashMap<String, Any>? {
        // Sleep for a date comes from the previous day's record. totalSleep, deepSleep and
        // lightSleep are reset so a missing record shows 0.
        val time = DateUtils.getYesterday(date)
        totalSleep = 0
        deepSleep = 0
        lightSleep = 0
        val sleepList = HealthDataStore.getSleepList(time)
        AppLogger.Logger.log("睡眠分段时间 $sleepList")
        val sleepBean = HealthDataStore.getSleep(time)
        AppLogger.Logger.log("查询睡眠 totalSleep  $sleepBean")
        if (sleepBean != null) {
            val map = HashMap<String, Any>()
            // lightSleep 300 and deepSleep 120 give totalSleep 420. The map carries the whole bean
            // under totalSleep and the segment list under sleepList.
            val realTotal = sleepBean.lightSleep + sleepBean.deepSleep
            totalSleep = realTotal
            deepSleep = sleepBean.deepSleep
            lightSleep = sleepBean.lightSleep
            map["totalSleep"] = sleepBean
            map["sleepList"] = sleepList
            AppLogger.Logger.log("查询睡眠 返回有效数据  $map  it  $sleepBean ")
            return map
        }
        // A day without sleep is marked by null, not by an empty map. loadEcgByDate tests
        // isNullOrEmpty, and the 0/2 branch queues the null as it is.
        return null
    }

    /**
     * 加载体温
     * @param date
     */
    private fun getTempByDate(date: Date): ArrayList<Any> {
        // DateHistoryQuery gets the current bleAddress, the flag true and date, where steps pass
        // false. Sorting by date descending makes index 0 the latest row returned.
        val tempBeanDataList = TempBean().querySorted("date", Sort.DESCENDING, DateHistoryQuery(DeviceRepository.instance.deviceInfo.bleAddress, true, date))
        val list = arrayListOf<Any>()
        if (tempBeanDataList.isEmpty()) {
            return list
        }
        // Yields [latest TempBean, highest temp, lowest temp]; readings 36.5, 37.2 and 36.1 put
        // 37.2 and then 36.1 after the bean. The !! cannot fail because the list was checked
        // non-empty.
        val maxStep =
                tempBeanDataList.maxByOrNull {
                    it.temp
                }
        val minStep =
                tempBeanDataList.minByOrNull {
                    it.temp
                }
        list.add(tempBeanDataList.first())
        list.add(maxStep!!.temp)
        list.add(minStep!!.temp)
        return list
    }

    /**
     * 加载血氧
     */
    private fun getBloodOxygenByDate(date: Date): ArrayList<Any> {
        // MacDateQuery(date) filters the rows, and each one is logged before the reduction.
        val bloodOxygenList = BOBean().querySorted("date", Sort.DESCENDING, MacDateQuery(date))
        AppLogger.Logger.log("getBOByDateComparison ${bloodOxygenList.size}")
        for (bo in bloodOxygenList) {
            AppLogger.Logger.log("getBOByDateComparison $bo")
        }
        val list = arrayListOf<Any>()
        if (bloodOxygenList.isEmpty()) {
            return list
        }
        // Yields [latest BOBean, highest bloodOxygen, lowest bloodOxygen]; readings 95, 98 and 97
        // give 98 and 95, which the callers cast to Int.
        val maxBO =
            bloodOxygenList.maxByOrNull {
            it.bloodOxygen
        }
        val minBO =
            bloodOxygenList.minByOrNull {
            it.bloodOxygen
        }
        list.add(bloodOxygenList.first())
        list.add(maxBO!!.bloodOxygen)
        list.add(minBO!!.bloodOxygen)
        return list
    }

    /**
     * 初始化首页数据
     * @param currDate
     */
    override fun loadBloodOxygenByDate(currDate: Date) {
        getMenstrualCycleSetting()
        // Both setup flags are refreshed from settings on every call, so the item 15 checks below
        // use current values rather than those read at construction.
        showZennoViaSetup = isFirstZennoViaSetting()
        showPregnancySetup = isFirstPregnancySetting()
        AppLogger.Logger.log("初始化首页数据   currDate $currDate ")
        // Every metric is fetched up front, before todayType is known, so each branch picks from
        // the same results.
        val stepBean = getStepByDate(currDate)
        val heartRateList = getHeartRateByDate(currDate)
        // Besides returning the map, this call sets totalSleep, deepSleep and lightSleep, which
        // branches 1 and 3/4 pass to showSleepTime. It must therefore run before those branches.
        val sleepMap = getSleepData(currDate)
        val bleAddress = DeviceRepository.instance.deviceInfo.bleAddress
        // Sport rows for the day and address come newest first, so sportBean is the latest row or
        // null.
        val sportList = SportBean().querySorted("date", Sort.DESCENDING, AddressDateQuery(currDate, bleAddress))
        val sportBean = if (sportList.isEmpty()) null else sportList.first()
        val tempList = getTempByDate(currDate)
        val boList = getBloodOxygenByDate(currDate)
        val bpList = getBloodPressureByDate(currDate)
        val ecgBean = getEcgByDate(currDate)
        val menstruationList = getMenstruationData(currDate)
        val pressureList = getFreshPressureByDate(currDate)
        val weightList = getWeightByDate(currDate)
        // Weather is synced only while the Bluetooth connection reports connected. The last row
        // passing FutureWeatherFilter supplies the coordinates; when there is none, 0.0/0.0 and a
        // null bean are passed.
        if (BluetoothConnectionManager.getInstance3().isConnected()) {
            val weatherList = LocalWeatherBean().query(FutureWeatherFilter())
            val weatherBean = if (weatherList.isNotEmpty()) weatherList.last() else null
            if (weatherBean != null) {
                WeatherSyncManager.syncWeather(weatherBean.longitude, weatherBean.latitude, weatherBean)
            } else {
                WeatherSyncManager.syncWeather(0.0, 0.0, weatherBean)
            }
        }
        // 设备功能位：bit3 体温，bit2 血氧，bit1 血压，bit13 压力
        val deviceFunction = getOplayerDeviceFunction()
        // shr and and are infix calls of equal precedence evaluated left to right, so this reads
        // (deviceFunction shr 3) and 1. For deviceFunction 8204 (bits 13, 3 and 2 set), temp, BO
        // and pressure come out true and BP false.
        val supportTemp = (deviceFunction shr 3 and 1) != 0
        var supportBo = (deviceFunction shr 2 and 1) != 0
        var supportBp = (deviceFunction shr 1 and 1) != 0
        val deviceType = DeviceRepository.instance.deviceInfo.deviceType
        // For DEVICE_FUNDO, heart-rate rows already stored for this watch turn the HR support flag
        // on. This runs before the branches so that their isDeviceSupportHr() calls see it.
        if (deviceType == "DEVICE_FUNDO" && !isDeviceSupportHr() &&
            HeartRateBean().querySorted("date", Sort.DESCENDING, MacAddressQuery).isNotEmpty()
        ) {
            setDeviceSupportHr(true)
        }
        // Any other non-empty device type gets BP and BO regardless of the function bits, while a
        // null or empty type keeps the bit values.
        if (!deviceType.isNullOrEmpty() && deviceType != "DEVICE_FUNDO" && deviceType != "DEVICE_OPLAYER") {
            supportBp = true
            supportBo = true
        }
        val supportPressure = (deviceFunction shr 13 and 1) != 0
        val weightStatus = OSportApplciation.getRemoteConfig().getString("weight_mgmt_status")
        // Weight shows unless the remote value is set to something other than 1: empty gives true,
        // "1" gives true and "0" gives false. A non-numeric value makes toInt throw
        // NumberFormatException.
        val supportWeight = !(weightStatus.isNotEmpty() && weightStatus.toInt() != 1)
        val todayType = getTodayType()
        // todayType 1 and 3/4 push data straight to the view, while 0 and 2 build pendingItems for
        // showTodayItems. Any other value shows nothing, but the sync stamp below still runs.
        when (todayType) {
            1 -> {
                view?.showStepData(stepBean)
                view?.showSleepTime(totalSleep, deepSleep, lightSleep)
                view?.showSportData(sportBean)
                // Item 1 follows the HR support flag; with support but no rows, it is visible
                // without data.
                if (!isDeviceSupportHr()) {
                    view?.setItemVisible(1, false)
                } else {
                    if (heartRateList.isNotEmpty()) {
                        view?.showHeartRateData(heartRateList[0] as HeartRateBean, heartRateList[1] as Int, heartRateList[2] as Int)
                    }
                    view?.setItemVisible(1, true)
                }
                // Item 5 is hidden only when the device lacks the temperature bit and there is no
                // reading, so a stored reading keeps it visible on any device.
                if (!supportTemp && tempList.isEmpty()) {
                    view?.setItemVisible(5, false)
                } else {
                    if (tempList.isNotEmpty()) {
                        view?.showTempData(tempList[0] as TempBean, tempList[1] as Float, tempList[2] as Float)
                    }
                    view?.setItemVisible(5, true)
                }
                // Here item 9 needs both support and data. For DEVICE_OPLAYER the next check then
                // sets visibility from supportBo alone, overriding the data test.
                if (supportBo && boList.isNotEmpty()) {
                    view?.showBO(boList[0] as BOBean, boList[1] as Int, boList[2] as Int)
                    view?.setItemVisible(9, true)
                } else {
                    view?.setItemVisible(9, false)
                }
                if ("DEVICE_OPLAYER" == deviceType) {
                    view?.setItemVisible(9, supportBo)
                }
                if (supportBp && bpList.isNotEmpty()) {
                    view?.showBpData(bpList[0] as BPBean, bpList[1] as Int, bpList[2] as Int)
                    view?.setItemVisible(8, true)
                } else {
                    view?.setItemVisible(8, false)
                }
                // Item 16 follows the same rule as temperature. The newest record is fetched again
                // for display, and pressureList is queued in pendingItems, which this branch does
                // not send to the view.
                if (!supportPressure && pressureList.isEmpty()) {
                    view?.setItemVisible(16, false)
                } else {
                    val latestPressure = getFreshPressureByDate(currDate)
                    if (latestPressure.isNotEmpty()) {
                        val pressureBean = latestPressure[0] as FreshPressureBean
                        val pressureValue = pressureBean.pressureValue
                        view?.showFreshPressureData(pressureBean, pressureValue)
                    }
                    pendingItems.add(TodayData(16, pressureList))
                    view?.setItemVisible(16, true)
                }
                // Item 17 works like pressure: it is shown when weight is supported or when a
                // record exists.
                if (!supportWeight && weightList.isEmpty()) {
                    view?.setItemVisible(17, false)
                } else {
                    val latestWeight = getWeightByDate(currDate)
                    if (latestWeight.isNotEmpty()) {
                        val weightBean = latestWeight[0] as WeightBean
                        val weightValue = weightBean.weightValue
                        view?.showWeightData(weightBean, weightValue)
                    }
                    pendingItems.add(TodayData(17, weightList))
                    view?.setItemVisible(17, true)
                }
                // In this branch item 15 needs a nonzero cycle setting, gender 0 and at least one
                // setup flag.
                if (getMenstrualCycleSetting() != 0 && gender == 0 && (showZennoViaSetup || showPregnancySetup)) {
                    view?.showMenstruationData(menstruationList)
                    view?.setItemVisible(15, true)
                } else {
                    view?.setItemVisible(15, false)
                }
            }
            // Shows the same items as branch 1 in a different order, with two differences. BO data
            // reaches the view whenever it exists, even while item 9 is hidden, and item 15 does
            // not check gender.
            3, 4 -> {
                view?.showStepData(stepBean)
                if (!isDeviceSupportHr()) {
                    view?.setItemVisible(1, false)
                } else {
                    if (heartRateList.isNotEmpty()) {
                        view?.showHeartRateData(heartRateList[0] as HeartRateBean, heartRateList[1] as Int, heartRateList[2] as Int)
                    }
                    view?.setItemVisible(1, true)
                }
                view?.showSleepTime(totalSleep, deepSleep, lightSleep)
                view?.showSportData(sportBean)
                if (!supportTemp && tempList.isEmpty()) {
                    view?.setItemVisible(5, false)
                } else {
                    view?.setItemVisible(5, true)
                    if (tempList.isNotEmpty()) {
                        view?.showTempData(tempList[0] as TempBean, tempList[1] as Float, tempList[2] as Float)
                    }
                }
                view?.setItemVisible(9, supportBo && boList.isNotEmpty())
                if (boList.isNotEmpty()) {
                    view?.showBO(boList[0] as BOBean, boList[1] as Int, boList[2] as Int)
                }
                if ("DEVICE_OPLAYER" == deviceType) {
                    view?.setItemVisible(9, supportBo)
                }
                if (supportBp && bpList.isNotEmpty()) {
                    view?.showBpData(bpList[0] as BPBean, bpList[1] as Int, bpList[2] as Int)
                    view?.setItemVisible(8, true)
                } else {
                    view?.setItemVisible(8, false)
                }
                if (getMenstrualCycleSetting() != 0 && (showZennoViaSetup || showPregnancySetup)) {
                    view?.showMenstruationData(menstruationList)
                    view?.setItemVisible(15, true)
                } else {
                    view?.setItemVisible(15, false)
                }
                if (!supportPressure && pressureList.isEmpty()) {
                    view?.setItemVisible(16, false)
                } else {
                    val latestPressure = getFreshPressureByDate(currDate)
                    if (latestPressure.isNotEmpty()) {
                        val pressureBean = latestPressure[0] as FreshPressureBean
                        val pressureValue = pressureBean.pressureValue
                        view?.showFreshPressureData(pressureBean, pressureValue)
                    }
                    pendingItems.add(TodayData(16, pressureList))
                    view?.setItemVisible(16, true)
                }
                if (!supportWeight && weightList.isEmpty()) {
                    view?.setItemVisible(17, false)
                } else {
                    val latestWeight = getWeightByDate(currDate)
                    if (latestWeight.isNotEmpty()) {
                        val weightBean = latestWeight[0] as WeightBean
                        val weightValue = weightBean.weightValue
                        view?.showWeightData(weightBean, weightValue)
                    }
                    pendingItems.add(TodayData(17, weightList))
                    view?.setItemVisible(17, true)
                }
            }
            0, 2 -> {
                // A fresh list is built here, dropping anything earlier calls appended, and the
                // view receives the entries in the order they are added.
                pendingItems = ArrayList()
                if (sportBean != null) {
                    pendingItems.add(TodayData(3, sportBean))
                }
                // Step data is always queued, as an empty StepBean when the day has none. Type 0
                // also queues items 6, optionally 7, and 2, while type 2 queues only 2. The sleep
                // entry may hold null.
                pendingItems.add(TodayData(0, stepBean))
                if (todayType == 0) {
                    pendingItems.add(TodayData(6, stepBean))
                    if (featureEnabled) {
                        pendingItems.add(TodayData(7, stepBean))
                    }
                    pendingItems.add(TodayData(2, sleepMap))
                } else if (todayType == 2) {
                    pendingItems.add(TodayData(2, sleepMap))
                }
                if (!isDeviceSupportHr()) {
                    view?.setItemVisible(1, false)
                } else {
                    view?.setItemVisible(1, true)
                    // The heart-rate list is queued even when empty, as long as the device
                    // supports HR.
                    pendingItems.add(TodayData(1, heartRateList))
                }
                // Temperature is queued unless customization IC is on; in that case item 5 is
                // hidden even when a reading exists.
                if (!supportTemp && tempList.isEmpty()) {
                    view?.setItemVisible(5, false)
                } else if (!isCustomizationIc()) {
                    pendingItems.add(TodayData(5, tempList))
                } else {
                    view?.setItemVisible(5, false)
                }
                if (supportBo && boList.isNotEmpty()) {
                    pendingItems.add(TodayData(9, boList))
                } else {
                    view?.setItemVisible(9, false)
                }
                if ("DEVICE_OPLAYER" == deviceType) {
                    view?.setItemVisible(9, supportBo)
                }
                // With support and data but customization IC on, BP is neither queued nor hidden
                // here, so item 8 keeps whatever visibility it had.
                if (supportBp && bpList.isNotEmpty()) {
                    if (!isCustomizationIc()) {
                        pendingItems.add(TodayData(8, bpList))
                    }
                } else {
                    view?.setItemVisible(8, false)
                }
                // Pressure is queued without touching visibility, unlike weight below, which is
                // also set visible.
                if (!supportPressure && pressureList.isEmpty()) {
                    view?.setItemVisible(16, false)
                } else {
                    pendingItems.add(TodayData(16, pressureList))
                }
                if (!supportWeight && weightList.isEmpty()) {
                    view?.setItemVisible(17, false)
                } else {
                    pendingItems.add(TodayData(17, weightList))
                    view?.setItemVisible(17, true)
                }
                // ! binds tighter than &&, and && tighter than ||. So item 15 hides when gender is
                // null or not 0, when there is no last menstruation date, or when both setup flags
                // are false. Unlike branches 1 and 3/4, the cycle setting is not checked. For
                // example, gender 0, a stored date, showZennoViaSetup false and showPregnancySetup
                // true shows it.
                if (gender == null || gender != 0 || lastMenstruationDate == null ||
                    !showZennoViaSetup && !showPregnancySetup
                ) {
                    view?.setItemVisible(15, false)
                } else {
                    // The menstruation entry joins the list only when isFirstZennoViaButtonOpen()
                    // is true and getCurrUnit() is 0, but showMenstruationData runs in every shown
                    // case.
                    if (isFirstZennoViaButtonOpen() && getCurrUnit() == 0) {
                        pendingItems.add(TodayData(15, menstruationList))
                    }
                    view?.showMenstruationData(menstruationList)
                    view?.setItemVisible(15, true)
                }
                if (ecgBean != null) {
                    // One ECG record yields two entries, items 10 and 11, carrying the same bean.
                    pendingItems.add(TodayData(10, ecgBean))
                    pendingItems.add(TodayData(11, ecgBean))
                }
                view?.showTodayItems(pendingItems)
            }
        }
        // The sync time is stamped and saved on every call, whatever todayType is. Only a stored
        // watch is stamped: a row saved under an empty address (no watch bound yet)
        // would come first and hide the watch bound later.
        val info: DeviceInfo = DeviceRepository.instance.deviceInfo
        if (info.bleAddress.isEmpty()) return
        info.syncDate = Date()
        info.save()
    }

    /**
     * 加载ECG
     * @param currDate
     */
    override fun loadSportByDate(currDate: Date) {
        // getEcgByDate returns null for a day without ECG, and that null goes straight to
        // showEcgData.
        view?.showEcgData(getEcgByDate(currDate))
    }

    /**
     * 加载心率
     * @param date
     */
    override fun loadBpByDate(date: Date) {
        // Heart rate is filtered here with MacDateQuery, while getHeartRateByDate matches year,
        // month and day fields. The data shows only when the device_support_hr preference is true;
        // rows of 70, 88 and 62 give max 88 and min 62.
        val heartRateList = HeartRateBean().querySorted("date", Sort.DESCENDING, MacDateQuery(date))
        if (heartRateList.isNotEmpty()) {
            val maxHr = heartRateList.maxByOrNull { it.heartrate }
            val minHr = heartRateList.minByOrNull { it.heartrate }
            if (PrefsHelper.getBoolean("device_support_hr", false)) {
                view?.showHeartRateData(heartRateList.first(), maxHr!!.heartrate, minHr!!.heartrate)
            }
        }
    }

    /**
     * 加载压力
     * @param date
     */
    override fun loadStressByDate(date: Date) {
        // Shows the first row of getFreshPressureByDate with its pressureValue; a day with no rows
        // leaves the view unchanged.
        val pressureList = getFreshPressureByDate(date)
        if (pressureList.isNotEmpty()) {
            val pressureBean = pressureList[0] as FreshPressureBean
            val pressureValue = pressureBean.pressureValue
            view?.showFreshPressureData(pressureBean, pressureValue)
            AppLogger.Logger.log("listMpa==   " + pressureList.size + '+' + pressureList)
        }
    }

    /**
     * 加载血压
     * @param date
     */
    override fun loadHeartRateByDate(date: Date) {
        // Without a BP record, or with customization IC set, nothing is shown.
        val heartRateBeanList = getBloodPressureByDate(date)
        AppLogger.Logger.log("update BP  " + heartRateBeanList.size)
        if (heartRateBeanList.isEmpty()) return
        val hrBean = heartRateBeanList[0] as BPBean
        val maxHr  = heartRateBeanList[1] as Int
        val minHr =  heartRateBeanList[2] as Int
        val isAdopt = PrefsHelper.getBoolean("customization_ic", false)
        if (isAdopt) {
            return
        }
        view?.showBpData(hrBean, maxHr, minHr)
    }

    /**
     * Returns [latest BPBean, highest sbp, lowest dbp], or an empty list. The two extremes can
     * come from different rows: 120/80, 135/85 and 110/70 give 135 and 70.
     */
    private fun getBloodPressureByDate(date: Date): ArrayList<Any> {
        val bpBeanDataList = BPBean().querySorted("date", Sort.DESCENDING, MacDateQuery(date))
        val list = arrayListOf<Any>()
        if (bpBeanDataList.isEmpty()) {
            return list
        }
        val maxHr = bpBeanDataList.maxByOrNull {
            it.sbp
        }
        val minHr = bpBeanDataList.minByOrNull {
            it.dbp
        }
        list.add(bpBeanDataList.first())
        list.add(maxHr!!.sbp)
        list.add(minHr!!.dbp)
        return list
    }

    /**
     * 加载心率
     * @param date
     */
    private fun getHeartRateByDate(date: Date): ArrayList<Any> {
        val list = arrayListOf<Any>()
        // Matches the current device and date's year, month and day fields, newest first, and
        // yields [latest bean, highest heartrate, lowest heartrate].
        val heartRateBeanList = HeartRateBean().querySorted("date", Sort.DESCENDING, YearMonthDayQuery(date))
        if (heartRateBeanList.isEmpty()) {
            return list
        }
        val maxHr = heartRateBeanList.maxByOrNull { it.heartrate }
        val minHr = heartRateBeanList.minByOrNull { it.heartrate }

        AppLogger.Logger.log(" hrs ${heartRateBeanList.size}   it.first()  ${heartRateBeanList.first()}    maxHr  ${maxHr}    minHr  ${minHr} ")
        list.add(heartRateBeanList.first())
        list.add(maxHr!!.heartrate)
        list.add(minHr!!.heartrate)
        return list
    }

    /**
     * 加载压力
     * @param date
     */
    private fun getFreshPressureByDate(date: Date): ArrayList<Any> {
        // Sorted by id rather than date, so first() is the row with the highest id. Only that row
        // is returned, in a one-element list.
        val pressureDataList = FreshPressureBean().querySorted("id", Sort.DESCENDING, MacDateQuery(date))
        AppLogger.Logger.log("getBOByDateComparison ${pressureDataList.size}")
        for (pressure in pressureDataList) {
            AppLogger.Logger.log("getBOByDateComparison $pressure")
        }
        val list = arrayListOf<Any>()
        if (pressureDataList.isEmpty()) {
            return list
        }
        list.add(pressureDataList.first())
        return list
    }

    /**
     * 加载步数
     * @param date
     */
    private fun getStepByDate(date: Date): StepBean {
        // Never returns null: a day without rows yields a new, empty StepBean, which the dashboard
        // still shows and queues as item 0.
        val bleAddress = DeviceRepository.instance.deviceInfo.bleAddress
        val stepList = StepBean().querySorted("date", Sort.DESCENDING, DateHistoryQuery(bleAddress, false, date))
        val emptyStep = StepBean()
        return if (stepList.isNotEmpty()) stepList.first() else emptyStep
    }

    /**
     * 加载步数
     * @param date
     */
    override fun loadFreshPressureByDate(date: Date) {
        // Shows the step record for date from getStepByDate, which is an empty bean when none
        // exists.
        view?.showStepData(getStepByDate(date))
    }

    override fun loadSleepByDate(date: Date) {
        // Shows the day's blood-oxygen summary; an empty result leaves the view unchanged.
        val boBeanList = getBloodOxygenByDate(date)
        AppLogger.Logger.log("update BO  " + boBeanList.size)
        if (boBeanList.isEmpty()) return
        // BO records are laid out as [bean, highest, lowest].
        val boBean = boBeanList[0] as BOBean
        val maxBO = boBeanList[1] as Int
        val minBO = boBeanList[2] as Int
        view?.showBO(boBean, maxBO, minBO)
    }

    /**
     * 加载体重
     * @param date
     */
    override fun loadWeightByDate(date: Date) {
        val WeightBeanList = getWeightByDate(date)
        if (WeightBeanList.isNotEmpty()) {
            // Only the newest weight row is used, and its weightValue is passed as the second
            // argument.
            val weight = WeightBeanList[0] as WeightBean
            val maxWeight = weight.weightValue
            view?.showWeightData(weight, maxWeight)
        }
    }

    private fun getWeightByDate(date: Date): ArrayList<Any> {
        // Weight rows for the date come through MacDateQuery, newest first, and the result holds
        // at most that newest row.
        val StepBeandataList = WeightBean().querySorted("date", Sort.DESCENDING, MacDateQuery(date))
        AppLogger.Logger.log("getBOByDateComparison ${StepBeandataList.size}")
        for (bo in StepBeandataList) {
            AppLogger.Logger.log("getBOByDateComparison $bo")
        }
        val list = arrayListOf<Any>()
        if (StepBeandataList.isEmpty()) {
            return list
        }
        list.add(StepBeandataList.first())
        return list
    }

    /**
     * 月经日期
     */
    private fun getMenstruationData(date: Date): ArrayList<Any> {
        // The result is empty when no last menstruation date is known. Otherwise it is [1 or 0 for
        // a stored history row on date, realMenstruationDays, date without time of day]. Along the
        // way the method sets periodStart, ovulationDate, nextPeriodDate and the Int day fields,
        // which steer that count.
        val list = arrayListOf<Any>()
        val e = lastMenstruationDate ?: return list
        // daysInLastMonth and periodMonthDays are the same number, getDaysInMonth(getYear(e),
        // getMonth(e)), used later as the month length in the day thresholds.
        val daysInLastMonth = getDaysInMonth(DateUtils.getYear(e), DateUtils.getMonth(e))
        getDaysInMonth(DateUtils.getYear(e), DateUtils.getMonth(e))
        val periodMonthDays = getDaysInMonth(DateUtils.getYear(e), DateUtils.getMonth(e))
        val calD = e
        val days = menstruationDays
        // calCurD is the current year and calCurM the current getMonth minus one. The checks below
        // read getMonth(x) - 1 == calCurM as x in the current month and getMonth(x) == calCurM as
        // x in the month before.
        val calCurD = DateUtils.getYear(Date())
        val calCurM = DateUtils.getMonth(Date()) - 1
        getDaysInMonth(calCurD, calCurM)
        getDaysInMonth(calCurD, calCurM + 1)
        // calCurM 2 measures GregorianCalendar month 1, giving 28 or 29 days. With calCurM 0 the
        // lenient calendar takes month -1 as December of the year before, giving 31.
        val daysLastMonth = getDaysInMonth(calCurD, calCurM - 1)
        if (calCurD == DateUtils.getYear(calD) && calCurM == DateUtils.getMonth(calD) - 1) {
            // 上次经期在本月
            val menstruationCal = Calendar.getInstance()
            menstruationCal.time = calD
            // e is in the current month, so e itself is the period start. Stepping +days and then
            // -2*days visits one cycle after e and one cycle before it. For example, e on the 3rd
            // of a 31-day month with days 28 moves to the 31st, which is still in the month, so
            // ovulationDate is set; the -56 step lands 28 days before e.
            periodStart = menstruationCal.time
            menstruationCal.add(Calendar.DAY_OF_MONTH, days)
            if (calCurM == DateUtils.getMonth(menstruationCal.time) - 1) {
                ovulationDate = menstruationCal.time
            }
            menstruationCal.add(Calendar.DAY_OF_MONTH, (-days) * 2)
            if (calCurM == DateUtils.getMonth(menstruationCal.time) - 1) {
                nextPeriodDate = menstruationCal.time
            }
            // periodStart moves to the earlier cycle only when that date is still in the current
            // month and date is before e.
            if (calCurD == DateUtils.getYear(menstruationCal.time) && DateUtils.getMonth(menstruationCal.time) - 1 == calCurM && date < calD) {
                periodStart = menstruationCal.time
            }
            // If the earlier cycle start falls in the month before, within its last cycleLength
            // days, fertileEnd becomes day - (daysLastMonth - cycleLength) + 1 - 1. With
            // daysLastMonth 28, cycleLength 5 and a start on the 26th, 26 >= 23, so fertileEnd is
            // 3.
            if (DateUtils.getMonth(menstruationCal.time) == calCurM) {
                if (DateUtils.getDayOfMonth(menstruationCal.time) >= daysLastMonth - cycleLength) {
                    fertileEnd = computeRemainingDays(menstruationCal, daysLastMonth, cycleLength, 1)
                }
            }
            // day + days - 14 can pass the month end: a start on the 26th with days 28 gives 40,
            // which exceeds daysLastMonth 28, so predictedPeriodStart and predictedFertileEnd are
            // both 40.
            if (DateUtils.getMonth(menstruationCal.time) == calCurM) {
                if (DateUtils.getDayOfMonth(menstruationCal.time) + days - 14 > daysLastMonth) {
                    predictedPeriodStart = DateUtils.getDayOfMonth(menstruationCal.time) + days - 14
                }
                predictedFertileEnd = DateUtils.getDayOfMonth(menstruationCal.time) + days - 14
            }
        } else {
            // The two blocks below are separate ifs. A past year or a later month this year runs
            // the first one. An earlier month this year, or any year not before the current one,
            // runs the second. A later month this year therefore runs both, and the second
            // overwrites the fields they share.
            if (DateUtils.getYear(calD) == calCurD && DateUtils.getMonth(calD) - 1 > calCurM ||
                DateUtils.getYear(calD) < calCurD
            ) {
                val menstruationCal = Calendar.getInstance()
                menstruationCal.time = calD
                // A default SimpleDateFormat is lenient and parses to midnight. calCurM 2,
                // daysLastMonth 29 and year 2024 give 29-2-2024, that is 29 February. calCurM 0
                // gives month 0, which leniency turns into December of the year before.
                val currentD = SimpleDateFormat("dd-MM-yyyy").parse("$daysLastMonth-$calCurM-$calCurD")
                // Walks forward one cycle at a time and stops on the first start not before
                // currentD, which may equal it. menstruationDays must be positive, or this loop
                // never ends. For example, e on 1 December 2023 with days 30 passes 31 Dec and 30
                // Jan and stops on 29 Feb 2024.
                while (currentD!! > menstruationCal.time) {
                    menstruationCal.add(Calendar.DAY_OF_MONTH, days)
                }
                val setDate = SimpleDateFormat("dd-MM-yyyy")
                // When daysLastMonth combined with the calendar's own getMonth and year parses to
                // currentD, one more cycle is added.
                if (currentD == setDate.parse(
                        "$daysLastMonth-${DateUtils.getMonth(menstruationCal.time)}-${DateUtils.getYear(menstruationCal.time)}"
                    )
                ) {
                    menstruationCal.add(Calendar.DAY_OF_MONTH, days)
                }
                // As in the branch above, the checks that follow test the stop point, one cycle
                // after it and one cycle before it against the current month.
                if (calCurD == DateUtils.getYear(menstruationCal.time) && DateUtils.getMonth(menstruationCal.time) - 1 == calCurM) {
                    periodStart = menstruationCal.time
                }
                menstruationCal.add(Calendar.DAY_OF_MONTH, days)
                if (DateUtils.getMonth(menstruationCal.time) - 1 == calCurM) {
                    ovulationDate = menstruationCal.time
                }
                menstruationCal.add(Calendar.DAY_OF_MONTH, (-days) * 2)
                if (calCurM == DateUtils.getMonth(menstruationCal.time) - 1) {
                    nextPeriodDate = menstruationCal.time
                }
                // % 12 lets a getMonth of 12 match calCurM 0, so December counts as the month
                // before January; the calCurM == 0 checks below do the same for the predicted
                // days.
                if (DateUtils.getMonth(menstruationCal.time) % 12 == calCurM) {
                    if (DateUtils.getDayOfMonth(menstruationCal.time) >= daysLastMonth - cycleLength) {
                        fertileEnd = computeRemainingDays(menstruationCal, daysLastMonth, cycleLength, 1)
                    }
                }
                if (DateUtils.getMonth(menstruationCal.time) == calCurM) {
                    if (DateUtils.getDayOfMonth(menstruationCal.time) + days - 14 > daysLastMonth) {
                        predictedPeriodStart = DateUtils.getDayOfMonth(menstruationCal.time) + days - 14
                    }
                    predictedFertileEnd = DateUtils.getDayOfMonth(menstruationCal.time) + days - 14
                }
                if (calCurM == 0 && 12 == DateUtils.getMonth(menstruationCal.time)) {
                    if (DateUtils.getDayOfMonth(menstruationCal.time) + days - 14 > daysLastMonth) {
                        predictedPeriodStart = DateUtils.getDayOfMonth(menstruationCal.time) + days - 14
                    }
                    predictedFertileEnd = DateUtils.getDayOfMonth(menstruationCal.time) + days - 14
                }
            }
            if (DateUtils.getYear(calD) == calCurD && DateUtils.getMonth(calD) - 1 < calCurM ||
                DateUtils.getYear(calD) >= calCurD
            ) {
                // Same walk as the first block, but with >=, so it ends strictly after nowDate.
                // The stop point, one cycle later and one cycle earlier are then tested in turn.
                val menstruationCal = Calendar.getInstance()
                menstruationCal.time = calD
                val nowDate = SimpleDateFormat("dd-MM-yyyy").parse("$daysLastMonth-$calCurM-$calCurD")
                // Stops at the first cycle start after the parsed date, the previous month's last day.
                while (nowDate!! >= menstruationCal.time) {
                    menstruationCal.add(Calendar.DAY_OF_MONTH, days)
                }
                if (calCurM == DateUtils.getMonth(menstruationCal.time) - 1) {
                    periodStart = menstruationCal.time
                }
                if (DateUtils.getMonth(menstruationCal.time) == calCurM) {
                    if (DateUtils.getDayOfMonth(menstruationCal.time) >= daysLastMonth - cycleLength) {
                        fertileEnd = computeRemainingDays(menstruationCal, daysLastMonth, cycleLength, 1)
                    }
                }
                if (DateUtils.getMonth(menstruationCal.time) == calCurM) {
                    if (DateUtils.getDayOfMonth(menstruationCal.time) + days - 14 > daysLastMonth) {
                        predictedPeriodStart = DateUtils.getDayOfMonth(menstruationCal.time) + days - 14
                    }
                    predictedFertileEnd = DateUtils.getDayOfMonth(menstruationCal.time) + days - 14
                }
                if (calCurM == 0 && 12 == DateUtils.getMonth(menstruationCal.time)) {
                    if (DateUtils.getDayOfMonth(menstruationCal.time) + days - 14 > daysLastMonth) {
                        predictedPeriodStart = DateUtils.getDayOfMonth(menstruationCal.time) + days - 14
                    }
                    predictedFertileEnd = DateUtils.getDayOfMonth(menstruationCal.time) + days - 14
                }
                // One cycle past the stop point, predictedOvulation is set when getMonth + 1 ==
                // calCurM and ovulationDate when the date is in the current month. periodStart is
                // set again, overwriting the earlier value, when getMonth equals calCurM.
                menstruationCal.add(Calendar.DAY_OF_MONTH, days)
                if (DateUtils.getMonth(menstruationCal.time) + 1 == calCurM) {
                    predictedOvulation = DateUtils.getDayOfMonth(menstruationCal.time) + days - 14
                }
                if (DateUtils.getMonth(menstruationCal.time) - 1 == calCurM) {
                    ovulationDate = menstruationCal.time
                }
                if (DateUtils.getMonth(menstruationCal.time) == calCurM) {
                    periodStart = menstruationCal.time
                }
                // -2*days returns to one cycle before the stop point, where nextPeriodDate and the
                // previous-month day fields are checked once more, overwriting earlier values.
                menstruationCal.add(Calendar.DAY_OF_MONTH, (-days) * 2)
                if (calCurM == DateUtils.getMonth(menstruationCal.time) - 1) {
                    nextPeriodDate = menstruationCal.time
                }
                if (DateUtils.getMonth(menstruationCal.time) == calCurM) {
                    if (DateUtils.getDayOfMonth(menstruationCal.time) >= daysLastMonth - cycleLength) {
                        fertileEnd = computeRemainingDays(menstruationCal, daysLastMonth, cycleLength, 1)
                    }
                }
                if (DateUtils.getMonth(menstruationCal.time) == calCurM) {
                    if (DateUtils.getDayOfMonth(menstruationCal.time) + days - 14 > daysLastMonth) {
                        predictedPeriodStart = DateUtils.getDayOfMonth(menstruationCal.time) + days - 14
                    }
                    predictedFertileEnd = DateUtils.getDayOfMonth(menstruationCal.time) + days - 14
                }
            }
        }
        // fertileStart is periodStart's day + days - 14 when periodStart is in the current month:
        // day 10 with days 28 gives 24.
        val start = periodStart
        if (start != null) {
            if (calCurD == DateUtils.getYear(start) && calCurM == DateUtils.getMonth(start) - 1) {
                fertileStart = DateUtils.getDayOfMonth(start) + days - 14
            }
        }
        val ovulation = ovulationDate
        if (ovulation != null) {
            if (calCurD == DateUtils.getYear(ovulation) && calCurM == DateUtils.getMonth(ovulation) - 1) {
                DateUtils.getDayOfMonth(ovulation)
            }
        }
        // A nextPeriodDate in the current month resets predictedPeriodStart to its day + days -
        // 14, overriding what the branches set.
        val next = nextPeriodDate
        if (next != null) {
            if (calCurD == DateUtils.getYear(next) && calCurM == DateUtils.getMonth(next) - 1) {
                predictedPeriodStart = DateUtils.getDayOfMonth(next) + days - 14
            }
        }
        if (predictedPeriodStart != null) {
            if (predictedPeriodStart!! % periodMonthDays + 4 >= DateUtils.getDayOfMonth(date)) {
                DateUtils.getDayOfMonth(date)
            }
        }
        if (predictedPeriodStart != null) {
            DateUtils.getDayOfMonth(date)
        }
        val fertileEndDay = predictedFertileEnd
        if (fertileEndDay != null) {
            val threshold = periodMonthDays - 4
            if (fertileEndDay > threshold && fertileEndDay <= periodMonthDays) {
                if (DateUtils.getDayOfMonth(date) <= fertileEndDay - threshold) {
                    AppLogger.Logger.log("上个排卵日=$predictedFertileEnd+$periodMonthDays+$date")
                }
            }
        }
        val ovulationDay = predictedOvulation
        if (ovulationDay != null) {
            if (daysInLastMonth - 5 < ovulationDay && ovulationDay < daysInLastMonth + 5) {
                if (daysInLastMonth - (5 - (ovulationDay - daysInLastMonth)) >= DateUtils.getDayOfMonth(date)) {
                    DateUtils.getDayOfMonth(date)
                }
            }
        }
        // realMenstruationDays is the 1-based day within a period for date, or 0 when nothing
        // matches. Later checks overwrite earlier ones, so the periodStart test wins. Only
        // day-of-month numbers are compared, not months.
        var realMenstruationDays = 0
        // Counts within a window of cycleLength days from the ovulation date's day: day 20,
        // cycleLength 5 and date on the 22nd give 3.
        if (ovulation != null) {
            val ovulationStartDay = DateUtils.getDayOfMonth(ovulation)
            if (cycleLength + ovulationStartDay > DateUtils.getDayOfMonth(date) &&
                DateUtils.getDayOfMonth(date) >= DateUtils.getDayOfMonth(ovulation)
            ) {
                realMenstruationDays = DateUtils.getDayOfMonth(date) - ovulationStartDay + 1
            }
        }
        // Counts a period that began late in the previous month: endDay 3, cycleLength 5 and date
        // on the 2nd give 2 + 2 + 1 = 5.
        val endDay = fertileEnd
        if (endDay != null) {
            if (endDay > DateUtils.getDayOfMonth(date) && DateUtils.getDayOfMonth(date) > 0) {
                realMenstruationDays = DateUtils.getDayOfMonth(date) + (cycleLength - endDay) + 1
            }
        }
        val fertileStartDay = fertileStart
        if (fertileStartDay != null) {
            if (fertileStartDay - 5 <= DateUtils.getDayOfMonth(date)) {
                DateUtils.getDayOfMonth(date)
            }
            DateUtils.getDayOfMonth(date)
        }
        // Uses the same window from periodStart's day: start 10 with cycleLength 5 covers days
        // 10-14, and the 12th gives 3.
        if (start != null) {
            val startDay = DateUtils.getDayOfMonth(start)
            if (cycleLength + startDay > DateUtils.getDayOfMonth(date) && startDay <= DateUtils.getDayOfMonth(date)) {
                realMenstruationDays = DateUtils.getDayOfMonth(date) - startDay + 1
                AppLogger.Logger.log("menstruationDay5${DateUtils.getDayOfMonth(date) - startDay}+$start")
            }
            if (endDay != null) {
                if (endDay > periodMonthDays - cycleLength) {
                    if (cycleLength - periodMonthDays - endDay > DateUtils.getDayOfMonth(date)) {
                        realMenstruationDays = DateUtils.getDayOfMonth(date) + (periodMonthDays - endDay)
                    }
                }
            }
        }

        // date is rebuilt from its day, getMonth and year through dd-MM-yyyy, so the result
        // carries no time of day. DateQuery looks up MenstruationHistoryBean rows for it, and the
        // flag is 1 if any exist.
        val sdf = SimpleDateFormat("dd-MM-yyyy")
        val str_time = "${DateUtils.getDayOfMonth(date)}-${DateUtils.getMonth(date)}-${DateUtils.getYear(date)}"
        val realNow = sdf.parse(str_time)
        val dataList = MenstruationHistoryBean().query(DateQuery(realNow))
        if (dataList.isNotEmpty()) {
            list.add(1)
        } else {
            list.add(0)
        }
        list.add(realMenstruationDays)
        list.add(realNow)
        return list
    }

    /*
     * get days in month
     */
    private fun getDaysInMonth(year: Int, month: Int): Int {
        // GregorianCalendar months are zero-based and lenient: (2024, 1) gives 29, (2024, -1)
        // rolls back to December 2023 and gives 31, and (2024, 12) rolls on to January 2025 and
        // gives 31.
        val cal = GregorianCalendar(year, month, 1)
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /**
     * 经期跨入下个月的天数
     */
    private fun computeRemainingDays(calendar: Calendar, daysInMonth: Int, periodLength: Int, offset: Int): Int =
        DateUtils.getDayOfMonth(calendar.time) - (daysInMonth - periodLength) + offset - 1
}
