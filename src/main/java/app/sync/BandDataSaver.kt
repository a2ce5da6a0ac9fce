/*
 * Turns record lists from several band families into stored health data, one list per call. Step,
 * heart-rate and sport records go to HealthDataStore or become Realm beans saved through the
 * krealmextensions save call. Sleep savers store each day's totals first, then read that day's
 * segment rows back from a greenDAO table and store each one with a computed duration.
 * Blood-oxygen, blood-pressure and temperature savers first query existing Realm rows to skip
 * repeats. After storing a new current reading they post a string event on the default EventBus.
 * The object holds no state of its own, so calls are independent and can come in any order.
 */
package app.sync

import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.BOBean
import com.dradanor.orunningplus.bean.BPBean
import com.dradanor.orunningplus.bean.HeartRateBean
import com.dradanor.orunningplus.bean.TempBean
import com.vicpin.krealmextensions.query
import com.vicpin.krealmextensions.querySorted
import com.vicpin.krealmextensions.save

import data.greendao.dao.BLESleepDao
import data.greendao.dao.BleGPSDao
import data.greendao.dao.FitCloudSleepDao
import data.greendao.dao.Sleep2503Dao
import data.greendao.dao.SleepDao
import data.greendao.dao.ZHECGSleepDao

import app.data.dao.DaoManager
import app.device.HealthDataStore
import app.device.HistoryTempQuery
import app.device.QueryBloodOxygenByTime
import app.device.QueryNonHistoryByMac
import app.device.QueryNonHistoryByMacSorted
import app.device.QueryTempByTime
import app.helpers.AppHelpers
import app.util.AppLogger
import app.util.DateUtils

import i.a.a.ActivitySegment
import app.data.entity.BloodOxygenRecord
import app.data.entity.BloodPressureRecord
import app.data.entity.BleHeartRateRecord
import app.data.entity.BleSleepRecord
import app.data.entity.BleStepRecord
import app.data.entity.FitCloudHeartRateRecord
import app.data.entity.FitCloudSportRecord
import app.data.entity.FitCloudStepRecord
import app.data.entity.HeartRate2502Record
import app.data.entity.HeartRate2503Record
import i.a.a.SportRecord
import app.data.entity.Sleep2502Record
import app.data.entity.Sleep2503Record
import app.data.entity.Sport2503Record
import app.data.entity.Step2502Record
import app.data.entity.StepC2502Record
import app.data.entity.Step2503Record
import i.a.a.TemperatureRecord
import app.data.entity.ZhEcgHeartRateRecord
import app.data.entity.ZhEcgSleepRecord
import app.data.entity.ZhEcgStepRecord

import io.realm.Sort
import org.greenrobot.eventbus.EventBus

