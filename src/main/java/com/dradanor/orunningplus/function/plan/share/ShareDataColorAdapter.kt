/*
 * Binds each text-colour option of the share poster to the shared selectable-item row layout: the
 * row shows the option's image, and its background marks whether the option is picked.
 */
package com.dradanor.orunningplus.function.plan.share

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.bean.ItemSelectBean
import com.dradanor.reflexactive.R

/** The share poster's text colours (white, black); the picked one is framed. */
class ShareDataColorAdapter(data: List<ItemSelectBean>) : BaseQuickAdapter<ItemSelectBean, BaseViewHolder>(R.layout.item_plan_share_select, data) {
    override fun convert(helper: BaseViewHolder, item: ItemSelectBean) {
        helper.setImageResource(R.id.iv_share, item.resId)
        // A picked item gets an opaque background colour and any other gets 0 (fully transparent);
        // the adapter never changes selected itself, so the caller must update the items and
        // refresh the list.
        helper.setBackgroundColor(R.id.iv_share, if (item.selected) 0xFF1565C0.toInt() else 0)
    }
}
