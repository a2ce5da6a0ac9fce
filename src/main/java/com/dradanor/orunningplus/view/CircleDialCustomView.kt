package com.dradanor.orunningplus.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import app.dial.design.DialDesignEntity
import com.dradanor.orunningplus.function.dialNewDesign.PointerFragment
import com.dradanor.reflexactive.R

/**
 * A round dial as the round designer builds it ([design]): its wallpaper, its scale (serial, -1
 * none), then the hands (hand style 1-6, the second hand in the hands' colour) or the time in digits
 * (style, colour), and as many element places as the design's element count, each showing the
 * element chosen for it.
 */
class CircleDialCustomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var design: DialDesignEntity? = null
        set(value) { field = value; invalidate() }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    fun isPointer() = design?.isPointer ?: true

    override fun onDraw(canvas: Canvas) = draw(canvas, width, height, true)

    /** The dial at the watch's size: [places] false leaves out the empty element places (the face's preview). */
    fun toBitmap(w: Int, h: Int, places: Boolean = false): Bitmap =
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { draw(Canvas(it), w, h, places) }

    private fun draw(canvas: Canvas, w: Int, h: Int, places: Boolean) {
        val d = design ?: return
        val r = minOf(w, h) / 2f
        canvas.save()
        canvas.clipPath(Path().apply { addCircle(w / 2f, h / 2f, r, Path.Direction.CW) })
        val all = Rect(0, 0, w, h)
        d.bgBitmap?.let { canvas.drawBitmap(it, null, all, null) } ?: canvas.drawColor(0xFF303030.toInt())
        if (d.dialScaleSerial in PointerFragment.SCALES.indices)
            canvas.drawBitmap(BitmapFactory.decodeResource(resources, PointerFragment.SCALES[d.dialScaleSerial]), null, all, null)
        paint.color = tint(d.dialElementTintColor)
        paint.textSize = r / 7
        val names = resources.getStringArray(R.array.dial_element_names)
        for (i in 0 until elementCount(d)) {
            val (x, y) = slot(i, w, h)
            val element = d.dialElementList.getOrNull(i)
            if (element != null) canvas.drawText(names[NAMES[element.dialElementType.ordinal]], x.toFloat(), y + paint.textSize / 3, paint)
            else if (places) canvas.drawCircle(x.toFloat(), y.toFloat(), r / 12, paint.apply { style = Paint.Style.STROKE })
            paint.style = Paint.Style.FILL
        }
        if (d.isPointer) {
            val serial = (d.dialPointerSerial - 1).coerceIn(0, 5)
            hand(canvas, BitmapFactory.decodeResource(resources, PointerFragment.HOURS[serial]), -60f, w, h, r * 0.5f)
            hand(canvas, common.image.BitmapUtils.tintBitmap(BitmapFactory.decodeResource(resources, PointerFragment.SECONDS[serial]), tint(d.dialPinterTintColor)), 48f, w, h, r * 0.85f)
        } else {
            paint.color = tint(d.dialNumberTintColor)
            paint.textSize = r * (0.35f + 0.08f * d.dialNumberSerial)
            canvas.drawText("10:08", w / 2f, h / 2f + paint.textSize / 3, paint)
        }
        canvas.restore()
    }

    private fun hand(canvas: Canvas, bitmap: Bitmap, degrees: Float, w: Int, h: Int, length: Float) {
        canvas.save()
        canvas.rotate(degrees, w / 2f, h / 2f)
        val half = length * bitmap.width / bitmap.height / 2
        canvas.drawBitmap(bitmap, null, android.graphics.RectF(w / 2f - half, h / 2f - length, w / 2f + half, h / 2f), null)
        canvas.restore()
    }

    companion object {
        /** Where each element name stands in the editors' element names (steps ... battery). */
        private val NAMES = intArrayOf(5, 6, 7, 8, 4, 9, 10)
        private val SLOTS = arrayOf(0.5f to 0.2f, 0.5f to 0.8f, 0.22f to 0.5f, 0.78f to 0.5f, 0.3f to 0.68f, 0.7f to 0.68f)

        /** A colour as drawn: 0 (none chosen) is white. */
        @JvmStatic
        fun tint(color: Int) = if (color == 0) Color.WHITE else color or (0xFF shl 24)

        @JvmStatic
        fun elementCount(d: DialDesignEntity) = if (d.isPointer) d.dialPointerElementCount else d.dialNumberElementCount

        /** The centre of element place [i] on a w x h dial. */
        @JvmStatic
        fun slot(i: Int, w: Int, h: Int) = SLOTS[i % SLOTS.size].let { (it.first * w).toInt() to (it.second * h).toInt() }
    }
}
