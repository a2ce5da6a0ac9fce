/*
 * Stores the wheel's selected entry as the fragment's calorie goal. The entry is parsed with
 * toFloat, which throws if the text isn't numeric.
 */
package app.welcome.goal

import com.dradanor.orunningplus.function.welcome.goal.GoalsCaloricesFragment
import com.dradanor.orunningplus.view.WheelView.listener.OnItemSelectedListener

class CaloriesWheelListener(val fragment: GoalsCaloricesFragment, val data: List<String>) :
    OnItemSelectedListener {
    override fun onItemSelected(index: Int) {
        fragment.caloriesGoal = data[index].toFloat()
    }

}
