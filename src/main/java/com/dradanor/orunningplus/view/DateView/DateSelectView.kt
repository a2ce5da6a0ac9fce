package com.dradanor.orunningplus.view.DateView

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import app.util.DateUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.dradanor.reflexactive.R
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Calendar
import java.util.Date

/**
 * The date strip of the day screens: the previous-day arrow, the day shown ("Today" or its weekday
 * above its date) and the next-day arrow, which stops at today. An arrow moves the day and tells the
 * [onDateChageListener]; a tap on the day tells the [ClickInterface] (the screens open their
 * calendar with it).
 */
class DateSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface onDateChageListener {
        fun OnChage(date: Date)
    }

    interface ClickInterface {
        fun onClick(view: View)
    }

    private var day: Date = Date()
    private var listener: onDateChageListener? = null
    private var clickInterface: ClickInterface? = null
    private val previous = arrow(R.id.img_date_previous, android.R.drawable.ic_media_previous, -1)
    private val today = label(R.id.tv_date_switch_today, 14f)
    private val time = label(R.id.tv_date_switch_time, 16f)
    private val next = arrow(R.id.img_date_next, android.R.drawable.ic_media_next, 1)

    init {
        gravity = Gravity.CENTER_VERTICAL
        val middle = LinearLayout(context).apply {
            orientation = VERTICAL
            gravity = Gravity.CENTER
            addView(today)
            addView(time)
            setOnClickListener { v -> clickInterface?.onClick(v) }
        }
        addView(previous)
        addView(middle, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(next)
        show()
    }

    private fun arrow(id: Int, icon: Int, step: Int) = CircleImageView(context).apply {
        this.id = id
        setImageResource(icon)
        layoutParams = LayoutParams(dp(40), dp(40))
        setOnClickListener { move(step) }
    }

    private fun label(id: Int, size: Float) = ThemeTextView(context).apply {
        this.id = id
        textSize = size
        gravity = Gravity.CENTER
    }

    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    /** Shows [date] without telling the listener. */
    fun setDayTime(date: Date) {
        day = date
        show()
    }

    fun setListener(listener: onDateChageListener) {
        this.listener = listener
    }

    fun setClickInterface(clickInterface: ClickInterface) {
        this.clickInterface = clickInterface
    }

    private fun move(days: Int) {
        val calendar = Calendar.getInstance()
        calendar.time = day
        calendar.add(Calendar.DATE, days)
        if (days > 0 && calendar.time.after(Date())) return
        day = calendar.time
        show()
        listener?.OnChage(day)
    }

    private fun show() {
        val isToday = DateUtils.formatDate(day, "yyyy-MM-dd") == DateUtils.formatDate(Date(), "yyyy-MM-dd")
        today.text = if (isToday) context.getString(R.string.date_today) else DateUtils.formatDate(day, "EEEE")
        time.text = DateUtils.formatDate(day, "yyyy-MM-dd")
        next.isEnabled = !isToday
        next.alpha = if (isToday) 0.3f else 1f
    }
}
