package com.dradanor.orunningplus.function.weight

import android.content.Context
import app.util.PrefsHelper
import com.dradanor.reflexactive.R
import java.util.Locale
import kotlin.math.roundToInt

/** The weight unit chosen (pref `CURR_UNIT_WEIGHT`): 0 kg, 1 lb, 2 stone. */
fun weightUnit(): Int = PrefsHelper.getInt("CURR_UNIT_WEIGHT", PrefsHelper.getInt("CURR_UNIT", 0))

/** [kg] in [unit]: "70.5 kg", "155.4 lb" or "11 st 1 lb". */
fun weightText(context: Context, kg: Float, unit: Int): String {
    val pounds = kg / 0.45359236f
    return when (unit) {
        1 -> String.format(Locale.US, "%.1f %s", pounds, context.getString(R.string.lb))
        2 -> "${pounds.roundToInt() / 14} st ${pounds.roundToInt() % 14} ${context.getString(R.string.lb)}"
        else -> String.format(Locale.US, "%.1f %s", kg, context.getString(R.string.kg))
    }
}

/** [kg] as a number in [unit] (stones with their fraction), for charts. */
fun weightIn(kg: Float, unit: Int): Float = when (unit) {
    1 -> kg / 0.45359236f
    2 -> kg / 0.45359236f / 14
    else -> kg
}
