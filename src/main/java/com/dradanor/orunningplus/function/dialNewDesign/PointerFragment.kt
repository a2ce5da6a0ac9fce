/*
 * Lists the hand styles in the main grid and the second hand's colours in the colour grid, and
 * keeps the hosting activity in a public field once the view is built. The companion's tables pair
 * hour and second hand images by index and also hold the scale images that the scale page reads.
 */
package com.dradanor.orunningplus.function.dialNewDesign

import app.dial.custom2.PointerBitmapItemClickListener
import app.dial.custom2.PointerFragmentClickListener
import app.dial.custom2.PointerItemClickListener
import app.dial.design.DialScaleItem
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.function.dialDesign.DialScaleAdapter
import com.dradanor.reflexactive.R

/** The hands' page: six hand styles (hour and second hand) and the second hand's colour. */
class PointerFragment : BaseFragment() {
    /**
     * Null until initView runs.
     */
    @JvmField var activity: CustomDialActivity? = null
    /**
     * One item per hour-hand image, paired with the second-hand image at the same index, so both
     * tables need the same length; none starts selected and each item's value is its index.
     */
    val appPointerList = HOURS.indices.map { i ->
        DialScaleItem(false, i, R.mipmap.dial_design_scale_item_bg, R.mipmap.dial_design_scale_item_select, HOURS[i], SECONDS[i])
    }
    val itemColorList = dialColorItems()

    override fun getLayoutId() = R.layout.fragment_dial_page

    override fun initView() {
        activity = requireActivity() as CustomDialActivity
        // Labels count from one, so index 0 reads as hands 1.
        val pointers = DialScaleAdapter(appPointerList) { getString(R.string.dial_hands_n, it + 1) }
        setUpPage(R.string.dial_pointers, PointerFragmentClickListener(this), R.id.rv_dial_page, pointers, PointerBitmapItemClickListener(appPointerList, pointers, this, appPointerList))
        val colors = DialScaleAdapter(itemColorList) { colorName(it) }
        // The colour list id gives eight columns, one per colour.
        setUpPage(R.string.dial_pointers, PointerFragmentClickListener(this), R.id.rv_dial_page_colors, colors, PointerItemClickListener(itemColorList, colors, this))
    }

    override fun initData() {}

    companion object {
        val HOURS = intArrayOf(R.mipmap.dial_design_pointer_hour1, R.mipmap.dial_design_pointer_hour2, R.mipmap.dial_design_pointer_hour3, R.mipmap.dial_design_pointer_hour4, R.mipmap.dial_design_pointer_hour5, R.mipmap.dial_design_pointer_hour6)
        val SECONDS = intArrayOf(R.mipmap.dial_design_pointer_second1, R.mipmap.dial_design_pointer_second2, R.mipmap.dial_design_pointer_second3, R.mipmap.dial_design_pointer_second4, R.mipmap.dial_design_pointer_second5, R.mipmap.dial_design_pointer_second6)
        /**
         * Scale images, read by the scale page by index.
         */
        val SCALES = intArrayOf(R.mipmap.dial_design_scale_type1_0, R.mipmap.dial_design_scale_type1_1, R.mipmap.dial_design_scale_type1_2, R.mipmap.dial_design_scale_type1_3, R.mipmap.dial_design_scale_type1_4, R.mipmap.dial_design_scale_type1_5)
    }
}
