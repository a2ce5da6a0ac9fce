/*
 * Handles each connection state the wristband library emits. It stores a mode on the owning
 * HealthDataService and reports a state string to BluetoothConnectionManager. On CONNECTED it also
 * runs the setup after connecting: power, language and function sync, and copying version and
 * feature flags from the cached WristbandConfig into DeviceRepository and PrefsHelper. It then
 * subscribes to the alarm list, a config refresh, the notification setup and wristband messages,
 * and queries data for the current date. All four Rx results are observed on the Android main
 * thread.
 */
package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import app.util.PrefsHelper;
import com.garmetor.wristband2.WristbandManager;
import com.garmetor.wristband2.bean.ConnectionState;
import com.garmetor.wristband2.bean.WristbandConfig;
import com.garmetor.wristband2.bean.WristbandVersion;
import com.garmetor.wristband2.bean.config.NotificationConfig;
import com.dradanor.orunningplus.bean.DeviceInfo;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import kotlin.text.Regex;
import org.greenrobot.eventbus.EventBus;

import java.util.Date;
import java.util.Locale;

public final class ConnectionStateConsumer implements Consumer {
    public final HealthDataService owner;

    @Override
    public final void accept(Object obj) {
        HealthDataService wristbandService = this.owner;
        // Any state other than CONNECTED or DISCONNECTED falls to the final else and is reported
        // as connecting.
        if (((ConnectionState) obj) == ConnectionState.CONNECTED) {
            // modeOne, modeTwo and modeThree are read from the service itself, so connectionMode
            // takes whatever values the service holds in those fields.
            wristbandService.connectionMode = wristbandService.modeTwo;
            AppLogger.Logger.info(" FitCloud 连接成功");
            BluetoothConnectionManager connectionManager = BluetoothConnectionManager.getInstance3();
            BluetoothConnectionManager.getInstance3().onConnectStateChanged("CONNECTION_SUCCESS");
            AppLogger.Logger.info("deviceConnectedSuccess");
            wristbandService.queryPower();
            wristbandService.syncLanguage();
            wristbandService.syncFunctionConfig();
            // getWristbandConfig can return null. Each block below reads the config again and
            // skips its work when it is null.
            WristbandManager wristbandManager = (WristbandManager) HealthDataService.wristbandManagerLazy.getValue();
            WristbandConfig wristbandConfig = wristbandManager.getWristbandConfig();
            if (wristbandConfig != null) {
                WristbandVersion wristbandVersion = wristbandConfig.getWristbandVersion();
                AppLogger.Logger.info("版本信息  wristbandVersion.getHardware()  " + wristbandVersion.getHardware());
                AppLogger.Logger.info("RawVersion()" + wristbandVersion.getRawVersion());
                DeviceRepository dataStore = DeviceRepository.getInstance();
                DeviceInfo deviceInfo = DeviceRepository.getInstance().getDeviceInfo();
                // Parsing to int and back drops leading zeros, and a non-numeric app string throws
                // NumberFormatException. App 0123 gives 123, three digits, so the version is
                // 0.1.23. App 1203 gives four digits, so the version is 12.03. Any other length
                // leaves the stored version as it was.
                char[] charArray = String.valueOf(Integer.parseInt(wristbandConfig.getWristbandVersion().getApp())).toCharArray();
                // The platform code is the project string with leading zeros removed, lowercased
                // with the root locale. For example, 00A1 becomes a1.
                deviceInfo.setPlatformCode(new Regex("^(0+)").replace(wristbandVersion.getProject(), "").toLowerCase(Locale.ROOT));
                if (charArray.length == 3) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("0.");
                    sb.append(charArray[0]);
                    sb.append('.');
                    sb.append(charArray[1]);
                    sb.append(charArray[2]);
                    deviceInfo.setVersion(sb.toString());
                }
                if (charArray.length == 4) {
                    deviceInfo.setVersion("" + charArray[0] + charArray[1] + "." + charArray[2] + charArray[3]);
                }
                // The DeviceInfo changed by both setters is written back, so the repository holds
                // the new platform code and version.
                DeviceRepository.getInstance().setDeviceInfo(deviceInfo);
                boolean isIxdaVioEnabled = wristbandConfig.getWristbandVersion().isIxdaVioEnabled();
                PrefsHelper.INSTANCE.putValue("sport_push_support", isIxdaVioEnabled);
                AppLogger.Logger.info("isIxdaVioEnabled:=" + wristbandConfig.getWristbandVersion().isIxdaVioEnabled());
                // Posted only when a config exists, and after DeviceInfo is saved, so listeners
                // can read the new version.
                AppHelpers.postStringEvent("FIRMWARE_CHECK_VERSION_AUTO", EventBus.getDefault());
            }
            // device_support_hr is set to true on every connect, whether or not a config exists.
            PrefsHelper.INSTANCE.putValue("device_support_hr", Boolean.TRUE);
            // The new AlarmListConsumer saves the alarm list. QueryAlarmSubscribeConsumer runs on
            // subscribe, and QueryAlarmErrorConsumer receives failures. Both subscribing and
            // observing use the main thread.
            wristbandService.wristbandManager.requestAlarmList().subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(QueryAlarmSubscribeConsumer.INSTANCE).subscribe(new AlarmListConsumer(wristbandService), QueryAlarmErrorConsumer.INSTANCE);
            // ConfigSyncObserver, bound to the same service, receives the config this request
            // returns. The blocks below keep reading the cached value from getWristbandConfig.
            wristbandService.wristbandManager.requestWristbandConfig().observeOn(AndroidSchedulers.mainThread()).subscribe(new ConfigSyncObserver(wristbandService));
            WristbandConfig wristbandConfig2 = ((WristbandManager) HealthDataService.wristbandManagerLazy.getValue()).getWristbandConfig();
            WristbandVersion wristbandVersion2 = null;
            if (wristbandConfig2 != null) {
                wristbandVersion2 = wristbandConfig2.getWristbandVersion();
            }
            if (wristbandVersion2 != null) {
                // The contact count is written as 10 whenever version info exists.
                // contacts_device_support is posted only when extended contacts are supported.
                PrefsHelper.INSTANCE.putValue("device_support_contact_number", 10);
                PrefsHelper.INSTANCE.putValue("device_support_contact", wristbandVersion2.isExtContacts());
                if (wristbandVersion2.isExtContacts()) {
                    AppHelpers.postStringEvent("contacts_device_support", EventBus.getDefault());
                }
                // women_cycle_watch is written in both branches, so an earlier true is overwritten
                // when the band lacks the feature.
                if (wristbandVersion2.isWomenHealthyEnabled()) {
                    PrefsHelper.INSTANCE.putValue("women_cycle_watch", Boolean.TRUE);
                } else {
                    PrefsHelper.INSTANCE.putValue("women_cycle_watch", Boolean.FALSE);
                }
            }
            WristbandConfig wristbandConfig3 = ((WristbandManager) HealthDataService.wristbandManagerLazy.getValue()).getWristbandConfig();
            if (wristbandConfig3 != null) {
                // IS_RAISE copies the enable flag of the turn-wrist lighting config.
                PrefsHelper.INSTANCE.putValue("IS_RAISE", wristbandConfig3.getTurnWristLightingConfig().isEnable());
            }
            WristbandConfig wristbandConfig4 = ((WristbandManager) HealthDataService.wristbandManagerLazy.getValue()).getWristbandConfig();
            if (wristbandConfig4 != null) {
                NotificationConfig notificationConfig = wristbandConfig4.getNotificationConfig();
                // Flags 2 to 13, 17 and 31 are turned on for every band. Flag 14 depends on the
                // email extension, and flags 15 and 16 on the Viber/Telegram extension. Flags are
                // only turned on here, so any flag already on in the cached config stays on.
                notificationConfig.setFlagEnable(2, true);
                notificationConfig.setFlagEnable(3, true);
                notificationConfig.setFlagEnable(4, true);
                notificationConfig.setFlagEnable(5, true);
                notificationConfig.setFlagEnable(6, true);
                notificationConfig.setFlagEnable(7, true);
                notificationConfig.setFlagEnable(8, true);
                notificationConfig.setFlagEnable(9, true);
                notificationConfig.setFlagEnable(10, true);
                notificationConfig.setFlagEnable(11, true);
                notificationConfig.setFlagEnable(12, true);
                notificationConfig.setFlagEnable(13, true);
                if (wristbandConfig4.getWristbandVersion().isExtAncsEmail()) {
                    notificationConfig.setFlagEnable(14, true);
                }
                if (wristbandConfig4.getWristbandVersion().isExtAncsViberTelegram()) {
                    notificationConfig.setFlagEnable(15, true);
                    notificationConfig.setFlagEnable(16, true);
                }
                notificationConfig.setFlagEnable(17, true);
                notificationConfig.setFlagEnable(31, true);
                // The edited config is sent back to the band. NotificationChannelInitAction runs
                // on success, and InitNotifyFailLogger on failure.
                wristbandService.wristbandManager.setNotificationConfig(notificationConfig).observeOn(AndroidSchedulers.mainThread()).subscribe(NotificationChannelInitAction.INSTANCE, InitNotifyFailLogger.INSTANCE);
            }
            // RemoteControlHandler, bound to the same service, receives the messages the wristband
            // sends.
            wristbandService.wristbandManager.observerWristbandMessage().observeOn(AndroidSchedulers.mainThread()).subscribe(new RemoteControlHandler(wristbandService));
            // The data query for the current date is the last setup step, made after every
            // subscription above has been made.
            wristbandService.queryData(new Date());
        } else if (((ConnectionState) obj) == ConnectionState.DISCONNECTED) {
            // connectionMode is updated even during an upgrade.
            wristbandService.connectionMode = wristbandService.modeThree;
            AppLogger.Logger.info("FitCloud 断开连接 isDFU = " + wristbandService.upgradeInProgress);
            // While upgradeInProgress is true, the disconnect is only logged and no CONNECTION_FAILED is sent.
            if (!wristbandService.upgradeInProgress) {
                BluetoothConnectionManager connectionManager = BluetoothConnectionManager.getInstance3();
                BluetoothConnectionManager.getInstance3().onConnectStateChanged("CONNECTION_FAILED");
            }
        } else {
            wristbandService.connectionMode = wristbandService.modeOne;
            AppLogger.Logger.info("FitCloud 连接中");
            BluetoothConnectionManager connectionManager = BluetoothConnectionManager.getInstance3();
            // Listeners must compare against this exact string.
            BluetoothConnectionManager.getInstance3().onConnectStateChanged("CONNECTIONNTING");
        }
    }

    public ConnectionStateConsumer(HealthDataService wristbandService) {
        this.owner = wristbandService;
    }
}
