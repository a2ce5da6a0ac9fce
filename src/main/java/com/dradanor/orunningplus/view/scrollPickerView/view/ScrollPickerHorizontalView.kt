package com.dradanor.orunningplus.view.scrollPickerView.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.dradanor.orunningplus.view.scrollPickerView.adapter.ScrollPickerAdapter

/** A horizontal picker: rows snap to the centre, and the row that settles there is told to the adapter's listener. */
class ScrollPickerHorizontalView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    private val snap = LinearSnapHelper()

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        snap.attachToRecyclerView(this)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE) settle()
    }

    /** Tells the listener the centred row (also after a jump that did not scroll). */
    fun settle() {
        val adapter = adapter as? ScrollPickerAdapter<*> ?: return
        val centre = snap.findSnapView(layoutManager) ?: return
        for (i in 0 until childCount) adapter.updateView(getChildAt(i), getChildAt(i) == centre)
        if (getChildAdapterPosition(centre).let { it > 0 && it < adapter.itemCount - 1 }) adapter.listener?.onScrolled(centre)
    }
}
