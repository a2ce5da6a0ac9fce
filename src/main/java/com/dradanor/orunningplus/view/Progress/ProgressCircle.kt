package com.dradanor.orunningplus.view.Progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import java.util.Locale

/**
 * A progress ring of the home screen's circles (steps, distance, calories, heart rate, sleep): the
 * arc shows the percent reached, with an icon above the centre value and an optional bottom line.
 */
class ProgressCircle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private var percent = 0f
    private var centerText = "0"
    private var bottomText = ""
    private var icon: Drawable? = null
    private var color = Color.GRAY

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.LTGRAY
    }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val oval = RectF()
    private var innerPercents: List<Float> = emptyList()

    /** The icon drawn above the centre value, and the colour of the arc and the icon. */
    fun setIconAndColor(iconRes: Int, color: Int) {
        icon = ContextCompat.getDrawable(context, iconRes)?.mutate()?.apply { setTint(color) }
        this.color = color
        invalidate()
    }

    fun setCenterInt(value: Int) {
        centerText = value.toString()
        invalidate()
    }

    /** The centre value with two decimals, e.g. 3.5f shows "3.50". */
    fun setCenterFloat(value: Float) {
        centerText = String.format(Locale.US, "%.2f", value)
        invalidate()
    }

    /** The share of the goal reached: 0 is an empty ring, 1 or more a full one. */
    fun setPercent(percent: Float) {
        this.percent = if (percent.isNaN()) 0f else percent.coerceIn(0f, 1f)
        invalidate()
    }

    /** Three goals at once (the row-icon home page): the outer arc the first, two inner rings the others. */
    fun setPercent(outer: Float, middle: Float, inner: Float) {
        innerPercents = floatArrayOf(middle, inner).map { if (it.isNaN()) 0f else it.coerceIn(0f, 1f) }
        setPercent(outer)
    }

    fun setCenterAndBottomStr(center: String?, bottom: String?) {
        centerText = center ?: ""
        bottomText = bottom ?: ""
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width, height).toFloat()
        if (size <= 0f) return
        val stroke = size / 12f
        val cx = width / 2f
        val cy = height / 2f
        val radius = (size - stroke) / 2f
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius)
        trackPaint.strokeWidth = stroke
        arcPaint.strokeWidth = stroke
        arcPaint.color = color
        canvas.drawArc(oval, 0f, 360f, false, trackPaint)
        canvas.drawArc(oval, -90f, 360f * percent, false, arcPaint)
        innerPercents.forEachIndexed { i, p ->
            val r = radius - stroke * 1.5f * (i + 1)
            oval.set(cx - r, cy - r, cx + r, cy + r)
            arcPaint.color = if (i == 0) Color.rgb(67, 160, 71) else Color.rgb(251, 140, 0)
            canvas.drawArc(oval, -90f, 360f * p, false, arcPaint)
        }

        icon?.let {
            val half = (size / 10f).toInt()
            val top = (cy - size / 4f).toInt()
            it.setBounds(cx.toInt() - half, top - half, cx.toInt() + half, top + half)
            it.draw(canvas)
        }
        textPaint.color = color
        textPaint.textSize = size / 6f
        canvas.drawText(centerText, cx, cy + textPaint.textSize / 3f, textPaint)
        if (bottomText.isNotEmpty()) {
            textPaint.textSize = size / 12f
            canvas.drawText(bottomText, cx, cy + size / 4f, textPaint)
        }
    }
}
