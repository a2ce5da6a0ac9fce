/*
 * Turns each raw sync packet from the wristband into stored health records. The packet's data type
 * selects a SyncDataParser method, and the parsed items are written through
 * HealthDataStore.Writer; blood pressure is instead saved to Realm after a duplicate check. Sleep
 * packets become per-segment records plus a daily total, and sport packets become one summary per
 * session. Step packets are merged by hour. All writes run synchronously inside apply, which then
 * returns an already completed Completable.
 */
package app.device;

import com.garmetor.wristband2.WristbandManager;
import com.garmetor.wristband2.bean.SyncDataRaw;
import com.garmetor.wristband2.bean.WristbandConfig;
import com.garmetor.wristband2.bean.data.BloodPressureData;
import com.garmetor.wristband2.bean.data.EcgData;
import com.garmetor.wristband2.bean.data.HeartRateData;
import com.garmetor.wristband2.bean.data.OxygenData;
import com.garmetor.wristband2.bean.data.RespiratoryRateData;
import com.garmetor.wristband2.bean.data.SleepData;
import com.garmetor.wristband2.bean.data.SleepItemData;
import com.garmetor.wristband2.bean.data.SportData;
import com.garmetor.wristband2.bean.data.SportItem;
import com.garmetor.wristband2.bean.data.StepData;
import com.garmetor.wristband2.bean.data.TemperatureData;
import com.garmetor.wristband2.bean.data.TodayTotalData;
import com.garmetor.wristband2.packet.SleepCalculateHelper;
import com.garmetor.wristband2.packet.SyncDataParser;
import com.dradanor.orunningplus.bean.BPBean;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import app.common.SportUtils;
import app.event.MessageEvent;
import app.helpers.AppHelpers;
import app.util.AppLogger;
import app.util.DateUtils;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps the HealthDataService as owner, but apply reaches the wristband manager through
 * HealthDataService's static lazy field rather than through owner.
 */
public final class SyncDataHandler implements io.reactivex.functions.Function<Object, io.reactivex.CompletableSource> {

    public final HealthDataService owner;

    public SyncDataHandler(HealthDataService this$01) {
        owner = this$01;
    }

