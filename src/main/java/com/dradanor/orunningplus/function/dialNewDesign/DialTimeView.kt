/*
 * Shows the sample time in a single text view and keeps its tint and direction in properties that
 * change only through their setters.
 */
package com.dradanor.orunningplus.function.dialNewDesign

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.dial.model.Orientation

/** The time on the new-design dial ("10:08", or hours over minutes when vertical), in its tint and size. */
class DialTimeView(context: Context) : LinearLayout(context) {
    val textView = TextView(context)
    var tintColor = Color.WHITE
        private set
    var direction = Orientation.Horizontal
        private set

    init {
        gravity = Gravity.CENTER
        // Pixels, so the text is 40 px on every screen density.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40f)
        textView.setTextColor(tintColor)
        textView.text = "10:08"
        addView(textView)
    }

    fun setTintColor(color: Int) {
        tintColor = color
        textView.setTextColor(color)
    }

    fun setDirection(orientation: Orientation) {
        direction = orientation
        // Vertical splits the same text with a line break; the tint stays as it was.
        textView.text = if (orientation == Orientation.Horizontal) "10:08" else "10\n08"
    }
}
