package app.calibration.ui;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.ecg.HrvActivity;
import com.dradanor.orunningplus.function.web.WebViewActivity;

import app.constants.AppConfig;
import app.util.AppHelper;

public final class HrvWebLinkListener implements View.OnClickListener {
    public final HrvActivity activity;

    public HrvWebLinkListener(HrvActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // Opens the same help URL as the ECG details screen. The URL is passed to WebViewActivity
        // under AppConfig.urlKey.
        intent.putExtra(AppConfig.urlKey, AppHelper.Companion.getFaqEcgUrl());
        activity.startActivity(intent);
    }
}
