/*
 * Stores the wheel's chosen year on the fragment by parsing the selected string. It keeps the
 * previous year when the entry is null, and logs the result.
 */
package app.zennovia.firstentry.listeners

import app.util.AppLogger
import com.dradanor.orunningplus.function.zennoVia.firstEntry.PhysiologicalCycleLastFragment
import com.dradanor.orunningplus.view.WheelView.listener.OnItemSelectedListener

class YearSelectListener(
    private val fragment: PhysiologicalCycleLastFragment,
    private val values: List<String?>
) : OnItemSelectedListener {

    override fun onItemSelected(index: Int) {
        val year = values[index]
        fragment.year = year?.toInt() ?: fragment.year
        AppLogger.log("bt_skipsaveuser  nextyear${fragment.year}")
    }
}
