/*
 * Reloads the temperature section when the selected date changes. After the fragment reloads its
 * data for the date, that day's history temperature records are read from Realm, sorted by the
 * date field in ascending order and filtered to the current device's address when one is known.
 * Found records are passed to the fragment to display. With none, the last-time, value and unit
 * labels are reset and the chart is cleared. Labels are then rebuilt, the line chart is set up
 * from the fragment's entries, and it is cleared again if there are no entries.
 */
package app.miraRio

import androidx.core.content.ContextCompat
import app.agps.ViewIds
import app.device.DeviceRepository
import app.util.DateUtils
import app.util.PrefsHelper
import com.github.mikephil.charting.charts.LineChart
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.TempBean
import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment
import com.dradanor.orunningplus.view.DateView.DateSelectView
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.dradanor.reflexactive.R
import com.vicpin.krealmextensions.querySorted
import io.realm.Sort
import java.util.Date

class SpecificTempDateChangeListener(private val fragment: MiraRioFragment) :
    DateSelectView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.loadDataForDate(date)
        // history temperatures of the current device for the selected day
        val weekTempList = TempBean().querySorted("date", Sort.ASCENDING) {
            // If the device has no BLE address, the macAddress filter is skipped, so history
            // records from every device for that day match.
            DeviceRepository.getInstance().deviceInfo.bleAddress?.let { it1 ->
                equalTo(
                    "macAddress", it1
                )
            }
            equalTo("isHistory", true)
            equalTo("year", DateUtils.getYear(date))
            equalTo("month", DateUtils.getMonth(date))
            equalTo("day", DateUtils.getDayOfMonth(date))
        }
        // Entries are cleared first so points from the previously selected date do not stay in the
        // chart.
        fragment.tempChartEntries.clear()
        if (weekTempList.isNotEmpty()) {
            fragment.showTempData(weekTempList)
        } else {
            with(fragment) {
                requireView().findViewById<ThemeTextView>(ViewIds.tv_last_temp_time)
                    .text =
                    "00:00"

                requireView().findViewById<ThemeTextView>(ViewIds.tv_temp_line)
                    .text = "0"
                // Unit setting 1 selects the Fahrenheit label. Any other value, including the
                // default 0 when nothing is stored, selects temp_unit.
                if (PrefsHelper.getInt("CURR_UNIT_TEMP", 0) == 1) {
                    view?.findViewById<ThemeTextView>(ViewIds.tv_temp_line_temperature)
                        ?.text = OSportApplciation.getContext().resources
                        .getString(R.string.temp_fahrenheit_unit)
                } else {
                    view?.findViewById<ThemeTextView>(ViewIds.tv_temp_line_temperature)
                        ?.text = OSportApplciation.getContext().resources
                        .getString(R.string.temp_unit)
                }
                requireView().findViewById<LineChart>(ViewIds.lc_specific_temp).clear()
            }
        }
        fragment.tempChartLabels.clear()
        fragment.buildTempChartLabels()
        fragment.setupLineChart(
            "temp",
            fragment.requireView().findViewById(ViewIds.lc_specific_temp),
            fragment.tempChartEntries,
            ContextCompat.getColor(OSportApplciation.getContext(), R.color.calories_deep_red)
        )
        if (fragment.tempChartEntries.isEmpty()) {
            fragment.requireView().findViewById<LineChart>(ViewIds.lc_specific_temp).clear()
        }
    }
}
