/*
 * Copies the wheel's selected text, unparsed, into the sleep fragment's firstSleepValue. The index
 * must lie within data.
 */
package app.welcome.goal

import com.dradanor.orunningplus.function.welcome.goal.GoalsSleepFragment
import com.dradanor.orunningplus.view.WheelView.listener.OnItemSelectedListener

class SleepWheelListener(val fragment: GoalsSleepFragment, val data: List<String>) :
    OnItemSelectedListener {
    override fun onItemSelected(index: Int) {
        fragment.firstSleepValue = data[index]
    }

}
