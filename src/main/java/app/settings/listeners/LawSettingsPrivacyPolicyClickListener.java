/*
 * Click handler on the law settings screen that opens the privacy policy in the in-app web view,
 * putting the looked-up policy URL, localized to the device language, under the AppConfig.urlKey
 * extra and a localized title under activity_action_title.
 */
package app.settings.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.LawSettingsActivity;
import com.dradanor.orunningplus.function.web.WebViewActivity;
import com.dradanor.reflexactive.R;

import app.constants.AppConfig;
import app.helpers.AppHelpers;
import java.util.Locale;

public final class LawSettingsPrivacyPolicyClickListener implements View.OnClickListener {
    public final LawSettingsActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context activity = this.activity;
        Intent intent = new Intent(activity, WebViewActivity.class);
        String urlKey = AppConfig.urlKey;
        StringBuilder builder = AppHelpers.newBuilderWithChar('-');
        String language = Locale.getDefault().getLanguage();
        // The suffix is whatever the helper's builder holds after being given '-', followed by the
        // language code and .html; for a default language of fr the suffix ends in fr.html.
        String suffix = builder.append(language).append(".html").toString();
        OSportApplciation.Companion companion = OSportApplciation.Companion;
        // The returned URL is matched case-sensitively against -xx.html below; when present every
        // occurrence is replaced by the suffix, and a URL without that placeholder is passed on
        // unchanged.
        String url = AppHelpers.getConfigString(companion, "privacypolicy_url", "OSportApplciation.getRem\u2026figKey.privacypolicy_url)");
        // Swap the "-xx.html" placeholder for the device language
        intent.putExtra(urlKey, kotlin.text.StringsKt.contains(url, "-xx.html", false) ? kotlin.text.StringsKt.replace(url, "-xx.html", suffix, false) : url);
        String string = companion.getContext().getResources().getString(R.string.settings_privacy_policy);
        intent.putExtra("activity_action_title", string);
        activity.startActivity(intent);
    }

    public LawSettingsPrivacyPolicyClickListener(LawSettingsActivity activity) {
        this.activity = activity;
    }
}
