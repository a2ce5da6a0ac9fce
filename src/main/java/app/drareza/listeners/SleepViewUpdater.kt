/*
 * Refreshes the fragment's sleep section from given sleep totals; it reads and changes views, so
 * it is meant to run on the UI thread. It writes the total as hours and minutes, rebuilds and
 * redraws the sleep line chart at screen width, switches between the empty and filled states, and
 * recolours the labels when a theme colour is set. Deep and light sleep figures are then handed to
 * their own Runnables.
 */
package app.drareza.listeners

import android.graphics.Color
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import app.agps.ViewIds
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.function.main.icMiraRio.IcMiraRioFragment
import com.dradanor.orunningplus.function.main.miraRio.linChart.HomeLinChartLayout
import com.dradanor.orunningplus.view.them.ThemeTextView

/**
 * The deep and light totals are nullable: a null skips that part's update, while the total still
 * renders.
 */
class SleepViewUpdater(
    private val fragment: IcMiraRioFragment,
    private val sleepMinutes: Int,
    private val deepSleepMinutes: Int?,
    private val lightSleepMinutes: Int?
) : Runnable {
    override fun run() {
        // Splits the total minutes into hours and remainder: 135 minutes shows 2 and 15.
        fragment.requireView().findViewById<ThemeTextView>(ViewIds.tv_specific_sleep).text = (sleepMinutes / 60).toString()
        fragment.requireView().findViewById<ThemeTextView>(ViewIds.tv_specific_sleep_min).text = (sleepMinutes % 60).toString()
        // Runs before setData reads fragment.sleepChartData below, so whatever it prepares for the
        // date is what the chart receives.
        fragment.updateSleepChart(fragment.date)
        val lc_specific_sleep = ViewIds.lc_specific_sleep
        val layout: HomeLinChartLayout = fragment.requireView().findViewById<HomeLinChartLayout>(lc_specific_sleep)
        // "window" is the window service name; its display metrics give the screen width used as
        // the chart width.
        val manager = OSportApplciation.getContext().getSystemService("window") as WindowManager
        val metrics = DisplayMetrics()
        manager.defaultDisplay.getMetrics(metrics)
        // setData only hands the data over; refresh on the next line redraws the chart.
        layout.setData(fragment.sleepChartData, metrics.widthPixels, 0)
        fragment.requireView().findViewById<HomeLinChartLayout>(lc_specific_sleep).refresh()
        // Zero minutes counts as no sleep recorded: the placeholder image shows, the last-sleep
        // time hides, and the fragment shows its empty state.
        if (sleepMinutes == 0) {
            fragment.requireView().findViewById<ImageView>(ViewIds.iv_specific_sleep).visibility = View.VISIBLE
            fragment.requireView().findViewById<ThemeTextView>(ViewIds.tv_last_sleep_time).visibility = View.GONE
            fragment.showEmptySleep()
        } else {
            fragment.requireView().findViewById<ImageView>(ViewIds.iv_specific_sleep).visibility = View.GONE
            fragment.requireView().findViewById<ThemeTextView>(ViewIds.tv_last_sleep_time).visibility = View.VISIBLE
            // Labels are recoloured only when the nav back colour is non-empty; each then takes
            // the global text colour, or white when that string is empty, and Color.parseColor
            // throws on a string it cannot parse.
            if (fragment.getNavBackColor1() != "") {
                // The ?. calls skip any label that findViewById cannot find in this layout.
                fragment.requireView().findViewById<ThemeTextView>(ViewIds.tv_specific_sleep)?.setTextColor(fragment.getglobalTextColor1().let { s -> if (s != "" || !TextUtils.isEmpty(s)) Color.parseColor(s) else Color.WHITE })
                fragment.requireView().findViewById<ThemeTextView>(ViewIds.tv_specific_sleep_min)?.setTextColor(fragment.getglobalTextColor1().let { s -> if (s != "" || !TextUtils.isEmpty(s)) Color.parseColor(s) else Color.WHITE })
                fragment.requireView().findViewById<ThemeTextView>(ViewIds.tv_specific_sleep_deep)?.setTextColor(fragment.getglobalTextColor1().let { s -> if (s != "" || !TextUtils.isEmpty(s)) Color.parseColor(s) else Color.WHITE })
                fragment.requireView().findViewById<ThemeTextView>(ViewIds.tv_specific_sleep_min_deep)?.setTextColor(fragment.getglobalTextColor1().let { s -> if (s != "" || !TextUtils.isEmpty(s)) Color.parseColor(s) else Color.WHITE })
                fragment.requireView().findViewById<ThemeTextView>(ViewIds.tv_specific_sleep_light)?.setTextColor(fragment.getglobalTextColor1().let { s -> if (s != "" || !TextUtils.isEmpty(s)) Color.parseColor(s) else Color.WHITE })
                fragment.requireView().findViewById<ThemeTextView>(ViewIds.tv_specific_sleep_min_light)?.setTextColor(fragment.getglobalTextColor1().let { s -> if (s != "" || !TextUtils.isEmpty(s)) Color.parseColor(s) else Color.WHITE })
                fragment.requireView().findViewById<ThemeTextView>(ViewIds.tv_total)?.setTextColor(fragment.getglobalTextColor1().let { s -> if (s != "" || !TextUtils.isEmpty(s)) Color.parseColor(s) else Color.WHITE })
                fragment.requireView().findViewById<ThemeTextView>(ViewIds.tv_total_deep)?.setTextColor(fragment.getglobalTextColor1().let { s -> if (s != "" || !TextUtils.isEmpty(s)) Color.parseColor(s) else Color.WHITE })
                fragment.requireView().findViewById<ThemeTextView>(ViewIds.tv_total_light)?.setTextColor(fragment.getglobalTextColor1().let { s -> if (s != "" || !TextUtils.isEmpty(s)) Color.parseColor(s) else Color.WHITE })
                fragment.requireView().findViewById<ThemeTextView>(ViewIds.tv_sleep_rate)?.setTextColor(fragment.getglobalTextColor1().let { s -> if (s != "" || !TextUtils.isEmpty(s)) Color.parseColor(s) else Color.WHITE })
            }
        }
        // runOnUiThread runs these updaters at once when already on the UI thread and posts them
        // otherwise; when the fragment has no activity, both are skipped.
        if (deepSleepMinutes != null) {
            val intValue: Int = deepSleepMinutes
            fragment.activity?.runOnUiThread(DeepSleepUpdater(fragment, intValue))
        }
        if (lightSleepMinutes != null) {
            val intValue2: Int = lightSleepMinutes
            fragment.activity?.runOnUiThread(LightSleepUpdater(fragment, intValue2))
        }
    }
}
