/*
 * Click handler that opens the sport FAQ page in WebViewActivity. It reads the faq_gpsmode_url
 * remote config value through AppHelpers.getConfigString and runs a non-empty value through
 * AppHelper.processValue. The result is logged and passed to the web activity as the
 * AppConfig.urlKey extra. The connected device's BLE name is also read and uppercased on each
 * click.
 */
package app.sport.action;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.helpers.AppHelpers;
import app.device.DeviceRepository;
import app.constants.AppConfig;
import app.util.AppHelper;
import app.util.AppLogger;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.main.startSport.StartSportFragment;
import com.dradanor.orunningplus.function.web.WebViewActivity;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class FaqClickListener implements View.OnClickListener {
    public final StartSportFragment fragment;

    public FaqClickListener(StartSportFragment startSportFragment) {
        this.fragment = startSportFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment startSportFragment = this.fragment;
        int tag = StartSportFragment.TAG;
        Intrinsics.checkNotNullParameter(startSportFragment, "this$0");
        DeviceRepository repository = DeviceRepository.getInstance();
        String bleName = DeviceRepository.getInstance().getDeviceInfo().getBleName();
        // A null BLE name becomes the empty string, so the uppercase call below never sees null.
        String str = bleName == null ? "" : bleName;
        // Locale.ROOT keeps the uppercasing independent of the device language, so letters such as
        // i map the same way in every locale.
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        String upperCase = str.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
        // the whitespace-free name is computed but not used
        new kotlin.text.Regex("\\s").replace(upperCase, "");
        AppHelper.Companion appHelper = AppHelper.Companion;
        String remoteUrl = AppHelpers.getConfigString(OSportApplciation.Companion, "faq_gpsmode_url", "firebaseRemoteConfig.getString(key)");
        // An empty remote value stays empty; a non-empty one gets the common parameters once.
        String faqRemoteUrl = remoteUrl.length() > 0 ? appHelper.processValue(remoteUrl) : "";
        AppLogger.Logger.debug("运动FAQ url：" + faqRemoteUrl);
        // The fragment's host activity is the Intent's context, so the fragment must be attached
        // when clicked.
        Intent intent = new Intent(startSportFragment.getActivity(), WebViewActivity.class);
        AppConfig.Companion appConfig = AppConfig.Companion;
        // The URL is put under AppConfig.urlKey even when it is empty.
        intent.putExtra(AppConfig.urlKey, faqRemoteUrl);
        startSportFragment.startActivity(intent);
    }
}
