/*
 * Opens an in-app web page when a view is tapped: the click logs a fixed message, then starts the
 * web view screen with the held URL passed as an intent extra.
 */
package app.shield.actions;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.shield.ShieldActivity;
import com.dradanor.orunningplus.function.web.WebViewActivity;

import app.constants.AppConfig;
import app.util.AppLogger;

public final class OpenWebClickListener implements View.OnClickListener {
    public final ShieldActivity activity;
    public final String url;

    public OpenWebClickListener(ShieldActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        AppLogger.Logger.log("\u70b9\u51fb\u4e8b\u4ef6");
        Intent intent = new Intent(OSportApplciation.Companion.getContext(), WebViewActivity.class);
        // The receiving screen must read the URL back under the same AppConfig.urlKey key; a null
        // url is passed along as a null extra.
        intent.putExtra(AppConfig.urlKey, this.url);
        this.activity.startActivity(intent);
    }
}
