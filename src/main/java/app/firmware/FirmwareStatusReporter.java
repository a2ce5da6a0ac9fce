/*
 * Sends the firmware update state to an OTA server from a background Action. Current and target
 * versions come from the device repository and the activity's FirmVersionBean; the time comes from
 * local seconds plus a stored server offset. A CRC32 signature is built from a remote-config seed.
 * State "1" also clears the stored new-version flag and posts an event before anything is sent.
 * The request is built only when common server parameters exist and the remote config gives an
 * http or https URL, and it is sent without waiting for the reply.
 */
package app.firmware;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.bean.CommonServerParameter;
import com.dradanor.orunningplus.bean.DeviceInfo;
import com.dradanor.orunningplus.bean.FirmVersionBean;
import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity;

import app.device.DeviceRepository;
import g.t.b.m.s.m.api.FirmwareApi;
import app.helpers.AppHelpers;
import app.util.AppHelper;
import app.util.AppLogger;
import app.util.FirmwareFeedbackCallback;
import app.util.NetworkClient;
import app.util.PrefsHelper;

import io.reactivex.functions.Action;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public final class FirmwareStatusReporter implements Action {
    public final FirmwareUpdateActivity activity;
    public final String state;

    public FirmwareStatusReporter(String str, FirmwareUpdateActivity firmwareUpdateActivity) {
        this.state = str;
        this.activity = firmwareUpdateActivity;
    }

    // Reports the firmware update state to the OTA server, signed with a CRC32 of package name, time and seed.
    @Override
    public final void run() {
        String updateState = this.state;
        FirmwareUpdateActivity firmwareUpdateActivity = this.activity;
        int activityCode = FirmwareUpdateActivity.code;
        Intrinsics.checkNotNullParameter(updateState, "$state");
        Intrinsics.checkNotNullParameter(firmwareUpdateActivity, "this$0");
        DeviceRepository deviceDataStore = DeviceRepository.getInstance();
        DeviceInfo deviceInfo = DeviceRepository.getInstance().getDeviceInfo();
        // Platform code and version are turned into strings because the API takes every field as
        // text.
        String firmwareId = String.valueOf(deviceInfo.getPlatformCode());
        String curVersion = String.valueOf(deviceInfo.getVersion());
        FirmVersionBean firmVersionBean = firmwareUpdateActivity.firmVersion;
        FirmVersionBean.DataBean data;
        // With no FirmVersionBean or no data inside it, version stays null and String.valueOf
        // turns targetVersion into the text "null".
        String version = null;
        if (firmVersionBean != null && (data = firmVersionBean.getData()) != null) {
            version = data.getVersion();
        }
        String targetVersion = String.valueOf(version);
        if (Intrinsics.areEqual(updateState, "1")) {
            // For state "1" the target version is reported as current. A missing or empty target
            // keeps the device's version.
            if (version != null && version.length() != 0) {
                curVersion = targetVersion;
            }
            // This flag and the "1" event are handled even if the report itself is later skipped
            // for lack of parameters or URL.
            PrefsHelper.INSTANCE.putValue("firm_check_new_version", Boolean.FALSE);
            AppHelpers.postStringEvent("1", EventBus.getDefault());
        }
        // This uses the same offset ServerTimeConsumer stores: local seconds plus offset. For
        // example, 1000000 + 100 gives 1000100; with no offset stored, none is added.
        long deviation = PrefsHelper.INSTANCE.getLong("time_deviation_value", 0);
        // The time is in seconds, and the same value is both signed and sent, so the two always
        // agree.
        long accessTimeLimit = deviation + (System.currentTimeMillis() / 1000);
        AppHelper.Companion appHelper = AppHelper.Companion;
        String packageName = appHelper.getPackageName2(firmwareUpdateActivity);
        Intrinsics.checkNotNullParameter(firmwareId, "firmwareId");
        Intrinsics.checkNotNullParameter(curVersion, "curVersion");
        Intrinsics.checkNotNullParameter(targetVersion, "targetVersion");
        Intrinsics.checkNotNullParameter(packageName, "packName");
        Intrinsics.checkNotNullParameter("1", "clientType");
        Intrinsics.checkNotNullParameter(updateState, "updateState");
        OSportApplciation.Companion appContextHolder = OSportApplciation.Companion;
        // The seed is read from remote config on each report; an empty value falls back to a fixed
        // seed string built into the code.
        String configString = appHelper.getRemoteConfigString("crcSeed");
        if (configString.length() == 0) {
            configString = "CRC_SEED_PLACEHOLDER";
        }
        // Package name, time and seed are combined in this order; changing the order or any value
        // changes the checksum the server gets.
        StringBuilder stringBuilder = AppHelpers.newStringBuilderStringLong(packageName, accessTimeLimit, configString);
        String rawString = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(rawString, "stringBuilder.toString()");
        // The hex checksum is logged and sent as the last request parameter.
        String crc32Hex = appHelper.crc32Hex(rawString);
        CommonServerParameter commonServerParameter = OSportApplciation.commonServerParameter;
        // Without common server parameters nothing is logged or sent.
        if (commonServerParameter != null) {
            String bleName = DeviceRepository.getInstance().getDeviceInfo().getBleName();
            // A device with no BLE name is reported with an empty name instead of failing on the
            // null.
            if (bleName == null) {
                bleName = "";
            }
            Locale locale = Locale.ROOT;
            Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
            // Locale.ROOT keeps the upper-casing the same on every device language, so the name
            // does not change with the phone's locale.
            String upperCase = bleName.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
            // The watch the request is about: its address, and its name in capitals without spaces.
            commonServerParameter.setBtAddress2(DeviceRepository.getInstance().getDeviceInfo().getBleAddress());
            // Every whitespace character is removed, so a name such as "my watch 2" is sent as
            // "MYWATCH2".
            commonServerParameter.setBtDevice(new Regex("\\s").replace(upperCase, ""));
            AppLogger.Logger appLogger = AppLogger.Logger;
            // Each request value is logged before sending, for tracing what the server received.
            appLogger.log("升级状态反馈 - 参数值  firmwareId " + firmwareId);
            appLogger.log("升级状态反馈 - 参数值  curVersion " + curVersion);
            appLogger.log("升级状态反馈 - 参数值  targetVersion " + targetVersion);
            appLogger.log("升级状态反馈 - 参数值  packName " + packageName);
            appLogger.log("升级状态反馈 - 参数值  clientType 1");
            appLogger.log("升级状态反馈 - 参数值  AccessTimeLimit " + accessTimeLimit);
            appLogger.log("升级状态反馈 - 参数值  updateState " + updateState);
            appLogger.log("升级状态反馈 - crc32   " + crc32Hex);
            // The base URL is read fresh from remote config, so a config change applies to the
            // next report.
            String otaUrl = appContextHolder.getRemoteConfig().getString("otav2_url");
            Intrinsics.checkNotNullExpressionValue(otaUrl, "firebaseRemoteConfig.getString(key)");
            boolean hasOtaUrl = otaUrl.length() > 0;
            if (hasOtaUrl) {
                Intrinsics.checkNotNullParameter(otaUrl, "str");
                boolean startsWithHttps = kotlin.text.StringsKt.startsWith(otaUrl, "https", false);
                // A URL starting with "https" also starts with "http", so any http or https
                // address passes; an empty or other URL skips the request.
                if (kotlin.text.StringsKt.startsWith(otaUrl, "http", false) | startsWithHttps) {
                    NetworkClient networkClient = NetworkClient.INSTANCE;
                    // A new Retrofit client is built for this base URL on each report.
                    FirmwareApi firmwareApi = NetworkClient.INSTANCE.createRetrofit(otaUrl).create(FirmwareApi.class);
                    Intrinsics.checkNotNull(commonServerParameter);
                    // Arguments go in the order the FirmwareApi method declares them, and the time
                    // is sent as a decimal string of seconds.
                    Call<ResponseBody> reportUpdateState = firmwareApi.reportUpdateState(commonServerParameter.getAndroidId(), commonServerParameter.getPhoneModel(), commonServerParameter.getPhoneOsVersion(), commonServerParameter.getBtAddress2(), commonServerParameter.getBtDevice(), commonServerParameter.getFiId(), commonServerParameter.getLang(), commonServerParameter.getClientType(), packageName, AppHelpers.getContextValueString(appContextHolder, appHelper), firmwareId, curVersion, targetVersion, String.valueOf(accessTimeLimit), updateState, crc32Hex);
                    if (reportUpdateState != null) {
                        // enqueue sends the call on OkHttp's own threads and returns at once; the
                        // reply goes to FirmwareFeedbackCallback.
                        reportUpdateState.enqueue(new FirmwareFeedbackCallback());
                    }
                }
            }
        }
    }
}
