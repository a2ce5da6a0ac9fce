/*
 * Handles the key check button by reading the key box and showing a toast when it is empty.
 * Otherwise it asks the otav2_url server for its time. The reply goes to ServiceTimeConsumer,
 * which uses the time to sign and send the key check. AuthErrorConsumer handles failures and
 * NoOpAction ignores completion. The request runs on the io scheduler and results arrive on the
 * main thread, so the consumers can touch the activity.
 */
package app.keycheck;

import android.view.View;
import android.widget.EditText;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.bean.CommonServerParameter;
import com.dradanor.orunningplus.function.key.KeyCheckActivity;
import com.dradanor.reflexactive.R;

import g.t.b.m.s.m.api.FirmwareApi;
import app.util.AppHelper;
import app.util.AppLogger;
import app.util.NetworkClient;

import java.util.Objects;

/**
 * 如果输入框内容空则提示否则请求授权
 */
public final class KeyCheckClickListener implements View.OnClickListener {
    public final KeyCheckActivity activity;

    public KeyCheckClickListener(KeyCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The flag is 1 when the box text is null or has zero length, and 0 when a key is present.
        int i;
        KeyCheckActivity activity = this.activity;
        //请求授权
        CharSequence text = ((EditText) activity._$_findCachedViewById(R.id.et_key)).getText();
        //区分是否为空
        if (text == null || text.length() == 0) {
            i = 1;
        } else {
            i = 0;
        }
        if (i == 0) {
            String key = text.toString();
            OSportApplciation.Companion appContextHolder = OSportApplciation.Companion;
            CommonServerParameter commonServerParameter = OSportApplciation.commonServerParameter;
            // With no server parameters held on the application, the click ends silently, with no
            // toast and no request.
            if (commonServerParameter != null) {
                //如果输入框非空接口请求授权获取服务器时间
                AppLogger.Logger.info(" getServiceTime ");
                String remoteString = appContextHolder.getRemoteConfig().getString("otav2_url");
                // An empty otav2_url also ends the click silently.
                boolean urlEmpty = remoteString.length() <= 0;
                if (!urlEmpty) {
                    boolean isHttps = kotlin.text.StringsKt.startsWith(remoteString, "https", false);
                    // Every https URL also starts with http, so the http test decides. The test is
                    // case-sensitive, and URLs with other schemes end the click silently.
                    boolean isHttp = kotlin.text.StringsKt.startsWith(remoteString, "http", false) | isHttps;
                    if (isHttp) {
                        FirmwareApi firmwareApi = NetworkClient.INSTANCE.createRetrofit(remoteString).create(FirmwareApi.class);
                        Objects.requireNonNull(commonServerParameter);
                        // The server-time request sends the device fields from
                        // commonServerParameter, the package name and the version code as a
                        // string. The entered key is passed on to ServiceTimeConsumer for the next
                        // step.
                        AppHelper.Companion companion = AppHelper.Companion;
                        //如果成功: 请求授权成功; 如果失败: 请求授权失败
                        firmwareApi.getServerTime(commonServerParameter.getAndroidId(), commonServerParameter.getPhoneModel(), commonServerParameter.getPhoneOsVersion(), commonServerParameter.getBtAddress2(), commonServerParameter.getBtDevice(), commonServerParameter.getFiId(), commonServerParameter.getLang(), commonServerParameter.getClientType(), companion.getPackageName2(activity), String.valueOf(companion.getVersionCode(activity)))
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new ServiceTimeConsumer(activity, key, commonServerParameter), AuthErrorConsumer.INSTANCE, NoOpAction.INSTANCE);
                    }
                }
            }
        } else {
            // Empty input only shows this toast, and no request is made.
            activity.showToast(R.string.cant_null);
        }
    }
}
