/*
 * Shows one element as two stacked text views, a name over a sample value. The element's type,
 * colour and direction sit in read-only properties that only their setters change, so callers read
 * back what they last set.
 */
package com.dradanor.orunningplus.function.dialNewDesign

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.dial.model.DialModule
import app.dial.model.Orientation
import com.dradanor.reflexactive.R

/** One data element on the new-design dial (date, steps, heart rate, ...): its name over a sample value, in its colour and direction. */
class DialElementView(context: Context) : LinearLayout(context) {
    private val name = TextView(context)
    private val value = TextView(context)
    var elementType = DialModule.DATE
        private set
    var fontColor = Color.WHITE
        private set
    var direction = Orientation.Vertical
        private set

    /**
     * Applying the starting colour through the setter tints both texts white from the start.
     */
    init {
        gravity = Gravity.CENTER
        orientation = VERTICAL
        addView(name)
        addView(value)
        setFontColor(fontColor)
    }

    fun setElementType(type: DialModule) {
        elementType = type
        // Indexed by the type's ordinal, so the string array needs an entry for every type used,
        // or the lookup throws.
        val names = context.resources.getStringArray(R.array.dial_element_names)
        name.text = names[type.ordinal]
        value.text = when (type) {
            DialModule.DATE -> "12-15"
            DialModule.WEEK -> "TUE"
            DialModule.ELECTRICITY -> "80%"
            DialModule.WEATHER -> "21°"
            else -> "1024"
        }
    }

    fun setFontColor(color: Int) {
        fontColor = color
        name.setTextColor(color)
        value.setTextColor(color)
    }

    fun setDirection(orientation: Orientation) {
        direction = orientation
        // Horizontal lays the value beside the name instead of under it.
        this.orientation = if (orientation == Orientation.Horizontal) HORIZONTAL else VERTICAL
    }
}
