/*
 * On click, asks the system to exempt this app from battery optimization. This only happens while
 * the whitelist view shows the stability_fast_setting text, on Android 6.0 (API 23) or later, and
 * when no exemption exists yet.
 */
package app.running.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import app.agps.ViewIds
import com.dradanor.orunningplus.function.runningSetting.RunningSettingActivity
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.dradanor.reflexactive.R

class BatteryOptimizationListener(val activity: RunningSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val tag = activity.`_$_findCachedViewById`(ViewIds.ttv_set_whitelist) as ThemeTextView
        // The view's current text serves as the state check, so once it shows other text a click
        // does nothing.
        if (tag.text == activity.getString(R.string.stability_fast_setting)) {
            val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
            // isIgnoringBatteryOptimizations exists only from API 23, so the short-circuit keeps
            // older devices from calling it.
            val hasIgnored = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && powerManager.isIgnoringBatteryOptimizations(activity.packageName)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasIgnored) {
                val intent = Intent()
                val packageName = activity.packageName
                intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                intent.data = Uri.parse("package:${packageName}")
                activity.startActivity(intent)
            }
        }

    }
}
