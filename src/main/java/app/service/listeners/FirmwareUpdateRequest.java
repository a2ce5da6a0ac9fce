/*
 * Action that builds and sends the firmware update check for the connected watch after the server
 * time reply. It takes the version and platform code from the device, or from preferences after an
 * unfinished DFU, and maps the device type to a code. It derives a checksum through crc32Hex from
 * the package name, the corrected time and a seed. It then calls the update API on an IO thread
 * and hands the results to FirmVersionResponseHandler, VersionCheckErrorHandler and
 * VersionCheckCompleteRunnable on the main thread. The time correction comes from
 * time_deviation_value, which ServiceTimeCallback stores.
 */
package app.service.listeners;

import app.event.MessageEvent;
import app.helpers.AppHelpers;
import g.t.b.m.s.m.api.FirmwareApi;
import app.util.AppHelper;
import app.util.AppLogger;
import app.util.NetworkClient;
import app.util.PrefsHelper;
import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.bean.CommonServerParameter;
import com.dradanor.orunningplus.bean.DeviceInfo;
import com.dradanor.orunningplus.service.BleService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

public final class FirmwareUpdateRequest implements Action {
    /**
     * Request parameters object; run writes the watch address and name into it, so the caller's
     * object is changed.
     */
    public final CommonServerParameter $parameter;
    public final BleService this$0;

    public FirmwareUpdateRequest(BleService bleService, CommonServerParameter commonServerParameter) {
        this.this$0 = bleService;
        this.$parameter = commonServerParameter;
    }

