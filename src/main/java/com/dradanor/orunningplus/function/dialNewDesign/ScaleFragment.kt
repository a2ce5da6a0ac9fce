/*
 * Shows one grid item per scale image, none selected at first, so the dial starts with no scale;
 * taps go to a listener given the items, the adapter and this fragment.
 */
package com.dradanor.orunningplus.function.dialNewDesign

import app.dial.custom2.ScaleBitmapItemClickListener
import app.dial.custom2.ScaleFragmentClickListener
import app.dial.design.DialScaleItem
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.function.dialDesign.DialScaleAdapter
import com.dradanor.reflexactive.R

/** The scale's page: six scales drawn round the dial (a second tap takes it off). */
class ScaleFragment : BaseFragment() {
    @JvmField var activity: CustomDialActivity? = null
    val itemScaleList = PointerFragment.SCALES.mapIndexed { i, res -> DialScaleItem(false, i, R.mipmap.dial_design_scale_item_bg, R.mipmap.dial_design_scale_item_select, res) }

    override fun getLayoutId() = R.layout.fragment_dial_page

    override fun initView() {
        // Set here, so it is null before the view is built.
        activity = requireActivity() as CustomDialActivity
        // Labels count from one, so index 0 reads as scale 1.
        val scales = DialScaleAdapter(itemScaleList) { getString(R.string.dial_scale_n, it + 1) }
        setUpPage(R.string.dial_scales, ScaleFragmentClickListener(this), R.id.rv_dial_page, scales, ScaleBitmapItemClickListener(itemScaleList, scales, this))
    }

    override fun initData() {}
}
