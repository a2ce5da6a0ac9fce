/*
 * Click handler that opens the notification FAQ page. It reads the FAQ URL from app config under
 * the faq_notification_url key and logs it. It then starts WebViewActivity from the activity held
 * at construction, passing the URL as an intent extra under AppConfig.urlKey.
 */
package app.notification;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.notification.NotifiManagerActivity;
import com.dradanor.orunningplus.function.web.WebViewActivity;

import app.helpers.AppHelpers;
import app.constants.AppConfig;
import app.util.AppHelper;
import app.util.AppLogger;

import kotlin.jvm.internal.Intrinsics;

public final class NotifiFaqClickListener implements View.OnClickListener {

    public final NotifiManagerActivity activity;

    public NotifiFaqClickListener(NotifiManagerActivity notifiManagerActivity) {
        this.activity = notifiManagerActivity;
    }

    @Override
    public final void onClick(View it) {
        NotifiManagerActivity activity = this.activity;
        int i = NotifiManagerActivity.notifiId;
        // An empty config value is logged as an empty string; a non-empty value is first run
        // through processValue.
        String logUrl = AppHelpers.getConfigString(OSportApplciation.Companion, "faq_notification_url", "firebaseRemoteConfig.getString(key)");
        AppLogger.Logger.log(Intrinsics.stringPlus("notify_faq_url：", logUrl.length() > 0 ? AppHelper.Companion.processValue(logUrl) : ""));
        Intent intent = new Intent(activity, WebViewActivity.class);
        AppConfig.Companion appConfig = AppConfig.Companion;
        String extraUrl = AppConfig.urlKey;
        // The URL is read from config again here, separately from the read used for the log above.
        String faqUrl = AppHelpers.getConfigString(OSportApplciation.Companion, "faq_notification_url", "firebaseRemoteConfig.getString(key)");
        // Same rule as the log line: an empty URL is sent as an empty string, any other value is
        // sent after processValue.
        intent.putExtra(extraUrl, faqUrl.length() > 0 ? AppHelper.Companion.processValue(faqUrl) : "");
        activity.startActivity(intent);
    }
}
