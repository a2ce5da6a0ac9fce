/*
 * Reacts to the birthday month wheel by storing the chosen month and rebuilding the entries of the
 * day wheel for that month, using the year already stored on the fragment.
 */
package app.welcome.listener

import app.agps.ViewIds
import app.util.DateUtils
import com.dradanor.orunningplus.function.welcome.BirthdayFragment
import com.dradanor.orunningplus.view.PickerView.adapter.ArrayWheelAdapter
import com.dradanor.orunningplus.view.WheelView.listener.OnItemSelectedListener
import com.dradanor.orunningplus.view.WheelView.view.WheelView

class BirthdayMonthListener(val fragment: BirthdayFragment, val items: MutableList<String>) : OnItemSelectedListener {
    override fun onItemSelected(index: Int) {
        // Wheel indices start at 0, so index 0 becomes month 1.
        fragment.month = index + 1

        val length = DateUtils.getDaysInMonth(fragment.year, fragment.month)

        // The shared list is refilled in place and wrapped in a new adapter; e.g. a length of 30
        // gives the entries "1" to "30".
        items.clear()
        for (i in IntRange(1, length)) {
            items.add(i.toString())
        }

        val one = fragment.requireView().findViewById<WheelView>(ViewIds.wv_one)
        one.setAdapter(ArrayWheelAdapter(items))
    }
}
