package com.dradanor.orunningplus.function.dialNewDesign

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dial.design.DialScaleItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.function.dialDesign.DialScaleAdapter
import com.dradanor.reflexactive.R

/** The colours the editors offer (text, digits, the second hand). */
val DIAL_COLORS = intArrayOf(Color.WHITE, Color.RED, 0xFFFF8C00.toInt(), Color.YELLOW, Color.GREEN, Color.CYAN, 0xFF2979FF.toInt(), 0xFFB040FF.toInt())

fun dialColorItems(): MutableList<DialScaleItem> =
    DIAL_COLORS.mapIndexed { i, c -> DialScaleItem(i == 0, c, R.mipmap.dial_design_scale_item_bg, R.mipmap.dial_design_scale_item_select) }.toMutableList()

/** A colour choice's name. */
fun BaseFragment.colorName(position: Int): String = resources.getStringArray(R.array.dial_color_names)[position]

/** A tool page's title, its "Done" and, in [list], [adapter] over a grid that a tap on a choice reaches through [onTap]. */
fun BaseFragment.setUpPage(title: Int, done: View.OnClickListener, list: Int, adapter: RecyclerView.Adapter<*>, onTap: BaseQuickAdapter.OnItemClickListener?) {
    (`_$_findCachedViewById`(R.id.tv_dial_page_title) as TextView).setText(title)
    `_$_findCachedViewById`(R.id.tv_dial_page_done)!!.setOnClickListener(done)
    (`_$_findCachedViewById`(list) as RecyclerView).apply {
        layoutManager = GridLayoutManager(context, if (list == R.id.rv_dial_page_colors) 8 else 4)
        this.adapter = adapter
    }
    if (adapter is BaseQuickAdapter<*, *>) adapter.setOnItemClickListener(onTap)
}

/** The value of the choice selected in [items], or [none] when none is. */
fun selectedValue(items: List<DialScaleItem>, none: Int): Int = items.firstOrNull { it.selected }?.itemValue ?: none

/** Shows [id] (a group of controls that only some pages use). */
fun BaseFragment.show(id: Int) {
    `_$_findCachedViewById`(id)!!.visibility = View.VISIBLE
}
