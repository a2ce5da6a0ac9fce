/*
 * Labels a height axis given in metres as whole centimetres, or as feet and inches when CURR_UNIT
 * is not 0.
 */
package app.sport.chart

import app.util.PrefsHelper
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class HeightAxisFormatter  : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase): String {
        val unit = PrefsHelper.getInt("CURR_UNIT",0)
        return if (unit == 0){
            (value * 100).toInt().toString()
        }else{
            val value2 = value * 100f
            // Example: 1.80 gives 180 cm, 180 / 30.48 is 5 feet, and the 27.6 cm left over is 10
            // inches, so 5'10".
            val digit = (value2 / (2.54f * 12f)).toInt()
            val r = value2 % (2.54f * 12f)
            val digitr = (r / 2.54f).toInt()
            "$digit'$digitr\""
        }
    }
}
