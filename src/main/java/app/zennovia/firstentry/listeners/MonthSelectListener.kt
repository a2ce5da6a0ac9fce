/*
 * Handles a month pick on the wheel. It sets the fragment's month from the index, works out how
 * many days that month has in the fragment's current year, and gives the day wheel a new adapter
 * over the rebuilt list.
 */
package app.zennovia.firstentry.listeners

import app.agps.ViewIds
import app.util.AppLogger
import app.util.DateUtils
import com.dradanor.orunningplus.function.zennoVia.firstEntry.PhysiologicalCycleLastFragment
import com.dradanor.orunningplus.view.PickerView.adapter.ArrayWheelAdapter
import com.dradanor.orunningplus.view.WheelView.listener.OnItemSelectedListener
import com.dradanor.orunningplus.view.WheelView.view.WheelView

/**
 * Wheel spinner month select listener.
 */
class MonthSelectListener(private val fragment: PhysiologicalCycleLastFragment, private val values: MutableList<String>) : OnItemSelectedListener {
    override fun onItemSelected(index: Int) {
        // The index is zero-based, so index 0 becomes month 1 and index 11 becomes month 12.
        fragment.month = index + 1

        val days = DateUtils.getDaysInMonth(fragment.year, fragment.month)
        // Rebuild the day list for the newly selected month
        this.values.clear()
        // The list is changed in place, so any other holder of it sees the new days. For a 30-day
        // month it holds "1" to "30".
        for (i in 1..days) {
            this.values.add(i.toString())
        }
        val oneWheelView = fragment.requireView().findViewById<WheelView>(ViewIds.wv_one)
        oneWheelView.setAdapter(ArrayWheelAdapter(values))

        AppLogger.log("bt_skipsaveuser  nextmonth${fragment.month}")
    }
}
