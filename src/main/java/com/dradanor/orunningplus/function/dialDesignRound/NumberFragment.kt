/*
 * Builds the digits page from a grid of three digit sizes and a grid of colours, each tap going to
 * a listener given the list, its adapter and this fragment; done returns to page 0.
 */
package com.dradanor.orunningplus.function.dialDesignRound

import android.view.View
import app.dial.design.DialScaleItem
import app.dial.design2.NumberItemSelectListener
import app.dial.design2.NumberScaleSelectListener
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.function.dialDesign.DialScaleAdapter
import com.dradanor.orunningplus.function.dialNewDesign.colorName
import com.dradanor.orunningplus.function.dialNewDesign.dialColorItems
import com.dradanor.orunningplus.function.dialNewDesign.setUpPage
import com.dradanor.reflexactive.R

/** The digits' page: three digit styles (a tap makes the dial show the time in digits) and the digits' colour. */
class NumberFragment : BaseFragment() {
    @JvmField var activity: DialDesignRoundActivity? = null
    /**
     * Values 0-2 are labelled 32, 40 and 48, the heights the activity's addTime computes as 32 + 8
     * × style; none starts selected.
     */
    val itemNumberList = (0 until 3).map { DialScaleItem(false, it, R.mipmap.dial_design_scale_item_bg, R.mipmap.dial_design_scale_item_select) }
    val itemColorList = dialColorItems()

    override fun getLayoutId() = R.layout.fragment_dial_page

    override fun initView() {
        activity = requireActivity() as DialDesignRoundActivity
        // activity was set on the line above, so the assertion holds whenever done is tapped.
        val done = View.OnClickListener { activity!!.showPage(0) }
        val numbers = DialScaleAdapter(itemNumberList) { getString(R.string.dial_digit_size, 32 + 8 * it) }
        setUpPage(R.string.dial_numbers, done, R.id.rv_dial_page, numbers, NumberItemSelectListener(itemNumberList, numbers, this))
        val colors = DialScaleAdapter(itemColorList) { colorName(it) }
        setUpPage(R.string.dial_numbers, done, R.id.rv_dial_page_colors, colors, NumberScaleSelectListener(itemColorList, colors, this))
    }

    override fun initData() {}
}
