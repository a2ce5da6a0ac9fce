/*
 * Defines the pages of the square dial designer. Each page takes its host DialDesignActivity in
 * initView, builds its lists with setUpPage, and passes taps to listeners that change the host's
 * design. The two element pages share ElementsPage, which marks the Element values the current
 * design carries. NumberFragment, PointerFragment and ScaleFragment each offer six DialScaleItem
 * choices. WallpaperFragment opens other screens and, in onActivityResult, turns the returned
 * picture into the design's background.
 */
package com.dradanor.orunningplus.function.dialDesign

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dial.design.ColorSelectClickListener
import app.dial.design.DialDesignEntity
import app.dial.design.DialElementItem
import app.dial.design.DialScaleItem
import app.dial.design.ElementSelectClickListener
import app.dial.design.FirstButtonClickListener
import app.dial.design.MainColorClickListener
import app.dial.design.MainElementClickListener
import app.dial.design.NumberItemClickListener
import app.dial.design.NumberItemClickListener2
import app.dial.design.PointerListClickListener
import app.dial.design.PointerScaleClickListener
import app.dial.design.ScaleClickListener
import app.dial.design.SecondButtonClickListener
import app.dial.design.WallpaperOpenClickListener
import app.dial.design.WallpaperPickClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.function.dialNewDesign.colorName
import com.dradanor.orunningplus.function.dialNewDesign.dialColorItems
import com.dradanor.orunningplus.function.dialNewDesign.setUpPage
import com.dradanor.orunningplus.function.dialNewDesign.show
import com.dradanor.orunningplus.view.DialCustomView
import com.dradanor.reflexactive.R
import com.luck.picture.lib.PictureSelector
import com.dradanor.orunningplus.function.dialNewDesign.PointerFragment as Art

/** A page of the square designer, on the tool page layout the dial editors share; "Done" goes back to the elements. */
abstract class DialDesignPage : BaseFragment() {
    /**
     * Set in initView. Every page uses it to read and change the design.
     */
    @JvmField var dialDesignActivity: DialDesignActivity? = null

    override fun getLayoutId() = R.layout.fragment_dial_page

    override fun initView() {
        // The cast means these pages can only be hosted by DialDesignActivity.
        dialDesignActivity = requireActivity() as DialDesignActivity
    }

    override fun initData() {}

    /**
     * Page 0 becomes ElementSelect for a number dial through showPage's redirect.
     */
    val done = View.OnClickListener { dialDesignActivity!!.showPage(0) }

    /**
     * A choice shown on the item background and item select images. value is its serial; res and
     * second are images, or 0 when none.
     */
    fun item(value: Int, res: Int = 0, second: Int = 0) =
        DialScaleItem(false, value, R.mipmap.dial_design_scale_item_bg, R.mipmap.dial_design_scale_item_select, res, second)
}

/**
 * The elements (steps, heart rate, ...) a tap puts on the dial or takes off, as many as the dial's
 * element places allow, and their colour.
 */
abstract class ElementsPage : DialDesignPage() {
    /**
     * Start as true.
     */
    @JvmField var firstButtonEnabled = true
    @JvmField var secondButtonEnabled = true
    @JvmField var dialElementList: List<DialElementItem>? = null
    @JvmField var dialDesignEntity: DialDesignEntity? = null
    /**
     * How many elements the dial can hold, taken from getElementLimit.
     */
    @JvmField var elementLimit = 0
    /** A number dial's element places give this many elements. */
    @JvmField var elementSerialList: List<Number> = listOf(0, 1, 2, 3, 4, 5)
    /**
     * Rebuilt by each refreshView from the dial's current elements.
     */
    @JvmField var selectedElements: MutableList<DialElementItem> = mutableListOf()
    @JvmField var dialElementAdapter: RecyclerView.Adapter<*>? = null
    /**
     * Each page gets its own colour list, so marks on one page's list do not show on another's.
     */
    val itemColorList = dialColorItems()

