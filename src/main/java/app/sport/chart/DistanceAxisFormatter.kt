/*
 * Labels the sport detail chart's axis as either a distance or a minutes-and-seconds pace, chosen
 * by the activity's current sport model.
 */
package app.sport.chart

import app.util.PrefsHelper
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import com.dradanor.orunningplus.function.details.sportDetails.SportDetailsActivity
import kotlin.math.abs

class DistanceAxisFormatter(val activity: SportDetailsActivity) : ValueFormatter() {

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        // Models 4 and 6 get two decimals, scaled to miles when CURR_UNIT is not 0; a null
        // sportBean falls to the pace branch.
        return if (activity.sportBean?.model == 4 || activity.sportBean?.model == 6) {
            val unit = PrefsHelper.getInt("CURR_UNIT", 0)
            if (unit == 0) {
                String.format("%.2f", value)
            } else {
                // kilometres to miles
                String.format("%.2f", value * 0.6213712f)
            }
        } else {
            // Pace example: 330 becomes 5'30", and a negative value uses its magnitude.
            val value = abs(value)
            "${(value / 60).toInt()}'${String.format("%02d", (value % 60).toInt())}\""
        }
    }
}
