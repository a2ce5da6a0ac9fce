package app.calibration.ui;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.ecg.EcgDetailsActivity;
import com.dradanor.orunningplus.function.web.WebViewActivity;

import app.constants.AppConfig;
import app.util.AppHelper;

public final class EcgDetailsWebLinkListener implements View.OnClickListener {
    public final EcgDetailsActivity activity;

    public EcgDetailsWebLinkListener(EcgDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // Opens the shared help URL in the in-app web view. The URL is passed under
        // AppConfig.urlKey, the same as in HrvWebLinkListener.
        intent.putExtra(AppConfig.urlKey, AppHelper.Companion.getFaqEcgUrl());
        activity.startActivity(intent);
    }
}
