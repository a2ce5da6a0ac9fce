/*
 * Bridges the app's BleCallback interface to the pedometer SDK: app commands become
 * WriteCommandToBLE calls, and SDK callbacks become log lines, stored health records and
 * connection-state updates. Each SDK object is fetched once through a synchronized lazy built from
 * a factory class and is then shared by every method. A connection starts in connectDevice, which
 * registers the battery/version receiver and posts DeviceConnectTask. OnResult status 20 then
 * marks the link connected, installs data listeners and requests the battery, and the battery
 * reply in receiver stores the level and requests a full step sync. The status 2 and 5 handlers go
 * on to request sleep and heart-rate sync, while status 2 and 23 write today's steps and heart
 * rates to HealthDataStore. Within this class connectState, read by isConnected, changes only on
 * statuses 19 and 20.
 */
package com.dradanor.orunningplus.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo;
import com.dradanor.orunningplus.bean.DeviceInfo;
import com.dradanor.orunningplus.bean.LocalWeatherBean;
import com.dradanor.orunningplus.bean.NotificationDate;
import com.dradanor.orunningplus.bean.RemindBean;
import com.dradanor.orunningplus.bean.UserInfo;
import com.vicpin.krealmextensions.RealmExtensionsKt;
import com.yc.pedometer.info.HeartRateHeadsetSportModeInfo;
import com.yc.pedometer.info.RateOneDayInfo;
import com.yc.pedometer.info.SportsModesInfo;
import com.yc.pedometer.info.StepOneDayAllInfo;
import com.yc.pedometer.info.StepOneHourInfo;
import com.yc.pedometer.listener.RateCalibrationListener;
import com.yc.pedometer.listener.TurnWristCalibrationListener;
import com.yc.pedometer.sdk.BLEServiceOperate;
import com.yc.pedometer.sdk.BluetoothLeService;
import com.yc.pedometer.sdk.DataProcessing;
import com.yc.pedometer.sdk.ICallback;
import com.yc.pedometer.sdk.OnServerCallbackListener;
import com.yc.pedometer.sdk.UTESQLOperate;
import com.yc.pedometer.sdk.WriteCommandToBLE;
import com.yc.pedometer.utils.GBUtils;
import com.yc.pedometer.utils.GetFunctionList;
import com.yc.pedometer.utils.GlobalVariable;
import com.yc.pedometer.utils.MultipleSportsModesUtils;
import com.yc.pedometer.utils.PedometerUtils;

import app.ble.BleCallback;
import app.constants.NotificationKeys;
import app.device.BleMacRemindQuery;
import app.player.FindPhoneRinger;
import app.util.MediaKeyController;
import com.yc.pedometer.listener.BloodPressureChangeListener;
import com.yc.pedometer.listener.RateChangeListener;
import com.yc.pedometer.listener.SleepChangeListener;
import com.yc.pedometer.listener.StepChangeListener;
import com.yc.pedometer.sdk.ServiceStatusCallback;

import app.device.BluetoothConnectionManager;
import app.device.DeviceRepository;
import app.device.HealthDataStore;
import app.event.MessageEvent;
import app.util.AppLogger;
import app.util.DateUtils;
import app.util.PrefsHelper;

