/*
 * Copies the entry picked on the primary blood-pressure wheel into the fragment's primary field,
 * looking it up by index in items.
 */
package app.welcome.listener

import com.dradanor.orunningplus.function.welcome.BloodpressureFragment
import com.dradanor.orunningplus.view.WheelView.listener.OnItemSelectedListener

class BloodpressurePrimaryListener (val fragment: BloodpressureFragment, val items: MutableList<String>
) : OnItemSelectedListener {
    override fun onItemSelected(index: Int) {
        fragment.primary = items[index].toString()
    }
}
