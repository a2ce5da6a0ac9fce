/*
 * Builds the scale page: one grid of scale images wired to RoundScaleItemClickListener, with the
 * colour grid hidden because scales take no colour here; done returns to page 0.
 */
package com.dradanor.orunningplus.function.dialDesignRound

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dial.design.DialScaleItem
import app.dial.design2.RoundScaleItemClickListener
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.function.dialDesign.DialScaleAdapter
import com.dradanor.orunningplus.function.dialNewDesign.PointerFragment.Companion.SCALES
import com.dradanor.orunningplus.function.dialNewDesign.setUpPage
import com.dradanor.reflexactive.R

/** The scale's page: six scales (serials 0-5); a second tap on the chosen one takes the scale off. */
class ScaleFragment : BaseFragment() {
    @JvmField var activity: DialDesignRoundActivity? = null
    /**
     * One 0-based value per SCALES image, and none starts selected.
     */
    val itemScaleList = SCALES.indices.map { DialScaleItem(false, it, R.mipmap.dial_design_scale_item_bg, R.mipmap.dial_design_scale_item_select, SCALES[it]) }

    override fun getLayoutId() = R.layout.fragment_dial_page

    override fun initView() {
        activity = requireActivity() as DialDesignRoundActivity
        // Labels add 1, so value 0 is shown as scale 1.
        val scales = DialScaleAdapter(itemScaleList) { getString(R.string.dial_scale_n, it + 1) }
        setUpPage(R.string.dial_scales, View.OnClickListener { activity!!.showPage(0) }, R.id.rv_dial_page, scales, RoundScaleItemClickListener(itemScaleList, scales, this))
        (`_$_findCachedViewById`(R.id.rv_dial_page_colors) as RecyclerView).visibility = View.GONE
    }

    override fun initData() {}
}
