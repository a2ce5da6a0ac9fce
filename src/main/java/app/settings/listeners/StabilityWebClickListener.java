/*
 * Opens WebViewActivity with the app stability page. It reads the appstability_url value through
 * AppHelpers.getConfigString and, when that value is not empty, adds the package name as the
 * apppkg query parameter. The URL is passed through AppHelper's encodeUrl and stored under the key
 * in AppConfig.urlKey. The page title comes from the settings_stability string, and the activity
 * is started directly on the settings activity's context.
 */
package app.settings.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.ApplicationSettingsActivity;
import com.dradanor.orunningplus.function.web.WebViewActivity;
import com.dradanor.reflexactive.R;

import app.constants.AppConfig;
import app.helpers.AppHelpers;
import app.util.AppHelper;
import kotlin.jvm.internal.Intrinsics;

public final class StabilityWebClickListener implements View.OnClickListener {
    public final ApplicationSettingsActivity activity;

    public StabilityWebClickListener(ApplicationSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        int defaultValue = ApplicationSettingsActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(context, "this$0");
        Intent intent = new Intent(context, WebViewActivity.class);
        AppConfig.Companion companion = AppConfig.Companion;
        String urlKey = AppConfig.urlKey;
        OSportApplciation.Companion appContextHolder = OSportApplciation.Companion;
        // The config value is fetched at click time, so a remote-config change takes effect on the
        // next click without rebuilding the listener.
        String configString = AppHelpers.getConfigString(appContextHolder, "appstability_url", "firebaseRemoteConfig.getString(key)");
        // A configured URL gets the app package appended as a query parameter
        if (configString.length() > 0) {
            // A configured value V becomes "V?apppkg=" followed by the package name. This assumes
            // V has no query string of its own, since "?" is added without any check.
            StringBuilder builder = AppHelpers.newBuilderTwoStrings(configString, "?apppkg=");
            // The package name is read from the application context, not from the settings
            // activity.
            configString = builder.append(AppHelper.Companion.getPackageName2(appContextHolder.getContext())).toString();
        }
        // An empty config value skips the suffix, and the encoded empty string is still put under
        // urlKey, so WebViewActivity opens either way.
        intent.putExtra(urlKey, AppHelper.Companion.encodeUrl(configString));
        String string = appContextHolder.getContext().getResources().getString(R.string.settings_stability);
        Intrinsics.checkNotNullExpressionValue(string, "getContext().resources.getString(id)");
        // The title is stored under the literal extra key activity_action_title, which the web
        // screen is expected to read.
        intent.putExtra("activity_action_title", string);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // The intent is started directly on the settings activity's context; both checks above
        // throw NullPointerException only if the context or intent is null.
        context.startActivity(intent);
    }
}
