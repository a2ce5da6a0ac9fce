/*
 * Clickable text span that opens the privacy policy in WebViewActivity. The address comes from
 * remote config, the title from string resources, and the intent is started from the given
 * activity.
 */
package app.welcome.listener

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import app.constants.AppConfig
import app.util.AppHelper
import app.util.AppLogger
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.function.welcome.PrivacyPolicyActivity
import com.dradanor.reflexactive.R
import java.util.Locale

class PolicyLinkSpan(val activity: PrivacyPolicyActivity) : ClickableSpan() {

    override fun onClick(widget: View) {
        AppLogger.d("点击事件")

        val intent2 = Intent(OSportApplciation.getContext(), WebViewActivity::class.java)
        // AppConfig.urlKey serves as the extra name under which the address is put on the intent.
        var url = AppConfig.urlKey
        // For example, with the system language "de" the suffix is "-de.html". Only the language
        // code is used, not the country.
        var languageCountryHtml = "-" + Locale.getDefault().language + ".html"
        var value = AppHelper.getRemoteConfigString("privacypolicy_url")
        // 把地址里的语言占位替换成当前系统语言
        if (value.contains("-xx.html")) {
            value = value.replace("-xx.html", languageCountryHtml)
        }
        intent2.putExtra(url, value)
        val string = OSportApplciation.getContext().resources.getString(R.string.settings_privacy_policy)
        intent2.putExtra("activity_action_title", string)
        activity.startActivity(intent2)
    }
}
