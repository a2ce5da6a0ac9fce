package com.dradanor.orunningplus.function.welcome

import android.view.View
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.view.PickerView.adapter.ArrayWheelAdapter
import com.dradanor.orunningplus.view.WheelView.listener.OnItemSelectedListener
import com.dradanor.orunningplus.view.WheelView.view.WheelView
import kotlin.math.roundToInt

// Set-up shared by the onboarding pages: finding their views, filling their wheels.

internal fun BaseFragment.wheel(id: Int): WheelView = requireView().findViewById(id)

internal fun BaseFragment.click(id: Int, listener: View.OnClickListener) =
    requireView().findViewById<View>(id).setOnClickListener(listener)

/** Shows [items] on the wheel, reports its selections to [listener] and selects [index]. */
internal fun WheelView.show(items: List<*>, listener: OnItemSelectedListener, index: Int) {
    setAdapter(ArrayWheelAdapter(items))
    setOnItemSelectedListener(listener)
    setCurrentItem(index)
}

/** The wheel entries: each number of [range] between [prefix] and [suffix]. */
internal fun entries(range: IntProgression, prefix: String = "", suffix: String = ""): MutableList<String> =
    range.map { "$prefix$it$suffix" }.toMutableList()

/** Metric entries (whole cm from [minCm], tenths as ".n") and imperial ones (feet from [minFeet] as "n'", inches as "n\""). */
internal fun lengthLists(minCm: Int, maxCm: Int, minFeet: Int, maxFeet: Int) = listOf(
    entries(minCm..maxCm), entries(0..9, prefix = "."), entries(minFeet..maxFeet, suffix = "'"), entries(0..11, suffix = "\"")
)

/** Indexes on the two value wheels that show [cm]: in the metric lists for [unit] 0, else in feet and inches. */
internal fun lengthIndexes(cm: Float, unit: Int, minCm: Int, minFeet: Int): Pair<Int, Int> =
    if (unit == 0) Pair(cm.toInt() - minCm, (cm * 10).roundToInt() % 10)
    else (cm / 2.54f).roundToInt().let { Pair(it / 12 - minFeet, it % 12) }