    /**
     * Pointer and number dials keep separate element counts, and this chooses by the design's
     * kind.
     */
    fun getElementLimit(entity: DialDesignEntity) = if (entity.isPointer) entity.dialPointerElementCount else entity.dialNumberElementCount

    override fun initView() {
        super.initView()
        // One item per Element value in declaration order, named from ELEMENT_NAMES by the same
        // ordinal.
        dialElementList = DialCustomView.Element.values().map { DialElementItem(false, it, getString(DialCustomView.ELEMENT_NAMES[it.ordinal])) }
        val adapter = object : BaseQuickAdapter<DialElementItem, BaseViewHolder>(R.layout.item_dial_element, dialElementList) {
            override fun convert(helper: BaseViewHolder, item: DialElementItem) {
                helper.setText(R.id.tv_dial_element_name, item.dialElementName)
                // A selected element is orange and every other is grey.
                helper.setBackgroundColor(R.id.tv_dial_element_name, if (item.selected) 0xFFFF6F00.toInt() else 0xFFDDDDDD.toInt())
            }
        }
        dialElementAdapter = adapter
        setUpPage(R.string.dial_elements_square, done, R.id.rv_dial_page, adapter, elementClick())
        val colors = DialScaleAdapter(itemColorList) { colorName(it) }
        // The same page gets a second list for the colours, with the same title and Done action.
        setUpPage(R.string.dial_elements_square, done, R.id.rv_dial_page_colors, colors, colorClick(colors))
        // Hidden because this is the page Done returns to.
        `_$_findCachedViewById`(R.id.tv_dial_page_done)!!.visibility = View.GONE
        refreshView()
    }

    abstract fun elementClick(): BaseQuickAdapter.OnItemClickListener

    abstract fun colorClick(colors: DialScaleAdapter): BaseQuickAdapter.OnItemClickListener

    /** Marks the dial's own elements, as the dial now has them. */
    fun refreshView() {
        // Before initView has built the list, there is nothing to mark.
        val list = dialElementList ?: return
        // Re-read each time, since other pages may have replaced or changed the host's design.
        dialDesignEntity = dialDesignActivity!!.dialDesignEntity
        val types = dialDesignEntity?.dialElementList.orEmpty().map { it.dialElementType }
        // Kept in Element order, not in the order the dial holds them. For example, a dial with
        // [heart rate, steps] gives [steps, heart rate] here.
        selectedElements = list.filter { it.dialElementType in types }.toMutableList()
        list.forEach { it.selected = it.dialElementType in types }
        dialElementAdapter?.notifyDataSetChanged()
    }
}

/** The pointer dial's elements; its two buttons open the hands' page (first) and the numbers' page (second). */
class MainFragment : ElementsPage() {
    override fun initView() {
        super.initView()
        // Reuses the wallpaper row's two buttons as links to other pages, with new texts and
        // listeners.
        show(R.id.ll_dial_page_wallpaper)
        (`_$_findCachedViewById`(R.id.tv_dial_bg_presets) as android.widget.TextView).apply {
            setText(R.string.dial_pointers_square)
            setOnClickListener(FirstButtonClickListener(this@MainFragment))
        }
        (`_$_findCachedViewById`(R.id.tv_dial_bg_photo) as android.widget.TextView).apply {
            setText(R.string.dial_numbers_square)
            setOnClickListener(SecondButtonClickListener(this@MainFragment))
        }
    }

    override fun elementClick() = MainElementClickListener(this)
    override fun colorClick(colors: DialScaleAdapter) = MainColorClickListener(itemColorList, colors, this)

    companion object {
        @JvmField
        val REQUEST_CODE = 0
    }
}

/** The number dial's elements. */
class ElementSelectFragment : ElementsPage() {
    override fun elementClick() = ElementSelectClickListener(this)
    override fun colorClick(colors: DialScaleAdapter) = ColorSelectClickListener(itemColorList, colors, this)

    companion object {
        @JvmField
        val REQUEST_CODE = 0
    }
}