    @Override
    public final void run() {
        BleService bleService = this.this$0;
        CommonServerParameter commonServerParameter = this.$parameter;
        BleService.Companion companion = BleService.companion;
        Intrinsics.checkNotNullParameter(bleService, "this$0");
        Intrinsics.checkNotNullParameter(commonServerParameter, "$parameter");
        AppLogger.Logger appLogger = AppLogger.Logger;
        appLogger.log("getServiceTime: 服务器返回时间成功  ");
        DeviceInfo deviceInfo = bleService.getDeviceInfo();
        String version = deviceInfo.getVersion();
        String platformCode = deviceInfo.getPlatformCode();
        PrefsHelper instance = PrefsHelper.INSTANCE;
        boolean kctUndoneDfuState = instance.getBoolean("kct_device_dfu_state", false);
        AppHelpers.concatBooleanAndCallback("getServiceTime: kctUndoneDFUState = ", kctUndoneDfuState, appLogger);
        // An unfinished DFU replaces the device values with the ones saved for it; a missing saved
        // value becomes empty and ends the check below.
        if (kctUndoneDfuState) {
            version = instance.getString("kct_device_dfu_version", "");
            platformCode = instance.getString("kct_device_dfu_platform", "");
        }
        // A null or empty version or platform code stops here and posts FIRMWARE_UPDATE_END with
        // false.
        if (!(version == null || version.length() == 0) && !(platformCode == null || platformCode.length() == 0)) {
            Intrinsics.checkNotNullParameter(version, "version");
            Intrinsics.checkNotNullParameter(platformCode, "platformCode");
            Intrinsics.checkNotNullParameter(commonServerParameter, "parameter");
            DeviceInfo currentDeviceInfo = bleService.getDeviceInfo();
            Intrinsics.checkNotNullParameter(currentDeviceInfo, "deviceInfo");
            String deviceType = currentDeviceInfo.getDeviceType();
            String deviceTypeCode;
            // The four known type strings map to 0, 0, 1 and 2 in order; any other type, or null,
            // logs a warning and uses 0.
            if (deviceType != null) {
                switch (deviceType) {
                    case "DEVICE_FUNDO":
                        deviceTypeCode = "0";
                        break;
                    case "DEVICE_OPLAYER":
                        deviceTypeCode = "0";
                        break;
                    case "DEVICE_FITCLOUD":
                        deviceTypeCode = "1";
                        break;
                    case "DEVICE_CRP":
                        deviceTypeCode = "2";
                        break;
                    default:
                        appLogger.warn("未知设备类型");
                        deviceTypeCode = "0";
                        break;
                }
            } else {
                appLogger.warn("未知设备类型");
                deviceTypeCode = "0";
            }
            String testKey = instance.getString("TEST_KEY_VALUE", "");
            AppHelper.Companion appHelper = AppHelper.Companion;
            // The package name of the service context goes into the checksum, while the request
            // separately sends the package name of the application context.
            String packageName = appHelper.getPackageName2(bleService.context);
            OSportApplciation.Companion appCompanion = OSportApplciation.Companion;
            String configSeed = AppHelpers.getConfigString(appCompanion, "crcSeed", "firebaseRemoteConfig.getString(key)");
            // An empty remote seed falls back to the fixed built-in seed.
            String crcSeed = configSeed.length() == 0 ? "CRC_SEED_PLACEHOLDER" : configSeed;
            long deviation = instance.getLong("time_deviation_value", 0L);
            // Corrected Unix seconds: with a local time of 4990 and a stored deviation of 10, the
            // request carries 5000; no stored value means a deviation of 0.
            long currentTime = System.currentTimeMillis() / 1000 + deviation;
            // The same currentTime goes into both the checksum and the request, so the two must
            // stay in step.
            StringBuilder builder = AppHelpers.newStringBuilderStringLong(packageName, currentTime, crcSeed);
            String joined = builder.toString();
            Intrinsics.checkNotNullExpressionValue(joined, "stringBuilder.toString()");
            String crc32Hex = appHelper.crc32Hex(joined);
            // Version and platform code are already non-empty and the type code is one digit, so
            // this in effect rejects a zero time or an empty checksum, logging the builder
            // instead.
            if (version.length() != 0 && deviceTypeCode.length() != 0
                    && platformCode.length() != 0 && currentTime != 0L && crc32Hex.length() != 0) {
                appLogger.log("请求参数   ver              " + version);
                appLogger.log("请求参数   deviceType       " + deviceTypeCode);
                appLogger.log("请求参数   platformCode     " + platformCode);
                appLogger.log("请求参数   AccessTimeLimit  " + bleService.accessTimeLimit);
                appLogger.log("请求参数   testKey          " + testKey);
                appLogger.log("请求参数   crc32               " + crc32Hex);
                String bleName = bleService.getDeviceInfo().getBleName();
                if (bleName == null) {
                    bleName = "";
                }
                Locale locale = Locale.ROOT;
                Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                String upperCase = bleName.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
                // The watch the request is about: its address, and its name in capitals without spaces.
                commonServerParameter.setBtAddress2(bleService.getDeviceInfo().getBleAddress());
                // Example: "Run Watch 2" becomes RUNWATCH2.
                commonServerParameter.setBtDevice(new Regex("\\s").replace(upperCase, ""));
                String configString = appCompanion.getRemoteConfig().getString("otav2_url");
                Intrinsics.checkNotNullExpressionValue(configString, "firebaseRemoteConfig.getString(key)");
                // An empty otav2_url, or one not starting with http (as https also does), sends no
                // request and posts no event.
                if (configString.length() > 0) {
                    Intrinsics.checkNotNullParameter(configString, "str");
                    boolean isHttps = StringsKt.startsWith(configString, "https", false);
                    if (StringsKt.startsWith(configString, "http", false) | isHttps) {
                        // The request runs on an IO thread and delivers its results on the main
                        // thread.
                        NetworkClient.INSTANCE.createRetrofit(configString).create(FirmwareApi.class)
                                .checkUpdate(commonServerParameter.getAndroidId(), commonServerParameter.getPhoneModel(),
                                commonServerParameter.getPhoneOsVersion(), commonServerParameter.getBtAddress2(),
                                commonServerParameter.getBtDevice(), commonServerParameter.getFiId(),
                                commonServerParameter.getLang(), commonServerParameter.getClientType(),
                                appHelper.getPackageName2(appCompanion.getContext()),
                                AppHelpers.getContextValueString(appCompanion, appHelper), version, deviceTypeCode,
                                platformCode, String.valueOf(currentTime), testKey, crc32Hex)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(FirmVersionResponseHandler.INSTANCE, VersionCheckErrorHandler.INSTANCE, VersionCheckCompleteRunnable.INSTANCE);
                    }
                }
            } else {
                appLogger.log("服務器參數拼接错误  " + builder);
            }
        } else {
            // Listeners waiting on the update flow are told it ended without an update.
            appLogger.warn(" 适配号 或 版本为空  " + deviceInfo);
            EventBus.getDefault().post(new MessageEvent("FIRMWARE_UPDATE_END", Boolean.valueOf(false)));
        }
    }
}
