package com.dradanor.orunningplus.view.scrollPickerView

import android.view.View

/** Draws one entry of a scroll picker: its row layout, its binding, and its look when centred. */
interface IViewProvider {
    fun resLayout(): Int
    fun onBindView(view: View, item: Any?, position: Int)
    fun updateView(itemView: View, selected: Boolean) {}
}
