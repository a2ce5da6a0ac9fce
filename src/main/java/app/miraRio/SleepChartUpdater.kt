/*
 * Refreshes the sleep section of the fragment's view as a Runnable: it shows the total sleep
 * minutes split into hours and minutes, asks the fragment to update for its selected date, then
 * passes the fragment's sleep chart data to the chart, sized to the screen width, and redraws it.
 * View lookups are null-safe, so if the fragment has no view those UI steps are skipped.
 */
package app.miraRio

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import app.agps.ViewIds
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment
import com.dradanor.orunningplus.function.main.miraRio.linChart.HomeLinChartLayout
import com.dradanor.orunningplus.view.LinChart.SleepLineChartData
import com.dradanor.orunningplus.view.them.ThemeTextView

class SleepChartUpdater(private val fragment: MiraRioFragment, private val sleepMinutes: Int) :
    Runnable {
    override fun run() {
        // For example, 135 minutes shows 2 in the hour field and 15 in the minute field.
        fragment.view
            ?.findViewById<ThemeTextView>(ViewIds.tv_specific_sleep_hour)?.text =
            (sleepMinutes / 60).toString()
        fragment.view
            ?.findViewById<ThemeTextView>(ViewIds.tv_specific_sleep_min)?.text =
            (sleepMinutes % 60).toString()

        fragment.updateSleepDate(
            fragment.selectedDate
        )
        val lc = fragment.view
            ?.findViewById<HomeLinChartLayout>(ViewIds.lc_specific_sleep)
        if (lc != null) {
            val splitSleepMinutes: List<SleepLineChartData> = fragment.sleepChartData
            val windowManager =
                OSportApplciation.getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val dm = DisplayMetrics()
            // The display width in pixels is the width handed to the chart, with 0 as the third
            // argument.
            windowManager.defaultDisplay.getMetrics(dm)
            lc.setChartData(splitSleepMinutes, dm.widthPixels, 0)
        }
        fragment.view
            ?.findViewById<HomeLinChartLayout>(ViewIds.lc_specific_sleep)
            ?.redraw()
    }
}
