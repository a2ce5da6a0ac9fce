/*
 * Builds the element settings page from the shared page layout: an eight-colour grid, the
 * arrangement images and the size buttons, each wired to a listener that is given this fragment.
 * The callbacks and the arrangement are public fields, so choices can be passed on from outside.
 * The page starts with vertical shown as selected, which matches the arrangement's starting 0.
 */
package com.dradanor.orunningplus.function.dialNewDesign

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.agps.ViewIds
import app.dial.custom2.DirectionColorItemClickListener
import app.dial.custom2.DirectionFragmentClickListener
import app.dial.custom2.DirectionScaleFirstClickListener
import app.dial.custom2.DirectionScaleSecondClickListener
import app.dial.custom2.HorizontalArrangeClickListener
import app.dial.custom2.VerticalArrangeClickListener
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.function.dialDesign.DialScaleAdapter
import com.dradanor.reflexactive.R

/** The element's page: its colour, its direction (horizontal or vertical) and, for the time, its size. */
class DirectionFragment : BaseFragment() {
    /**
     * Starts with the first colour, white, selected.
     */
    val itemColorList = dialColorItems()
    lateinit var dialAdapter: RecyclerView.Adapter<*>
    /**
     * Null until assigned; nothing in this class calls them.
     */
    @JvmField var funcColor: ((Int) -> Unit)? = null
    @JvmField var funcScale: ((Int) -> Unit)? = null
    @JvmField var funcArrange: ((Int) -> Unit)? = null
    /** 1 horizontal, 0 vertical. */
    @JvmField var arrangement = 0

    override fun getLayoutId() = R.layout.fragment_dial_page

    override fun initView() {
        // Each colour is labelled by its position in the colour-name array, which therefore needs
        // at least as many entries as there are colours.
        dialAdapter = DialScaleAdapter(itemColorList) { colorName(it) }
        // The colour list id gives an eight-column grid, so the eight colours fill one row.
        setUpPage(R.string.dial_direction, DirectionFragmentClickListener(this), R.id.rv_dial_page_colors, dialAdapter, DirectionColorItemClickListener(itemColorList, this))
        show(R.id.ll_dial_page_controls)
        (`_$_findCachedViewById`(ViewIds.vertical_img) as ImageView).setImageResource(R.mipmap.arrangement_vertical_selected)
        (`_$_findCachedViewById`(ViewIds.horizontal_img) as ImageView).setImageResource(R.mipmap.arrangement_horizontal)
        `_$_findCachedViewById`(ViewIds.horizontal_img)!!.setOnClickListener(HorizontalArrangeClickListener(this))
        `_$_findCachedViewById`(ViewIds.vertical_img)!!.setOnClickListener(VerticalArrangeClickListener(this))
        `_$_findCachedViewById`(R.id.tv_dial_size_down)!!.setOnClickListener(DirectionScaleFirstClickListener(this))
        `_$_findCachedViewById`(R.id.tv_dial_size_up)!!.setOnClickListener(DirectionScaleSecondClickListener(this))
    }

    override fun initData() {}
}
