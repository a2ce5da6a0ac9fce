package com.dradanor.orunningplus.view.LinChart

/** One sleep segment of the home sleep chart: its start (minutes after midnight), length in minutes and mode (0 awake, 1 light, 2 deep). */
data class SleepLineChartData(val startMinute: Int, val minutes: Int, val mode: Int)
