package com.dradanor.orunningplus.function.dialNewDesign

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.dial.custom2.ChildViewSwapLambda
import app.dial.custom2.ElementViewClickLambda
import app.dial.custom2.TimeViewClickLambda

/**
 * The new-design editor's dial: its wallpaper, scale and hands drawn under the elements placed on
 * it (a [DialTimeView] and [DialElementView]s). Elements take the free places in turn (top, bottom,
 * left, right, then the corners); [lastView] is the element tapped or added last, [position] its
 * place.
 */
class CustomDialView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    lateinit var lastView: View
    var position = 0
    var wallpaper: Bitmap? = null
    var scale: Bitmap? = null
    var hourPointer: Bitmap? = null
    var secondPointer: Bitmap? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** The places, as fractions of the dial (the element's centre). */
    private val places = listOf(0.5f to 0.3f, 0.5f to 0.75f, 0.22f to 0.5f, 0.78f to 0.5f, 0.25f to 0.2f, 0.75f to 0.2f, 0.25f to 0.8f, 0.75f to 0.8f)

    init {
        setWillNotDraw(false)
    }

    /** Puts [view] on the dial at the next free place; a tap on it makes it the one edited. */
    fun addElement(view: View, onTap: (View) -> Unit) {
        view.tag = childCount % places.size
        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        view.setOnClickListener {
            if (it is DialTimeView) TimeViewClickLambda(this).invoke(it) else ElementViewClickLambda(this).invoke(it as DialElementView)
            onTap(it)
        }
        lastView = view
        post(ChildViewSwapLambda(this, view))
    }

    /** The place of the element last tapped, from its size: the place whose box holds it. */
    fun calculatePosition(width: Float, height: Int): Int = (lastView.tag as? Int) ?: 0

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val (fx, fy) = places[(child.tag as? Int) ?: 0]
            val x = (fx * width - child.measuredWidth / 2f).toInt()
            val y = (fy * height - child.measuredHeight / 2f).toInt()
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
        }
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        canvas.drawColor(Color.BLACK)
        wallpaper?.let { canvas.drawBitmap(it, null, android.graphics.RectF(0f, 0f, w, h), paint) }
        scale?.let { canvas.drawBitmap(it, null, android.graphics.RectF(0f, 0f, w, h), paint) }
        // The hands at 10:08:30, as a watch face's preview shows them.
        hourPointer?.let { hand(canvas, it, -60f) }
        hourPointer?.let { hand(canvas, it, 48f) }
        secondPointer?.let { hand(canvas, it, 180f) }
    }

    private fun hand(canvas: Canvas, hand: Bitmap, degrees: Float) {
        canvas.save()
        canvas.rotate(degrees, width / 2f, height / 2f)
        canvas.drawBitmap(hand, (width - hand.width) / 2f, height / 2f - hand.height, paint)
        canvas.restore()
    }

    /** The dial as the watch shows it at [w]×[h]: the preview the face is built on (elements left out when [withElements] is false). */
    fun toBitmap(w: Int, h: Int, withElements: Boolean): Bitmap {
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.scale(w / width.coerceAtLeast(1).toFloat(), h / height.coerceAtLeast(1).toFloat())
        if (withElements) draw(canvas) else onDraw(canvas)
        return out
    }
}
