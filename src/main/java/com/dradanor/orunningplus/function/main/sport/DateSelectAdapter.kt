/*
 * BaseQuickAdapter inflates item_sport_month for each bean and calls convert, which fills the one
 * tv_month view from that bean's date and selection flag.
 */
package com.dradanor.orunningplus.function.main.sport

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.bean.SportMonthBean
import com.dradanor.reflexactive.R
import java.text.SimpleDateFormat
import java.util.Locale

/** The History tab's month strip: each month by its short name, the picked one marked. */
class DateSelectAdapter(data: List<SportMonthBean>) : BaseQuickAdapter<SportMonthBean, BaseViewHolder>(R.layout.item_sport_month, data) {
    override fun convert(helper: BaseViewHolder, item: SportMonthBean) {
        // "MMM" gives the abbreviated month name in the device's locale; for example, a March date
        // shows as "Mar" in English.
        helper.setText(R.id.tv_month, SimpleDateFormat("MMM", Locale.getDefault()).format(item.date))
        // Both branches set a colour, so a recycled cell never keeps the accent of a month that
        // was selected before.
        helper.setBackgroundColor(R.id.tv_month, ContextCompat.getColor(mContext, if (item.isSelect) R.color.colorAccent else R.color.main_card_bg))
    }
}
