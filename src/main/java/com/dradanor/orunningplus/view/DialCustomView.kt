package com.dradanor.orunningplus.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The square dial designer's dial view (drawn by that designer's job); [Element] names the elements both designers offer. */
class DialCustomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    enum class Element { STEP, HEART_RATE, DISTANCE, CALORIES, DATE, WEATHER, ELECTRICITY }
}
