package com.dradanor.orunningplus.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.bean.DeviceInfo;

import app.ble.BleCallback;
import app.constants.AppEvents;
import app.device.BluetoothConnectionManager;
import app.device.DeviceRepository;
import app.event.MessageEvent;
import app.locale.LocaleManager;
import app.service.listeners.BluetoothReceiverRunnable;
import app.service.listeners.ConnectionTimer;
import app.service.listeners.FirmwareUpdateRequest;
import app.service.listeners.GoogleDriveSyncTask;
import app.drive.sync.DriveBackup;
import app.util.TimerHelper;
import com.dradanor.orunningplus.bean.GoogleDirveSynBean;
import com.vicpin.krealmextensions.RealmExtensionsKt;
import app.service.listeners.LanguageChangeListener;
import app.service.listeners.ServiceTimeCallback;
import app.service.listeners.ServiceTimeErrorHandler;
import app.service.listeners.VersionCheckSuccessCallback;
import app.service.listeners.VolumeChangeListener;
import app.util.AppHelper;
import app.util.AppLogger;
import app.util.DateUtils;
import app.util.NetworkClient;
import app.util.PrefsHelper;
import app.volume.AudioHelper;
import app.volume.VolumeMonitor;
import com.dradanor.orunningplus.bean.CommonServerParameter;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import g.t.b.m.s.m.api.FirmwareApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.agps.AgpsDownloader;
import app.device.DeviceManager;

/**
 * The app's background Service: it holds the watch manager of the bound watch's family and starts
 * it once created, reconnects a bound watch that is not connected every two minutes
 * (ConnectionTimer, started again whenever the link fails), sends the phone's volume to the watch,
 * follows system language changes, and runs the watch firmware and app update checks. The app
 * reaches the running service through its Application.
 */
public class BleService extends Service {
    public static final Companion companion = new Companion();

    /** The service's shared part, named by the listeners it runs. */
    public static final class Companion {
        private Companion() {
        }
    }

    public Context context;
    public Context mContext;

    /** The vendor server's time in seconds, from its time request (ServiceTimeCallback). */
    public long accessTimeLimit;

    /** Told of system language changes (LanguageChangeListener): the watch follows the phone's language. */
    public final PhoneSensorChangeListener mPhoneSensorChangeListener = new PhoneSensorChangeListener();

    public ConnectionTimer connectionTimer;
    /** The watch is connected, so a CONNECTION_FAILED is a lost link (not a failed attempt). */
    private boolean linkUp;
    public VolumeMonitor volumeMonitor;
    /** Runs the automatic Drive backup (GoogleDriveSyncTask); set by scheduleDriveSync. */
    public final TimerHelper driveSyncTimer = new TimerHelper();

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        mContext = this;
        ((OSportApplciation) getApplication()).bleService = this;
        new Handler(Looper.getMainLooper()).post(new BluetoothReceiverRunnable(this));
        connectionTimer = new ConnectionTimer(this, BluetoothConnectionManager.getInstance3());
        connectionTimer.startTimer();
        volumeMonitor = new VolumeMonitor(this);
        AudioHelper.getInstance().audioManager = volumeMonitor.audioManager;
        volumeMonitor.listener = VolumeChangeListener.INSTANCE;
        volumeMonitor.receiver = new VolumeMonitor.VolumeReceiver(volumeMonitor);
        registerReceiver(volumeMonitor.receiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
        volumeMonitor.registered = true;
        LocaleManager.listener = new LanguageChangeListener(this);
        EventBus.getDefault().register(this);
        checkAppVersion();
        scheduleDriveSync();
    }

