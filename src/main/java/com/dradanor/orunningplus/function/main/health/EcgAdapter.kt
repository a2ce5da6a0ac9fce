/*
 * Fills one item_ecg row per ECG record: BaseQuickAdapter calls convert for each bound row, which
 * writes the record's clock time and the rate and pressure strings.
 */
package com.dradanor.orunningplus.function.main.health

import app.util.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.bean.ECGBean
import com.dradanor.reflexactive.R

/** The Health tab's ECG records: time of the measurement, heart rate and blood pressure. */
class EcgAdapter : BaseQuickAdapter<ECGBean, BaseViewHolder>(R.layout.item_ecg) {

    override fun convert(helper: BaseViewHolder, item: ECGBean) {
        helper.setText(R.id.tv_last_ecg_time, DateUtils.formatDate(item.date, "HH:mm:ss"))
        helper.setText(R.id.tv_heart_rate, mContext.getString(R.string.health_ecg_hr, item.ecgHR))
        // ecgSBP fills the string's first format argument and ecgDBP the second.
        helper.setText(R.id.tv_bp_data, mContext.getString(R.string.health_ecg_bp, item.ecgSBP, item.ecgDBP))
    }
}
