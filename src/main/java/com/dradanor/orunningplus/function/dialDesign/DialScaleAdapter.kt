package com.dradanor.orunningplus.function.dialDesign

import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.dial.design.DialScaleItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.reflexactive.R

/**
 * The dial editors' choice lists: each choice shows its image (for a colour, the colour) over its
 * name ([label] of its position), on the selected frame when it is the one chosen.
 */
class DialScaleAdapter(data: List<DialScaleItem>, private val label: (Int) -> String = { "${it + 1}" }) :
    BaseQuickAdapter<DialScaleItem, BaseViewHolder>(R.layout.item_dial_scale, data) {
    override fun convert(helper: BaseViewHolder, item: DialScaleItem) {
        val view = helper.getView<TextView>(R.id.tv_dial_scale_item)
        view.text = label(data.indexOf(item))
        view.setBackgroundResource(if (item.selected) item.selectResId else item.bgResId)
        val image = if (item.resId != 0) ContextCompat.getDrawable(view.context, item.resId) else ColorDrawable(item.itemValue)
        val size = (28 * view.resources.displayMetrics.density).toInt()
        image!!.setBounds(0, 0, size, size)
        view.setCompoundDrawables(null, image, null, null)
    }
}
