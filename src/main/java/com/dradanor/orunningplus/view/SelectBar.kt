package com.dradanor.orunningplus.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dradanor.reflexactive.R

/** A row of tabs, one of them picked; a tap picks a tab and tells the listener its index. */
class SelectBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /** Told the index of the tab tapped. */
    interface OnClickListener {
        fun onClick(position: Int)
    }

    private var listener: OnClickListener? = null

    fun setOnClickListener(listener: OnClickListener) {
        this.listener = listener
    }

    /** Shows one tab per title, the first picked. */
    fun setTitles(vararg titles: String) {
        removeAllViews()
        titles.forEachIndexed { index, title ->
            addView(TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                setPadding(0, 24, 0, 24)
                setOnClickListener { select(index); listener?.onClick(index) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        select(0)
    }

    private fun select(index: Int) {
        for (i in 0 until childCount) (getChildAt(i) as TextView).setTextColor(
            ContextCompat.getColor(context, if (i == index) R.color.colorAccent else R.color.main_text))
    }
}
