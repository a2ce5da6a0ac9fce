package com.dradanor.orunningplus.view.PickerScrollView

import android.content.Context
import android.util.AttributeSet
import com.dradanor.orunningplus.view.PickerView.adapter.ArrayWheelAdapter
import com.dradanor.orunningplus.view.WheelView.view.WheelView

/**
 * A scrolling picker of texts (the app's wheel): [setData] fills it, and the text a user scrolls
 * to goes to the [onSelectListener]. Filling it reports nothing.
 */
class PickerScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WheelView(context, attrs) {

    interface onSelectListener {
        fun onSelect(s: String)
    }

    private var data: List<String> = emptyList()
    private var listener: onSelectListener? = null
    private var filling = false

    init {
        super.setOnItemSelectedListener { index ->
            if (filling) filling = false else data.getOrNull(index)?.let { listener?.onSelect(it) }
        }
    }

    fun setData(list: List<String>) {
        data = list
        filling = true
        setAdapter(ArrayWheelAdapter(list))
    }

    fun setOnSelectListener(listener: onSelectListener) {
        this.listener = listener
    }
}
