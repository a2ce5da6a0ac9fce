package com.dradanor.orunningplus.view.scrollPickerView

import android.view.View

/** Makes and fills the rows of a scroll picker: [resLayout] is a row's layout. */
interface IViewProvider {
    fun resLayout(): Int
    fun onBindView(view: View, item: Any?, position: Int)
    fun updateView(itemView: View, selected: Boolean)
}
