package com.dradanor.orunningplus.view.TraView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.google.android.gms.maps.model.LatLng

/** A workout's route drawn as a line in the view's bounds (a sport list row's picture). */
class TrajectoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private var points: List<LatLng> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(67, 160, 71)
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }

    fun setLocationList(list: List<LatLng>) {
        points = ArrayList(list)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (points.size < 2 || width == 0) return
        val minLat = points.minOf { it.latitude }
        val minLon = points.minOf { it.longitude }
        val span = maxOf(points.maxOf { it.latitude } - minLat, points.maxOf { it.longitude } - minLon, 1e-6)
        val size = minOf(width, height) - 8f
        val path = Path()
        points.forEachIndexed { i, p ->
            val x = 4f + ((p.longitude - minLon) / span * size).toFloat()
            val y = height - 4f - ((p.latitude - minLat) / span * size).toFloat()
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        canvas.drawPath(path, paint)
    }
}
