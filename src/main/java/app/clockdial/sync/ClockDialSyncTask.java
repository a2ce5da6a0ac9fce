/*
 * Runs after a time-sync request succeeds and, given a non-empty code, sends the dial check
 * request. It maps the connected device's type to a protocol id and takes the current epoch
 * seconds shifted by a stored deviation. It then signs package name, seconds and a configured seed
 * with a CRC32 hex digest. The request uses a base URL from a config string and runs on the io
 * scheduler. On the main thread, its result goes to MassiveDialConsumer, errors to
 * DialRequestErrorLogger and completion to ClockDialSuccessTask.
 */
package app.clockdial.sync;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.bean.CommonServerParameter;
import com.dradanor.orunningplus.bean.DeviceInfo;

import app.clockface.actions.DialCheckService;
import app.device.DeviceRepository;
import app.helpers.AppHelpers;
import app.util.AppHelper;
import app.util.AppLogger;
import app.util.NetworkClient;
import app.util.PrefsHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class ClockDialSyncTask implements Action {
    public final String $code;
    /**
     * Its phone and Bluetooth getters fill the leading arguments of the dial request.
     */
    public final CommonServerParameter $parameter;
    /**
     * Presenter handed to MassiveDialConsumer, which receives the server response.
     */
    public final DialSelectPresenterImpl this$0;

    public ClockDialSyncTask(String code, DialSelectPresenterImpl dialSelectPresenterImpl, CommonServerParameter commonServerParameter) {
        this.$code = code;
        this.this$0 = dialSelectPresenterImpl;
        this.$parameter = commonServerParameter;
    }

    @Override
    public final void run() {
        String protoId;
        String code = this.$code;
        Intrinsics.checkNotNullParameter(code, "$code");
        DialSelectPresenterImpl dialSelectPresenterImpl = this.this$0;
        Intrinsics.checkNotNullParameter(dialSelectPresenterImpl, "this$0");
        CommonServerParameter commonServerParameter = this.$parameter;
        Intrinsics.checkNotNullParameter(commonServerParameter, "$parameter");
        AppLogger.Logger.info("授时请求成功，开始请求海量表盘数据");
        boolean crcEmpty = true;
        // An empty code skips everything below, including the parameter-error log, so nothing is
        // requested and nothing more is logged.
        if (!(code.length() == 0)) {
            DeviceInfo deviceInfo = DeviceRepository.getInstance().getDeviceInfo();
            Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
            String deviceType = deviceInfo.getDeviceType();
            if (deviceType != null) {
                // Known types map to protocol ids: DEVICE_FUNDO and DEVICE_OPLAYER to 0,
                // DEVICE_FITCLOUD to 1 and DEVICE_CRP to 2. Any other type, and a null type below,
                // logs a warning and falls back to 0.
                switch (deviceType) {
                    case "DEVICE_FUNDO":
                        protoId = "0";
                        break;
                    case "DEVICE_OPLAYER":
                        protoId = "0";
                        break;
                    case "DEVICE_FITCLOUD":
                        protoId = "1";
                        break;
                    case "DEVICE_CRP":
                        protoId = "2";
                        break;
                    default:
                        AppLogger.Logger.warn("未知设备类型");
                        protoId = "0";
                        break;
                }
            } else {
                AppLogger.Logger.warn("未知设备类型");
                protoId = "0";
            }
            PrefsHelper prefsHelper = PrefsHelper.INSTANCE;
            // When no deviation was stored, none is added.
            long timeDeviation = prefsHelper.getLong("time_deviation_value", 0);
            AppLogger.Logger.info("时间差：" + timeDeviation);
            // Despite the name this is whole epoch seconds plus the stored deviation: 12,345,678
            // ms with a deviation of 3 gives 12,345 + 3 = 12,348.
            long currentTimeMillis = (System.currentTimeMillis() / 1000) + timeDeviation;
            AppHelper.Companion appHelper = AppHelper.Companion;
            StringBuilder sb = new StringBuilder();
            OSportApplciation.Companion application = OSportApplciation.Companion;
            sb.append(appHelper.getPackageName2(application.getContext()));
            sb.append(currentTimeMillis);
            // The signature source is package name, then seconds, then seed, joined with no
            // separators. An empty config value is replaced by the fixed fallback below.
            String configString = AppHelpers.getConfigString(application, "crcSeed", "firebaseRemoteConfig.getString(key)");
            if (configString.length() == 0) {
                configString = "YOUR_CRC_SEED";
            }
            sb.append(configString);
            String signSource = sb.toString();
            Intrinsics.checkNotNullExpressionValue(signSource, "stringBuilder.toString()");
            // Hex CRC32 of that source. The same seconds value is later sent as the
            // AccessTimeLimit argument, so signature and argument both come from the one
            // currentTimeMillis value.
            String crc32 = appHelper.crc32Hex(signSource);
            StringBuilder paramsLog = new StringBuilder();
            paramsLog.append("表盘请求参数  protoID  ");
            paramsLog.append(protoId);
            paramsLog.append(" code  ");
            paramsLog.append(code);
            paramsLog.append("  AccessTimeLimit ");
            paramsLog.append(currentTimeMillis);
            paramsLog.append("  crc32  ");
            paramsLog.append(crc32);
            AppLogger.Logger.info(paramsLog.toString());
            // The request is sent only when the seconds value is non-zero and the digest is
            // non-empty; crcEmpty starts true and turns false only here. In every other case
            // control falls through to the parameter-error log.
            if (currentTimeMillis != 0) {
                if (crc32.length() != 0) {
                    crcEmpty = false;
                }
                if (!crcEmpty) {
                    String otaUrl = AppHelpers.getConfigString(application, "otav2_url", "firebaseRemoteConfig.getString(key)");
                    // The Retrofit client is built per call on the otav2_url base. Arguments run
                    // device and phone fields, package name, a context value, then protocol id,
                    // code, seconds as text and digest. subscribeOn moves the call off the main
                    // thread and observeOn brings results back to it.
                    AppLogger.Logger.info(Intrinsics.stringPlus("checkClockDial ", otaUrl));
                    ((DialCheckService) NetworkClient.INSTANCE.createRetrofit(otaUrl).create(DialCheckService.class)).checkClockDial(commonServerParameter.getAndroidId(), commonServerParameter.getPhoneModel(), commonServerParameter.getPhoneOsVersion(), commonServerParameter.getBtAddress2(), commonServerParameter.getBtDevice(), commonServerParameter.getFiId(), commonServerParameter.getLang(), commonServerParameter.getClientType(), appHelper.getPackageName2(application.getContext()), AppHelpers.getContextValueString(application, appHelper), protoId, code, String.valueOf(currentTimeMillis), crc32).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MassiveDialConsumer(dialSelectPresenterImpl), DialRequestErrorLogger.INSTANCE, ClockDialSuccessTask.INSTANCE);
                    // Returning here is what skips the parameter-error log after a request is
                    // sent.
                    return;
                }
            }
            // Reached when the seconds value is zero or the digest is empty; it logs the full
            // signature source held in sb.
            AppLogger.Logger.info(Intrinsics.stringPlus("表盘 服務器參數拼接错误  ", sb));
        }
    }
}
