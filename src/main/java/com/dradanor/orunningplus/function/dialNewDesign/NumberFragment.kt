/*
 * Fills the shared page layout twice, with digit heights in the main grid and colours in the
 * colour grid, each with its own adapter and tap listener.
 */
package com.dradanor.orunningplus.function.dialNewDesign

import app.dial.custom2.NumberColorItemClickListener
import app.dial.custom2.NumberFragmentClickListener
import app.dial.custom2.NumberItemClickListener
import app.dial.design.DialScaleItem
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.function.dialDesign.DialScaleAdapter
import com.dradanor.reflexactive.R

/** The time's page: the digits' height (the watch's digit images) and their colour. */
class NumberFragment : BaseFragment() {
    /** Digit heights in the watch's pixels. */
    val itemNumberList = listOf(24, 32, 40).mapIndexed { i, h -> DialScaleItem(i == 1, h, R.mipmap.dial_design_scale_item_bg, R.mipmap.dial_design_scale_item_select, R.mipmap.arrangement_vertical) }
    val itemColorList = dialColorItems()

    override fun getLayoutId() = R.layout.fragment_dial_page

    override fun initView() {
        // Labels each height by formatting its value, e.g. 32 for the middle item, which starts
        // selected.
        val numbers = DialScaleAdapter(itemNumberList) { getString(R.string.dial_digit_size, itemNumberList[it].itemValue) }
        setUpPage(R.string.dial_numbers, NumberFragmentClickListener(this), R.id.rv_dial_page, numbers, NumberItemClickListener(itemNumberList, numbers))
        val colors = DialScaleAdapter(itemColorList) { colorName(it) }
        // Sets the same title and Done listener as the call above again; only the list and its
        // adapter differ. This list's id gives eight columns, the heights' list four.
        setUpPage(R.string.dial_numbers, NumberFragmentClickListener(this), R.id.rv_dial_page_colors, colors, NumberColorItemClickListener(itemColorList, colors))
    }

    override fun initData() {}
}
