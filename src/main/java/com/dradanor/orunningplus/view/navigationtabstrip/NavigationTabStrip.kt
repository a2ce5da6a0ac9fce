package com.dradanor.orunningplus.view.navigationtabstrip

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of tab titles; the picked one is marked. A tap on a title tells the listener that the tab
 * starts and ends being selected.
 */
class NavigationTabStrip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnTabStripSelectedIndexListener {
        fun onStartTabSelected(title: String?, index: Int)
        fun onEndTabSelected(title: String?, index: Int)
    }

    var listener: OnTabStripSelectedIndexListener? = null
    var tabIndex = 0
        private set

    @JvmField var activeColor = Color.parseColor("#FF5722")
    @JvmField var inactiveColor = Color.GRAY

    fun setTitles(vararg titles: String) {
        removeAllViews()
        titles.forEachIndexed { index, title ->
            addView(TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                setPadding(0, 24, 0, 24)
                setOnClickListener { setTabIndex(index) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        mark()
    }

    fun setOnTabStripSelectedIndexListener(listener: OnTabStripSelectedIndexListener) {
        this.listener = listener
    }

    fun setTabIndex(index: Int) {
        val title = (getChildAt(index) as? TextView)?.text?.toString()
        listener?.onStartTabSelected(title, index)
        tabIndex = index
        mark()
        listener?.onEndTabSelected(title, index)
    }

    private fun mark() {
        for (i in 0 until childCount) (getChildAt(i) as TextView).setTextColor(if (i == tabIndex) activeColor else inactiveColor)
    }
}
