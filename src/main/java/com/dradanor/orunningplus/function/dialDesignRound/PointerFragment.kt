/*
 * Builds the hands page from a grid of hand styles, taken from the shared HOURS and SECONDS
 * images, and a grid of colours, each wired to its own tap listener; done returns to page 0.
 */
package com.dradanor.orunningplus.function.dialDesignRound

import android.view.View
import app.dial.design.DialScaleItem
import app.dial.design2.PointerItemSelectListener
import app.dial.design2.PointerScaleSelectListener
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.function.dialDesign.DialScaleAdapter
import com.dradanor.orunningplus.function.dialNewDesign.PointerFragment.Companion.HOURS
import com.dradanor.orunningplus.function.dialNewDesign.PointerFragment.Companion.SECONDS
import com.dradanor.orunningplus.function.dialNewDesign.colorName
import com.dradanor.orunningplus.function.dialNewDesign.dialColorItems
import com.dradanor.orunningplus.function.dialNewDesign.setUpPage
import com.dradanor.reflexactive.R

/** The hands' page: six hand styles (serials 1-6; a tap makes the dial show hands) and the hands' colour. */
class PointerFragment : BaseFragment() {
    @JvmField var activity: DialDesignRoundActivity? = null
    /**
     * One entry per HOURS image, paired with the SECONDS image at the same index, and the first
     * starts selected. Values start at 1, matching the activity's addHands, which subtracts 1
     * before indexing.
     */
    val appPointerList = HOURS.indices.map { DialScaleItem(it == 0, it + 1, R.mipmap.dial_design_scale_item_bg, R.mipmap.dial_design_scale_item_select, HOURS[it], SECONDS[it]) }
    val itemColorList = dialColorItems()

    override fun getLayoutId() = R.layout.fragment_dial_page

    override fun initView() {
        activity = requireActivity() as DialDesignRoundActivity
        val done = View.OnClickListener { activity!!.showPage(0) }
        // Labels count from 1, the same as the values.
        val pointers = DialScaleAdapter(appPointerList) { getString(R.string.dial_hands_n, it + 1) }
        setUpPage(R.string.dial_pointers, done, R.id.rv_dial_page, pointers, PointerItemSelectListener(appPointerList, pointers, this, appPointerList))
        val colors = DialScaleAdapter(itemColorList) { colorName(it) }
        setUpPage(R.string.dial_pointers, done, R.id.rv_dial_page_colors, colors, PointerScaleSelectListener(itemColorList, colors, this))
    }

    override fun initData() {}
}
