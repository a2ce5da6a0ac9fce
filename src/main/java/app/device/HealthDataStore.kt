/*
 * Stores health and sport readings from the watch in Realm through the krealmextensions helpers,
 * and reads some of them back for display. Most writers break a Date into year, month, day, hour,
 * minute and week with DateUtils. They then look for a matching row and either skip, replace or
 * insert, so syncing the same data again adds no new rows. Rows are scoped by the watch's BLE
 * address, taken from DeviceRepository or AppHelpers. After a write, several methods post a string
 * event such as UPDATE_TYPE_STEP on the default EventBus, and the step and heart-rate writers also
 * push values to GoogleFitManager. Reminder settings share the RemindBean table: each settings
 * kind replaces its own type number (0, 1, 2, 3 or 6), while alarm lists replace every row with
 * remind false.
 */
package app.device

import app.constants.SportModelConstants
import app.constants.WeatherCodeMapper
import app.event.MessageEvent
import app.googlefit.GoogleFitManager
import app.helpers.AppHelpers
import app.locale.LocaleManager
import sdk.watch.ble.model.AlarmItem
import sdk.watch.ble.model.HeartRateRecord
import sdk.watch.ble.model.KilometerRecord
import sdk.watch.ble.model.StepRecord
import sdk.watch.ble.model.SwimRecord
import app.protocol.codec.DateUtils as CodecDateUtils
import app.util.AppHelper
import app.util.AppLogger
import app.util.AppLogger.Logger
import app.util.CoordinateTransform
import app.util.DateUtils
import app.util.PrefsHelper
import com.dradanor.orunningplus.bean.BOBean
import com.dradanor.orunningplus.bean.BPBean
import com.dradanor.orunningplus.bean.CityEntity
import com.dradanor.orunningplus.bean.DataColorBean
import com.dradanor.orunningplus.bean.ECGBean
import com.dradanor.orunningplus.bean.FreshPressureBean
import com.dradanor.orunningplus.bean.GpsBean
import com.dradanor.orunningplus.bean.HeartRateBean
import com.dradanor.orunningplus.bean.LocalWeatherBean
import com.dradanor.orunningplus.bean.PressureBean
import com.dradanor.orunningplus.bean.RemindBean
import com.dradanor.orunningplus.bean.SleepBean
import com.dradanor.orunningplus.bean.SportBean
import com.dradanor.orunningplus.bean.SportHrBean
import com.dradanor.orunningplus.bean.SportKilometerBean
import com.dradanor.orunningplus.bean.SportStepBean
import com.dradanor.orunningplus.bean.SportSwimBean
import com.dradanor.orunningplus.bean.StepBean
import com.dradanor.orunningplus.bean.TempBean
import com.dradanor.orunningplus.bean.ZdDialEntity
import com.dradanor.orunningplus.bean.ZdDialInfo
import com.dradanor.orunningplus.bean.ZdDialModel
import com.vicpin.krealmextensions.createOrUpdate
import com.vicpin.krealmextensions.delete
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.queryLast
import com.vicpin.krealmextensions.save
import com.vicpin.krealmextensions.query
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.querySorted
import io.realm.RealmList
import io.realm.Sort
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt

/**
 * 健康与运动数据的本地读写
 */
class HealthDataStore {

