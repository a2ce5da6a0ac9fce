package com.dradanor.orunningplus.function.ixdaVio

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.ixdavio.LoadingCountDownTimer
import com.dradanor.reflexactive.R

/** The sport-push list's loading spinner: an arc turning once each [totalTime] ms until [b] stops it. */
class LoadingView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    @JvmField var startAngle = -90f
    @JvmField var currentAngle = -90f
    @JvmField var totalTime = 1000L
    @JvmField var countDownTimer: LoadingCountDownTimer? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 8f
        color = ContextCompat.getColor(context, R.color.colorAccent)
    }

    /** Starts turning. */
    fun start() {
        countDownTimer?.cancel()
        countDownTimer = LoadingCountDownTimer(this, totalTime).also { it.start() }
    }

    /** Stops turning. */
    fun b() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onDraw(canvas: Canvas) {
        val r = minOf(width, height) / 2f - 8f
        canvas.drawArc(RectF(width / 2f - r, height / 2f - r, width / 2f + r, height / 2f + r), currentAngle, 90f, false, paint)
    }
}
