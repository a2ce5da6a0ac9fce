/*
 * Handles the server-time reply by setting the activity's serverTime and keeping the offset
 * between server and local clock in preferences. It then signs and sends the key check. The
 * signature is the CRC32 hex of the package name, the corrected time in seconds and a crcSeed from
 * remote config. The same time and signature go to checkKey on the otav2_url server. The reply
 * reaches KeyTestConsumer on the main thread, with KeyTestErrorConsumer and KeyTestCompleteAction
 * for failure and completion.
 */
package app.keycheck;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.bean.CommonServerParameter;
import com.dradanor.orunningplus.bean.FirmAuthorization;
import com.dradanor.orunningplus.bean.TestKeyBean;
import com.dradanor.orunningplus.function.key.KeyCheckActivity;

import g.t.b.m.s.m.api.FirmwareApi;
import app.helpers.AppHelpers;
import app.util.AppHelper;
import app.util.AppLogger;
import app.util.NetworkClient;
import app.util.PrefsHelper;

import java.util.Objects;

import io.reactivex.Observable;

/**
 * 请求授权成功
 */
public final class ServiceTimeConsumer implements io.reactivex.functions.Consumer {
    public final KeyCheckActivity activity;
    public final String text;
    public final CommonServerParameter parameter;

    public ServiceTimeConsumer(KeyCheckActivity activity, String text, CommonServerParameter commonServerParameter) {
        this.activity = activity;
        this.text = text;
        this.parameter = commonServerParameter;
    }

    @Override
    public final void accept(Object value) {
        KeyCheckActivity activity = this.activity;
        String text = this.text;
        CommonServerParameter commonServerParameter = this.parameter;
        FirmAuthorization firmAuthorization = (FirmAuthorization) value;
        // A time of 0 means the server gave no usable time, so the previously saved offset is used
        // and the offset is not saved again.
        if (firmAuthorization.getTime() == 0) {
            //服务器时间为0的情况下根据本机时间和保存的误差算合理的服务器时间
            AppLogger.Logger.warn("getServiceTime: 服务器返回时间为0  " + firmAuthorization + " ");
            // If no offset was ever saved, the default -99999999 is added to the local seconds.
            long deviation = PrefsHelper.INSTANCE.getLong("time_deviation_value", -99999999L);
            activity.serverTime = (System.currentTimeMillis() / 1000) + deviation;
        } else {
            long time = firmAuthorization.getTime();
            // The server time is kept as given, and the offset saved is server minus local
            // seconds. For example, server 1000 while the local clock reads 990 saves 10.
            activity.serverTime = time;
            //保存服务器时间与本机时间的误差
            PrefsHelper.INSTANCE.putValue("time_deviation_value", time - (System.currentTimeMillis() / 1000));
        }
        //调用加密接口检查key合法性
        long localServerTime = (System.currentTimeMillis() / 1000) + PrefsHelper.INSTANCE.getLong("time_deviation_value", -99999999L);
        // The signed time is recomputed from the local clock plus the saved offset, not taken from
        // serverTime. With offset 10 and local 995 it is 1005. When the reply was 0 and nothing
        // was ever saved, the default offset applies here too.
        OSportApplciation.Companion appContextHolder = OSportApplciation.Companion;
        String configString = AppHelpers.getConfigString(appContextHolder, "crcSeed", ("firebaseRemoteConfig.getString(key)"));
        boolean seedEmpty = configString.length() == 0;
        // An empty crcSeed is replaced by a fixed literal, so the signature input always ends with
        // a seed.
        if (seedEmpty) {
            configString = "CRC_SEED_PLACEHOLDER";
        }
        // The signature input joins the package name, the time digits and the seed with no
        // separators, for example package + "1005" + seed.
        StringBuilder sb = new StringBuilder();
        sb.append(activity.getPackageName());
        sb.append(localServerTime);
        sb.append(configString);
        AppHelper.Companion companion = AppHelper.Companion;
        String crc32Hex = companion.crc32Hex(sb.toString());
        // The check goes to the same otav2_url setting as the server-time request, read here
        // through AppHelpers.
        String configString2 = AppHelpers.getConfigString(appContextHolder, "otav2_url", ("firebaseRemoteConfig.getString(key)"));
        FirmwareApi firmwareApi = NetworkClient.INSTANCE.createRetrofit(configString2).create(FirmwareApi.class);
        // This throws if the parameters are null, but KeyCheckClickListener only starts this chain
        // with a non-null object.
        Objects.requireNonNull(commonServerParameter);

        // The key check sends the same device fields, the entered key, the time as a decimal
        // string and the CRC hex, so the server can recompute the signature from the same inputs.
        Observable<TestKeyBean> checkKeyObservable = firmwareApi.checkKey(commonServerParameter.getAndroidId(), commonServerParameter.getPhoneModel(), commonServerParameter.getPhoneOsVersion(), commonServerParameter.getBtAddress2(), commonServerParameter.getBtDevice(), commonServerParameter.getFiId(), commonServerParameter.getLang(), commonServerParameter.getClientType(), companion.getPackageName2(appContextHolder.getContext()), AppHelpers.getContextValueString(appContextHolder, companion), String.valueOf(localServerTime), text, crc32Hex);
        // A null at any point of the chain stops this step quietly, with no subscription and no
        // toast.
        if (checkKeyObservable != null) {
            Observable<TestKeyBean> subscribedObservable = checkKeyObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io());
            if (subscribedObservable != null) {
                Observable<TestKeyBean> observedObservable = subscribedObservable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                if (observedObservable != null) {
                    observedObservable.subscribe(new KeyTestConsumer(activity, text), KeyTestErrorConsumer.INSTANCE, KeyTestCompleteAction.INSTANCE);
                }
            }
        }
    }
}
