package com.dradanor.orunningplus.function.dialNewDesign

import android.view.View
import app.dial.custom2.ElementImageModel
import app.dial.custom2.ElementItemClickListener
import app.dial.model.DialModule
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.reflexactive.R

/**
 * The new-design editor's first page: the dial's parts (wallpaper, scale, hands) and the elements
 * (time, date, steps, ...). A part opens its page; an element goes on the dial and is marked, and a
 * tap on a marked one asks to take it off.
 */
class ElementFragment : BaseFragment() {
    val dialActivity get() = requireActivity() as CustomDialActivity
    lateinit var items: List<ElementImageModel>
    var selectedItem: ElementImageModel? = null
    var selectedPosition = -1
    /** The element views on the dial, by their element's ordinal. */
    val childViews = HashMap<Int, View>()
    lateinit var adapter: BaseQuickAdapter<ElementImageModel, BaseViewHolder>

    override fun getLayoutId() = R.layout.fragment_dial_page

    override fun initView() {
        val names = resources.getStringArray(R.array.dial_element_names)
        items = DialModule.values().take(names.size).map { ElementImageModel(false, it, 0, 0, names[it.ordinal]) }
        adapter = object : BaseQuickAdapter<ElementImageModel, BaseViewHolder>(R.layout.item_dial_element, items) {
            override fun convert(helper: BaseViewHolder, item: ElementImageModel) {
                helper.setText(R.id.tv_dial_element_name, item.dialElementName)
                helper.setBackgroundColor(R.id.tv_dial_element_name, if (item.selected) 0xFFFF6F00.toInt() else 0xFFDDDDDD.toInt())
            }
        }
        setUpPage(R.string.dial_elements, View.OnClickListener { }, R.id.rv_dial_page, adapter, ElementItemClickListener(this))
        `_$_findCachedViewById`(R.id.tv_dial_page_done)!!.visibility = View.GONE
    }

    override fun initData() {}

    /** Takes the selected element off the dial (the confirmation's OK). */
    fun removeSelected() {
        val item = selectedItem ?: return
        childViews.remove(item.elementType.ordinal)?.let { dialActivity.removeChildView(it) }
        item.selected = false
        adapter.notifyItemChanged(selectedPosition)
    }
}