    /**
     * The automatic Drive backup: while it is switched on and a Google account with Drive access is
     * signed in, runs every 3, 7 or 30 days (GoogleDirveSynBean's period), the first time once that
     * period has passed since the last backup (at once when none was made); else stops it.
     */
    public void scheduleDriveSync() {
        GoogleDirveSynBean bean = RealmExtensionsKt.queryFirst(new GoogleDirveSynBean());
        if (bean == null || !bean.getSync_enable() || !DriveBackup.getInstance().initSignIn(this)) {
            driveSyncTimer.cancel();
            return;
        }
        long period = new int[]{3, 7, 30}[Math.max(0, Math.min(2, bean.getSync_day_type()))] * 86_400_000L;
        long due = bean.getDate() == null ? 0 : bean.getDate().getTime() + period - System.currentTimeMillis();
        driveSyncTimer.scheduleRepeating(period, Math.max(0, due), GoogleDriveSyncTask.INSTANCE);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (LocaleManager.listener instanceof LanguageChangeListener) {
            LocaleManager.listener = null;
        }
        if (volumeMonitor.registered) {
            unregisterReceiver(volumeMonitor.receiver);
            volumeMonitor.registered = false;
        }
        connectionTimer.cancelTimerTask();
        connectionTimer.cancel();
        driveSyncTimer.cancel();
        ((OSportApplciation) getApplication()).bleService = null;
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if ("BLUETOOTH_MESSAGE".equals(event.getMessageType())) {
            if ("CONNECTION_SUCCESS".equals(event.getMessage())) {
                linkUp = true;
                // The AGPS file is kept current once the watch has told what it takes (OPLAYER only).
                if (BluetoothConnectionManager.getInstance3().currentManager instanceof DeviceManager) Schedulers.io().scheduleDirect(AgpsDownloader.INSTANCE, 30, TimeUnit.SECONDS);
            } else if (("CONNECTION_FAILED".equals(event.getMessage()) || "CONNECTION_FAILED_RECONNECT".equals(event.getMessage())) && linkUp) {
                // The link to a connected watch was lost: the timer tries again now and every two minutes.
                linkUp = false;
                connectionTimer.startTimer();
            }
        } else if ("FIRMWARE_CHECK_VERSION_AUTO".equals(event.getMessageType())) {
            checkFirmwareVersion();
        } else if (AppEvents.eventType.equals(event.getMessageType()) && "DEVICE_RESET".equals(event.getMessage())) {
            // Reset confirmed on a settings screen: the watch goes back to its factory settings.
            getManager().sendReset();
        } else if (AppEvents.eventType.equals(event.getMessageType()) && "SWITCH_HOUR_TYPE".equals(event.getMessage())) {
            // The 12-hour setting changed on a settings screen: the watch takes it.
            getManager().setTimeFormat(PrefsHelper.INSTANCE.getBoolean("IS_12HOURFORMAT", false));
        }
    }

    /**
     * Asks the firmware server for its time (ServiceTimeCallback), then for a newer firmware of the
     * connected watch (FirmwareUpdateRequest).
     */
    public void checkFirmwareVersion() {
        CommonServerParameter parameter = OSportApplciation.commonServerParameter;
        String url = OSportApplciation.getRemoteConfig().getString("otav2_url");
        if (parameter == null || !url.startsWith("http")) {
            return;
        }
        NetworkClient.INSTANCE.createRetrofit(url).create(FirmwareApi.class)
                .getServerTime(parameter.getAndroidId(), parameter.getPhoneModel(), parameter.getPhoneOsVersion(),
                        parameter.getBtAddress2(), parameter.getBtDevice(), parameter.getFiId(), parameter.getLang(),
                        parameter.getClientType(), AppHelper.Companion.getPackageName2(this),
                        String.valueOf(AppHelper.Companion.getVersionCode(this)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServiceTimeCallback(this), ServiceTimeErrorHandler.INSTANCE, new FirmwareUpdateRequest(this, parameter));
    }

    /** Asks the app store for a newer app once a day (VersionCheckSuccessCallback stores the day). */
    private void checkAppVersion() {
        String today = DateUtils.Companion.formatDate(new Date(), "yyyy-MM-dd");
        if (!today.equals(PrefsHelper.INSTANCE.getString("check_app_version_date", ""))) {
            AppUpdateManagerFactory.create(this).getAppUpdateInfo().addOnSuccessListener(VersionCheckSuccessCallback.INSTANCE);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** The watch manager for the stored device type, chosen by BluetoothConnectionManager. */
    public BleCallback getManager() {
        BluetoothConnectionManager connectionManager = BluetoothConnectionManager.getInstance3();
        return connectionManager.currentManager != null ? connectionManager.currentManager : connectionManager.initManager();
    }

    /** The stored watch. */
    public DeviceInfo getDeviceInfo() {
        return DeviceRepository.getInstance().getDeviceInfo();
    }

    /** Passes a system language change on to the watch manager. */
    public final class PhoneSensorChangeListener {
        public void refresh() {
            getManager().onLanguageChanged();
        }
    }

    /** READ_PHONE_STATE was granted on the connect screen. */
    public void onPhoneStatePermissionGranted() {
        AppLogger.Logger.log("BleService", "READ_PHONE_STATE granted");
    }
}