    /**
     * Holds every reader and writer as a companion member, so callers write
     * HealthDataStore.saveStep(...) and similar without an instance. The members keep no state
     * between calls: everything they need comes from the arguments, Realm, preferences or
     * DeviceRepository.
     */
    companion object Writer {

        /**
         * Stores a temperature taken from watch history; the third constructor argument is true
         * here and false in saveCurrentTemp. A reading is dropped when a row already matches the
         * address, every date field down to the second, and the exact value. Readings of 0 or
         * below are never written, although the duplicate query still runs before that check.
         */
        fun saveTemp(temp: Float, date: Date) {
            val macAddress = DeviceRepository.getInstance().deviceInfo.bleAddress
            val year = DateUtils.getYear(date)
            val month = DateUtils.getMonth(date)
            val day = DateUtils.getDayOfMonth(date)
            val hour = DateUtils.getHourOfDay(date)
            val minute = DateUtils.getMinuteOfHour(date)
            val second = DateUtils.getSecond(date)
            val week = DateUtils.getWeekOfYear(date)
            val tmpBean = TempBean()
            val beans = tmpBean.querySorted("date", Sort.DESCENDING) {
                equalTo("macAddress", macAddress)
                equalTo("year", year)
                equalTo("month", month)
                equalTo("day", day)
                equalTo("hour", hour)
                equalTo("minute", minute)
                equalTo("second", second)
                equalTo("temp", temp)
            }
            if (beans.isNotEmpty()) {
                Logger.log("體溫重複數據")
                return
            }
            if (temp > 0) {
                TempBean(macAddress, temp, true, date, year, month, week, day, hour, minute, second).save()
            }
        }

        /**
         * Stores one sleep segment whose start arrives as separate fields. The date comes from
         * parsing unpadded text such as Y-3-5 7:4 against the yyyy-MM-dd HH:mm pattern, and the
         * week of year is derived from that parsed date.
         */
        fun saveSleepSegment(macAddress: String, year: Int, month: Int, day: Int, hour: Int, minute: Int, type: Int, value: Int) {
            // Type 3 is folded into 1 before both the duplicate query and the save, so this path
            // never stores a sleepMode of 3; every other type passes through unchanged.
            val sleepType = if (type == 3) 1 else type
            val date = CodecDateUtils.parseDate("$year-$month-$day $hour:$minute", "yyyy-MM-dd HH:mm")
            val week = DateUtils.getWeekOfYear(date)
            val existing = SleepBean().query {
                equalTo("macAddress", macAddress)
                equalTo("year", year)
                equalTo("month", month)
                equalTo("day", day)
                equalTo("hour", hour)
                equalTo("minute", minute)
                equalTo("sleepMode", sleepType)
                equalTo("subTime", value)
            }
            // A segment is a duplicate only when address, start minute, mode and length (subTime)
            // all match. New segment rows are flagged as subsections (third argument true), and
            // their deep, light and awake totals are set to 0.
            if (existing.isEmpty()) {
                SleepBean(macAddress, date, true, year, month, week, day, hour, minute, sleepType, 0, 0, 0, value).save()
            } else {
                Logger.log("分段睡眠重复数据")
            }
        }

        /**
         * Follows the same rules as saveSleepSegment but takes the start as a Date and the address
         * from DeviceRepository. It returns without writing when no watch address is known, that
         * is, when the address is empty.
         */
        fun saveSubSleep(date: Date, type: Int, value: Int) {
            val macAddress = DeviceRepository.getInstance().deviceInfo.bleAddress
            if (macAddress.isEmpty()) return
            val sleepType = if (type == 3) 1 else type
            val year = DateUtils.getYear(date); val month = DateUtils.getMonth(date); val day = DateUtils.getDayOfMonth(date)
            // The getSecond result is not kept, because segments are matched and stored only to
            // the minute.
            val hour = DateUtils.getHourOfDay(date); val minute = DateUtils.getMinuteOfHour(date); DateUtils.getSecond(date); val week = DateUtils.getWeekOfYear(date)
            val existing = SleepBean().query {
                equalTo("macAddress", macAddress)
                equalTo("year", year)
                equalTo("month", month)
                equalTo("day", day)
                equalTo("hour", hour)
                equalTo("minute", minute)
                equalTo("sleepMode", sleepType)
                equalTo("subTime", value)
            }
            if (existing.isEmpty()) {
                Logger.log("save sub sleep $date  $sleepType  $value")
                SleepBean(macAddress, date, true, year, month, week, day, hour, minute, sleepType, 0, 0, 0, value).save()
            } else {
                Logger.log("分段睡眠重复数据")
            }
        }

        /**
         * Records a live pressure value only when it is positive and differs from the newest
         * PressureBean of this watch. The row it saves is a FreshPressureBean stamped with the
         * current time, and it then posts UPDATE_TYPE_PRESSURE. Example: newest stored 42,
         * incoming 42, so the value is logged and skipped; incoming 43 is saved.
         */
        fun saveCurrentPressure(pressure: Int) {
            val macAddress = AppHelpers.getBleAddress()
            val beans = PressureBean().querySorted("date", Sort.DESCENDING) {
                equalTo("macAddress", macAddress)
            }
            if (pressure > 0) {
                if (beans.isEmpty() || beans.first().pressureValue != pressure) {
                    val date = Date()
                    val week = DateUtils.getWeekOfYear(date)
                    val year = DateUtils.getYear(date); val month = DateUtils.getMonth(date); val day = DateUtils.getDayOfMonth(date); val hour = DateUtils.getHourOfDay(date); val minute = DateUtils.getMinuteOfHour(date); DateUtils.getSecond(date)
                    FreshPressureBean().apply {
                        // The id is set explicitly from the bean's IncrementaID() before save.
                        id = IncrementaID()
                        pressureValue = pressure
                        this.date = date
                        this.week = week
                        this.year = year
                        this.month = month
                        this.day = day
                        this.hour = hour
                        this.minute = minute
                        this.macAddress = DeviceRepository.getInstance().deviceInfo.bleAddress
                    }.save()
                    AppHelpers.postStringEvent("UPDATE_TYPE_PRESSURE", EventBus.getDefault())
                    Logger.log("输出pressureBean==$pressure")
                } else {
                    Logger.log("當前压力無效數據")
                }
            }
        }

        /**
         * Writes a daily sleep summary row (subsection false, hour, minute and segment length 0)
         * unless that day already has one. Both the lookup and the saved row use the address from
         * AppHelpers.getBleAddress(), not the macAddress argument. Unlike saveDailySleep, this
         * method posts no event.
         */
        fun saveSleep(macAddress: String, year: Int, month: Int, day: Int, week: Int, lightSleep: Int, deepSleep: Int, awakeTime: Int) {
            val bleMac = AppHelpers.getBleAddress()
            val sleepList = SleepBean().query {
                equalTo("macAddress", bleMac)
                equalTo("year", year)
                equalTo("month", month)
                equalTo("day", day)
                equalTo("subsection", false)
            }
            // concatIntCharIntCharInt builds the same unpadded year-month-day text that the other
            // parsers use. The text is parsed with yyyy-MM-dd, so only the day survives in the
            // date.
            val date = CodecDateUtils.parseDate(AppHelpers.concatIntCharIntCharInt(year, '-', month, '-', day), "yyyy-MM-dd")
            if (sleepList.isEmpty()) {
                SleepBean(bleMac, date, false, year, month, week, day, 0, 0, 0, deepSleep, lightSleep, awakeTime, 0).save()
            }
        }

        /**
         * Date-based counterpart of saveSleep. It returns early on an empty address or when the
         * day already has a summary, and otherwise saves the totals and posts UPDATE_TYPE_SLEEP.
         * Its parameters come in the order deep, light, awake, while saveSleep takes light, deep,
         * awake; both fill the same constructor slots.
         */
        fun saveDailySleep(date: Date, deepSleep: Int, lightSleep: Int, awakeTime: Int) {
            val macAddress = AppHelpers.getBleAddress()
            if (macAddress.isEmpty()) return
            val year = DateUtils.getYear(date); val month = DateUtils.getMonth(date); val day = DateUtils.getDayOfMonth(date); val week = DateUtils.getWeekOfYear(date)
            // Only one summary row is kept per day; the day's segments do not count.
            val existing = SleepBean().query {
                equalTo("macAddress", macAddress)
                equalTo("year", year)
                equalTo("month", month)
                equalTo("day", day)
                equalTo("subsection", false)
            }
            if (existing.isNotEmpty()) return
            SleepBean(macAddress, date, false, year, month, week, day, 0, 0, 0, deepSleep, lightSleep, awakeTime, 0).save()
            AppHelpers.postStringEvent("UPDATE_TYPE_SLEEP", EventBus.getDefault())
        }

        /**
         * Replaces every stored alarm (rows with remind false) with the alarms in the map list;
         * the delete is not limited to this watch's address. Each map must hold repeat as a String
         * of at least seven characters, enable as Boolean, and hour, minute and type as Int.
         * Otherwise a cast or substring throws partway, after the delete has already run.
         */
        fun saveAlarmList(alarms: List<HashMap<String, Any>>) {
            val bleAddress = AppHelpers.getBleAddress()
            val remindBean = RemindBean()
            remindBean.delete { equalTo("remind", false) }
            for (alarmMap in alarms) {
                val repeatStr = alarmMap["repeat"] as String
                // Moves the seventh character to the front, so "1111100" becomes "0111110".
                // saveAlarms stores clock.repeat without this rotation.
                val repeat = repeatStr.substring(6, 7) + repeatStr.substring(0, 6)
                val enable = alarmMap["enable"] as Boolean
                val hour = alarmMap["hour"] as Int
                val minute = alarmMap["minute"] as Int
                val type = alarmMap["type"] as Int
                // Skips slots whose hour or minute is 255, and slots that are entirely empty
                // (0:00, disabled, type 0). Example: 0:00 enabled is kept, 0:00 disabled with type
                // 0 is dropped, and 255:30 is dropped.
                if (hour != 255 && minute != 255 && (hour != 0 || minute != 0 || enable || type != 0)) {
                    val bean = RemindBean(bleAddress, false, type, enable, hour, minute, null, null, repeat, null, null)
                    bean.save()
                    Logger.log("保存闹钟列表  $alarmMap  $repeat")
                }
            }
            Logger.log("writeAlarmList 升级闹钟")
            AppHelpers.postStringEvent("UPDATE_TYPE_ALARM", EventBus.getDefault())
        }

        @Synchronized
        fun saveAlarms(alarms: List<AlarmItem>) {
            val bleAddress = DeviceRepository.getInstance().deviceInfo.bleAddress
            val remindBean = RemindBean()
            remindBean.delete { equalTo("remind", false) }
            for (clock in alarms) {
                val repeat = clock.repeat
                Logger.log("it.repeat raw $repeat")
                val enable = clock.enabled
                val hour = clock.hour.toInt()
                val minute = clock.minute.toInt()
                val type = clock.type.toInt()
                // Uses the same validity rule as saveAlarmList, written as a negation. 0xFF equals
                // 255, and the all-zero, disabled, type-0 slot is rejected.
                val isValid = !(hour == 0xFF || minute == 0xFF || (hour == 0 && minute == 0 && !enable && type == 0))
                if (isValid) {
                    val bean = RemindBean(bleAddress, false, type, enable, hour, minute, null, null, repeat, null, null)
                    bean.save()
                }
            }
            Logger.log("writeAlarms   升级闹钟")
            // Posts the MessageEvent directly rather than through AppHelpers.postStringEvent; the
            // event string is the same UPDATE_TYPE_ALARM.
            EventBus.getDefault().post(app.event.MessageEvent("UPDATE_TYPE_ALARM"))
        }

        /**
         * Keeps one type-3 reminder per watch. The map is read first, so a missing key or wrong
         * type throws before anything is deleted. Then this address's type-3 rows are removed and
         * a single row with the start and end times is saved, with the second argument true
         * marking it as a reminder.
         */
        fun saveDisturbSettings(disturbMap: HashMap<String, Any>) {
            val enable = disturbMap["enable"] as Boolean
            val hour = disturbMap["startHour"] as Int
            val min = disturbMap["startMin"] as Int
            val endHour = disturbMap["endHour"] as Int
            val endMin = disturbMap["endMin"] as Int
            val macAddress = DeviceRepository.getInstance().deviceInfo.bleAddress
            RemindBean().delete {
                equalTo("bleMac", macAddress)
                equalTo("type", 3)
            }
            RemindBean(macAddress, true, 3, enable, hour, min, endHour, endMin, null, null, null).save()
        }

        /**
         * Uses the same replace-per-watch pattern with type 2, adding a repeat string and an
         * interval. The !! on repeat throws if the map lacks it. As with alarm lists, the seventh
         * repeat character is moved to the front before saving, e.g. "1111100" becomes "0111110".
         */
        fun saveDrinkWaterRemind(waterMap: HashMap<String, Any>) {
            Logger.log("保存喝水提醒 $waterMap")
            val enable = waterMap["enable"] as Boolean
            val hour = waterMap["startHour"] as Int
            val min = waterMap["startMin"] as Int
            val endHour = waterMap["endHour"] as Int
            val endMin = waterMap["endMin"] as Int
            val repeatStr = waterMap["repeat"] as String?
            val interval = waterMap["interval"] as Int
            val repeat = repeatStr!!.substring(6, 7) + repeatStr.substring(0, 6)
            val macAddress = DeviceRepository.getInstance().deviceInfo.bleAddress
            RemindBean().delete {
                equalTo("bleMac", macAddress)
                equalTo("type", 2)
            }
            RemindBean(macAddress, true, 2, enable, hour, min, endHour, endMin, repeat, interval, null).save()
        }

        /**
         * Writes the two gesture flags to preferences under IS_RAISE and IS_WRIST rather than to
         * Realm. Both values must be Boolean in the map; nothing is deleted and no event is
         * posted.
         */
        fun saveGestureSettings(gestureMap: HashMap<String, Any>) {
            val raise = gestureMap["raise"] as Boolean
            val wrist = gestureMap["wrist"] as Boolean
            val sp = PrefsHelper
            sp.putValue("IS_RAISE", raise)
            sp.putValue("IS_WRIST", wrist)
            Logger.log("--writeGesture raise $raise ")
            Logger.log("--writeGesture wrist $wrist ")
        }

        /**
         * Saves a type-1 reminder with a time window and interval, replaced per watch like the
         * other settings. Here the delete runs before the map is read, so a missing or mistyped
         * field leaves the watch with no type-1 row at all.
         */
        fun saveHeartRateCheck(heartMap: HashMap<String, Any>) {
            // Logs the map with a label through concatMapAndCallback, using Logger as the output.
            AppHelpers.concatMapAndCallback("保存心率自定检测 ", heartMap, Logger)
            val macAddress = AppHelpers.getBleAddress()
            RemindBean().delete {
                equalTo("bleMac", macAddress)
                equalTo("type", 1)
            }
            val enable = heartMap["enable"] as Boolean
            val hour = heartMap["startHour"] as Int
            val min = heartMap["startMin"] as Int
            val endHour = heartMap["endHour"] as Int
            val endMin = heartMap["endMin"] as Int
            val interval = heartMap["interval"] as Int
            RemindBean(macAddress, true, 1, enable, hour, min, endHour, endMin, null, interval, null).save()
        }

        /**
         * Saves the type-0 reminder. start and end go into the hour slots while the minute slots
         * stay null, and time and threshold fill the last two fields. The delete matches type 0
         * for every address, so the table keeps a single sedentary row whichever watch wrote it.
         */
        fun saveSedentaryRemind(sedentaryMap: HashMap<*, *>) {
            Logger.log("保存久坐提醒 $sedentaryMap")
            val enable = sedentaryMap["enable"] as Boolean
            val start = sedentaryMap["start"] as Int
            val end = sedentaryMap["end"] as Int
            val repeatStr = sedentaryMap["repeat"] as String?
            val time = sedentaryMap["time"] as Int
            val threshold = sedentaryMap["threshold"] as Int
            val repeat = repeatStr!!.substring(6, 7) + repeatStr.substring(0, 6)
            val macAddress = DeviceRepository.getInstance().deviceInfo.bleAddress
            RemindBean().delete { equalTo("type", 0) }
            RemindBean(macAddress, true, 0, enable, start, null, end, null, repeat, time, threshold).save()
        }

        /**
         * Saves the type-6 reminder. Numbers are read through toString().toInt(), so both Int
         * values and numeric strings work; a missing key turns into the text "null" and throws
         * NumberFormatException. As in saveSedentaryRemind, the delete is not limited to this
         * address.
         */
        fun saveTempRemind(tempRemind: HashMap<*, *>) {
            Logger.log("保存体温提醒 $tempRemind")
            val enable = tempRemind["enable"] as Boolean
            val hour = tempRemind["startHour"].toString().toInt()
            val min = tempRemind["startMin"].toString().toInt()
            val endHour = tempRemind["endHour"].toString().toInt()
            val endMin = tempRemind["endMin"].toString().toInt()
            val interval = tempRemind["interval"].toString().toInt()
            val macAddress = DeviceRepository.getInstance().deviceInfo.bleAddress
            RemindBean().delete { equalTo("type", 6) }
            RemindBean(macAddress, true, 6, enable, hour, min, endHour, endMin, null, interval, null).save()
        }

        /**
         * Returns the stored colour theme at index. It falls back to the first stored theme when
         * the index is negative or past the end, and to a new gray theme built in memory (not
         * saved) when the table is empty. Example: three themes stored and index 5 gives the first
         * theme; an empty table gives the gray default.
         */
        fun getDataColor(index: Int): DataColorBean {
            val list = DataColorBean().queryAll()
            return when {
                index >= 0 && list.isNotEmpty() && list.size > index -> list[index]
                list.isNotEmpty() -> list.first()
                else -> {
                    DataColorBean().apply {
                        AppHelpers.setThemeImageAndNavColor(this, "https://otaserver.example/otav2/uploads/cd_clockdial/_TH_THEMES/gray.webp", "gray", "gray", "#7b8ea0")
                        navTextColor = "#ffffff"
                        navImageColor = "#ffffff"
                        changeImageColor = "#ffffff"
                        lightWhiteBackColor = "#96a2b0"
                        AppHelpers.setColorListAndTextColors(this, RealmList("#607286", "#92a0b0"), "#ffffff", "#ffffff", "#5d6268")
                        AppHelpers.setMainAndTabbarColors(this, "#00c996", "#7b8ea0", "#ffffff", "#ffffff")
                    }
                }
            }
        }

        /**
         * Turns the first entry of a weather response into a one-item list of LocalWeatherBean
         * without writing it to Realm. list, main, sys, coord and weather must all be present,
         * because each is dereferenced with !! and a null throws NullPointerException.
         */
        fun convertCityEntity(cityEntity: CityEntity): List<LocalWeatherBean> {
            AppLogger.Logger.log("saveCityEntity: cityEntity = $cityEntity")
            val beanList = ArrayList<LocalWeatherBean>()
            val temp = cityEntity.list!![0]
            val main = temp.main
            val weatherList = temp.weather
            val localWeatherBean = LocalWeatherBean()
            // IncrementaID() gives the bean an id before any caller saves it.
            localWeatherBean.id = localWeatherBean.IncrementaID()
            localWeatherBean.currTemp = main!!.temp
            localWeatherBean.maxTemp = main.temp_max
            localWeatherBean.minTemp = main.temp_min
            localWeatherBean.cityName = temp.name
            localWeatherBean.countryName = temp.sys!!.country.toString()
            localWeatherBean.cityId = temp.id
            localWeatherBean.latitude = temp.coord!!.lat
            localWeatherBean.longitude = temp.coord!!.lon
            // dt holds seconds, so it is multiplied by 1000 to get milliseconds before it becomes
            // a Date, then formatted as yyyy-MM-dd.
            localWeatherBean.date = DateUtils.formatDate(Date(temp.dt * 1000L), "yyyy-MM-dd")
            if (weatherList!!.isNotEmpty()) {
                val weather = weatherList[0]
                val code = weather.id
                // Maps the provider's condition id onto groups checked in order: clear 0, cloud 1,
                // rain 2, snow 3. An id in none of the groups is stored as is. With an empty
                // weather list, the code, name and description keep the bean's defaults.
                val codeValue = when {
                    code in WeatherCodeMapper.clearCodes -> 0
                    code in WeatherCodeMapper.cloudCodes -> 1
                    code in WeatherCodeMapper.rainCodes -> 2
                    code in WeatherCodeMapper.snowCodes -> 3
                    else -> code
                }
                localWeatherBean.weatherCode = codeValue
                localWeatherBean.weatherName = weather.main.toString()
                localWeatherBean.weatherDescribe = weather.description.toString()
            }
            beanList.add(localWeatherBean)
            return beanList
        }

        /**
         * GPS points are linked to a workout through index, the SportBean id that saveGps
         * received. The query applies no address filter.
         */
        fun getGpsList(sportId: Int): List<GpsBean> {
            return GpsBean().query { equalTo("index", sportId) }
        }

        /**
         * Returns this watch's step rows for the week that contains date, filtered by the
         * isHistory value passed in getType.
         */
        fun getStepList(date: Date, getType: Boolean): List<StepBean> {
            val bleAddress = DeviceRepository.getInstance().deviceInfo.bleAddress
            // The time_format_week preference picks the week start: 0 and 1 use two other
            // DateUtils helpers, and any other value, including the default 2, uses
            // getMondayOfWeek. The range ends six days later at 23:59:59, so a Monday start closes
            // on Sunday 23:59:59.
            val startDate = when (PrefsHelper.getInt("time_format_week", 2)) {
                0 -> DateUtils.getWeekStartOffsetPlus1(date)
                1 -> DateUtils.getWeekStart(date)
                else -> DateUtils.getMondayOfWeek(date)
            }
            val endCalendar = Calendar.getInstance().apply {
                time = startDate
                add(Calendar.DAY_OF_MONTH, 6)
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
            }
            AppLogger.Logger.log("开始日期：$startDate")
            AppLogger.Logger.log("结束日期：${endCalendar.time}")
            return StepBean().query {
                equalTo("macAddress", bleAddress)
                equalTo("isHistory", getType)
                between("date", startDate, endCalendar.time)
            }
        }

        /**
         * Returns the segment rows (subsection true) of date's calendar day; the day's summary row
         * is excluded.
         */
        fun getSleepList(date: Date): List<SleepBean> {
            val macAddress = DeviceRepository.getInstance().deviceInfo.bleAddress
            val year = DateUtils.getYear(date)
            val month = DateUtils.getMonth(date)
            val day = DateUtils.getDayOfMonth(date)
            return SleepBean().query {
                equalTo("macAddress", macAddress)
                equalTo("year", year)
                equalTo("month", month)
                equalTo("day", day)
                equalTo("subsection", true)
            }
        }

        /**
         * Returns the earliest row of the day by date, whether it is a summary or a segment, or
         * null when the day has no rows.
         */
        fun getSleep(date: Date): SleepBean? {
            val bleAddress = DeviceRepository.getInstance().deviceInfo.bleAddress
            val year = DateUtils.getYear(date)
            val month = DateUtils.getMonth(date)
            val day = DateUtils.getDayOfMonth(date)
            val beans = SleepBean().querySorted("date", Sort.ASCENDING) {
                equalTo("macAddress", bleAddress)
                equalTo("year", year)
                equalTo("month", month)
                equalTo("day", day)
            }
            if (!beans.isNullOrEmpty()) {
                return beans.first()
            } else {
                return null
            }
        }

        /**
         * The empty query block matches every ZdDialEntity row, with no address filter.
         */
        fun getZdDialList(): List<ZdDialEntity> {
            return ZdDialEntity().query { }
        }

        /**
         * Falls back to a fresh, unsaved ZdDialInfo with an id assigned, so callers never receive
         * null.
         */
        fun getZdDialInfo(): ZdDialInfo {
            val dialInfo = ZdDialInfo().queryFirst()
            return dialInfo ?: ZdDialInfo().apply {
                id = incrementaID()
            }
        }

        /**
         * Unlike getZdDialList, dial models are limited to the current watch address.
         */
        fun getZdDialModelList(): List<ZdDialModel> {
            val bleAddress = DeviceRepository.getInstance().deviceInfo.bleAddress
            return ZdDialModel().query { equalTo("macAddress", bleAddress) }
        }

        /**
         * Saves one track point for the workout given by index. The language code "us" is turned
         * into "en" and joined with the country, so language zh with country CN gives zh_CN.
         */
        fun saveGps(index: Int, date: Date?, lat: Double?, lon: Double?, height: Int?, distance: Int?, pace: Int?) {
            Logger.log("保存通用GPS index $index  lat $lat   lon $lon")
            val localLang = LocaleManager.getLocale().language
            val language = if (localLang == "us") "en" else localLang
            val realLang = StringBuilder(language).append('_').append(LocaleManager.getLocale().country).toString()
            // Only a zh_CN locale passes points through CoordinateTransform. That path needs
            // non-null lat and lon. Other locales store lon and lat as given (GpsBean holds them as
            // primitives, so they must be non-null too).
            if (realLang == "zh_CN") {
                val coordinate = CoordinateTransform.transform(lat!!, lon!!)!!
                val coordinateAgain = CoordinateTransform.transform(lat, lon)!!
                // The GpsBean constructor takes longitude before latitude, and the else branch
                // below keeps that order.
                GpsBean(index, date, coordinate.longitude, coordinateAgain.latitude, height, distance, pace).save()
            } else {
                GpsBean(index, date, lon!!, lat!!, height, distance, pace).save()
            }
        }

        /**
         * Handles a live (isHistory false) oxygen reading. It is written only if positive and
         * different from this watch's newest live value, then UPDATE_TYPE_BO is posted. Example:
         * last 97 and new 97 is skipped; new 98 is saved with the current time.
         */
        fun saveBloodOxygen(value: Int) {
            val macAddress = AppHelpers.getBleAddress()
            val glood = BOBean().querySorted("date", Sort.DESCENDING) {
                equalTo("macAddress", macAddress)
                equalTo("isHistory", false)
            }
            if (value > 0) {
                if (glood.isEmpty() || glood.first().bloodOxygen != value) {
                    val date = Date()
                    val week = DateUtils.getWeekOfYear(date)
                    val year = DateUtils.getYear(date); val month = DateUtils.getMonth(date); val day = DateUtils.getDayOfMonth(date); val hour = DateUtils.getHourOfDay(date); val minute = DateUtils.getMinuteOfHour(date); val second = DateUtils.getSecond(date)
                    BOBean(macAddress, value, false, date, year, month, week, day, hour, minute, second).save()
                    AppLogger.Logger.log("saveCurrBO  bo  $value")
                    AppHelpers.postStringEvent("UPDATE_TYPE_BO", EventBus.getDefault())
                } else {
                    Logger.log("當前血氧無效數據")
                }
            }
        }

        /**
         * Both values must be positive. A new row is written when either the systolic or the
         * diastolic value differs from the newest live row, e.g. last 120/80 and new 120/81 is
         * saved. Saved rows keep only day-level fields besides the full date.
         */
        fun saveBloodPressure(high: Int, low: Int) {
            val macAddress = AppHelpers.getBleAddress()
            val bloodPresures = BPBean().querySorted("date", Sort.DESCENDING) {
                equalTo("macAddress", macAddress)
                equalTo("isHistory", false)
            }
            if (high > 0 && low > 0) {
                if (bloodPresures.isEmpty() || bloodPresures.first().sbp != high || bloodPresures.first().dbp != low) {
                    val date = Date()
                    val year = DateUtils.getYear(date); val month = DateUtils.getMonth(date); val day = DateUtils.getDayOfMonth(date); val week = DateUtils.getWeekOfYear(date)
                    BPBean(macAddress, high, low, false, date, year, month, week, day).save()
                    AppLogger.Logger.log("saveCurrBP  hightBp  $high  lowBp $low")
                    AppHelpers.postStringEvent("UPDATE_TYPE_BP", EventBus.getDefault())
                } else {
                    Logger.log("當前血压力無效數據")
                }
            }
        }

        /**
         * Handles a live heart rate. A saved value also goes out as UPDATE_TYPE_HR carrying the
         * value, and to GoogleFitManager.insertOrUpdateCalorieData with first argument 2 and the
         * same timestamp.
         */
        fun saveHeartRate(value: Int) {
            val bleAddress = DeviceRepository.getInstance().deviceInfo.bleAddress
            // The newest live heart rate is compared with value, and only the first or a different
            // value is written.
            val list = HeartRateBean().queryLast { equalTo("isHistory", false) }
            if (value > 0) {
                if (list == null || list.heartrate != value) {
                    val date = Date()
                    val week = DateUtils.getWeekOfYear(date)
                    val year = DateUtils.getYear(date); val month = DateUtils.getMonth(date); val day = DateUtils.getDayOfMonth(date); val hour = DateUtils.getHourOfDay(date); val minute = DateUtils.getMinuteOfHour(date); val second = DateUtils.getSecond(date)
                    HeartRateBean(bleAddress, value, false, date, year, month, week, day, hour, minute, second).save()
                    EventBus.getDefault().post(MessageEvent("UPDATE_TYPE_HR", value))
                    GoogleFitManager.instance.insertOrUpdateCalorieData(2, value.toFloat(), date)
                } else {
                    Logger.log("當前心率無效數據")
                }
            }
        }

        /** One ECG record as PacketParser reads it (0A/A6); a record of the same watch and time is kept once. */
        fun saveEcg(record: HashMap<String, Any>) {
            val date = record["date"] as Date
            val macAddress = DeviceRepository.getInstance().deviceInfo.bleAddress
            if (ECGBean().query { equalTo("macAddress", macAddress); equalTo("date", date) }.isNotEmpty()) return
            ECGBean().apply {
                this.macAddress = macAddress
                this.date = date
                dateStr = DateUtils.formatDate(date, "yyyy-MM-dd")
                // Each field is cast straight from the map, so a missing key or a value of another
                // type throws after the duplicate check and before save, leaving nothing stored.
                ecgDataArr = record["ecg"] as String
                ecgHR = record["hr"] as Int
                ecgSBP = record["sbp"] as Int
                ecgDBP = record["dbp"] as Int
                healthHrvIndex = record["hrv"] as Int
                healthFatigueIndex = record["fatigue"] as Int
                healthLoadIndex = record["load"] as Int
                healthBodyIndex = record["body"] as Int
                healtHeartIndex = record["heart"] as Int
            }.save()
        }

        /**
         * Stores a history pressure value parsed into a map; values of 0 or below are ignored
         * before any date work.
         */
        fun saveFreshPressure(map: HashMap<String, Any>) {
            val year = map["year"] as Int?
            val month = map["month"] as Int?
            val day = map["day"] as Int?
            val hour = map["hour"] as Int?
            val minute = map["minute"] as Int?
            val second = map["second"] as Int?
            val pressureValue = map["pressure"] as Int
            if (pressureValue <= 0) return
            val calendar = Calendar.getInstance()
            // If year is present, month through second must be present too, or !! throws. month is
            // 1-based in the map and shifted to Calendar's 0-based month. Without a year the
            // calendar keeps the current time. Milliseconds are zeroed in both cases so the exact
            // date equality below can match an earlier save of the same reading.
            if (year != null) calendar.set(year, month!! - 1, day!!, hour!!, minute!!, second!!)
            calendar.set(Calendar.MILLISECOND, 0)
            val date = calendar.time
            val week = DateUtils.getWeekOfYear(date)
            // A row counts as a duplicate only when the exact date, the date fields and the value
            // all match; the query is not limited to this watch.
            val existing = FreshPressureBean().query {
                equalTo("date", date)
                equalTo("year", year)
                equalTo("month", month)
                equalTo("day", day)
                equalTo("hour", hour)
                equalTo("minute", minute)
                equalTo("pressureValue", pressureValue)
            }
            if (existing.isNotEmpty()) return
            FreshPressureBean().apply {
                id = IncrementaID()
                this.pressureValue = pressureValue
                this.date = date
                this.week = week
                // Null date fields leave the bean's defaults in place instead of being assigned.
                if (year != null) this.year = year
                if (month != null) this.month = month
                if (day != null) this.day = day
                if (hour != null) this.hour = hour
                if (minute != null) this.minute = minute
                macAddress = DeviceRepository.getInstance().deviceInfo.bleAddress
            }.save()
            AppHelpers.postStringEvent("UPDATE_TYPE_PRESSURE", EventBus.getDefault())
        }

        /**
         * Keeps one live (isHistory false) daily total per watch and day. The day's live row is
         * deleted and the new total saved, so the last call of the day wins. Unlike saveStepData,
         * no event or Google Fit update is sent here.
         */
        fun saveStep(macAddress: String, week: Int, year: Int, month: Int, day: Int, step: Int, distance: Float, calories: Float) {
            val date = CodecDateUtils.parseDate("$year-$month-$day", "yyyy-MM-dd")
            StepBean().delete {
                equalTo("macAddress", macAddress)
                equalTo("year", year)
                equalTo("month", month)
                equalTo("day", day)
                equalTo("isHistory", false)
            }
            StepBean(macAddress, step, distance, calories, false, date, week, year, month, day).save()
        }

        /**
         * Applies saveStep's replace-the-live-total rule, with date fields taken from date and the
         * address from DeviceRepository. It returns without writing if no address is known. After
         * saving it posts UPDATE_TYPE_STEP with the date and passes steps, calories (first
         * argument 0) and distance (first argument 1) to GoogleFitManager.
         */
        fun saveStepData(date: Date, step: Int, distance: Float, calories: Float) {
            val bleAddress = DeviceRepository.getInstance().deviceInfo.bleAddress
            if (bleAddress.isEmpty()) return
            val week = DateUtils.getWeekOfYear(date)
            val year = DateUtils.getYear(date)
            val month = DateUtils.getMonth(date)
            val day = DateUtils.getDayOfMonth(date)
            AppLogger.Logger.logDebug("保存计步数据 date = $date")
            AppLogger.Logger.logDebug("保存计步数据 week = $week")
            StepBean().delete {
                equalTo("macAddress", bleAddress)
                equalTo("year", year)
                equalTo("month", month)
                equalTo("day", day)
                equalTo("isHistory", false)
            }
            StepBean(bleAddress, step, distance, calories, false, date, week, year, month, day).save()
            AppLogger.Logger.log("发送数据更新步数")
            EventBus.getDefault().post(MessageEvent("UPDATE_TYPE_STEP", date))
            GoogleFitManager.instance.insertOrUpdateStepData(step, date)
            GoogleFitManager.instance.insertOrUpdateCalorieData(0, calories, date)
            GoogleFitManager.instance.insertOrUpdateCalorieData(1, distance, date)
        }

        /**
         * Handles a live temperature. The reading is stamped with the current time and saved
         * unless it is 0 or below, or a row with the same address, second and value already
         * exists. A saved reading posts UPDATE_TYPE_TEMP.
         */
        fun saveCurrentTemp(temp: Float) {
            val macAddress = AppHelpers.getBleAddress()
            val date = Date()
            val week = DateUtils.getWeekOfYear(date)
            val year = DateUtils.getYear(date)
            val month = DateUtils.getMonth(date)
            val day = DateUtils.getDayOfMonth(date)
            val hour = DateUtils.getHourOfDay(date)
            val minute = DateUtils.getMinuteOfHour(date)
            val second = DateUtils.getSecond(date)
            val repeatTemps = TempBean().query {
                equalTo("macAddress", macAddress)
                equalTo("year", year)
                equalTo("month", month)
                equalTo("day", day)
                equalTo("hour", hour)
                equalTo("minute", minute)
                equalTo("second", second)
                equalTo("temp", temp)
            }
            if (temp > 0) {
                if (repeatTemps.isEmpty() || repeatTemps.first().temp != temp) {
                    TempBean(macAddress, temp, false, date, year, month, week, day, hour, minute, second).save()
                    AppLogger.Logger.log("saveCurrTemp  temp  $temp")
                    AppHelpers.postStringEvent("UPDATE_TYPE_TEMP", EventBus.getDefault())
                } else {
                    Logger.log("當前體溫重複數據")
                }
            }
        }

        /**
         * Parses watch GPS lines of the form year|month|day|hour|minute|second|height|lat|lon and
         * saves each as a point of sportId. Distance and speed are derived from the previous saved
         * point, and the first point gets distance 0 and speed 0. An empty line ends parsing, so
         * later lines are ignored. A line with fewer than nine fields or a non-numeric field
         * throws, leaving earlier points saved.
         */
        fun saveGpsRecords(arrayList: List<String>, sportId: Int, sportType: Int) {
            if (arrayList.isNotEmpty()) {
                var lat = 0.0
                var lon = 0.0
                var time = 0L
                val nowTime = DateUtils.formatDateTime(Date())
                val todayDate = nowTime.split(" ")[0].split("-")
                val todayYear = todayDate[0].toInt()
                val todayMonth = todayDate[1].toInt()
                val todayDay = todayDate[2].toInt()
                AppLogger.Logger.log("arrayList：${arrayList.size}")
                for (i in arrayList.indices) {
                    if (arrayList[i].isEmpty()) break
                    val gpsData = arrayList[i].split("|")
                    val year = gpsData[0].trim().toInt()
                    val month = gpsData[1].trim().toInt()
                    val day = gpsData[2].trim().toInt()
                    val hour = gpsData[3].trim().toInt()
                    val minute = gpsData[4].trim().toInt()
                    val second = gpsData[5].trim().toInt()
                    val height = gpsData[6].trim().toInt()
                    val tempLat = gpsData[7].trim().toDouble()
                    val tempLon = gpsData[8].trim().toDouble()
                    // Time parts are zero-padded and the date part goes through padDateString, so
                    // 7:4:9 becomes 07:04:09 to fit the HH:mm:ss pattern.
                    val hourStr = if (hour < 10) "0$hour" else "$hour"
                    val minuteStr = if (minute < 10) "0$minute" else "$minute"
                    val secondStr = if (second < 10) "0$second" else "$second"
                    val dateTime = "${DateUtils.padDateString("$year-$month-$day")} $hourStr:$minuteStr:$secondStr"
                    val date = DateUtils.stringToDate(dateTime, "yyyy-MM-dd HH:mm:ss")
                    val stampStr = DateUtils.dateStringToMillis(dateTime)
                    val currTime = stampStr.toLong()
                    var speed = 0
                    var distance = 0F
                    if (time != 0L) {
                        // Types listed in SportModelConstants.typeIds store time per distance as
                        // speed: 10 s over a distance of 25 gives round(10000 / 25) = 400.
                        if (sportType in SportModelConstants.typeIds) {
                            val timeDif = ((currTime - time) / 1000).toInt()
                            distance = AppHelper.calculateDistance(lat, lon, tempLat, tempLon)
                            // 时间差或距离为 0 的点直接跳过，不保存也不作为下一点的起点
                            if (timeDif == 0 || distance == 0F) continue
                            speed = Math.round((timeDif * 1000) / distance)
                        } else {
                            // Other types store distance divided by seconds, times 3.6. A distance
                            // of 25 over 10 s gives round(9.0) = 9. A zero time gap gives speed 0,
                            // but that point is still saved.
                            val timeDif = ((currTime - time) / 1000).toFloat()
                            distance = AppHelper.calculateDistance(lat, lon, tempLat, tempLon)
                            speed = if (timeDif != 0F) (distance / timeDif * 3.6F).roundToInt() else 0
                        }
                    }
                    time = stampStr.toLong()
                    // The distance is truncated to Int when stored, so 25.9 is saved as 25.
                    saveGps(sportId, date, tempLat, tempLon, height, distance.toInt(), speed)
                    AppLogger.Logger.log("arrayList：$i")
                    lat = tempLat
                    lon = tempLon
                }
            }
        }

        /**
         * Handles a history (isHistory true) oxygen reading for date. A duplicate is a row of this
         * watch with the same value at the same second. Unlike the live writer, this method does
         * not reject 0 and posts no event.
         */
        fun saveBloodOxygenHistory(value: Int, date: Date) {
            val bleAddress = DeviceRepository.getInstance().deviceInfo.bleAddress
            val year = DateUtils.getYear(date)
            val month = DateUtils.getMonth(date)
            val day = DateUtils.getDayOfMonth(date)
            val hour = DateUtils.getHourOfDay(date)
            val minute = DateUtils.getMinuteOfHour(date)
            val second = DateUtils.getSecond(date)
            val week = DateUtils.getWeekOfYear(date)
            val existing = BOBean().query {
                equalTo("macAddress", bleAddress)
                equalTo("bloodOxygen", value)
                equalTo("year", year)
                equalTo("month", month)
                equalTo("day", day)
                equalTo("hour", hour)
                equalTo("minute", minute)
                equalTo("second", second)
            }
            if (existing.isEmpty()) {
                BOBean(bleAddress, value, true, date, year, month, week, day, hour, minute, second).save()
                AppLogger.Logger.log(" 历史血氧保存  ")
            } else {
                AppLogger.Logger.log(" 历史血氧数据重复  ")
            }
        }

        /**
         * Handles history blood pressure for the given address, with duplicates found on the exact
         * date and both values. The row carries only day-level fields besides the full date, and
         * no event is posted.
         */
        fun saveBloodPressureHistory(macAddress: String, high: Int, low: Int, date: Date) {
            val year = DateUtils.getYear(date)
            val month = DateUtils.getMonth(date)
            val day = DateUtils.getDayOfMonth(date)
            val week = DateUtils.getWeekOfYear(date)
            val existing = BPBean().query {
                equalTo("macAddress", macAddress)
                equalTo("sbp", high)
                equalTo("dbp", low)
                equalTo("date", date)
            }
            if (existing.isEmpty()) {
                BPBean(macAddress, high, low, true, date, year, month, week, day).save()
                AppLogger.Logger.log(" 历史血压保存  ")
            } else {
                AppLogger.Logger.log(" 历史血压数据重复  ")
            }
        }

        /**
         * Handles a history heart rate. Values of 0 or below are dropped; otherwise the row is
         * saved unless this watch already has the same value at the same second.
         */
        fun saveHeartRateHistory(value: Int, date: Date) {
            if (value <= 0) return
            val bleAddress = DeviceRepository.getInstance().deviceInfo.bleAddress
            val year = DateUtils.getYear(date)
            val month = DateUtils.getMonth(date)
            val day = DateUtils.getDayOfMonth(date)
            val hour = DateUtils.getHourOfDay(date)
            val minute = DateUtils.getMinuteOfHour(date)
            val second = DateUtils.getSecond(date)
            val week = DateUtils.getWeekOfYear(date)
            val existing = HeartRateBean().query {
                equalTo("macAddress", bleAddress)
                equalTo("heartrate", value)
                equalTo("year", year)
                equalTo("month", month)
                equalTo("day", day)
                equalTo("hour", hour)
                equalTo("minute", minute)
                equalTo("second", second)
            }
            if (existing.isEmpty()) {
                HeartRateBean(bleAddress, value, true, date, year, month, week, day, hour, minute, second).save()
                AppLogger.Logger.log(" 历史心率保存  ")
            } else {
                AppLogger.Logger.log(" 历史心率数据重复  ")
            }
        }

        /**
         * Same as saveHeartRateHistory, but the time arrives as fields. The date comes from
         * parsing the unpadded text with yyyy-MM-dd HH:mm:ss, and week is taken as given rather
         * than derived. This path has no positive-value check.
         */
        fun saveHeartRateHistoryDetail(macAddress: String, week: Int, year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int, value: Int) {
            val date = CodecDateUtils.parseDate("$year-$month-$day $hour:$minute:$second", "yyyy-MM-dd HH:mm:ss")
            val existing = HeartRateBean().query {
                equalTo("macAddress", macAddress)
                equalTo("heartrate", value)
                equalTo("year", year)
                equalTo("month", month)
                equalTo("day", day)
                equalTo("hour", hour)
                equalTo("minute", minute)
                equalTo("second", second)
            }
            if (existing.isEmpty()) {
                HeartRateBean(macAddress, value, true, date, year, month, week, day, hour, minute, second).save()
                AppLogger.Logger.log(" 历史心率保存  ")
            } else {
                AppLogger.Logger.log(" 历史心率数据重复  ")
            }
        }

        /**
         * Saves a workout summary unless a row with the same address, start date, step count and
         * calories already exists. The duplicate check uses the macAddress argument, while the
         * saved row takes its address from DeviceRepository. heartArray, paceArray and
         * frequencyArray are set to null on the row.
         */
        fun saveSport(macAddress: String, year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int, model: Int, sportTime: Long, step: Int, distance: Float, calories: Float, maxHeart: Int, minHeart: Int, avgHeart: Int, maxFrequency: Int?, minFrequency: Int?, avgFrequency: Int?, maxPace: Int?, minPace: Int?, avgPace: Int?, heartArray: String?, paceArray: String?, frequencyArray: String?, gpsList: List<Any>?, deviceType: Int) {
            val date = CodecDateUtils.parseDate("$year-$month-$day $hour:$minute:$second", "yyyy-MM-dd HH:mm:ss")
            val week = DateUtils.getWeekOfYear(date)
            val existing = SportBean().query {
                equalTo("macAddress", macAddress)
                equalTo("date", date)
                equalTo("step", step)
                equalTo("calories", calories)
            }
            if (existing.isEmpty()) {
                val bleAddress = DeviceRepository.getInstance().deviceInfo.bleAddress
                val sportBean = SportBean().also {
                    it.id = it.IncrementaID()
                    it.date = date
                    it.macAddress = bleAddress
                    it.step = step
                    it.distance = distance
                    it.model = model
                    it.year = year
                    it.month = month
                    it.day = day
                    it.week = week
                    it.sportTime = sportTime
                    it.calories = calories
                    it.maxHeart = maxHeart
                    it.minHeart = minHeart
                    it.avgHeart = avgHeart
                    it.maxFrequency = maxFrequency
                    it.minFrequency = minFrequency
                    it.avgFrequency = avgFrequency
                    it.maxPace = maxPace
                    it.minPace = minPace
                    it.avgPace = avgPace
                    it.heartArray = null
                    it.paceArray = null
                    it.frequencyArray = null
                    it.deviceType = deviceType
                }
                AppLogger.Logger.log("DataManger sport $sportBean")
                // createOrUpdate writes by primary key, so the id from IncrementaID() decides
                // which row is written.
                sportBean.createOrUpdate()
                AppLogger.Logger.log("运动数据保存成功  $sportBean")
            } else {
                AppLogger.Logger.log("重复运动数据 ")
            }
        }

        /**
         * Saves one workout and its detail series, all linked through the new SportBean id. A
         * workout whose start date already exists for any watch is skipped entirely, details
         * included. Of the three array strings, only heartArray is stored.
         */
        fun saveSportWithDetails(date: Date, model: Int, sportTime: Long, step: Int, distance: Float, calories: Float, maxHeart: Int, minHeart: Int, avgHeart: Int, maxFrequency: Int?, minFrequency: Int?, avgFrequency: Int?, maxPace: Int?, minPace: Int?, avgPace: Int?, heartArray: String?, paceArray: String?, frequencyArray: String?, gpsList: List<Any>?, deviceType: Int, stepList: List<Any>?, heartRateList: List<Any>?, kilometerList: List<Any>?, swimList: List<Any>?) {
            AppLogger.Logger.log("gpsList个数：" + gpsList?.size)
            val existing = SportBean().query { equalTo("date", date) }
            val year = DateUtils.getYear(date)
            val month = DateUtils.getMonth(date)
            val day = DateUtils.getDayOfMonth(date)
            val week = DateUtils.getWeekOfYear(date)
            if (existing.isEmpty()) {
                val bleAddress = AppHelpers.getBleAddress()
                val sportBean = SportBean().also {
                    it.id = it.IncrementaID()
                    it.date = date
                    it.macAddress = bleAddress
                    it.step = step
                    it.distance = distance
                    it.model = model
                    it.year = year
                    it.month = month
                    it.day = day
                    it.week = week
                    it.sportTime = sportTime
                    it.calories = calories
                    it.maxHeart = maxHeart
                    it.minHeart = minHeart
                    it.avgHeart = avgHeart
                    it.maxFrequency = maxFrequency
                    it.minFrequency = minFrequency
                    it.avgFrequency = avgFrequency
                    it.maxPace = maxPace
                    it.minPace = minPace
                    it.avgPace = avgPace
                    it.heartArray = heartArray
                    it.paceArray = null
                    it.frequencyArray = null
                    it.deviceType = deviceType
                }
                AppLogger.Logger.log("DataManger sport $sportBean")
                sportBean.createOrUpdate()
                // 处理GPS数据
                gpsList?.let {
                    if (it.isNotEmpty()) {
                        val first = it.first()
                        // The element type is judged from the first element. Strings go through
                        // saveGpsRecords with the workout's model as the sport type, GpsBean items
                        // are copied point by point through saveGps, and anything else is only
                        // logged.
                        when (first) {
                            is String -> {
                                saveGpsRecords(it.map { item -> item.toString() }, sportBean.id, sportBean.model)
                            }
                            is GpsBean -> {
                                @Suppress("UNCHECKED_CAST")
                                (it as List<GpsBean>).forEach { gps ->
                                    saveGps(sportBean.id, gps.date, gps.latitude, gps.longitude, gps.height, gps.distance, gps.pace)
                                }
                            }
                            else -> {
                                // 处理其他类型
                                AppLogger.Logger.log("格式不正正確")
                            }
                        }
                    }
                }
                // 处理stepList
                stepList?.let {
                    if (it.isNotEmpty()) {
                        @Suppress("UNCHECKED_CAST")
                        it as List<StepRecord>
                        // The unchecked cast checks no elements. An item of another type throws
                        // ClassCastException when read, after the workout row and earlier items
                        // are already saved. map is used only for its side effect: each StepRecord
                        // becomes one SportStepBean with its timestamp, type, step and running
                        // total.
                        it.map { step ->
                            AppLogger.Logger.log("保存新运动步数：$step")
                            SportStepBean(sportBean.id, step.timestamp, step.type, step.step, step.stepTotal).save()
                        }
                    }
                }
                // 处理heartRateList
                heartRateList?.let {
                    if (it.isNotEmpty()) {
                        @Suppress("UNCHECKED_CAST")
                        it as List<HeartRateRecord>
                        it.map { heartRate ->
                            AppLogger.Logger.log("保存新运动心率：$heartRate")
                            // Heart-rate entries of 0 or less are not stored.
                            if (heartRate.heartRate > 0) {
                                SportHrBean(sportBean.id, heartRate.timestamp, heartRate.type, heartRate.heartRate).save()
                            }
                        }
                    }
                }
                // 处理kilometerList
                kilometerList?.let {
                    if (it.isNotEmpty()) {
                        @Suppress("UNCHECKED_CAST")
                        it as List<KilometerRecord>
                        // Kilometre markers pass longitude before latitude, in the
                        // SportKilometerBean constructor's order, along with the pace at that
                        // marker.
                        it.map { km ->
                            AppLogger.Logger.log("保存新运动公里牌：$km")
                            SportKilometerBean(sportBean.id, km.timestamp, km.longitude, km.latitude, km.pace).save()
                        }
                    }
                }
                // 处理swimList
                swimList?.let {
                    if (it.isNotEmpty()) {
                        @Suppress("UNCHECKED_CAST")
                        it as List<SwimRecord>
                        it.map { swim ->
                            AppLogger.Logger.log("保存新运动公里牌：$swim")
                            // Each swim record keeps its timestamp, times, ranges, calorie and bo
                            // values; the last SportSwimBean field is 0 for every row saved here.
                            SportSwimBean(sportBean.id, swim.timestamp, swim.times, swim.ranges, swim.calorie, swim.bo, 0).save()
                        }
                    }
                }
                AppLogger.Logger.log("运动数据保存成功  $sportBean")
            } else {
                AppLogger.Logger.log("重复运动数据 ")
            }
        }

        /**
         * Saves a history hourly step row, skipped if macAddress already has the same step count
         * in that hour; week comes from the caller. The saved row uses the DeviceRepository
         * address, and the date is parsed from unpadded text with yyyy-MM-dd HH.
         */
        fun saveStepHourly(macAddress: String, week: Int, year: Int, month: Int, day: Int, hour: Int, step: Int, distance: Float, calories: Float) {
            val date = CodecDateUtils.parseDate("$year-$month-$day $hour", "yyyy-MM-dd HH")
            val existing = StepBean().query {
                equalTo("macAddress", macAddress)
                equalTo("step", step)
                equalTo("year", year)
                equalTo("month", month)
                equalTo("day", day)
                equalTo("hour", hour)
            }
            if (existing.isEmpty()) {
                val bleAddress = DeviceRepository.getInstance().deviceInfo.bleAddress
                StepBean(bleAddress, step, distance, calories, true, date, week, year, month, day, hour).save()
            }
        }

        /**
         * Keeps one history step row per watch hour and only lets it grow. The first value for an
         * hour is saved and sent to Google Fit; a later value replaces the row only when it is
         * positive and larger. Example: 1200 stored for 14:00, then 1500 replaces it while 900
         * leaves 1200 in place.
         */
        fun saveDailyStep(date: Date, step: Int, distance: Float, calories: Float) {
            val week = DateUtils.getWeekOfYear(date)
            val year = DateUtils.getYear(date); val month = DateUtils.getMonth(date); val day = DateUtils.getDayOfMonth(date); val hour = DateUtils.getHourOfDay(date)
            AppLogger.Logger.logDebug("保存计步数据 date = $date")
            AppLogger.Logger.logDebug("保存计步数据 week = $week")
            val bleAddress = DeviceRepository.getInstance().deviceInfo.bleAddress
            // 零点的数据若不超过前一天的总步数则丢弃
            if (DateUtils.getHourOfDay(date) == 0) {
                val calendar = Calendar.getInstance().apply { time = date; add(Calendar.DAY_OF_MONTH, -1) }
                val yesterday = calendar.time
                var yestStepAll = 0
                val yestList = StepBean().querySorted("date", Sort.DESCENDING) {
                    equalTo("macAddress", bleAddress)
                    equalTo("year", DateUtils.getYear(yesterday))
                    equalTo("month", DateUtils.getMonth(yesterday))
                    equalTo("day", DateUtils.getDayOfMonth(yesterday))
                }
                for (l in yestList) {
                    yestStepAll += l.step
                }
                // Example: yesterday's rows sum to 8000. A value of 7000 or 8000 at hour 0 returns
                // here, while 8500 goes on to the hourly check.
                if (yestStepAll >= step) return
            }
            val stepList = StepBean().querySorted("date", Sort.DESCENDING) {
                equalTo("macAddress", bleAddress)
                equalTo("year", year)
                equalTo("month", month)
                equalTo("day", day)
                equalTo("hour", hour)
            }
            if (stepList.isEmpty()) {
                StepBean(bleAddress, step, distance, calories, true, date, week, year, month, day, hour).save()
                GoogleFitManager.instance.insertOrUpdateStepData(step, date)
                GoogleFitManager.instance.insertOrUpdateCalorieData(1, distance, date)
                GoogleFitManager.instance.insertOrUpdateCalorieData(0, calories, date)
            } else {
                // A replacement first deletes every row of that hour, so rows from earlier writes
                // collapse into one. Google Fit is not updated on this branch.
                val stepBean1 = stepList.first()
                if (step > 0 && stepBean1.step < step) {
                    StepBean().delete {
                        equalTo("macAddress", bleAddress)
                        equalTo("year", year)
                        equalTo("month", month)
                        equalTo("day", day)
                        equalTo("hour", hour)
                    }
                    StepBean(bleAddress, step, distance, calories, true, date, week, year, month, day, hour).save()
                }
            }
        }
    }
}
