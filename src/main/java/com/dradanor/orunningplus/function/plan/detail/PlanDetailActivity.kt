package com.dradanor.orunningplus.function.plan.detail

import android.content.Context
import android.view.View
import android.widget.TextView
import app.agps.ViewIds
import app.util.PrefsHelper
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R
import java.text.DateFormat
import java.util.Date

/** The running plan as set up: its start, training days and reminder time, and its content. */
class PlanDetailActivity : BaseActivity() {

    companion object {
        /** The training days of pref `select_weeks_date` (bit 0 Sunday … bit 6 Saturday), as short names. */
        @JvmStatic fun trainingDays(context: Context): String {
            val weeks = PrefsHelper.getInt("select_weeks_date", 0)
            val names = context.getString(R.string.plan_weekdays_short).split(",")
            return names.filterIndexed { i, _ -> (weeks shr i) and 1 == 1 }.joinToString(" ")
        }
    }

    override fun getLayoutId() = R.layout.activity_plan_detail

    override fun initView() {
        findViewById<View>(ViewIds.toolbar_back).setOnClickListener { finish() }
    }

    override fun initData() {
        findViewById<TextView>(ViewIds.tv_plan_training_schedule).text = getString(R.string.plan_start_date,
            DateFormat.getDateInstance().format(Date(PrefsHelper.getLong("training_start_time", 0L))), trainingDays(this),
            PrefsHelper.getInt("reminder_time_plan_hour", 8), PrefsHelper.getInt("reminder_time_plan_minute", 0))
    }
}
