package com.dradanor.orunningplus.view.Progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.dradanor.reflexactive.R

/** A flat progress bar: the part done (percent 0..100) in the accent colour over a grey track. */
class ProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var percent = 0f
    private val track = Paint().apply { color = ContextCompat.getColor(context, R.color.main_card_bg) }
    private val done = Paint().apply { color = ContextCompat.getColor(context, R.color.colorAccent) }

    fun setPercent(percent: Float) {
        this.percent = percent.coerceIn(0f, 100f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), track)
        canvas.drawRect(0f, 0f, width * percent / 100f, height.toFloat(), done)
    }
}
