/*
 * A clickable text span that, on tap, logs the click and opens WebViewActivity from the given
 * ShieldActivity, passing its url under AppConfig.urlKey.
 */
package app.shield.actions

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import app.constants.AppConfig
import app.util.AppLogger
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.function.shield.ShieldActivity
import com.dradanor.orunningplus.function.web.WebViewActivity

class ShieldLinkSpan (private val activity: ShieldActivity, private val url: String) : ClickableSpan() {

    override fun onClick(v: View) {
        AppLogger.log("点击事件")
        // The Intent is started through the activity, so no new-task flag is needed even though it
        // is built with the application context.
        activity.startActivity(Intent(OSportApplciation.getContext(), WebViewActivity::class.java).apply {
            putExtra(AppConfig.urlKey, url)
        })
    }
}
