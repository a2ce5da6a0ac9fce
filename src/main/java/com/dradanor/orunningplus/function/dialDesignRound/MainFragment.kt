/*
 * Shows the round designer's element grid and colour grid, working on lists owned by
 * DialDesignRoundActivity rather than on copies. initView takes the activity's element lists and
 * design and builds both grids with setUpPage. It gets their tap handlers from elementTap and
 * colorTap, which ElementSelectFragment overrides along with initTabs. refreshElements recomputes
 * maxCount from the design's element places and rebinds the grid; the activity calls it after each
 * picker scroll and when this page is shown.
 */
package com.dradanor.orunningplus.function.dialDesignRound

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dial.design.DialDesignEntity
import app.dial.design.ElementItemDial
import app.dial.design2.MainElementClickListener
import app.dial.design2.MainScaleSelectListener
import app.dial.design2.MainTabOneClickListener
import app.dial.design2.MainTabTwoClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.function.dialDesign.DialScaleAdapter
import com.dradanor.orunningplus.function.dialNewDesign.colorName
import com.dradanor.orunningplus.function.dialNewDesign.dialColorItems
import com.dradanor.orunningplus.function.dialNewDesign.setUpPage
import com.dradanor.orunningplus.view.CircleDialCustomView
import com.dradanor.reflexactive.R

/** The round designer's first page: the tabs to the other pages, the elements (as many as the design's places) and their colour. */
open class MainFragment : BaseFragment() {
    @JvmField var canGoLeft = true
    @JvmField var canGoRight = true
    @JvmField var dialElementList: List<ElementItemDial> = emptyList()
    @JvmField var selectedElements: MutableList<ElementItemDial> = mutableListOf()
    @JvmField var dialDesignEntity: DialDesignEntity? = null
    /**
     * Zero until refreshElements runs with a design present.
     */
    @JvmField var maxCount = 0
    lateinit var dialElementAdapter: RoundElementAdapter
    /**
     * Cast in initView, so this page only works inside DialDesignRoundActivity.
     */
    lateinit var presenter: DialDesignRoundActivity
    val itemColorList = dialColorItems()

    override fun getLayoutId() = R.layout.fragment_dial_page

    override fun initView() {
        // These reads need the activity to have set dialDesignEntity first, which it does before
        // adding the pages.
        presenter = requireActivity() as DialDesignRoundActivity
        dialElementList = presenter.elements
        selectedElements = presenter.selectedElements
        dialDesignEntity = presenter.dialDesignEntity
        dialElementAdapter = RoundElementAdapter(dialElementList)
        val done = View.OnClickListener { presenter.showPage(0) }
        val colors = DialScaleAdapter(itemColorList) { colorName(it) }
        setUpPage(R.string.dial_elements_round, done, R.id.rv_dial_page, dialElementAdapter, elementTap())
        setUpPage(R.string.dial_elements_round, done, R.id.rv_dial_page_colors, colors, colorTap(colors))
        (`_$_findCachedViewById`(R.id.rv_dial_page) as RecyclerView).layoutManager = GridLayoutManager(context, dialElementList.size)
        initTabs()
        refreshElements()
    }

    open fun elementTap(): BaseQuickAdapter.OnItemClickListener = MainElementClickListener(this)

    open fun colorTap(colors: DialScaleAdapter): BaseQuickAdapter.OnItemClickListener = MainScaleSelectListener(itemColorList, colors, this)

    /** Tab one (digits) and tab two (hands), then the scale, the wallpaper and all elements. */
    open fun initTabs() {
        // Reuses the layout's wallpaper button row as the tab bar; its two buttons become the
        // digits and hands tabs.
        val tabs = `_$_findCachedViewById`(R.id.ll_dial_page_wallpaper)!!
        tabs.visibility = View.VISIBLE
        (`_$_findCachedViewById`(R.id.tv_dial_bg_presets) as TextView).apply { setText(R.string.dial_round_digits); setOnClickListener(MainTabOneClickListener(this@MainFragment)) }
        (`_$_findCachedViewById`(R.id.tv_dial_bg_photo) as TextView).apply { setText(R.string.dial_round_hands); setOnClickListener(MainTabTwoClickListener(this@MainFragment)) }
        // The page numbers must match the activity's pages list; each call appends three more
        // tabs.
        for ((text, page) in listOf(R.string.dial_scales to 3, R.string.dial_wallpaper to 4, R.string.dial_round_all to 5)) {
            val tab = layoutInflater.inflate(R.layout.item_round_dial_tab, tabs as android.view.ViewGroup, false) as TextView
            tab.setText(text)
            tab.setOnClickListener { presenter.showPage(page) }
            tabs.addView(tab)
        }
    }

    override fun initData() {}

    /** The design's element places limit how many may be chosen. */
    fun refreshElements() {
        // A call before this page has a view, such as from an early picker scroll, does nothing.
        if (view == null) return
        // Without a design, the previous limit stays.
        dialDesignEntity?.let { maxCount = CircleDialCustomView.elementCount(it) }
        dialElementAdapter.notifyDataSetChanged()
    }
}

/** The elements offered: each one's name, on the selected frame once chosen. */
class RoundElementAdapter(data: List<ElementItemDial>) : BaseQuickAdapter<ElementItemDial, BaseViewHolder>(R.layout.item_dial_element, data) {
    override fun convert(helper: BaseViewHolder, item: ElementItemDial) {
        val names = helper.itemView.resources.getStringArray(R.array.dial_element_names)
        helper.getView<TextView>(R.id.tv_dial_element_name).apply {
            // Names are looked up by element ordinal through a fixed table: ordinal 0 shows name 5
            // and ordinal 4 shows name 4, and an ordinal past 6 throws.
            text = names[intArrayOf(5, 6, 7, 8, 4, 9, 10)[item.dialElementType.ordinal]]
            setBackgroundResource(if (item.selected) R.mipmap.dial_design_scale_item_select else R.mipmap.dial_design_scale_item_bg)
        }
    }
}
