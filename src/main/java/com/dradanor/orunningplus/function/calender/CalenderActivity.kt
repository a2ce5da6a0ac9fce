/*
 * Builds the month grid by hand. initData parses the incoming date and uses it for both the shown
 * month and the highlighted day. showMonth clears a GridLayout and fills it with leading blank
 * cells, then one TextView per day. moveMonth shifts the shared month calendar and redraws. A tap
 * on an enabled day ends the screen through pick.
 */
package com.dradanor.orunningplus.function.calender

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.widget.GridLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.agps.ViewIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The month calendar the home screens open to pick a day. It opens on the month of the
 * "SELECT_DATE" extra (text "dd-MM-yyyy"); the arrows change the month, and a tapped day (today or
 * before) goes back as the result (RESULT_OK, "SELECT_DATE" = that day's millis).
 */
class CalenderActivity : BaseActivity() {

    /**
     * The shown month. showMonth pins it to day 1, so adding a month from the 31st cannot skip the
     * next month.
     */
    private val month: Calendar = Calendar.getInstance()
    private var selected: Date = Date()

    override fun getLayoutId() = R.layout.activity_calender

    override fun initView() {
        initToolbar(getString(R.string.today_calendar_title), true)
        findViewById<android.view.View>(ViewIds.img_date_previous).setOnClickListener { moveMonth(-1) }
        findViewById<android.view.View>(ViewIds.img_date_next).setOnClickListener { moveMonth(1) }
    }

    override fun initData() {
        // A missing or unparsable extra falls back to today instead of failing.
        selected = intent.getStringExtra("SELECT_DATE")?.let {
            runCatching { SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).parse(it) }.getOrNull()
        } ?: Date()
        month.time = selected
        showMonth()
    }

    private fun moveMonth(months: Int) {
        month.add(Calendar.MONTH, months)
        showMonth()
    }

    private fun showMonth() {
        month.set(Calendar.DAY_OF_MONTH, 1)
        findViewById<TextView>(ViewIds.tv_date_switch_time).text =
            SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.time)
        val grid = findViewById<GridLayout>(R.id.gl_calender_days)
        grid.removeAllViews()
        val day = month.clone() as Calendar
        // Leading blanks place day 1 under its weekday. With Monday first and the 1st on a
        // Wednesday, (4 - 2 + 7) % 7 = 2 blanks.
        val blanks = (day.get(Calendar.DAY_OF_WEEK) - day.firstDayOfWeek + 7) % 7
        repeat(blanks) { grid.addView(cell("", false)) }
        val now = Date()
        val picked = SimpleDateFormat("yyyyMMdd", Locale.ROOT)
        while (day.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
            val date = day.time
            // Cells dated after the current moment are disabled and greyed, so they cannot be
            // picked.
            grid.addView(cell(day.get(Calendar.DAY_OF_MONTH).toString(), !date.after(now)).apply {
                // Days are compared as yyyyMMdd text, so the time of day plays no part.
                if (picked.format(date) == picked.format(selected)) setBackgroundResource(R.color.colorAccent)
                setOnClickListener { pick(date) }
            })
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    private fun cell(text: String, enabled: Boolean) = TextView(this).apply {
        this.text = text
        isEnabled = enabled
        gravity = Gravity.CENTER
        textSize = 16f
        setTextColor(ContextCompat.getColor(this@CalenderActivity, if (enabled) R.color.main_text else R.color.gray_date_text_color))
        // Zero width with weight 1 shares each row evenly among the columns. The height is 44 dp
        // converted to pixels.
        layoutParams = GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f)).apply {
            width = 0
            height = (44 * resources.displayMetrics.density).toInt()
        }
    }

    private fun pick(date: Date) {
        setResult(Activity.RESULT_OK, Intent().putExtra("SELECT_DATE", date.time))
        finish()
    }
}
