package com.dradanor.orunningplus.view.DateView

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import app.agps.ViewIds
import app.util.DateUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.dradanor.reflexactive.R
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

/**
 * The date strip of the day screens: the day shown between a previous and a next arrow. An arrow
 * or a horizontal swipe moves one day (never past today) and tells the [onDateChageListener]; a tap
 * on the date itself goes to the [ClickInterface] (the screens open their calendar there).
 */
class DateSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface ClickInterface {
        fun onClick(view: View)
    }

    interface onDateChageListener {
        fun OnChage(date: Date)
    }

    private var day: Date = Date()
    private var listener: onDateChageListener? = null
    private var clickInterface: ClickInterface? = null
    private val swipe = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (e1 == null || Math.abs(e2.x - e1.x) < Math.abs(e2.y - e1.y)) return false
            moveBy(if (e2.x > e1.x) -1 else 1)
            return true
        }
    })

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_date_select, this, true)
        findViewById<View>(ViewIds.img_date_previous).setOnClickListener { moveBy(-1) }
        findViewById<View>(ViewIds.img_date_next).setOnClickListener { moveBy(1) }
        findViewById<View>(ViewIds.tv_date_switch_time).setOnClickListener { clickInterface?.onClick(it) }
        showDay()
    }

    /** Shows [date] without telling the listener (the screen already shows that day). */
    fun setDayTime(date: Date) {
        day = date
        showDay()
    }

    fun setListener(listener: onDateChageListener) {
        this.listener = listener
    }

    fun setClickInterface(clickInterface: ClickInterface) {
        this.clickInterface = clickInterface
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        swipe.onTouchEvent(ev)
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = swipe.onTouchEvent(event)

    private fun moveBy(days: Int) {
        val cal = Calendar.getInstance()
        cal.time = day
        cal.add(Calendar.DAY_OF_MONTH, days)
        // A later day is refused; today is reached whatever the time of the day shown.
        if (cal.time.after(Date()) && DateUtils.formatDateOnly(cal.time) != DateUtils.getTodayString()) return
        day = cal.time
        showDay()
        listener?.OnChage(day)
    }

    private fun showDay() {
        val today = Calendar.getInstance()
        val shown = Calendar.getInstance().apply { time = day }
        val isToday = today.get(Calendar.YEAR) == shown.get(Calendar.YEAR) && today.get(Calendar.DAY_OF_YEAR) == shown.get(Calendar.DAY_OF_YEAR)
        findViewById<ThemeTextView>(ViewIds.tv_date_switch_today).text = if (isToday) context.getString(R.string.today_date_today) else ""
        findViewById<ThemeTextView>(ViewIds.tv_date_switch_time).text = DateFormat.getDateInstance(DateFormat.MEDIUM).format(day)
        findViewById<View>(ViewIds.img_date_next).apply {
            isEnabled = !isToday
            alpha = if (isToday) 0.3f else 1f
        }
    }
}
