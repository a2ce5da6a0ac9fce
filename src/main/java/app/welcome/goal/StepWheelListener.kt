/*
 * Stores the selected wheel entry, parsed with toInt, as the step goal. Non-integer text such as
 * "8.5" would throw.
 */
package app.welcome.goal

import com.dradanor.orunningplus.function.welcome.goal.GoalsStepFragment
import com.dradanor.orunningplus.view.WheelView.listener.OnItemSelectedListener

class StepWheelListener(val fragment: GoalsStepFragment, val data: List<String>) :
    OnItemSelectedListener {
    override fun onItemSelected(index: Int) {
        fragment.stepGoal = data[index].toInt()
    }

}
