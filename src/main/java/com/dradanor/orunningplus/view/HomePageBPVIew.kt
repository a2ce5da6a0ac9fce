package com.dradanor.orunningplus.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The blood-pressure panel of the MiraRio home page (av_specific_bp): one vertical bar per reading
 * of the day, from its diastolic to its systolic value on a 40..200 mmHg scale.
 */
class HomePageBPVIew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private var readings: List<IntArray> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(229, 57, 53) }

    /** Each reading as {systolic, diastolic}. */
    fun setData(readings: List<IntArray>) {
        this.readings = ArrayList(readings)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (readings.isEmpty() || width == 0) return
        val step = width.toFloat() / readings.size
        paint.strokeWidth = (step / 2).coerceAtMost(24f)
        fun y(value: Int) = height * (1 - (value.coerceIn(40, 200) - 40) / 160f)
        readings.forEachIndexed { i, r ->
            val x = step * i + step / 2
            canvas.drawLine(x, y(r[1]), x, y(r[0]), paint)
        }
    }
}
