package com.dradanor.orunningplus.function.settings

import android.view.View
import app.device.query.TimeFormatBackListener
import app.device.query.TimeFormatUnit2Listener
import app.device.query.TimeFormatUnit3Listener
import app.device.query.TimeFormatWeek0Listener
import app.device.query.TimeFormatWeek2Listener
import app.device.query.UnitFormatFirstOptionListener
import app.device.query.UnitFormatSecondOptionListener
import app.device.query.WeekFormatOptionListener
import app.util.timeFormat
import app.util.timeFormatWeek
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R

/**
 * The time-format screen (app settings and the advanced hub, with the watch connected): the date
 * format (pref time_format 0-3, rows 1-4) and the week's first day (time_format_week: 0 Saturday,
 * 1 Sunday, 2 Monday, as the week queries read it; rows 5-7). Each row's listener marks it, stores
 * the choice and announces it.
 */
class TimeFormatActivity : BaseActivity() {

    companion object {
        /** Read by the row listeners; carries no state. */
        @JvmField val STATE = 0
    }

    override fun getLayoutId() = R.layout.activity_time_format

    override fun initView() {
        initToolbar(getString(R.string.settings_time_format), true)
        findViewById<View>(R.id.iv_back).setOnClickListener(TimeFormatBackListener(this))
        findViewById<View>(R.id.rl_unit_1).setOnClickListener(UnitFormatFirstOptionListener(this))
        findViewById<View>(R.id.rl_unit_2).setOnClickListener(UnitFormatSecondOptionListener(this))
        findViewById<View>(R.id.rl_unit_3).setOnClickListener(TimeFormatUnit2Listener(this))
        findViewById<View>(R.id.rl_unit_4).setOnClickListener(TimeFormatUnit3Listener(this))
        findViewById<View>(R.id.rl_unit_5).setOnClickListener(TimeFormatWeek0Listener(this))
        findViewById<View>(R.id.rl_unit_6).setOnClickListener(WeekFormatOptionListener(this))
        findViewById<View>(R.id.rl_unit_7).setOnClickListener(TimeFormatWeek2Listener(this))
    }

    /** The stored choices are marked (date format 3 and a Monday start until one is made). */
    override fun initData() {
        val marks = intArrayOf(R.id.iv_select_1, R.id.iv_select_2, R.id.iv_select_3, R.id.iv_select_4,
            R.id.iv_select_5, R.id.iv_select_6, R.id.iv_select_7)
        marks.forEachIndexed { i, id ->
            `_$_findCachedViewById`(id)?.visibility = if (i == timeFormat || i == 4 + timeFormatWeek) View.VISIBLE else View.GONE
        }
    }
}
