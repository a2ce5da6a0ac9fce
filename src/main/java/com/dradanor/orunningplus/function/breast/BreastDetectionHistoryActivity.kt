/*
 * Reads the stored reminder once when the screen starts and fills a single line with its date and
 * time. When no reminder is stored, or the stored one is switched off, the line shows the "none"
 * text.
 */
package com.dradanor.orunningplus.function.breast

import android.widget.TextView
import app.agps.ViewIds
import app.dial.model.DateStyle
import app.util.ShareUtils
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.BreastDetectionRecordEntity
import com.dradanor.reflexactive.R
import com.vicpin.krealmextensions.queryFirst
import java.text.DecimalFormat

/** The breast-check history: the reminder as last saved. */
class BreastDetectionHistoryActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_breast_detection_history

    override fun initView() {
        initToolbar(getString(R.string.breast_history), true)
    }

    override fun initData() {
        // A stored but switched-off reminder counts as none, so only a reminder that is on is
        // shown.
        val saved = BreastDetectionRecordEntity().queryFirst()?.takeIf { it.isOpen }
        val two = DecimalFormat("00")
        // Hour and minute are padded to two digits after the date, e.g. hour 9 and minute 5 give
        // "09:05".
        findViewById<TextView>(ViewIds.tv_history_reminder_time_value_breast_detection).text = if (saved == null) getString(R.string.breast_none)
            else ShareUtils.formatDate(saved.year, saved.month, saved.day, DateStyle.yyyyMMdd) + " " + two.format(saved.hour) + ":" + two.format(saved.minute)
    }
}