// 数据保存工具：用于保存各种设备数据到本地数据库
object BandDataSaver {

/**
 * 保存2502类型步数数据
 * @param step2502C 步数数据列表
 */
fun saveSteps2502(step2502C: List<StepC2502Record>) {
    // Each record with a positive step count is stored once, and the others are dropped without a
    // log line. The subsection flag picks the hourly store, which also receives dateHour, over the
    // daily total.
    for (step in step2502C) {
        // The converted count is used only for the test below. The store calls convert step.step
        // again, which gives the same value.
        val steps = step.step.toInt()
        if (steps > 0) {
            if (step.subsection) {
                // 保存小时步数
                HealthDataStore.saveStepHourly(
                    step.bleMac,                               // MAC地址
                    step.dateWeek.toInt(),                     // 日期-周
                    step.dateYear.toInt(),                     // 日期-年
                    step.dateMonth.toInt(),                    // 日期-月
                    step.dateDay.toInt(),                      // 日期-日
                    step.dateHour.toInt(),                     // 时间-时
                    step.step.toInt(),                         // 步数
                    step.distance.toFloat(),                   // 距离
                    step.calories.toFloat()                    // 卡路里
                )
            } else {
                // 保存每日步数
                HealthDataStore.saveStep(
                    step.bleMac,                               // MAC地址
                    step.dateWeek.toInt(),                     // 日期-周
                    step.dateYear.toInt(),                     // 日期-年
                    step.dateMonth.toInt(),                    // 日期-月
                    step.dateDay.toInt(),                      // 日期-日
                    step.step.toInt(),                         // 步数
                    step.distance.toFloat(),                   // 距离
                    step.calories.toFloat()                    // 卡路里
                )
            }
        }
    }
}

/**
 * 保存血压心率数据
 * @param hR2502 心率数据列表
 */
fun saveBmpHeartRates(hR2502: List<HeartRate2502Record>) {
    // Only readings above zero are kept. Each one becomes a new HeartRateBean saved through the
    // Realm save extension, with no lookup for an existing row first.
    for (heartRate in hR2502) {
        val rate = heartRate.bmp.toInt()
        if (rate > 0) {
            // The date string is built from the raw year, month and day fields with a fixed
            // midnight time. Every reading from one day therefore shares one parsed date, and the
            // hour, minute and second given to the bean are all 0 to match.
            val dateStr = "${heartRate.dateYear}-${heartRate.dateMonth}-${heartRate.dateDay} 0:0:0"
            // 保存心率记录
            HeartRateBean(
                    heartRate.bleMac,                          // MAC地址
                    rate,                                      // 心率值
                    false,
                    app.protocol.codec.DateUtils.parseDate(dateStr, "yyyy-MM-dd HH:mm:ss"),
                    heartRate.dateYear.toInt(),                // 年
                    heartRate.dateMonth.toInt(),               // 月
                    heartRate.dateWeek.toInt(),                // 周
                    heartRate.dateDay.toInt(),                 // 日
                    0,                                         // 时
                    0,                                         // 分
                    0                                          // 秒
                ).save()
        }
    }
}

/**
 * 保存2502类型步数记录
 * @param step2502 步数数据列表
 */
fun saveStep2502Steps(step2502: List<Step2502Record>) {
    // Follows the same flow as saveSteps2502 for Step2502Record, whose fields are named steps and
    // calorie. Subsection true sends the record to hourly storage with dateHour, and false sends
    // it to the daily total. Non-positive counts are skipped.
    for (step in step2502) {
        val steps = step.steps.toInt()
        if (steps > 0) {
            if (step.subsection) {
                // 保存小时步数
                HealthDataStore.saveStepHourly(
                    step.bleMac,                               // MAC地址
                    step.dateWeek.toInt(),                     // 日期-周
                    step.dateYear.toInt(),                     // 日期-年
                    step.dateMonth.toInt(),                    // 日期-月
                    step.dateDay.toInt(),                      // 日期-日
                    step.dateHour.toInt(),                     // 时间-时
                    step.steps.toInt(),                        // 步数
                    step.distance.toFloat(),                   // 距离
                    step.calorie.toFloat()                     // 卡路里
                )
            } else {
                // 保存每日步数
                HealthDataStore.saveStep(
                    step.bleMac,                               // MAC地址
                    step.dateWeek.toInt(),                     // 日期-周
                    step.dateYear.toInt(),                     // 日期-年
                    step.dateMonth.toInt(),                    // 日期-月
                    step.dateDay.toInt(),                      // 日期-日
                    step.steps.toInt(),                        // 步数
                    step.distance.toFloat(),                   // 距离
                    step.calorie.toFloat()                     // 卡路里
                )
            }
        }
    }
}

/**
 * 保存2503类型心率数据
 * @param hR2503 心率数据列表
 */
fun saveHeartRate2503(hR2503: List<HeartRate2503Record>) {
    // Readings at or below zero are skipped. For the rest, the history flag picks the target:
    // history readings go to the hourly detail store, and the others become a day-level
    // HeartRateBean.
    for (heartRate in hR2503) {
        val rate = heartRate.heartRate.toInt()
        if (rate > 0) {
            // History detail rows keep the record's hour, but minute and second are passed as 0.
            // Two readings in the same hour therefore carry identical time fields.
            if (heartRate.history) {
                // 保存详细心率历史记录
                HealthDataStore.saveHeartRateHistoryDetail(
                    heartRate.bleMac,            // MAC地址
                    heartRate.dateWeek.toInt(),  // 日期-周
                    heartRate.dateYear.toInt(),  // 日期-年
                    heartRate.dateMonth.toInt(), // 日期-月
                    heartRate.dateDay.toInt(),   // 日期-日
                    heartRate.dateHour.toInt(),  // 时间-时
                    0,                // 分
                    0,                // 秒
                    rate                  // 心率值
                )
            } else {
                // Non-history readings are stamped at midnight of the record's day, the same way
                // saveBmpHeartRates does it, so the bean's hour, minute and second are 0.
                val dateStr = "${heartRate.dateYear}-${heartRate.dateMonth}-${heartRate.dateDay} 0:0:0"
                // 保存心率记录
                HeartRateBean(
                        heartRate.bleMac,                      // MAC地址
                        rate,                                  // 心率值
                        false,
                        app.protocol.codec.DateUtils.parseDate(dateStr, "yyyy-MM-dd HH:mm:ss"),
                        heartRate.dateYear.toInt(),            // 年
                        heartRate.dateMonth.toInt(),           // 月
                        heartRate.dateWeek.toInt(),            // 周
                        heartRate.dateDay.toInt(),             // 日
                        0,                                     // 时
                        0,                                     // 分
                        0                                      // 秒
                    ).save()
            }
        }
    }
}

/**
 * 保存睡眠数据
 * @param sleep2503 睡眠记录列表
 */
fun saveSleep2503(sleep2503: List<Sleep2503Record>) {
    // Each daily record is stored as totals first. Then the segment rows for the same day are read
    // from the greenDAO Sleep2503 table and stored one by one, so the segments come from that
    // table and not from the list passed in.
    for (sleep in sleep2503) {
        // 保存主睡眠记录
        HealthDataStore.saveSleep(
            sleep.bleMac,                 // MAC地址
            sleep.dateYear.toInt(),       // 日期-年
            sleep.dateMonth.toInt(),      // 日期-月
            sleep.dateDay.toInt(),        // 日期-日
            sleep.dateWeek.toInt(),       // 日期-周
            sleep.light.toInt(),          // 浅睡
            sleep.deep.toInt(),           // 深睡
            sleep.sober.toInt()           // 清醒
        )
        // 保存分段睡眠记录
        val subKList = DaoManager.getInstance(OSportApplciation.getContext()).sleep2503Dao.queryBuilder()
            .where(Sleep2503Dao.Properties.DateYear.eq(sleep.dateYear))
            .where(Sleep2503Dao.Properties.DateMonth.eq(sleep.dateMonth))
            .where(Sleep2503Dao.Properties.DateDay.eq(sleep.dateDay))
            .where(Sleep2503Dao.Properties.Subsection.eq(true))
            .build()
            .list()
        // subKList holds the rows whose year, month and day equal this record's and whose
        // Subsection is true. The query has no MAC condition. An empty result stores no segments,
        // and the daily totals stay saved.
        for (subSleep in subKList) {
            app.protocol.codec.DateUtils.parseDate("${subSleep.dateYear}-${subSleep.dateMonth}-${subSleep.dateDay} ${subSleep.dateHour}:${subSleep.dateMin}", "yyyy-MM-dd HH:mm")
            // Gives the segment's start as minutes since midnight. For example, a segment at 06:30
            // gives 6 × 60 + 30 = 390, which is kept as is.
            var duration = ((subSleep.dateHour.toInt() * 60) + subSleep.dateMin.toInt() - 0)
            // Values above 1200 become minutes left until midnight. For example, 23:10 gives 1390,
            // then 1440 − 1390 = 50. A segment at exactly 20:00 gives 1200 and is not changed.
            if (duration > 1200) {
                duration = 1440 - duration
            }
            // Each segment is stored under the parent record's MAC and date, together with the
            // segment's own hour, minute and mode and the computed duration.
            HealthDataStore.saveSleepSegment(
                sleep.bleMac,                 // MAC地址
                sleep.dateYear.toInt(),       // 日期-年
                sleep.dateMonth.toInt(),      // 日期-月
                sleep.dateDay.toInt(),        // 日期-日
                subSleep.dateHour.toInt(),       // 时间-时
                subSleep.dateMin.toInt(),        // 时间-分
                subSleep.sleepMode.toInt(),      // 睡眠模式
                duration                      // 分钟数
            )
        }
    }
}

/**
 * 保存2503类型步数记录
 * @param step2503 步数数据列表
 */
fun saveStep2503Steps(step2503: List<Step2503Record>) {
    // Works like the 2502 step savers, but the branch depends on history rather than subsection.
    // History records become hourly rows keyed by dateHour, and the others become daily totals.
    // Counts at or below zero are dropped.
    for (step in step2503) {
        val steps = step.steps.toInt()
        if (steps > 0) {
            if (step.history) {
                HealthDataStore.saveStepHourly(
                    step.bleMac,                               // MAC地址
                    step.dateWeek.toInt(),                     // 日期-周
                    step.dateYear.toInt(),                     // 日期-年
                    step.dateMonth.toInt(),                    // 日期-月
                    step.dateDay.toInt(),                      // 日期-日
                    step.dateHour.toInt(),                     // 时间-时
                    step.steps.toInt(),                        // 步数
                    step.distance.toFloat(),                   // 距离
                    step.calorie.toFloat()                     // 卡路里
                )
            } else {
                HealthDataStore.saveStep(
                    step.bleMac,                               // MAC地址
                    step.dateWeek.toInt(),                     // 日期-周
                    step.dateYear.toInt(),                     // 日期-年
                    step.dateMonth.toInt(),                    // 日期-月
                    step.dateDay.toInt(),                      // 日期-日
                    step.steps.toInt(),                        // 步数
                    step.distance.toFloat(),                   // 距离
                    step.calorie.toFloat()                     // 卡路里
                )
            }
        }
    }
}

/**
 * 保存血氧数据
 * @param bleBOS 血氧数据列表
 */
fun saveBloodOxygen(bleBOS: List<BloodOxygenRecord>) {
    // Each reading's dateTime string is parsed once. The parsed value feeds both the duplicate
    // lookup and every date field of the stored bean.
    for (oxygen in bleBOS) {
        val dateStr = app.protocol.codec.DateUtils.parseDate(oxygen.dateTime, "yyyy-MM-dd HH:mm:ss")
        // History readings are checked against exact matches already stored. Current readings are
        // compared only with the newest stored current reading for the same MAC.
        if (oxygen.history) {
            val bo = oxygen.bloodOxygen.toInt()
            // The lookup matches MAC, value and every time field down to the second. Only an empty
            // result lets the reading be saved, so a history batch received twice stores each
            // reading once. This branch applies no positive-value test.
            if (BOBean().query(QueryBloodOxygenByTime(
                        oxygen.bleMac,
                        bo,
                        DateUtils.getYear(dateStr),
                        DateUtils.getMonth(dateStr),
                        DateUtils.getDayOfMonth(dateStr),
                        DateUtils.getHourOfDay(dateStr),
                        DateUtils.getMinuteOfHour(dateStr),
                        DateUtils.getSecond(dateStr)
                    )).isEmpty()
            ) {
                // The bean is saved with the history flag true. Week of year and the other date
                // parts all come from app.util.DateUtils, applied to the same parsed date.
                BOBean(
                        oxygen.bleMac,                        // MAC
                        bo,                                   // 血氧值
                        true,                                 // 是否历史数据
                        dateStr,                              // 日期
                        DateUtils.getYear(dateStr),           // 年
                        DateUtils.getMonth(dateStr),          // 月
                        DateUtils.getWeekOfYear(dateStr),     // 周
                        DateUtils.getDayOfMonth(dateStr),     // 日
                        DateUtils.getHourOfDay(dateStr),      // 时
                        DateUtils.getMinuteOfHour(dateStr),   // 分
                        DateUtils.getSecond(dateStr)          // 秒
                    ).save()
                AppLogger.log(" 历史血氧保存  ")
            } else {
                AppLogger.log(" 历史血氧数据重复  ")
            }
        } else {
            // Current, non-history path: the value is converted once, then used for the range
            // test, the comparison and the stored bean.
            val bo = oxygen.bloodOxygen.toInt()
            // The sorted lookup runs before the bo > 0 test, so it also runs for readings that are
            // then dropped. Because of the DESCENDING sort on date, first() is the newest stored
            // row.
            val dayBos: List<BOBean> = BOBean().querySorted("date",
                Sort.DESCENDING,
                QueryNonHistoryByMac(oxygen.bleMac))
            // Readings at or below zero are dropped here with no log and no event.
            if (bo > 0) {
                // The reading goes to q when nothing is stored yet, or when its value differs from
                // the newest stored reading (first of the list sorted by date descending). An equal value is logged
                // and skipped.
                if (dayBos.isEmpty() || dayBos.first().bloodOxygen != bo) {
                    // Year, month and day come from the codec DateUtils helpers, while week, hour,
                    // minute and second come from app.util.DateUtils. Both are applied to the same
                    // parsed date.
                    BOBean(
                            oxygen.bleMac,        // MAC
                            bo,                   // 血氧值
                            false,                // 是否历史数据
                            dateStr,              // 日期
                            app.protocol.codec.DateUtils.year(dateStr),    // 年
                            app.protocol.codec.DateUtils.month(dateStr),   // 月
                            DateUtils.getWeekOfYear(dateStr),     // 周
                            app.protocol.codec.DateUtils.day(dateStr),     // 日
                            DateUtils.getHourOfDay(dateStr),      // 时
                            DateUtils.getMinuteOfHour(dateStr),   // 分
                            DateUtils.getSecond(dateStr)          // 秒
                        ).save()
                    AppLogger.log("saveCurrBO  bo  $bo")
                    // Posted only after a new current reading is stored. Repeats and dropped
                    // readings post nothing, so listeners of UPDATE_TYPE_BO see one event per
                    // stored value.
                    AppHelpers.postStringEvent("UPDATE_TYPE_BO", EventBus.getDefault())
                } else {
                    AppLogger.log("當前血氧無效數據")
                }
            }
        }
    }
}

/**
 * 保存血压数据
 * @param bleBPS 血压数据列表
 */
fun saveBloodPressure(bleBPS: List<BloodPressureRecord>) {
    // Parsing happens for both branches. History pairs go straight to the store with systolic,
    // diastolic and the parsed date, with no lookup or range test in this function.
    for (pressure in bleBPS) {
        val dateStr = app.protocol.codec.DateUtils.parseDate(pressure.dateTime, "yyyy-MM-dd HH:mm:ss")
        if (pressure.history) {
            HealthDataStore.saveBloodPressureHistory(
                pressure.bleMac,
                pressure.ecgSBP.toInt(),
                pressure.ecgDBP.toInt(),
                dateStr
            )
        } else {
            // Systolic and diastolic are converted once. They are reused for the range test, the
            // comparison with the newest row and the stored bean.
            val hightBp = pressure.ecgSBP.toInt()
            val lowBp = pressure.ecgDBP.toInt()
            // As with blood oxygen, the sorted lookup runs before the range test. first() of the
            // DESCENDING result is the newest stored current pair.
            val dayBps: List<BPBean> = BPBean().querySorted("date",
                Sort.DESCENDING,
                QueryNonHistoryByMacSorted(pressure.bleMac))
            // Both values must be positive, so a reading of 120/0 is dropped with no log. For
            // example, if the newest stored pair is 120/80, an incoming 120/85 is saved, while
            // another 120/80 logs a repeat.
            if (hightBp > 0 && lowBp > 0) {
                // A reading is skipped only when both values equal those of the newest stored reading. A
                // change in either value sends the pair to q.
                if (dayBps.isEmpty() || !(dayBps.first().sbp == hightBp && dayBps.first().dbp == lowBp)) {
                    // BPBean receives date parts only down to the day. The exact time of the
                    // reading is carried only in the parsed dateStr.
                    BPBean(
                            pressure.bleMac,       // MAC
                            hightBp,               // 收缩压
                            lowBp,                 // 舒张压
                            false,                 // 是否历史数据
                            dateStr,               // 日期
                            DateUtils.getYear(dateStr),           // 年
                            DateUtils.getMonth(dateStr),         // 月
                            DateUtils.getWeekOfYear(dateStr),     // 周
                            DateUtils.getDayOfMonth(dateStr)      // 日
                        ).save()
                    AppLogger.log("saveCurrBP  hightBp  $hightBp  lowBp $lowBp")
                    // After each stored current pair, an UPDATE_TYPE_BP string event is posted on
                    // the default EventBus. Skipped or dropped pairs post nothing.
                    AppHelpers.postStringEvent("UPDATE_TYPE_BP", EventBus.getDefault())
                } else {
                    AppLogger.log("當前血压力無效數據")
                }
            }
        }
    }
}

/**
 * 保存体温数据
 * @param bleTempS 体温数据列表
 */
fun saveTemperature(bleTempS: List<TemperatureRecord>) {
    // Each reading's dateTime is parsed once. The result feeds the lookups and all date fields of
    // the saved TempBean.
    for (temp in bleTempS) {
        val dateStr = app.protocol.codec.DateUtils.parseDate(temp.dateTime, "yyyy-MM-dd HH:mm:ss")
        if (temp.history) {
            // The history lookup matches MAC, every time field and the value itself. A match logs
            // a repeat and stores nothing. Otherwise the reading is saved only when above 0, so a
            // non-positive history value with no match is dropped without a log.
            if (TempBean().querySorted("date",
                    Sort.DESCENDING,
                    HistoryTempQuery(
                        temp.bleMac,
                        DateUtils.getYear(dateStr),
                        DateUtils.getMonth(dateStr),
                        DateUtils.getDayOfMonth(dateStr),
                        DateUtils.getHourOfDay(dateStr),
                        DateUtils.getMinuteOfHour(dateStr),
                        DateUtils.getSecond(dateStr),
                        temp.temp.toFloat()
                    )).isNotEmpty()
            ) {
                AppLogger.log("體溫重複數據")
            } else if (temp.temp.toFloat() > 0f) {
                // The bean is saved with the history flag true. Week of year and the time fields
                // come from app.util.DateUtils applied to the same parsed date.
                TempBean(
                        temp.bleMac,                          // MAC
                        temp.temp.toFloat(),                  // 体温值
                        true,                                 // 是否历史数据
                        dateStr,                              // 日期
                        DateUtils.getYear(dateStr),           // 年
                        DateUtils.getMonth(dateStr),          // 月
                        DateUtils.getWeekOfYear(dateStr),     // 周
                        DateUtils.getDayOfMonth(dateStr),     // 日
                        DateUtils.getHourOfDay(dateStr),      // 时
                        DateUtils.getMinuteOfHour(dateStr),   // 分
                        DateUtils.getSecond(dateStr)          // 秒
                    ).save()
            }
        } else {
            // Current path: the converted value is reused for the lookup, the range test, the
            // comparison and the stored bean.
            val newTemp = temp.temp.toFloat()
            // The lookup uses the codec year, month and day, the app.util hour, minute and second,
            // and newTemp as its last condition. It runs before the range test.
            val dayTemps = TempBean().query(QueryTempByTime(
                    temp.bleMac,
                    app.protocol.codec.DateUtils.year(dateStr),
                    app.protocol.codec.DateUtils.month(dateStr),
                    app.protocol.codec.DateUtils.day(dateStr),
                    DateUtils.getHourOfDay(dateStr),
                    DateUtils.getMinuteOfHour(dateStr),
                    DateUtils.getSecond(dateStr),
                    newTemp
                ))
            // Readings at or below zero are dropped here with no log or event.
            if (newTemp > 0f) {
                // A reading is stored when the lookup returned nothing, or when the temp of its
                // last entry differs from newTemp. Otherwise it logs a repeat and stores nothing.
                if (dayTemps.isEmpty() || dayTemps.last().temp != newTemp) {
                    TempBean(
                            temp.bleMac,                      // MAC
                            newTemp,                          // 体温值
                            false,                            // 是否历史数据
                            dateStr,                          // 日期
                            app.protocol.codec.DateUtils.year(dateStr),    // 年
                            app.protocol.codec.DateUtils.month(dateStr),   // 月
                            DateUtils.getWeekOfYear(dateStr),         // 周
                            app.protocol.codec.DateUtils.day(dateStr),     // 日
                            DateUtils.getHourOfDay(dateStr),      // 时
                            DateUtils.getMinuteOfHour(dateStr),   // 分
                            DateUtils.getSecond(dateStr)          // 秒
                        ).save()
                    AppLogger.log("saveCurrTemp  temp  $newTemp")
                    // An UPDATE_TYPE_TEMP string event follows each stored current reading.
                    // Repeats and dropped readings post nothing.
                    AppHelpers.postStringEvent("UPDATE_TYPE_TEMP", EventBus.getDefault())
                } else {
                    AppLogger.log("當前體溫重複數據")
                }
            }
        }
    }
}

/**
 * 保存蓝牙睡眠数据
 * @param bleSleeps 睡眠数据列表
 */
fun saveBleSleeps(bleSleeps: List<BleSleepRecord>) {
    // Follows the same two-stage flow as saveSleep2503: the daily totals for light, deep and sober
    // are stored first, and then that day's segments.
    for (sleep in bleSleeps) {
        HealthDataStore.saveSleep(
            sleep.bleMac,                 // MAC地址
            sleep.dateYear.toInt(),       // 日期-年
            sleep.dateMonth.toInt(),      // 日期-月
            sleep.dateDay.toInt(),        // 日期-日
            sleep.dateWeek.toInt(),       // 日期-周
            sleep.light.toInt(),          // 浅睡
            sleep.deep.toInt(),           // 深睡
            sleep.sober.toInt()           // 清醒
        )
        // This variant reads its segment rows from the FitCloud sleep table, filtered by year,
        // month, day and Subsection only.
        val subKList = DaoManager.getInstance(OSportApplciation.getContext()).fitCloudSleepDao.queryBuilder()
            .where(FitCloudSleepDao.Properties.DateYear.eq(sleep.dateYear))
            .where(FitCloudSleepDao.Properties.DateMonth.eq(sleep.dateMonth))
            .where(FitCloudSleepDao.Properties.DateDay.eq(sleep.dateDay))
            .where(FitCloudSleepDao.Properties.Subsection.eq(true))
            .build()
            .list()
        for (subSleep in subKList) {
            app.protocol.codec.DateUtils.parseDate("${subSleep.dateYear}-${subSleep.dateMonth}-${subSleep.dateDay} ${subSleep.dateHour}:${subSleep.dateMin}", "yyyy-MM-dd HH:mm")
            // Computes duration with the same rule as saveSleep2503: minutes since midnight, and
            // values above 1200 become 1440 minus that value.
            var duration = ((subSleep.dateHour.toInt() * 60) + subSleep.dateMin.toInt() - 0)
            if (duration > 1200) {
                duration = 1440 - duration
            }
            // The mode passed here is the parent record's sleepMode. Every segment of the day is
            // therefore stored with the same mode, while hour, minute and duration vary per
            // segment.
            HealthDataStore.saveSleepSegment(
                sleep.bleMac,                 // MAC地址
                sleep.dateYear.toInt(),       // 日期-年
                sleep.dateMonth.toInt(),      // 日期-月
                sleep.dateDay.toInt(),        // 日期-日
                subSleep.dateHour.toInt(),       // 时间-时
                subSleep.dateMin.toInt(),        // 时间-分
                sleep.sleepMode.toInt(),      // 睡眠模式
                duration                      // 分钟数
            )
        }
    }
}

/**
 * 保存睡眠数据
 * @param sleep 睡眠记录列表
 */
fun saveSleepRecords(sleep: List<Sleep2502Record>) {
    // For Sleep2502Record, light and deep go into the daily total. Segments are then read from the
    // greenDAO Sleep table for the same date.
    for (sleep2 in sleep) {
        HealthDataStore.saveSleep(
            sleep2.bleMac,                // MAC地址
            sleep2.dateYear.toInt(),      // 日期-年
            sleep2.dateMonth.toInt(),     // 日期-月
            sleep2.dateDay.toInt(),       // 日期-日
            sleep2.dateWeek.toInt(),      // 日期-周
            sleep2.light.toInt(),         // 浅睡
            sleep2.deep.toInt(),          // 深睡
            0                             // 清醒 - 此处设为0
        )
        // 保存分段睡眠记录
        val subKList = DaoManager.getInstance(OSportApplciation.getContext())
            .sleepDao.queryBuilder()
            .where(SleepDao.Properties.DateYear.eq(sleep2.dateYear))
            .where(SleepDao.Properties.DateMonth.eq(sleep2.dateMonth))
            .where(SleepDao.Properties.DateDay.eq(sleep2.dateDay))
            .where(SleepDao.Properties.Subsection.eq(true))
            .build()
            .list()
        // Segment rows are matched by year, month, day and Subsection true. When none are found,
        // only the daily total is kept.
        for (subSleep in subKList) {
            app.protocol.codec.DateUtils.parseDate("${subSleep.dateYear}-${subSleep.dateMonth}-${subSleep.dateDay} ${subSleep.dateHour}:${subSleep.dateMin}", "yyyy-MM-dd HH:mm")
            // Duration example: a segment at 22:00 gives 1320, which is above 1200, so it becomes
            // 1440 − 1320 = 120.
            var duration = ((subSleep.dateHour.toInt() * 60) + subSleep.dateMin.toInt() - 0)
            if (duration > 1200) {
                duration = 1440 - duration
            }
            // Segment mode here comes from the row's mode field, while MAC and date come from the
            // parent record.
            HealthDataStore.saveSleepSegment(
                sleep2.bleMac,                // MAC地址
                sleep2.dateYear.toInt(),      // 日期-年
                sleep2.dateMonth.toInt(),     // 日期-月
                sleep2.dateDay.toInt(),       // 日期-日
                subSleep.dateHour.toInt(),      // 时间-时
                subSleep.dateMin.toInt(),       // 时间-分
                subSleep.mode.toInt(),          // 睡眠模式
                duration                      // 分钟数
            )
        }
    }
}

/**
 * 保存ZH ECG睡眠数据
 * @param zhecgSleep 睡眠数据列表
 */
fun saveZhecgSleep(zhecgSleep: List<ZhEcgSleepRecord>) {
    // ZH ECG sleep follows the same flow: first the daily totals, then the segment rows read from
    // the ZHECGSleepDao table for the same date.
    for (sleep in zhecgSleep) {
        HealthDataStore.saveSleep(
            sleep.bleMac,                 // MAC地址
            sleep.dateYear.toInt(),       // 日期-年
            sleep.dateMonth.toInt(),      // 日期-月
            sleep.dateDay.toInt(),        // 日期-日
            sleep.dateWeek.toInt(),       // 日期-周
            sleep.light.toInt(),          // 浅睡
            sleep.deep.toInt(),           // 深睡
            sleep.sober.toInt()           // 清醒
        )
        val sleepList = DaoManager.getInstance(OSportApplciation.getContext()).zhEcgSleepDao.queryBuilder()
            .where(ZHECGSleepDao.Properties.DateYear.eq(sleep.dateYear))
            .where(ZHECGSleepDao.Properties.DateMonth.eq(sleep.dateMonth))
            .where(ZHECGSleepDao.Properties.DateDay.eq(sleep.dateDay))
            .where(ZHECGSleepDao.Properties.Subsection.eq(true))
            .build()
            .list()
        // Each segment row gives hour, minute and sleepModel, and the parent record gives MAC and
        // date.
        for (subSleep in sleepList) {
            app.protocol.codec.DateUtils.parseDate("${subSleep.dateYear}-${subSleep.dateMonth}-${subSleep.dateDay} ${subSleep.dateHour}:${subSleep.dateMin}", "yyyy-MM-dd HH:mm")
            // Duration example: 01:45 gives 105, which stays unchanged because it is not above
            // 1200.
            var duration = ((subSleep.dateHour.toInt() * 60) + subSleep.dateMin.toInt() - 0)
            if (duration > 1200) {
                duration = 1440 - duration
            }
            HealthDataStore.saveSleepSegment(
                sleep.bleMac,                 // MAC地址
                sleep.dateYear.toInt(),       // 日期-年
                sleep.dateMonth.toInt(),      // 日期-月
                sleep.dateDay.toInt(),        // 日期-日
                subSleep.dateHour.toInt(),       // 时间-时
                subSleep.dateMin.toInt(),        // 时间-分
                subSleep.sleepModel.toInt(),     // 睡眠模式
                duration                      // 分钟数
            )
        }
    }
}

/**
 * 保存FitCloud心率数据
 * @param fitcHR 心率数据列表
 */
fun saveFitcHeartRate(fitcHR: List<FitCloudHeartRateRecord>) {
    // Follows the same flow as saveHeartRate2503. Readings above zero are split by history: hourly
    // detail rows with minute and second 0, or day-level HeartRateBeans stamped at midnight.
    for (heartRate in fitcHR) {
        val rate = heartRate.heartRate.toInt()
        if (rate > 0) {
            if (heartRate.history) {
                // 保存详细心率历史记录
                HealthDataStore.saveHeartRateHistoryDetail(
                    heartRate.bleMac,            // MAC地址
                    heartRate.dateWeek.toInt(),  // 日期-周
                    heartRate.dateYear.toInt(),  // 日期-年
                    heartRate.dateMonth.toInt(), // 日期-月
                    heartRate.dateDay.toInt(),   // 日期-日
                    heartRate.dateHour.toInt(),  // 时间-时
                    0,                  // 分
                    0,                  // 秒
                    rate                    // 心率值
                )
            } else {
                // The midnight date string is parsed with the seconds pattern, and the bean's
                // hour, minute and second are 0, so readings from one day share one date.
                val dateStr = "${heartRate.dateYear}-${heartRate.dateMonth}-${heartRate.dateDay} 0:0:0"
                // 保存心率记录
                HeartRateBean(
                        heartRate.bleMac,              // MAC地址
                        rate,                          // 心率值
                        false,
                        app.protocol.codec.DateUtils.parseDate(dateStr, "yyyy-MM-dd HH:mm:ss"),
                        heartRate.dateYear.toInt(),    // 年
                        heartRate.dateMonth.toInt(),   // 月
                        heartRate.dateWeek.toInt(),    // 周
                        heartRate.dateDay.toInt(),     // 日
                        0,                         // 时
                        0,                         // 分
                        0                          // 秒
                    ).save()
            }
        }
    }
}

/**
 * 保存蓝牙GPS运动数据
 * @param bleGpsSport GPS运动记录列表
 */
fun saveBleGpsSport(bleGpsSport: List<SportRecord>) {
    // Each GPS sport record becomes one sport row through HealthDataStore.saveSport.
    for (sportRecord in bleGpsSport) {
        val bleGpsList = DaoManager.getInstance(OSportApplciation.getContext()).bleGpsDao.queryBuilder()
            .where(BleGPSDao.Properties.GpsIndex.eq(sportRecord.dateTime))
            .build()
            .list()

        bleGpsList.isEmpty()

        // The record's mode is passed through as the sport type without any mapping, unlike
        // saveFitcSport.
        val sportType = sportRecord.mode.toInt()
        // Distance and calories are converted to Int and then divided by 1000 as floats. For
        // example, 2500 becomes 2.5, and 750 becomes 0.75 rather than 0.
        val distance = sportRecord.sportDistance.toInt() / 1000f
        val calories = sportRecord.sportCalorie.toInt() / 1000f

        // Heart-rate extremes and average come from the record, and step frequency and pace values
        // are passed as they are. The final arguments are four nulls and 2, the same tail that
        // each sport saver in this object passes.
        HealthDataStore.saveSport(
            sportRecord.bleMac,                        // MAC地址
            sportRecord.dateYear.toInt(),            // 日期-年
            sportRecord.dateMonth.toInt(),           // 日期-月
            sportRecord.dateDay.toInt(),             // 日期-日
            sportRecord.hour.toInt(),                // 时间-时
            sportRecord.minute.toInt(),              // 时间-分
            sportRecord.second.toInt(),              // 时间-秒
            sportType,                                // 运动类型
            sportRecord.sportTime.toInt().toLong(),  // 运动时间
            sportRecord.sportStep.toInt(),           // 步数
            distance,                                 // 距离
            calories,                                 // 卡路里
            sportRecord.maxHeart.toInt(),                      // 最大心率
            sportRecord.minHeart.toInt(),                      // 最小心率
            sportRecord.avgHeart.toInt(),                      // 平均心率
            sportRecord.maxFrequency,                               // 最大步频
            sportRecord.minFrequency,                               // 最小步频
            sportRecord.avgFrequency,                               // 平均步频
            sportRecord.maxPace,                               // 最大配速
            sportRecord.minPace,                               // 最小配速
            sportRecord.avgPace,                               // 平均配速
            null, null, null, null, 2                     // 其他参数（空）
        )
    }
}

/**
 * 保存蓝牙心率数据
 * @param bleHR 心率数据列表
 */
fun saveBleHeartRate(bleHR: List<BleHeartRateRecord>) {
    // Same split as the other heart-rate savers. Readings above zero with history go to hourly
    // detail with minute and second 0, and the others become a midnight-stamped HeartRateBean.
    for (heartRate in bleHR) {
        val rate = heartRate.heartRate.toInt()
        if (rate > 0) {
            if (heartRate.history) {
                // 保存详细心率历史记录
                HealthDataStore.saveHeartRateHistoryDetail(
                    heartRate.bleMac,            // MAC地址
                    heartRate.dateWeek.toInt(),  // 日期-周
                    heartRate.dateYear.toInt(),  // 日期-年
                    heartRate.dateMonth.toInt(), // 日期-月
                    heartRate.dateDay.toInt(),   // 日期-日
                    heartRate.dateHour.toInt(),  // 时间-时
                    0,                  // 分
                    0,                  // 秒
                    rate                    // 心率值
                )
            } else {
                // Because the fixed 0:0:0 time is used, this non-history path keeps at most a
                // day's date for each reading.
                val dateStr = "${heartRate.dateYear}-${heartRate.dateMonth}-${heartRate.dateDay} 0:0:0"
                // 保存心率记录
                HeartRateBean(
                        heartRate.bleMac,              // MAC地址
                        rate,                          // 心率值
                        false,
                        app.protocol.codec.DateUtils.parseDate(dateStr, "yyyy-MM-dd HH:mm:ss"),
                        heartRate.dateYear.toInt(),    // 年
                        heartRate.dateMonth.toInt(),   // 月
                        heartRate.dateWeek.toInt(),    // 周
                        heartRate.dateDay.toInt(),     // 日
                        0,                         // 时
                        0,                         // 分
                        0                          // 秒
                    ).save()
            }
        }
    }
}

/**
 * 保存蓝牙睡眠记录
 * @param bleSleeps 睡眠记录列表
 */
fun saveBleSleepRecords(bleSleeps: List<BleSleepRecord>) {
    // Same daily-then-segments flow as saveBleSleeps for BleSleepRecord. Here segments come from
    // the BLESleepDao table, and each segment keeps its own sleepMode.
    for (sleep in bleSleeps) {
        HealthDataStore.saveSleep(
            sleep.bleMac,                 // MAC地址
            sleep.dateYear.toInt(),       // 日期-年
            sleep.dateMonth.toInt(),      // 日期-月
            sleep.dateDay.toInt(),        // 日期-日
            sleep.dateWeek.toInt(),       // 日期-周
            sleep.light.toInt(),          // 浅睡
            sleep.deep.toInt(),           // 深睡
            sleep.sober.toInt()           // 清醒
        )
        // 保存分段睡眠记录
        val subKList = DaoManager.getInstance(OSportApplciation.getContext())
            .bleSleepDao.queryBuilder()
            .where(BLESleepDao.Properties.DateYear.eq(sleep.dateYear))
            .where(BLESleepDao.Properties.DateMonth.eq(sleep.dateMonth))
            .where(BLESleepDao.Properties.DateDay.eq(sleep.dateDay))
            .where(BLESleepDao.Properties.Subsection.eq(true))
            .build()
            .list()
        // Rows are matched on year, month, day and Subsection true only, with no MAC condition.
        for (subSleep in subKList) {
            app.protocol.codec.DateUtils.parseDate("${subSleep.dateYear}-${subSleep.dateMonth}-${subSleep.dateDay} ${subSleep.dateHour}:${subSleep.dateMin}", "yyyy-MM-dd HH:mm")
            // Duration example: 23:59 gives 1439, which becomes 1440 − 1439 = 1.
            var duration = ((subSleep.dateHour.toInt() * 60) + subSleep.dateMin.toInt() - 0)
            if (duration > 1200) {
                duration = 1440 - duration
            }
            // MAC and date come from the parent record. Hour, minute and mode come from the
            // segment row.
            HealthDataStore.saveSleepSegment(
                sleep.bleMac,                 // MAC地址
                sleep.dateYear.toInt(),       // 日期-年
                sleep.dateMonth.toInt(),      // 日期-月
                sleep.dateDay.toInt(),        // 日期-日
                subSleep.dateHour.toInt(),       // 时间-时
                subSleep.dateMin.toInt(),        // 时间-分
                subSleep.sleepMode.toInt(),      // 睡眠模式
                duration                      // 分钟数
            )
        }
    }
}

/**
 * 保存蓝牙运动数据
 * @param bleSport 运动数据列表
 */
fun saveBleSport(bleSport: List<ActivitySegment>) {
    // Each ActivitySegment is stored from its start hour and minute, with seconds 0. Heart rates
    // are 0, and step frequency and pace are null. Distance and calories go in as floats without
    // the division by 1000 used in saveBleGpsSport.
    for (sport in bleSport) {
        HealthDataStore.saveSport(
            sport.bleMac,               // MAC地址
            sport.dateYear.toInt(),  // 日期-年
            sport.dateMonth.toInt(), // 日期-月
            sport.dateDay.toInt(),   // 日期-日
            sport.startHour.toInt(), // 时间-时
            sport.startMin.toInt(),  // 时间-分
            0,                  // 秒
            sport.mode.toInt(),      // 运动类型
            sport.times.toInt().toLong(), // 运动时间
            sport.step.toInt(),      // 步数
            sport.distance.toFloat(),// 距离
            sport.calories.toFloat(),// 卡路里
            0,                  // 最大心率
            0,                  // 最小心率
            0,                  // 平均心率
            null,                   // 最大步频
            null,                   // 最小步频
            null,                   // 平均步频
            null,                   // 最大配速
            null,                   // 最小配速
            null,                   // 平均配速
            null, null, null, null, 2  // 其他参数（空）
        )
    }
}

/**
 * 保存蓝牙步数数据
 * @param bleStep 步数数据列表
 */
fun saveBleStep(bleStep: List<BleStepRecord>) {
    // Step counts at or below zero are dropped. History records become hourly rows with dateHour,
    // and the others become daily totals.
    for (step in bleStep) {
        val steps = step.steps.toInt()
        if (steps > 0) {
            if (step.history) {
                HealthDataStore.saveStepHourly(
                    step.bleMac,                               // MAC地址
                    step.dateWeek.toInt(),                     // 日期-周
                    step.dateYear.toInt(),                     // 日期-年
                    step.dateMonth.toInt(),                    // 日期-月
                    step.dateDay.toInt(),                      // 日期-日
                    step.dateHour.toInt(),                     // 时间-时
                    step.steps.toInt(),                        // 步数
                    step.distance.toFloat(),                   // 距离
                    step.calorie.toFloat()                     // 卡路里
                )
            } else {
                HealthDataStore.saveStep(
                    step.bleMac,                               // MAC地址
                    step.dateWeek.toInt(),                     // 日期-周
                    step.dateYear.toInt(),                     // 日期-年
                    step.dateMonth.toInt(),                    // 日期-月
                    step.dateDay.toInt(),                      // 日期-日
                    step.steps.toInt(),                        // 步数
                    step.distance.toFloat(),                   // 距离
                    step.calorie.toFloat()                     // 卡路里
                )
            }
        }
    }
}

/**
 * 保存ZH ECG心率数据
 * @param zhHR 心率数据列表
 */
fun saveZhHeartRate(zhHR: List<ZhEcgHeartRateRecord>) {
    // The stored value comes from the recent field. This saver has no history branch, so each
    // positive reading becomes a HeartRateBean stamped at midnight of its day.
    for (heartRate in zhHR) {
        val rate = heartRate.recent.toInt()
        if (rate > 0) {
            val dateStr = "${heartRate.dateYear}-${heartRate.dateMonth}-${heartRate.dateDay} 0:0:0"
            // 保存心率记录
            HeartRateBean(
                    heartRate.bleMac,              // MAC地址
                    rate,                          // 心率值
                    false,
                    app.protocol.codec.DateUtils.parseDate(dateStr, "yyyy-MM-dd HH:mm:ss"),
                    heartRate.dateYear.toInt(),    // 年
                    heartRate.dateMonth.toInt(),   // 月
                    heartRate.dateWeek.toInt(),    // 周
                    heartRate.dateDay.toInt(),     // 日
                    0,                         // 时
                    0,                         // 分
                    0                          // 秒
                ).save()
        }
    }
}

/**
 * 保存FitCloud运动数据
 * @param fitcSport 运动数据列表
 */
fun saveFitcSport(fitcSport: List<FitCloudSportRecord>) {
    // Each FitCloud sport record is stored once. Its hour, minute and second come from the parsed
    // dateTime rather than from separate fields.
    for (sport in fitcSport) {
        val dateStr = app.protocol.codec.DateUtils.parseDate(sport.dateTime, "yyyy-MM-dd HH:mm:ss")
        // The mode is remapped before storing: null or 13 → 1, 5 → 2, 9 → 3, 17 → 4, 1 → 6, 25 →
        // 7, and any other value → 1. For example, mode 9 is saved as type 3 and mode 2 as type 1.
        // No input produces type 5.
        val sportType = when (sport.mode) {
            null, 13 -> 1  // 默认
            5 -> 2
            9 -> 3
            17 -> 4
            1 -> 6
            25 -> 7
            else -> 1
        }

        // Max and min heart rate are always -1 here, and the average heart rate comes from the
        // record. Hour, minute and second come from the parsed dateTime, not from separate fields.
        // The table holds no step count, so steps are 0.
        HealthDataStore.saveSport(
            sport.bleMac,                           // MAC地址
            sport.dateYear.toInt(),                 // 日期-年
            sport.dateMonth.toInt(),                // 日期-月
            sport.dateDay.toInt(),                  // 日期-日
            app.protocol.codec.DateUtils.hour(dateStr),   // 时间-时
            app.protocol.codec.DateUtils.minute(dateStr), // 时间-分
            app.protocol.codec.DateUtils.second(dateStr), // 时间-秒
            sportType,                              // 运动类型
            sport.sportTime.toInt().toLong(),       // 运动时间
            0,                                      // 步数
            sport.distance.toFloat(),              // 距离
            sport.calories.toFloat(),              // 卡路里
            -1,                                    // 最大心率
            -1,                                    // 最小心率
            sport.heartRate.toInt(),                // 平均心率
            null,                                   // 最大步频
            null,                                   // 最小步频
            null,                                   // 平均步频
            null,                                   // 最大配速
            null,                                   // 最小配速
            null,                                   // 平均配速
            null, null, null, null, 2               // 其他参数（空）
        )
    }
}

/**
 * 保存FitCloud步数数据
 * @param fitcStep 步数数据列表
 */
fun saveFitcStep(fitcStep: List<FitCloudStepRecord>) {
    // Non-positive step counts are skipped. The history flag picks hourly rows with dateHour over
    // daily totals.
    for (step in fitcStep) {
        val steps = step.steps.toInt()
        if (steps > 0) {
            if (step.history) {
                // 保存小时步数
                HealthDataStore.saveStepHourly(
                    step.bleMac,                           // MAC地址
                    step.dateWeek.toInt(),                 // 日期-周
                    step.dateYear.toInt(),                 // 日期-年
                    step.dateMonth.toInt(),                // 日期-月
                    step.dateDay.toInt(),                  // 日期-日
                    step.dateHour.toInt(),                 // 时间-时
                    step.steps.toInt(),                    // 步数
                    step.distance.toFloat(),               // 距离
                    step.calorie.toFloat()                 // 卡路里
                )
            } else {
                // 保存每日步数
                HealthDataStore.saveStep(
                    step.bleMac,                           // MAC地址
                    step.dateWeek.toInt(),                 // 日期-周
                    step.dateYear.toInt(),                 // 日期-年
                    step.dateMonth.toInt(),                // 日期-月
                    step.dateDay.toInt(),                  // 日期-日
                    step.steps.toInt(),                    // 步数
                    step.distance.toFloat(),               // 距离
                    step.calorie.toFloat()                 // 卡路里
                )
            }
        }
    }
}

/**
 * 保存2503类型运动数据
 * @param sport2503 运动数据列表
 */
fun saveSport2503(sport2503: List<Sport2503Record>) {
    // Each record's sportType is logged before it is stored, and the type is then passed through
    // unchanged.
    for (sport in sport2503) {
        AppLogger.log("类型可能有问题  " + sport.sportType.toString())

        // datetime must contain at least three colon-separated numeric parts; for example,
        // 08:15:30 gives 8, 15 and 30. Fewer parts throw IndexOutOfBoundsException and a
        // non-numeric part throws NumberFormatException, either of which stops the loop for the
        // rest of the list.
        val timeValues = sport.datetime.split(":")
        val hour = timeValues[0].toInt()
        val minute = timeValues[1].toInt()
        val second = timeValues[2].toInt()

        // All three heart rates are passed as -1, and frequency and pace as null. The duration
        // goes in as Long, and step, distance and calorie come from the record.
        HealthDataStore.saveSport(
            sport.bleMac,               // MAC地址
            sport.dateyear.toInt(),     // 日期-年
            sport.datemonth.toInt(),    // 日期-月
            sport.dateday.toInt(),      // 日期-日
            hour,                       // 时间-时
            minute,                     // 时间-分
            second,                     // 时间-秒
            sport.sportType.toInt(),    // 运动类型
            sport.time.toLong(),        // 运动时间
            sport.step.toInt(),         // 步数
            sport.distance.toFloat(),   // 距离
            sport.calorie.toFloat(),    // 卡路里
            -1,                       // 最大心率
            -1,                       // 最小心率
            -1,                       // 平均心率
            null,                      // 最大步频
            null,                      // 最小步频
            null,                      // 平均步频
            null,                      // 最大配速
            null,                      // 最小配速
            null,                      // 平均配速
            null, null, null, null, 2  // 其他参数（空）
        )
    }
}

/**
 * 保存ZH ECG步数数据
 * @param zhStep 步数数据列表
 */
fun saveZhStep(zhStep: List<ZhEcgStepRecord>) {
    // Step counts at or below zero are dropped. History records become hourly rows keyed by
    // dateHour, and the others become daily totals for their date.
    for (step in zhStep) {
        val steps = step.steps.toInt()
        if (steps > 0) {
            if (step.history) {
                // 保存小时步数
                HealthDataStore.saveStepHourly(
                    step.bleMac,                               // MAC地址
                    step.dateWeek.toInt(),                     // 日期-周
                    step.dateYear.toInt(),                     // 日期-年
                    step.dateMonth.toInt(),                    // 日期-月
                    step.dateDay.toInt(),                      // 日期-日
                    step.dateHour.toInt(),                     // 时间-时
                    step.steps.toInt(),                        // 步数
                    step.distance.toFloat(),                   // 距离
                    step.calorie.toFloat()                     // 卡路里
                )
            } else {
                // 保存每日步数
                HealthDataStore.saveStep(
                    step.bleMac,                               // MAC地址
                    step.dateWeek.toInt(),                     // 日期-周
                    step.dateYear.toInt(),                     // 日期-年
                    step.dateMonth.toInt(),                    // 日期-月
                    step.dateDay.toInt(),                      // 日期-日
                    step.steps.toInt(),                        // 步数
                    step.distance.toFloat(),                   // 距离
                    step.calorie.toFloat()                     // 卡路里
                )
            }
        }
    }
}
}
