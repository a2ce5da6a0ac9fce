package com.dradanor.orunningplus.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.dradanor.reflexactive.R
import common.image.BitmapUtils

/**
 * The square designer's dial: its background, then either a pointer dial (scale, hour hand at ten
 * past ten, the second hand in its colour) or a number dial (the time in its digits' colour), and
 * the elements in their places below the centre ([elementSlot]); a place not yet filled shows as
 * a frame, as many as the dial's element count.
 */
class DialCustomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    enum class Element { STEP, HEART_RATE, DISTANCE, CALORIES, DATE, WEATHER, ELECTRICITY }

    class DialElementState(@JvmField val element: Element)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var isPointer = true
    private var elementCount = 0
    private var showScale = false
    private var scaleRes = 0
    private var hourRes = 0
    private var secondRes = 0
    private var secondColor = 0
    private var numberColor = Color.WHITE
    private var elementColor = Color.WHITE
    private var elements: List<DialElementState> = emptyList()
    private var background: Bitmap? = null
    /** False while the dial is drawn as the watch's background: no hands, time or elements. */
    private var withParts = true

    fun setPointerDial() { isPointer = true; invalidate() }
    fun setNumberDial() { isPointer = false; invalidate() }
    fun setPointerDialElementCount(count: Int) { elementCount = count; invalidate() }
    fun setNumDialElementCount(count: Int) = setPointerDialElementCount(count)
    fun setPointerDialScale(show: Boolean, res: Int) { showScale = show; scaleRes = res; invalidate() }
    fun setPointerDialHour(res: Int) { hourRes = res; invalidate() }
    fun setPointerDialSecond(res: Int) { secondRes = res; invalidate() }
    fun setPointerDialSecondColor(color: Int) { secondColor = color; invalidate() }
    fun setNumDialNumColor(color: Int) { numberColor = color; invalidate() }
    fun setDialElementList(list: List<DialElementState>) { elements = list; invalidate() }
    fun setDialElementColor(color: Int) { elementColor = color; invalidate() }
    fun setDialBg(bitmap: Bitmap?) { background = bitmap; invalidate() }

    override fun onDraw(canvas: Canvas) {
        val w = width
        val h = height
        val whole = Rect(0, 0, w, h)
        val bg = background
        if (bg != null) canvas.drawBitmap(bg, null, whole, paint) else canvas.drawColor(0xFF303840.toInt())
        if (isPointer && showScale && scaleRes != 0) draw(canvas, scaleRes, 0, whole)
        if (!withParts) return
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = h / 14f
        for (i in 0 until maxOf(elementCount, elements.size)) {
            val at = elementSlot(i, w, h)
            paint.style = Paint.Style.STROKE
            paint.color = Color.GRAY
            canvas.drawRect(at.x - w / 8f, at.y - h / 12f, at.x + w / 8f, at.y + h / 40f, paint)
            paint.style = Paint.Style.FILL
            val element = elements.getOrNull(i) ?: continue
            paint.color = elementColor
            canvas.drawText(context.getString(ELEMENT_NAMES[element.element.ordinal]), at.x.toFloat(), at.y.toFloat(), paint)
        }
        if (isPointer) {
            val hand = Rect(w / 2 - w / 30, h / 6, w / 2 + w / 30, h / 2)
            canvas.save()
            canvas.rotate(-60f, w / 2f, h / 2f)
            draw(canvas, hourRes, 0, hand)
            canvas.rotate(120f, w / 2f, h / 2f)
            draw(canvas, hourRes, 0, hand)
            canvas.rotate(130f, w / 2f, h / 2f)
            draw(canvas, secondRes, secondColor, Rect(w / 2 - w / 60, h / 10, w / 2 + w / 60, h / 2))
            canvas.restore()
        } else {
            paint.color = numberColor
            paint.textSize = h / 4f
            canvas.drawText("10:08", w / 2f, h * 0.42f, paint)
        }
    }

    private fun draw(canvas: Canvas, res: Int, tint: Int, to: Rect) {
        if (res == 0) return
        val image = BitmapFactory.decodeResource(resources, res) ?: return
        canvas.drawBitmap(if (tint != 0) BitmapUtils.tintBitmap(image, tint) else image, null, to, paint)
    }

    /** The dial as a [w] x [h] picture: whole, or only its background and scale ([withParts] false). */
    fun toBitmap(w: Int, h: Int, withParts: Boolean): Bitmap {
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.scale(w / width.coerceAtLeast(1).toFloat(), h / height.coerceAtLeast(1).toFloat())
        this.withParts = withParts
        onDraw(canvas)
        this.withParts = true
        return out
    }

    companion object {
        /** The elements' names, in [Element]'s order (as the presenter names them). */
        @JvmField
        val ELEMENT_NAMES = intArrayOf(R.string.welcome_setmysetp_title, R.string.manage_hr, R.string.manage_distance,
            R.string.sport_detail_calories, R.string.sport_chart_time, R.string.settings_weather, R.string.watchface_electric_quantity)

        /** Where element [index] sits on a [w] x [h] dial: three to a row below the centre (its text's middle and base line). */
        @JvmStatic
        fun elementSlot(index: Int, w: Int, h: Int) = android.graphics.Point(w * (2 + 3 * (index % 3)) / 10 + w / 20, h * (66 + 14 * (index / 3)) / 100)
    }
}
