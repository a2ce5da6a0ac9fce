package com.dradanor.orunningplus.function.main.miraRio.linChart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dradanor.orunningplus.view.LinChart.SleepLineChartData

/**
 * The sleep chart panel of the MiraRio home page (lc_specific_sleep), shown or collapsed by
 * ToggleSleepChartListener: the night's segments side by side, deep sleep tallest and darkest,
 * light sleep lower and lighter, awake lowest.
 */
class HomeLinChartLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var segments: List<SleepLineChartData> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        setWillNotDraw(false)
    }

    /** The segments to draw; the width and offset of the callers are those of the screen. */
    fun setChartData(data: List<SleepLineChartData>, width: Int, offset: Int) {
        segments = ArrayList(data)
    }

    fun setData(data: List<SleepLineChartData>, width: Int, offset: Int) = setChartData(data, width, offset)

    fun redraw() = invalidate()

    fun refresh() = redraw()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val total = segments.sumOf { it.minutes }
        if (total <= 0 || width == 0) return
        var x = 0f
        for (s in segments) {
            val w = width * s.minutes.toFloat() / total
            paint.color = when (s.mode) { 2 -> Color.rgb(40, 53, 147); 1 -> Color.rgb(121, 134, 203); else -> Color.rgb(255, 183, 77) }
            val top = height * when (s.mode) { 2 -> 0.1f; 1 -> 0.4f; else -> 0.7f }
            canvas.drawRect(x, top, x + w, height.toFloat(), paint)
            x += w
        }
    }
}
