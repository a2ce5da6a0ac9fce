package com.dradanor.orunningplus.view.scrollPickerView.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.dradanor.orunningplus.view.scrollPickerView.adapter.ScrollPickerAdapter

/** A sideways list whose rows snap to its middle; when it stops, its adapter learns which row is there. */
class ScrollPickerHorizontalView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    init {
        LinearSnapHelper().attachToRecyclerView(this)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE) (adapter as? ScrollPickerAdapter<*>)?.settle(this)
    }
}