import java.util.Date;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class UETManager implements BleCallback, ICallback, OnServerCallbackListener, RateCalibrationListener, TurnWristCalibrationListener {
    public static final UETManager instance = null;
    /**
     * Holds the one shared UETManager, built by InstanceFactory on the first getValue;
     * SYNCHRONIZED means concurrent first calls still create a single instance.
     */
    public static final Lazy instanceLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.INSTANCE);
    /**
     * The three SDK lazies work the same way: the factory runs under a lock on the first getValue,
     * and later calls return the cached object.
     */
    public static final Lazy bleServiceLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, BleServiceFactory.INSTANCE);
    public static final Lazy sqlOperateLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, SqlOperateFactory.INSTANCE);
    public BluetoothLeService bluetoothLeService;
    public static final Lazy writeCommandLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, WriteCommandFactory.INSTANCE);

    /**
     * Count of sports-mode records still expected. Status 90 in OnResultSportsModes sets it, and
     * each status 88 decrements it; the log there treats 0 as sync finished.
     */
    public int sportTimes;

    /**
     * Static accessors for the cached SDK objects. The receiver uses writeCommand(), while the
     * other methods read the lazies directly, which returns the same object.
     */
    public static final BLEServiceOperate bleService() {
        return (BLEServiceOperate) bleServiceLazy.getValue();
    }

    public static final UTESQLOperate sqlOperate() {
        return (UTESQLOperate) sqlOperateLazy.getValue();
    }


    public static final WriteCommandToBLE writeCommand() {
        return (WriteCommandToBLE) writeCommandLazy.getValue();
    }

    // 1 = connected, 3 = disconnected
    public int connectState = 3;

    /**
     * Empty; the connection is begun by connectDevice instead.
     */
    @Override
    public void start() {
    }

    /**
     * is12 is not read: the unit and hour format come from stored preferences, so callers must
     * save the preference before calling.
     */
    @Override
    public void setTimeFormat(boolean is12) {
        syncUnitAndHourFormat();
    }

    /**
     * Handles three statuses and returns silently on any other. 83 logs the customer ID, and only
     * when result is true. 84 and 85 read the mode byte data[1] and log the do-not-disturb on or
     * off text for modes 0, 2, 4 and 6.
     */
    @Override
    public void OnDataResult(boolean result, int status, byte[] data) {
        String message;
        if (status == 83) {
            if (!result) {
                return;
            }
            message = "客户ID = " + GBUtils.getInstance(OSportApplciation.getContext()).customerIDAsciiByteToString(data);
        } else if (status == 84) {
            // 84 and 85 need at least two bytes; a null or one-byte payload is dropped before
            // data[1] is read.
            if (data == null || data.length < 2) {
                return;
            }
            byte mode = data[1];
            if (mode == 0) {
                message = "勿扰模式已打开。勿扰时间段之外的时间，关闭手环振动和关闭信息提醒的开关处于关闭状态，即有振动和信息提醒";
            } else if (mode == 2) {
                message = "勿扰模式已打开。勿扰时间段之外的时间，关闭手环振动的开关处于打开状态，关闭信息提醒的开关处于关闭状态，即无振动但有信息提醒";
            } else if (mode == 4) {
                message = "勿扰模式已打开。勿扰时间段之外的时间，关闭手环振动的开关处于关闭状态，关闭信息提醒的开关处于打开状态，即有振动但无信息提醒";
            } else if (mode == 6) {
                message = "勿扰模式已打开。勿扰时间段之外的时间，关闭手环振动和关闭信息提醒的开关处于打开状态，即都没有振动和信息提醒";
            } else {
                // Any other mode byte, for example 1 or 3, logs nothing.
                return;
            }
        } else if (status == 85) {
            if (data == null || data.length < 2) {
                return;
            }
            byte mode = data[1];
            if (mode == 0) {
                message = "勿扰模式已关闭。勿扰时间段之外的时间，关闭手环振动和关闭信息提醒的开关处于关闭状态，即有振动和信息提醒";
            } else if (mode == 2) {
                message = "勿扰模式已关闭。勿扰时间段之外的时间，关闭手环振动的开关处于打开状态，关闭信息提醒的开关处于关闭状态，即无振动但有信息提醒";
            } else if (mode == 4) {
                message = "勿扰模式已关闭。勿扰时间段之外的时间，关闭手环振动的开关处于关闭状态，关闭信息提醒的开关处于打开状态，即有振动但无信息提醒";
            } else if (mode == 6) {
                message = "勿扰模式已关闭。勿扰时间段之外的时间，关闭手环振动和关闭信息提醒的开关处于打开状态，即都没有振动和信息提醒";
            } else {
                return;
            }
        } else {
            return;
        }
        AppLogger.Logger.log(message);
    }

    @Override
    public void OnResultHeartRateHeadset(boolean success, int result, int status, int value, HeartRateHeadsetSportModeInfo info) {
        // Logs the headset's live sport record only for result 104 with a non-null info; success
        // and status do not affect this.
        if (result == 104 && info != null) {
            AppLogger.Logger.log("心率耳机 上报上来的实时数据 回调" + " sportMode=" + info.getHrhSportsModes() + ",rateValue=" + info.getHrhRateValue() + ",calories=" + info.getHrhCalories() + ",pace=" + info.getHrhPace() + ",stepCount=" + info.getHrhSteps() + ",count=" + info.getHrhCount() + ",distance=" + info.getHrhDistance() + ",durationTime=" + info.getHrhDuration());
        }
    }

    @Override
    public void OnResultSportsModes(boolean result, int status, boolean switchStatus, int sportsModes, SportsModesInfo info) {
        MultipleSportsModesUtils.LLogI("OnResultSportsModes " + " result =" + result + ",status =" + status + ",switchStatus =" + switchStatus + ",sportsModes =" + sportsModes + ",info =" + info);

        // Example: status 90 with sportsModes 3 sets the count to 3, and three later 88s bring it
        // to 0. Any other status only produces the log line above.
        if (status != 88) {
            if (status == 90) {
                this.sportTimes = sportsModes;
            }
        } else {
            this.sportTimes--;
            AppLogger.Logger.log("sportTimes==0，说明同步完成 " + this.sportTimes);
        }
    }

    /**
     * Dispatches on status through nested switches, and each inner switch is reached only through
     * the outer default. Cases that assign message break out to the single log call at the end.
     * Every other listed case returns, and any status no switch lists logs the unknown-command
     * text.
     */
    @Override
    public void OnResult(boolean result, int status) {
        String message;
        AppLogger.Logger logger = AppLogger.Logger;
        logger.log("OnResult " + result + "  " + status + "  ");
        Iterable<RateOneDayInfo> rateInfos;
        Iterable<StepOneHourInfo> hourInfos;
        switch (status) {
            // Status 2 asks the band for all sleep data, refreshes today's daily total, then saves
            // each hourly step record the SDK database holds for today.
            case 2:
                logger.log("离线步数");
                ((WriteCommandToBLE) writeCommandLazy.getValue()).syncAllSleepData();
                updateStepSummary();
                Date now = new Date();
                logger.log("历史步数同步");
                String mDateStr = DateUtils.Companion.formatDate(now, "yyyyMMdd");
                // With no record for today, hourInfos stays null and no hourly data is saved.
                StepOneDayAllInfo selectRunWalkInfo = ((UTESQLOperate) sqlOperateLazy.getValue()).queryRunWalkInfo(mDateStr);
                if (selectRunWalkInfo != null) {
                    hourInfos = selectRunWalkInfo.getStepOneHourArrayInfo();
                } else {
                    hourInfos = null;
                }
                if (hourInfos != null) {
                    for (StepOneHourInfo info : hourInfos) {
                        AppLogger.Logger.log("UET历史步数保存   " + info.time + "  " + info.step);
                        // Each hour's calories and distance are computed from that hour's steps
                        // alone, separately from the daily totals in updateStepSummary.
                        float calcCalories = PedometerUtils.getInstance(OSportApplciation.getContext()).calculateCalories(info.step, 0);
                        float calcDistance = PedometerUtils.getInstance(OSportApplciation.getContext()).calculateDistance(info.step, 0);
                        // time is given in minutes of the day
                        int hour = info.time / 60;
                        int minute = info.time % 60;
                        // Example: time 615 gives hour 10 and minute 15, parsed together with
                        // today's yyyyMMdd string. If parsing returns null, the record is stamped
                        // with the current time.
                        Date date = DateUtils.Companion.stringToDate(mDateStr + " " + hour + ":" + minute, "yyyyMMdd HH:mm");
                        HealthDataStore.Writer.saveStepData(date != null ? date : new Date(), info.step, calcDistance, calcCalories);
                    }
                }
                return;
            // Status 5 only requests heart-rate sync; heart rates are saved under status 23 below.
            case 5:
                logger.log("离线睡眠");
                ((WriteCommandToBLE) writeCommandLazy.getValue()).syncAllRateData();
                return;
            // These statuses are acknowledged with nothing beyond the log line at the top of the
            // method.
            case 6:
            case 7:
            case 36:
            case 37:
            case 82:
                return;
            // Status 19 marks the link disconnected and reports a failed connection needing a
            // reconnect to BluetoothConnectionManager.
            case 19:
                connectState = 3;
                BluetoothConnectionManager.getInstance3().onConnectStateChanged("CONNECTION_FAILED_RECONNECT");
                return;
            // Status 20 marks the link connected, so isConnected now returns true. It then
            // installs fresh listener objects on DataProcessing and requests the battery; the
            // battery reply in receiver is what starts the step sync.
            case 20:
                connectState = 1;
                BluetoothConnectionManager.getInstance3().onConnectStateChanged("CONNECTION_SUCCESS");
                DataProcessing instance = DataProcessing.getInstance(OSportApplciation.getContext());
                instance.setOnStepChangeListener(new StepChangeListener() {});
                instance.setOnSleepChangeListener(new SleepChangeListener() {});
                instance.setOnRateListener(new RateChangeListener() {});
                instance.setOnBloodPressureListener(new BloodPressureChangeListener() {});
                ((WriteCommandToBLE) writeCommandLazy.getValue()).sendToReadBLEBattery();
                return;
            case 21:
                return;
            default:
                switch (status) {
                    // Status 23 saves every heart-rate record the SDK database holds for today,
                    // using the same minutes-of-day split as the hourly steps.
                    case 23:
                        AppLogger.Logger.log("心率返回 ");
                        String mDateStr2 = DateUtils.Companion.formatDate(new Date(), "yyyyMMdd");
                        rateInfos = ((UTESQLOperate) sqlOperateLazy.getValue()).queryRateOneDayDetailInfo(mDateStr2);
                        if (rateInfos != null) {
                            for (RateOneDayInfo rateInfo : rateInfos) {
                                AppLogger.Logger.log("历史心率  " + rateInfo.getRate() + "  " + rateInfo.getTime());
                                int hour = rateInfo.getTime() / 60;
                                int minute = rateInfo.getTime() % 60;
                                // Example: time 75 becomes 1:15 on today's date; a null parse
                                // result falls back to the current time.
                                Date date = DateUtils.Companion.stringToDate(mDateStr2 + " " + hour + ":" + minute, "yyyyMMdd HH:mm");
                                HealthDataStore.Writer.saveHeartRateHistory(rateInfo.getRate(), date != null ? date : new Date());
                            }
                            return;
                        }
                        return;
                    case 27:
                    case 28:
                        return;
                    case 29:
                        message = "OnResult: ···第1个闹钟OK";
                        break;
                    // 30 and 31 share the second-alarm message; only 29 logs the first.
                    case 30:
                    case 31:
                        message = "OnResult: ···第2个闹钟OK";
                        break;
                    default:
                        switch (status) {
                            // Statuses 40 to 47 are acknowledged without action.
                            case 40:
                            case 41:
                            case 42:
                            case 43:
                            case 44:
                            case 45:
                            case 46:
                            case 47:
                                return;
                            default:
                                switch (status) {
                                    // Statuses 52 to 54 drive media playback through
                                    // MediaKeyController: toggle play/pause, next track and
                                    // previous track.
                                    case 52:
                                        MediaKeyController.Companion.getInstance().togglePlayPause();
                                        return;
                                    case 53:
                                        MediaKeyController.Companion.getInstance().skipToNext();
                                        return;
                                    case 54:
                                        MediaKeyController.Companion.getInstance().skipToPrevious();
                                        return;
                                    case 55:
                                    case 56:
                                        return;
                                    case 57:
                                        // 57 and 58 only log the camera open or close text;
                                        // nothing else happens here.
                                        message = "打开相机";
                                        break;
                                    case 58:
                                        message = "关闭相机";
                                        break;
                                    case 59:
                                    case 60:
                                    case 61:
                                        return;
                                    // Status 62 creates FindPhoneRinger.instance on first use,
                                    // with double-checked locking on its class, then starts
                                    // ringing and vibration.
                                    case 62:
                                        Context mContext = OSportApplciation.getContext();
                                        if (FindPhoneRinger.instance == null) {
                                            synchronized (FindPhoneRinger.class) {
                                                // The second check inside the lock stops two threads
                                                // that both passed the first check from each
                                                // creating a ringer.
                                                if (FindPhoneRinger.instance == null) {
                                                    FindPhoneRinger.instance = new FindPhoneRinger(mContext);
                                                }
                                            }
                                        }
                                        FindPhoneRinger singleton = FindPhoneRinger.instance;
                                        if (singleton != null) {
                                            singleton.startRingAndVib();
                                            return;
                                        }
                                        return;
                                    case 63:
                                        return;
                                    default:
                                        switch (status) {
                                            // 70 to 72 are acknowledged; any other status reaching
                                            // here is logged as an unknown command.
                                            case 70:
                                            case 71:
                                            case 72:
                                                return;
                                            default:
                                                message = "未知指令";
                                                break;
                                        }
                                }
                        }
                }
                // Only cases that set message and break reach this log.
                logger.log(message);
                return;
        }
    }

    @Override
    public void OnServerCallback(int status) {
        AppLogger.Logger.log("服务器回调 OnServerCallback status =" + status);
    }

    /**
     * Empty, as are syncRemind and setAlarmClock; the band's alarm slots are written only by
     * updateReminds.
     */
    @Override
    public void onRemindUpdate(RemindBean reminds) {
    }

    @Override
    public void syncRemind(RemindBean reminds) {
    }

    /**
     * Sends "title : text" to the band with a type code chosen from the source package. When
     * GetFunctionList reports flag 2048 in its third function set, the dialer and SMS packages and
     * a fixed list of messaging-app packages get their own codes. Without that flag, every
     * notification uses 4.
     */
    @Override
    public void sendNotification(NotificationDate notification) {
        int type;
        // Java string concatenation turns a null title or text into the word null.
        String text = notification.getContentTitle() + " : " + notification.getContentText();
        if (GetFunctionList.isSupportFunction_Third(OSportApplciation.getContext(), 2048)) {
            String pkg = notification.getPkg();
            if (Intrinsics.areEqual(pkg, NotificationKeys.Companion.getDialerPackage())) {
                type = 0;
            } else if (Intrinsics.areEqual(pkg, NotificationKeys.Companion.getSmsPackage())) {
                type = 3;
            } else if (Intrinsics.areEqual(pkg, "com.tencent.mobileqq")) {
                type = 1;
            } else if (Intrinsics.areEqual(pkg, "com.tencent.mm")) {
                type = 2;
            } else if (Intrinsics.areEqual(pkg, "com.whatsapp")) {
                type = 7;
            } else if (Intrinsics.areEqual(pkg, "com.facebook.orca")) {
                type = 9;
            } else if (Intrinsics.areEqual(pkg, "com.twitter.android")) {
                type = 6;
            } else if (Intrinsics.areEqual(pkg, "com.linkedin.android")) {
                type = 12;
            } else if (Intrinsics.areEqual(pkg, "com.instagram.android")) {
                type = 13;
            } else if (Intrinsics.areEqual(pkg, "com.facebook.katana")) {
                type = 5;
            } else if (Intrinsics.areEqual(pkg, "jp.naver.line.android")) {
                type = 11;
            } else if (Intrinsics.areEqual(pkg, "com.viber.voip")) {
                type = 14;
            } else if (Intrinsics.areEqual(pkg, "com.skype.raider")) {
                type = 8;
            } else {
                // An unlisted package falls through to 4, the same code used when the flag is
                // absent.
                type = 4;
            }
        } else {
            AppLogger.Logger.log("ute 不支持多推送协议");
            type = 4;
        }
        ((WriteCommandToBLE) writeCommandLazy.getValue()).sendTextToBle(text, type);
    }

    /**
     * Asks the band to delete all its stored data; no local data is cleared here.
     */
    @Override
    public void sendReset() {
        ((WriteCommandToBLE) writeCommandLazy.getValue()).deleteDevicesAllData();
    }

    @Override
    public void setAlarmClock(RemindBean reminds) {
    }

    @Override
    public void findDevice() {
        ((WriteCommandToBLE) writeCommandLazy.getValue()).findBand(2);
    }

    /**
     * Only requests the battery. The reply then drives the step sync and battery save in receiver,
     * so the date plays no part.
     */
    @Override
    public void queryData(Date date) {
        ((WriteCommandToBLE) writeCommandLazy.getValue()).sendToReadBLEBattery();
    }

    @Override
    public void startUpgrade(String filePath) {
    }

    @Override
    public void requestSyncStatus() {
    }

    /**
     * True only after status 20 and until status 19; the initial value 3 makes it false before any
     * connection.
     */
    @Override
    public boolean isConnected() {
        return this.connectState == 1;
    }

    /**
     * Both flags are ignored; the whole user profile from DeviceRepository is sent again through
     * setUserInfo.
     */
    public void j(boolean unitChanged, boolean goalChanged) {
        setUserInfo(DeviceRepository.getInstance().getUserInfo());
    }

    /**
     * Rewrites the band's alarm slots from the reminds stored under BleMacRemindQuery, not from
     * the reminds argument, which only reaches the interface's default method.
     */
    @Override
    public void updateReminds(List<? extends RemindBean> reminds) {
        BleCallback.super.updateReminds(reminds);
        AppLogger.Logger.log("sendSavedReminds ");
        List list = RealmExtensionsKt.query(new RemindBean(), BleMacRemindQuery.Companion.getInstance());
        // Exactly three slots, numbered 1 to 3, are written on every call. Stored entries past the
        // third are not sent, and slots beyond the list size are cleared with zero days, 0:00 and
        // off.
        for (int index = 0; index <= 2; index++) {
            if (list.size() > index) {
                RemindBean bean = (RemindBean) list.get(index);
                // An entry without a start hour or minute is not sent and its slot is cleared, but
                // its slot number is still consumed.
                if (bean.getStartHour() != null && bean.getStartMinute() != null) {
                    String repeat = bean.getRepeat();
                    // each character of repeat is the "1"/"0" flag of one weekday
                    byte days = 0;
                    // Example: repeat "1010000" sets bits 1 and 4, giving days 5, and a null
                    // repeat leaves days 0. A non-null repeat needs at least six characters, or
                    // substring throws.
                    if (Intrinsics.areEqual(repeat != null ? repeat.substring(0, 1) : null, "1")) {
                        days = (byte) 1;
                    }
                    if (Intrinsics.areEqual(repeat != null ? repeat.substring(1, 2) : null, "1")) {
                        days |= 2;
                    }
                    if (Intrinsics.areEqual(repeat != null ? repeat.substring(2, 3) : null, "1")) {
                        days |= 4;
                    }
                    if (Intrinsics.areEqual(repeat != null ? repeat.substring(3, 4) : null, "1")) {
                        days |= 8;
                    }
                    if (Intrinsics.areEqual(repeat != null ? repeat.substring(4, 5) : null, "1")) {
                        days |= 0x10;
                    }
                    if (Intrinsics.areEqual(repeat != null ? repeat.substring(5, 6) : null, "1")) {
                        days |= 0x20;
                    }
                    // The last flag is the whole tail from index 6, so 0x40 is set only when that
                    // tail is exactly "1".
                    if (Intrinsics.areEqual(repeat != null ? repeat.substring(6) : null, "1")) {
                        days |= 0x40;
                    }
                    AppLogger.Logger.log("UET 设置闹钟重复  " + repeat + "  " + (int) days);
                    WriteCommandToBLE writer = (WriteCommandToBLE) writeCommandLazy.getValue();
                    // Unboxing cannot throw here because both Integers were null-checked above.
                    int startHour = bean.getStartHour();
                    int startMinute = bean.getStartMinute();
                    // Slot numbers are 1-based, so list index 0 goes to alarm 1.
                    writer.sendToSetAlarmCommand(index + 1, days, startHour, startMinute, bean.getOpen(), 5);
                    continue;
                }
            }
            ((WriteCommandToBLE) writeCommandLazy.getValue()).sendToSetAlarmCommand(index + 1, (byte) 0, 0, 0, false, 5);
        }
    }

    @Override
    public void sendEmptyNotification() {
    }

    /**
     * Height and weight are truncated to whole numbers, for example 175.9 becomes 175. They are
     * sent with the step goal and the IS_RAISE preference (default false), and the remaining
     * arguments are fixed literals.
     */
    @Override
    public void setUserInfo(UserInfo userInfo) {
        ((WriteCommandToBLE) writeCommandLazy.getValue()).sendStepLenAndWeightToBLE((int) userInfo.getHeight(), (int) userInfo.getWeight(), 5, userInfo.getStepGoal(), PrefsHelper.INSTANCE.getBoolean("IS_RAISE", false), true, 150, true, 18, true, true, 50, 0, true);
    }

    /**
     * Only bands reporting flag 8 in the second function list get the language command; others
     * just log.
     */
    @Override
    public void onLanguageChanged() {
        if (GetFunctionList.isSupportFunction_Second(OSportApplciation.getContext(), 8)) {
            ((WriteCommandToBLE) writeCommandLazy.getValue()).syncBandLanguage(0);
        } else {
            AppLogger.Logger.log("不支持手环语言设置功能");
        }
    }

    @Override
    public void syncContacts() {
    }

    /**
     * Unbinds the SDK's BLE service; the lazies still hold their cached objects afterwards.
     */
    @Override
    public void onDestroy() {
        ((BLEServiceOperate) bleServiceLazy.getValue()).unBindService();
    }

    @Override
    public void onCharacteristicWriteCallback(int status) {
        AppLogger.Logger.log("Write System callback status = " + status);
    }

    /**
     * Hand and screen modes are logged separately. An unknown screenMode skips only the screen
     * log, because the hand log has already run.
     */
    @Override
    public void onControlDialCallback(boolean result, int handMode, int screenMode) {
        String message;
        if (handMode == 0) {
            AppLogger.Logger.log("设置左手佩戴成功");
        } else if (handMode == 1) {
            AppLogger.Logger.log("设置右手佩戴成功");
        } else if (handMode == 255) {
            AppLogger.Logger.log("不设置，保持上次佩戴方式成功");
        }
        if (screenMode == 0) {
            message = "设置显示横屏成功";
        } else if (screenMode == 1) {
            message = "设置显示竖屏英文界面成功";
        } else if (screenMode == 2) {
            message = "设置显示竖屏中文界面成功";
        } else if (screenMode != 255) {
            return;
        } else {
            message = "不设置，默认上次显示的屏幕成功";
        }
        AppLogger.Logger.log(message);
    }

    /**
     * Logs set (0) or get (1) results for each field flag. Successes are logged for flags 1, 2, 4,
     * 8, 16 and 32 and failures only for 1, 2, 4 and 8; any other combination logs just the first
     * line.
     */
    @Override
    public void onIbeaconWriteCallback(boolean result, int ibeaconSetOrGet, int ibeaconType, String data) {
        String message;
        AppLogger.Logger.log("onIbeaconWriteCallback 设置或获取结果" + "result =" + result + ",ibeaconSetOrGet =" + ibeaconSetOrGet + ",ibeaconType =" + ibeaconType + ",数据data =" + data);
        AppLogger.Logger logger = AppLogger.Logger;
        if (result) {
            if (ibeaconSetOrGet == 0) {
                if (ibeaconType == 1) {
                    message = "设置UUID成功,data =" + data;
                } else if (ibeaconType == 2) {
                    message = "设置major成功,data =" + data;
                } else if (ibeaconType == 4) {
                    message = "设置minor成功,data =" + data;
                } else if (ibeaconType == 8) {
                    message = "设置device name成功,data =" + data;
                } else if (ibeaconType == 16) {
                    message = "设置TX power成功,data =" + data;
                } else if (ibeaconType != 32) {
                    return;
                } else {
                    message = "设置advertising interval成功,data =" + data;
                }
            } else if (ibeaconSetOrGet != 1) {
                return;
            } else {
                if (ibeaconType == 1) {
                    message = "获取UUID成功,data =" + data;
                } else if (ibeaconType == 2) {
                    message = "获取major成功,data =" + data;
                } else if (ibeaconType == 4) {
                    message = "获取minor成功,data =" + data;
                } else if (ibeaconType == 8) {
                    message = "获取device name成功,data =" + data;
                } else if (ibeaconType == 16) {
                    message = "获取TX power成功,data =" + data;
                } else if (ibeaconType != 32) {
                    return;
                } else {
                    message = "获取advertising interval,data =" + data;
                }
            }
        } else if (ibeaconSetOrGet == 0) {
            if (ibeaconType == 1) {
                message = "设置UUID失败";
            } else if (ibeaconType == 2) {
                message = "设置major失败";
            } else if (ibeaconType == 4) {
                message = "设置minor失败";
            } else if (ibeaconType != 8) {
                return;
            } else {
                message = "设置device name失败";
            }
        } else if (ibeaconSetOrGet != 1) {
            return;
        } else {
            if (ibeaconType == 1) {
                message = "获取UUID失败";
            } else if (ibeaconType == 2) {
                message = "获取major失败";
            } else if (ibeaconType == 4) {
                message = "获取minor失败";
            } else if (ibeaconType != 8) {
                return;
            } else {
                message = "获取device name失败";
            }
        }
        logger.log(message);
    }

    @Override
    public void onQueryDialModeCallback(boolean result, int screenWidth, int screenHeight, int screenCount) {
        AppLogger.Logger.log("result =" + result + ",screenWith =" + screenWidth + ",screenHeight =" + screenHeight + ",screenCount =" + screenCount);
    }

    @Override
    public void onRateCalibrationStatus(int status) {
        AppLogger.Logger.log("心率校准 status:" + status);
    }

    /**
     * Period 1 logs today's sports time and period 2 the seven-day figure; other periods log
     * nothing.
     */
    @Override
    public void onSportsTimeCallback(boolean result, String calendar, int sportsTime, int period) {
        if (period == 1) {
            AppLogger.Logger.log("今天的运动时间  calendar =" + calendar + ",sportsTime =" + sportsTime);
        } else if (period == 2) {
            AppLogger.Logger.log("7天的运动时间  calendar =" + calendar + ",sportsTime =" + sportsTime);
        }
    }

    @Override
    public void onTurnWristCalibrationStatus(int status) {
        AppLogger.Logger.log("翻腕校准 status:" + status);
    }

    /**
     * The SDK weather sync is called with the app context and the city name.
     */
    @Override
    public void sendWeather(String cityName, double temperature, double highTemperature, double lowTemperature, int weatherCode, List<? extends LocalWeatherBean> forecasList) {
        ((WriteCommandToBLE) writeCommandLazy.getValue()).syncWeatherToBLE(OSportApplciation.getContext(), cityName);
    }

    @Override
    public void startDfuUpgrade(String filePath) {
    }

    @Override
    public void setCameraState(boolean open) {
        ((WriteCommandToBLE) writeCommandLazy.getValue()).NotifyBLECameraOpenOrNot(open);
    }

    /**
     * As in setTimeFormat, the argument is ignored in favour of the stored preferences.
     */
    @Override
    public void setEnabled(boolean is24) {
        syncUnitAndHourFormat();
    }

    /**
     * The reply arrives in receiver, which also starts a step sync.
     */
    @Override
    public void requestBattery() {
        ((WriteCommandToBLE) writeCommandLazy.getValue()).sendToReadBLEBattery();
    }

    /**
     * Null fields fall back to interval 30 and a 0:00 to 23:59 window. For example, a remind with
     * only interval 45 set sends 45 with 0:00 to 23:59; open becomes 1 or 0.
     */
    @Override
    public void setSedentaryReminder(RemindBean reminds) {
        ((WriteCommandToBLE) writeCommandLazy.getValue()).sendSedentaryRemindCommand(reminds.getOpen() ? 1 : 0, reminds.getInterval() != null ? reminds.getInterval().intValue() : 30, reminds.getStartHour() != null ? reminds.getStartHour().intValue() : 0, reminds.getStartMinute() != null ? reminds.getStartMinute().intValue() : 0, reminds.getEndHour() != null ? reminds.getEndHour().intValue() : 23, reminds.getEndMinute() != null ? reminds.getEndMinute().intValue() : 59, false);
    }

    /**
     * Must follow connectDevice(); Android throws IllegalArgumentException when unregistering a receiver that
     * is not registered.
     */
    @Override
    public void disconnectBle() {
        // The receiver is removed before disconnecting, so battery or version broadcasts after
        // this point are not handled.
        OSportApplciation.getContext().unregisterReceiver(receiver);
        ((BLEServiceOperate) bleServiceLazy.getValue()).disConnect();
    }

    /**
     * Runs three steps in order: register the receiver for battery and version replies, set a
     * service status callback, then post the connect.
     */
    @Override
    public void connectDevice(BluetoothDeviceInfo bluetoothLeDevice) {
        AppLogger.Logger.log("initCallBack");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(GlobalVariable.READ_BATTERY_ACTION);
        intentFilter.addAction(GlobalVariable.READ_BLE_VERSION_ACTION);
        OSportApplciation.getContext().registerReceiver(receiver, intentFilter);
        ((BLEServiceOperate) bleServiceLazy.getValue()).setServiceStatusCallback(new ServiceStatusCallback() {});
        // Because of the 2000 ms delay, isConnected stays false for at least 2 seconds after this
        // returns; the state changes only when status 20 arrives.
        new Handler(Looper.getMainLooper()).postDelayed(new DeviceConnectTask(bluetoothLeDevice), 2000L);
    }

    /**
     * The interval defaults to 30 when null.
     */
    @Override
    public void updateRemind(RemindBean reminds) {
        ((WriteCommandToBLE) writeCommandLazy.getValue()).sendKeySetTimingTestRate(reminds.getOpen(), reminds.getInterval() != null ? reminds.getInterval().intValue() : 30);
    }

    /**
     * The one open flag fills all three boolean arguments, and the window is fixed at 0:00 to
     * 23:59 whatever hours the remind holds.
     */
    @Override
    public void setDoNotDisturb(RemindBean reminds) {
        boolean open = reminds.getOpen();
        ((WriteCommandToBLE) writeCommandLazy.getValue()).sendDisturbToBle(open, open, open, 0, 0, 23, 59);
    }

    @Override
    public boolean supportsFeature() {
        return BleCallback.super.supportsFeature();
    }

    /**
     * Handles the battery and version replies registered in connectDevice().
     */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        // Version replies are only logged. A battery reply, -1 if the extra is missing, first
        // starts the full step sync. It then saves the level into DeviceInfo through Realm and
        // posts a sticky event, so subscribers that register later still get the update.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intrinsics.areEqual(action, GlobalVariable.READ_BLE_VERSION_ACTION)) {
                AppLogger.Logger logger = AppLogger.Logger;
                logger.log("版本返回 " + intent.getStringExtra("get_ble_version"));
                return;
            }
            if (Intrinsics.areEqual(action, GlobalVariable.READ_BATTERY_ACTION)) {
                int battery = intent.getIntExtra("get_ble_battery", -1);
                AppLogger.Logger.log("电量返回 " + battery);
                // This is the only step-sync request in the class, so every battery request,
                // whether from status 20, queryData or requestBattery, also leads to a step sync.
                UETManager.writeCommand().syncAllStepData();
                DeviceInfo deviceInfo = DeviceRepository.getInstance().getDeviceInfo();
                deviceInfo.setBattery(battery);
                RealmExtensionsKt.createOrUpdate(deviceInfo);
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new MessageEvent("UPDATE_TYPE_BATTERY"));
            }
        }
    };

    /**
     * CURR_UNIT 0 gives unit 1 and anything else 2; IS_12HOURFORMAT true, the default, gives 2 and
     * false gives 1. With both preferences unset this sends (1, 2).
     */
    public final void syncUnitAndHourFormat() {
        int unit = PrefsHelper.INSTANCE.getInt("CURR_UNIT", 0) == 0 ? 1 : 2;
        int hourFormat = !PrefsHelper.INSTANCE.getBoolean("IS_12HOURFORMAT", true) ? 1 : 2;
        ((WriteCommandToBLE) writeCommandLazy.getValue()).sendUnitAndHourFormatToBLE(unit, hourFormat);
    }

    /**
     * Saves today's total steps from the SDK database, with calories and distance derived from
     * that total, stamped with the current time.
     */
    public final void updateStepSummary() {
        String mDateStr = DateUtils.Companion.formatDate(new Date(), "yyyyMMdd");
        int queryStepDate = ((UTESQLOperate) sqlOperateLazy.getValue()).queryStepDate(mDateStr);
        AppLogger.Logger.log("数据库总步数 " + queryStepDate + ' ' + mDateStr);
        float calcCalories = PedometerUtils.getInstance(OSportApplciation.getContext()).calculateCalories(queryStepDate, 0);
        float calcDistance = PedometerUtils.getInstance(OSportApplciation.getContext()).calculateDistance(queryStepDate, 0);
        HealthDataStore.Writer.saveDailyStep(new Date(), queryStepDate, calcDistance, calcCalories);
    }
}
