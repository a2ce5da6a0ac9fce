/*
 * Stores the wheel's chosen day on the fragment by parsing the selected string as an integer; a
 * null entry keeps the fragment's previous day.
 */
package app.zennovia.firstentry.listeners

import com.dradanor.orunningplus.function.zennoVia.firstEntry.PhysiologicalCycleLastFragment
import com.dradanor.orunningplus.view.WheelView.listener.OnItemSelectedListener

/**
 * Wheel spinner day select listener.
 */
class DaySelectListener(private val fragment: PhysiologicalCycleLastFragment, private val values: List<String?>) : OnItemSelectedListener {
    override fun onItemSelected(index: Int) {
        val day = values[index]
        fragment.day = day?.toInt() ?: fragment.day
    }
}