    @Override
    public final io.reactivex.CompletableSource apply(Object o) {
        // Each call handles exactly one packet; the cast throws ClassCastException for anything
        // other than SyncDataRaw.
        SyncDataRaw syncDataRaw = (SyncDataRaw) o;
        AppLogger.Logger logger = AppLogger.Logger;
        List<HeartRateData> heartRateDataList;
        List<OxygenData> oxygenDataList;
        List<TemperatureData> temperatureDataList;
        List<BloodPressureData> bloodPressureData;
        List<RespiratoryRateData> respiratoryList;
        // Handled types are 3 heart rate, 5 blood pressure, 4 oxygen, 17 temperature, 6
        // respiratory rate (logged only), 2 sleep, 16 sport, 1 steps, 7 ECG (logged only) and -1
        // today's totals. Any other type writes nothing and still completes.
        if (syncDataRaw.getDataType() == 3) {
            heartRateDataList = SyncDataParser.parserHeartRateData(syncDataRaw.getDatas());
            // Each parsed list is null-checked before iterating; a null list simply stores nothing
            // for that packet.
            if (heartRateDataList != null) {
                for (HeartRateData heartRateData : heartRateDataList) {
                    // Device timestamps go straight into Date, so they are treated as epoch
                    // milliseconds.
                    HealthDataStore.Writer.saveHeartRateHistory(heartRateData.getHeartRate(), new Date(heartRateData.getTimeStamp()));
                }
            }
        } else if (syncDataRaw.getDataType() == 5) {
            bloodPressureData = SyncDataParser.parserBloodPressureData(syncDataRaw.getDatas());
            AppHelpers.concatListAndCallback("血壓", bloodPressureData, logger);
            if (bloodPressureData != null) {
                for (BloodPressureData bloodPressureDatum : bloodPressureData) {
                    int sbp = bloodPressureDatum.getSbp();
                    int dbp = bloodPressureDatum.getDbp();
                    Date date = new Date(bloodPressureDatum.getTimeStamp());

                    // Year, month, day of month and day of week are stored as separate BPBean
                    // fields next to the full date. The constructor below takes dayOfWeek before
                    // dayOfMonth.
                    int year = DateUtils.Companion.getYear(date);
                    int monthOfYear = DateUtils.Companion.getMonth(date);
                    int dayOfMonth = DateUtils.Companion.getDayOfMonth(date);
                    int dayOfWeek = DateUtils.Companion.getDayOfWeek(date);

                    DeviceRepository repository = DeviceRepository.getInstance();
                    String bleAddress = AppHelpers.getBleAddress();
                    // only records that are not stored yet are saved
                    List<BPBean> pbs = RealmExtensionsKt.query(new BPBean(),
                            new QueryBloodPressureByDate(bleAddress, sbp, dbp, date));
                    // The duplicate check queries by device address, both pressures and the
                    // timestamp. Re-syncing the same reading therefore logs a repeat instead of
                    // adding a second row.
                    if (pbs.isEmpty()) {
                        BPBean bp = new BPBean(
                                bleAddress, sbp, dbp,
                                true, date, year, monthOfYear, dayOfWeek, dayOfMonth);
                        RealmExtensionsKt.save(bp);
                        logger.info(" 历史血压保存  ");
                    } else {
                        logger.info(" 历史血压数据重复  ");
                    }
                }
            }
        } else if (syncDataRaw.getDataType() == 4) {
            oxygenDataList = SyncDataParser.parserOxygenData(syncDataRaw.getDatas());
            AppHelpers.concatListAndCallback("血氧", oxygenDataList, logger);
            if (oxygenDataList != null) {
                for (OxygenData oxygenData : oxygenDataList) {
                    HealthDataStore.Writer.saveBloodOxygenHistory(oxygenData.getOxygen(), new Date(oxygenData.getTimeStamp()));
                }
            }
        } else if (syncDataRaw.getDataType() == 17) {
            temperatureDataList = SyncDataParser.parserTemperatureData(syncDataRaw.getDatas());
            AppHelpers.concatListAndCallback(" 体温返回  ", temperatureDataList, logger);
            if (temperatureDataList != null) {
                for (TemperatureData temperatureData : temperatureDataList) {
                    HealthDataStore.Writer.saveTemp(temperatureData.getBody(), new Date(temperatureData.getTimeStamp()));
                }
            }
        } else if (syncDataRaw.getDataType() == 6) {
            // 呼吸率
            respiratoryList = SyncDataParser.parserRespiratoryRateData(syncDataRaw.getDatas());
            logger.info(String.valueOf(respiratoryList));
        } else if (syncDataRaw.getDataType() == 2) {
            logger.info("$------------------TYPE_SLEEP");
            // The sleep parser needs the current WristbandConfig; while the manager has none, the
            // whole sleep packet is skipped without storing anything.
            WristbandManager wristbandManager = (WristbandManager) HealthDataService.wristbandManagerLazy.getValue();
            WristbandConfig wristbandConfig = wristbandManager.getWristbandConfig();
            List<SleepData> sleepDataList;
            if (wristbandConfig != null) {
                sleepDataList = SyncDataParser.parserSleepData(syncDataRaw.getDatas(), wristbandConfig);
                if (sleepDataList != null) {
                    for (SleepData data : sleepDataList) {
                        List<SleepItemData> sleepItemList;
                        sleepItemList = data.getItems();
                        int[] totalTime = SleepCalculateHelper.calculateDuration(sleepItemList);
                        // calculateDuration's entries 0, 1 and 2 are taken as deep, light and
                        // awake totals. Integer division by 60 truncates, so 5430 becomes 90.
                        int sleepdeeptime = totalTime[0] / 60;
                        int sleepshallowtime = totalTime[1] / 60;
                        int sleepawaketime = totalTime[2] / 60;
                        Date sleepdate = DateUtils.Companion.convertDate(new Date(data.getTimeStamp()));

                        logger.info("analysisSleep: save sleep: sleepdate " + sleepdate + " lightTime "
                                + sleepshallowtime + " deepTime " + sleepdeeptime + " soberTime "
                                + sleepawaketime);

                        StringBuilder builder = new StringBuilder();
                        builder.append("analysisSleep: fitcloud sleep data: date ");
                        builder.append(new Date(data.getTimeStamp()));
                        builder.append(", lightTime ");
                        builder.append(sleepshallowtime);
                        builder.append(", deepTime ");
                        AppHelpers.appendIntStringIntString(builder, sleepdeeptime, ", soberTime ", sleepawaketime, ", size ");
                        AppHelpers.appendListSizeAndLog(sleepItemList, builder, logger);
                        // timeStr is the session day as yyyy-MM-dd and anchors every segment time
                        // built below.
                        String timeStr = DateUtils.Companion.formatDate(sleepdate, "yyyy-MM-dd");
                        // sleepType starts at 1 and keeps the last recognised status. An item with
                        // a status other than 1, 2 or 3 reuses the previous type and adds to no
                        // sum.
                        int sleepType = 1;
                        int subSleepDeepTime = 0;
                        int subSleepShallowTime = 0;
                        int subSleepAwakeTime = 0;
                        for (SleepItemData item : sleepItemList) {
                            logger.info(AppHelpers.newBuilderWithString("analysisSleep sleep status ").append(item.getStatus()).append("  ")
                                    .append(item.getStartTime()).append("   ").append(item.getEndTime()).toString());
                            long startTime = item.getStartTime();
                            long endTime = item.getEndTime();
                            // Segment length in whole minutes, truncated; for example, 23:10:00 to
                            // 23:55:30 gives 45.
                            int subTime = (int) ((endTime - startTime) / (60 * 1000));
                            logger.info("analysisSleep: subsectiontime " + subTime);

                            // status 1, 2 and 3 are summed separately and map to sleep types 2, 1 and 0
                            switch (item.getStatus()) {
                                case 1:
                                    subSleepDeepTime += subTime;
                                    sleepType = 2;
                                    break;
                                case 2:
                                    subSleepShallowTime += subTime;
                                    sleepType = 1;
                                    break;
                                case 3:
                                    subSleepAwakeTime += subTime;
                                    sleepType = 0;
                                    break;
                            }

                            // The segment start is rebuilt from timeStr plus the item's clock
                            // time. A segment starting after midnight is therefore saved on the
                            // session day, not the following calendar day.
                            String startDate = timeStr + " " + DateUtils.Companion.formatDate(new Date(item.getStartTime()),
                                    "HH:mm:ss");
                            Date rdate = DateUtils.Companion.stringToDate(startDate, "yyyy-MM-dd HH:mm:ss");
                            // If stringToDate returns null, the segment is not saved, but its
                            // minutes have already been added to the sums above.
                            if (rdate != null)
                                HealthDataStore.Writer.saveSubSleep(rdate, sleepType, subTime);

                            item.getStatus();
                        }

                        // Second pass over the same items. previousMihutes, tempDate and
                        // sleepType2 carry the previous item's minute of day, date and a type. The
                        // gap from the previous start to the current start is saved as a segment
                        // and added to a total. sleepType2 is refreshed from sleepType, which
                        // holds the value left by the first loop, not a value taken from the item
                        // being read.
                        Date tempDate = new Date();
                        int previousMihutes = 0;
                        int sleepType2 = 0;
                        for (int i = 0, sleepItemListSize = sleepItemList.size(); i < sleepItemListSize; i++) {
                            Date dt2 = new Date(sleepItemList.get(i).getStartTime());
                            SleepItemData item = sleepItemList.get(i);
                            logger.info("睡眠原始数据   " + item);
                            int curHour = DateUtils.Companion.getHourOfDay(dt2);
                            int sleepMunite = DateUtils.Companion.getMinuteOfHour(dt2);
                            int newMintues = curHour * 60 + sleepMunite;
                            // date is the item's clock time placed on the session day, to minute
                            // precision, and becomes the next iteration's tempDate.
                            Date date = app.protocol.codec.DateUtils.parseDate(timeStr + " " + curHour + ":" + sleepMunite, "yyyy-MM-dd HH:mm");
                            // a time before the previous one belongs to the next day
                            if (newMintues < previousMihutes) {
                                // For example, 23:50 is 1430 and a following 00:20 is 20, which is
                                // raised to 1460, giving a gap of 30 minutes.
                                newMintues = 1440 + newMintues;
                            }

                            // The first item only seeds the carried values, since it has no
                            // earlier start to measure from.
                            if (i != 0) {
                                if (sleepType2 == 3) {
                                    sleepType2 = 1;
                                }
                                switch (sleepType2) {
                                    case 0:
                                        // These gaps are added on top of the calculateDuration
                                        // totals. The combined values are used in the daily save
                                        // only when the first pass found no light sleep.
                                        sleepawaketime += (newMintues - previousMihutes);
                                        break;
                                    case 1:
                                        sleepshallowtime += (newMintues - previousMihutes);
                                        break;
                                    case 2:
                                        sleepdeeptime += (newMintues - previousMihutes);
                                        break;
                                }

                                int subDuration = newMintues - previousMihutes;
                                // A gap over 1200 minutes is treated as wrapped and replaced by
                                // its complement to a full day, so 1300 becomes 140. This changes
                                // only the saved segment, not the totals already increased above.
                                boolean m = subDuration > (60 * 20);
                                if (m) {
                                    subDuration = 1440 - subDuration;
                                }

                                logger.info(AppHelpers.newBuilderStringIntString("睡眠解析数据  sleepMode ", sleepType2, "  date ")
                                        .append(DateUtils.Companion.formatDateTime(tempDate)).append("  subTime  ")
                                        .append(subDuration).append(' ').toString());
                                // Saved under the previous item's date, so each record spans from
                                // one start time to the next.
                                HealthDataStore.Writer.saveSubSleep(tempDate, sleepType2, subDuration);

                                // The last item has no later start to measure against, so it is
                                // also saved at its own time with duration 0 to close the
                                // sequence.
                                if (i == sleepItemList.size() - 1) {
                                    logger.info(AppHelpers.newBuilderStringIntString("睡眠解析数据  sleepMode ", sleepType, "  date ")
                                            .append(DateUtils.Companion.formatDateTime(date)).append("  subTime  0 ").toString());
                                    HealthDataStore.Writer.saveSubSleep(date, sleepType, 0);
                                }
                            }

                            previousMihutes = newMintues;
                            tempDate = date;
                            sleepType2 = sleepType;
                        }

                        // savedate is midnight of the session day parsed from timeStr. It is used
                        // only when the first pass summed no light sleep.
                        Date savedate = app.protocol.codec.DateUtils.parseDate(timeStr, "yyyy-MM-dd");
                        // If the first pass summed any light sleep, its three sums are saved under
                        // sleepdate. Otherwise the calculateDuration-based totals with second-pass
                        // gaps are saved, using the first-pass awake sum when that is non-zero.
                        // For example, with light 0 and awake 12, the save passes
                        // sleepshallowtime, sleepdeeptime and 12.
                        if (subSleepShallowTime == 0) {
                            if (subSleepAwakeTime != 0) {
                                HealthDataStore.Writer.saveDailySleep(savedate,
                                        sleepshallowtime, sleepdeeptime, subSleepAwakeTime);
                            } else {
                                HealthDataStore.Writer.saveDailySleep(savedate, sleepshallowtime, sleepdeeptime, sleepawaketime);
                            }
                        } else {
                            HealthDataStore.Writer.saveDailySleep(sleepdate, subSleepShallowTime, subSleepDeepTime, subSleepAwakeTime);
                        }

                        StringBuilder summary = new StringBuilder();
                        summary.append("睡眠解析数据  sleepdate");
                        summary.append(sleepdate);
                        summary.append(" +totalLightTime");
                        summary.append(subSleepShallowTime);
                        summary.append("+totalDeepTime");
                        AppHelpers.appendIntStringIntString(summary, subSleepDeepTime, "+totalSoberTime", subSleepAwakeTime, " +soberTime");
                        logger.info(summary.append(sleepawaketime).append('+').append(totalTime[2] / 60).append('+')
                                .append(savedate).append('+').append(sleepshallowtime).append('+').append(sleepdeeptime)
                                .append("++$ ").toString());
                    }
                }
            }
        } else if (syncDataRaw.getDataType() == 16) {
            // Sport parsing needs the packet's own config, unlike sleep, which uses the manager's
            // WristbandConfig.
            List<SportData> sportList = SyncDataParser.parserSportData(syncDataRaw.getDatas(), syncDataRaw.getConfig());
            if (sportList != null) {
                for (SportData data : sportList) {
                    Date date = new Date(data.getTimeStamp());
                    // wristband sport type to the app's sport type
                    int sportType;
                    // Several device codes can share one app type, as 5 and 153 both give 2; any
                    // unlisted code becomes 0.
                    switch (data.getSportType()) {
                        case 13:
                            sportType = 1;
                            break;
                        case 5:
                        case 153:
                            sportType = 2;
                            break;
                        case 21:
                            sportType = 10;
                            break;
                        case 25:
                            sportType = 7;
                            break;
                        case 9:
                            sportType = 3;
                            break;
                        case 37:
                            sportType = 18;
                            break;
                        case 41:
                            sportType = 15;
                            break;
                        case 29:
                            sportType = 8;
                            break;
                        case 17:
                            sportType = 4;
                            break;
                        case 125:
                            sportType = 14;
                            break;
                        case 1:
                            sportType = 6;
                            break;
                        case 45:
                            sportType = 13;
                            break;
                        case 49:
                            sportType = 12;
                            break;
                        case 53:
                            sportType = 17;
                            break;
                        case 57:
                            sportType = 25;
                            break;
                        case 61:
                            sportType = 27;
                            break;
                        case 69:
                            sportType = 16;
                            break;
                        case 73:
                            sportType = 9;
                            break;
                        case 77:
                            sportType = 26;
                            break;
                        case 81:
                            sportType = 23;
                            break;
                        case 89:
                            sportType = 20;
                            break;
                        case 113:
                            sportType = 21;
                            break;
                        case 245:
                            sportType = 31;
                            break;
                        case 189:
                            sportType = 29;
                            break;
                        case 269:
                            sportType = 19;
                            break;
                        case 285:
                            sportType = 30;
                            break;
                        case 325:
                            sportType = 22;
                            break;
                        case 173:
                            sportType = 28;
                            break;
                        default:
                            sportType = 0;
                    }

                    int sportSubTime = data.getDuration();

                    // Despite their names, these three hold the minimum, maximum and average heart
                    // rate across the session's items.
                    int sportSubMinCal = 0;
                    int sportSubMaxCal = 0;
                    int sportSubAvgCal = 0;

                    List<SportItem> itemList = data.getItems();
                    int sportSubStep = 0;
                    float sportSubDis = 0f;
                    float sportSubCal = 0f;
                    StringBuilder hrIntervalsSB = new StringBuilder();
                    data.getDuration();
                    // minimum and maximum heart rate start at the first item's value
                    if (itemList.size() > 0) {
                        SportItem itemData = kotlin.collections.CollectionsKt.first(itemList);
                        sportSubMinCal = itemData.getHeartRate();
                        sportSubMaxCal = sportSubMinCal;
                    }
                    for (SportItem i : itemList) {
                        sportSubStep += i.getSteps();
                        sportSubCal += i.getCalories();
                        sportSubDis += i.getDistance();
                        sportSubAvgCal += i.getHeartRate();
                        // Builds each item's heart rate followed by a colon, such as 95:102:99:
                        // for three items.
                        hrIntervalsSB.append(i.getHeartRate()).append(":");
                        if (sportSubMaxCal < i.getHeartRate()) {
                            sportSubMaxCal = i.getHeartRate();
                        }
                        if (sportSubMinCal > i.getHeartRate()) {
                            sportSubMinCal = i.getHeartRate();
                        }
                    }
                    double totalDistance = sportSubDis;
                    // Average speed from duration and summed distance, truncated to an int.
                    int avgVelocity = (int) SportUtils.getSpeedWithRealDistance(sportSubTime, totalDistance);

                    // Integer average guarded against an empty list; rates 90, 100 and 101 sum to
                    // 291 and give 97.
                    sportSubAvgCal = itemList.size() > 0 ? sportSubAvgCal / itemList.size() : 0;

                    // A session is stored only if its duration exceeds 299 and it either covered
                    // at least 0.1 distance with some calories, or burned more than 5 calories
                    // with non-negative distance. Duration 300, distance 0 and calories 6 is kept;
                    // with calories 4 it is dropped.
                    if (sportSubTime > 299 && totalDistance >= 0.1 && sportSubCal > 0 || sportSubTime > 299 && sportSubDis >= 0 && sportSubCal > 5) {

                        logger.info("保存运动 distance  " + sportSubDis + "  ");
                        HealthDataStore.Writer.saveSportWithDetails(date, sportType, sportSubTime, sportSubStep, sportSubDis, sportSubCal,
                                sportSubMaxCal, sportSubMinCal, sportSubAvgCal, null, null, null, null, null, avgVelocity,
                                hrIntervalsSB.toString(), null, null, null, 2, null, null, null, null
                        );
                    }
                }
            }
        } else if (syncDataRaw.getDataType() == 1) {
            // update_notifi is posted before parsing, so subscribers are notified even when the
            // packet holds no steps.
            EventBus.getDefault().post(new MessageEvent("update_notifi"));
            List<StepData> stepDataList = SyncDataParser.parserStepData(syncDataRaw.getDatas(), syncDataRaw.getConfig());
            // 同一小时的步数合并
            HashMap<String, StepData> tmp = new HashMap<>();

            if (stepDataList != null) {
                for (StepData item : stepDataList) {
                    Date date = new Date(item.getTimeStamp());
                    String dateHourTime = DateUtils.Companion.formatDate(date, "yyyy-MM-dd HH");
                    StepData data = tmp.get(dateHourTime);
                    if (data != null) {
                        data.setStep(data.getStep() + item.getStep());
                        data.setDistance(data.getDistance() + item.getDistance());
                        data.setCalories(data.getCalories() + item.getCalories());

                    } else {
                        tmp.put(dateHourTime, item);

                    }

                    // The whole map is saved again after every item, so an hour with three items
                    // is saved three times, the last with the full sum. Each hour keeps the
                    // timestamp of its first item.
                    ArrayList<StepData> mergedList = new ArrayList<>(tmp.values());
                    for (StepData merged : mergedList) {
                        logger.info(AppHelpers.newBuilderWithString("历史步数 返回  ").append(merged.getTimeStamp()).append(' ')
                                .append(merged.getStep()).append(' ').append(merged.getDistance()).append(' ')
                                .append(merged.getCalories()).toString());
                        HealthDataStore.Writer.saveDailyStep(new Date(merged.getTimeStamp()), merged.getStep(), merged.getDistance(), merged.getCalories());
                    }
                }
            }
        } else if (syncDataRaw.getDataType() == 7) {
            EcgData ecgData = SyncDataParser.parserEcgData(syncDataRaw.getDatas());
            logger.info(String.valueOf(ecgData));
        } else if (syncDataRaw.getDataType() == -1) {
            // Type -1 carries the device's running totals for today rather than history records.
            TodayTotalData totalData = SyncDataParser.parserTotalData(syncDataRaw.getDatas());
            logger.info(AppHelpers.newBuilderWithString("当前首页数据    ").append(totalData.getStep()).append("  ")
                    .append(totalData.getDistance()).append("   ").append(totalData.getCalorie()).toString());
            // Distance and calories are divided by 1000f before saving, so 3250 becomes 3.25. The
            // record is dated with the phone's current time.
            HealthDataStore.Writer.saveStepData(new Date(), totalData.getStep(), totalData.getDistance() / 1000f, totalData.getCalorie() / 1000f);

            // Heart rate is saved here even when zero, whereas HealthyDataConsumer skips
            // non-positive values.
            HealthDataStore.Writer.saveHeartRate(totalData.getHeartRate());

        }
        // All work is already done above, so the Completable is complete on return; an exception
        // in any branch is thrown from apply itself instead of being emitted as a Completable
        // error.
        return io.reactivex.Completable.complete();
    }
}