/** The number dial's six styles (a style has as many element places as its place in the list) and its digits' colour. */
class NumberFragment : DialDesignPage() {
    @JvmField var activity: DialDesignActivity? = null
    /**
     * Serials 0-5; the label adds 1, so serial 0 reads as style 1.
     */
    val itemNumberList = (0 until 6).map { item(it) }
    val itemColorList = dialColorItems()

    override fun initView() {
        super.initView()
        activity = dialDesignActivity
        val numbers = DialScaleAdapter(itemNumberList) { getString(R.string.dial_number_style_n, it + 1) }
        setUpPage(R.string.dial_numbers_square, done, R.id.rv_dial_page, numbers, NumberItemClickListener(itemNumberList, numbers, this))
        val colors = DialScaleAdapter(itemColorList) { colorName(it) }
        setUpPage(R.string.dial_numbers_square, done, R.id.rv_dial_page_colors, colors, NumberItemClickListener2(itemColorList, colors, this))
    }

    companion object {
        @JvmField
        val REQUEST_CODE = 0
    }
}

/** Six hand styles (serials 1-6) and the hands' colour. */
class PointerFragment : DialDesignPage() {
    @JvmField var activity: DialDesignActivity? = null
    /**
     * Serials 1-6 each carry hour and second images from index serial - 1.
     */
    val itemPointerList = (1..6).map { item(it, Art.HOURS[it - 1], Art.SECONDS[it - 1]) }
    val itemColorList = dialColorItems()

    override fun initView() {
        super.initView()
        activity = dialDesignActivity
        val pointers = DialScaleAdapter(itemPointerList) { getString(R.string.dial_hands_n, it + 1) }
        setUpPage(R.string.dial_pointers_square, done, R.id.rv_dial_page, pointers, PointerListClickListener(itemPointerList, pointers, this))
        val colors = DialScaleAdapter(itemColorList) { colorName(it) }
        setUpPage(R.string.dial_pointers_square, done, R.id.rv_dial_page_colors, colors, PointerScaleClickListener(itemColorList, colors, this))
    }
}

/** Six scales (serials 0-5); a second tap takes the scale off. */
class ScaleFragment : DialDesignPage() {
    @JvmField var activity: DialDesignActivity? = null
    /**
     * Serials 0-5 pick SCALES by the same index.
     */
    val itemScaleList = (0 until 6).map { item(it, Art.SCALES[it]) }

    override fun initView() {
        super.initView()
        activity = dialDesignActivity
        val scales = DialScaleAdapter(itemScaleList) { getString(R.string.dial_scale_n, it + 1) }
        setUpPage(R.string.dial_scales, done, R.id.rv_dial_page, scales, ScaleClickListener(itemScaleList, scales, this))
    }
}

/** The wallpaper: a preset (the backgrounds screen, result 10) or a photo (the picker, 188). */
class WallpaperFragment : DialDesignPage() {
    override fun initView() {
        super.initView()
        // An empty list with no listener, so only the wallpaper row below offers anything.
        setUpPage(R.string.dial_wallpaper, done, R.id.rv_dial_page, DialScaleAdapter(emptyList()), null)
        show(R.id.ll_dial_page_wallpaper)
        `_$_findCachedViewById`(R.id.tv_dial_bg_presets)!!.setOnClickListener(WallpaperOpenClickListener(this))
        `_$_findCachedViewById`(R.id.tv_dial_bg_photo)!!.setOnClickListener(WallpaperPickClickListener(this))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A preset comes back as a resource id in the extra. A missing extra gives 0.
        if (requestCode == 0 && resultCode == 10 && data != null) {
            dialDesignActivity!!.setDialBg(BitmapFactory.decodeResource(resources, data.getIntExtra("dial_design_bg", 0)))
        } else if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            // Only the first selected picture is used. An empty result leaves the background as it
            // was.
            val media = PictureSelector.obtainMultipleResult(data).firstOrNull() ?: return
            // A cropped copy is used when the picker made one; otherwise the original file is
            // used.
            dialDesignActivity!!.setDialBg(BitmapFactory.decodeFile(media.cutPath ?: media.path))
        }
    }
}
