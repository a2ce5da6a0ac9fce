package com.dradanor.orunningplus.function.pointer

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.agps.ViewIds
import app.device.DeviceManager
import app.device.DeviceRepository
import app.pointer.span.PointerClockwiseClickListener
import app.pointer.span.PointerCounterclockwiseClickListener
import app.pointer.span.PointerExitClickListener
import app.pointer.span.PointerHourClickListener
import app.pointer.span.PointerMinuteClickListener
import app.pointer.span.PointerPopupDismissListener
import app.pointer.span.PointerSpan
import app.pointer.span.PointerSyncTimeClickListener
import app.util.PrefsHelper
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.dradanor.reflexactive.R
import wearable.data.type.TimeField

/**
 * Calibration of an analog watch's hands, from the watch settings or (extra `pointer_type` 1) after
 * the first connect: the hour or minute hand is chosen and stepped either way until it points at
 * 12:00, then the watch gets the time. An OPLAYER watch sends its hands home while the screen is open.
 */
class PointerActivity : BaseActivity() {

    @JvmField var timeField: TimeField = TimeField.Hour

    /** Homing asked of the watch on opening, to be ended on leaving. */
    @JvmField var homingPending = false

    private val popup by lazy { PopupWindow(this) }

    override fun getLayoutId() = R.layout.activity_pointer

    override fun initView() {
        initToolbar(getString(R.string.settings_pointer), true)
        findViewById<View>(ViewIds.iv_back).setOnClickListener(PointerExitClickListener(this))
        findViewById<View>(ViewIds.tv_hour_describe).setOnClickListener(PointerHourClickListener(this))
        findViewById<View>(ViewIds.tv_minute_describe).setOnClickListener(PointerMinuteClickListener(this))
        findViewById<View>(R.id.clockwise).setOnClickListener(PointerClockwiseClickListener(this))
        findViewById<View>(R.id.counterclockwise).setOnClickListener(PointerCounterclockwiseClickListener(this))
        val help = getString(R.string.pointer_help_link)
        findViewById<ThemeTextView>(ViewIds.tv_pointer_describe).apply {
            text = SpannableString(help).apply { setSpan(PointerSpan(help, this@PointerActivity), 0, help.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun initData() {
        findViewById<View>(R.id.tv_pointer_sync).setOnClickListener(PointerSyncTimeClickListener(intent.getIntExtra("pointer_type", 0), this))
        val hour = PrefsHelper.getBoolean("whether_is_clockwise_not", true)
        findViewById<View>(if (hour) ViewIds.tv_hour_describe else ViewIds.tv_minute_describe).performClick()
        if (DeviceRepository.getInstance().deviceInfo.deviceType == "DEVICE_OPLAYER") {
            DeviceManager.getInstance().setPointerHoming(true)
            homingPending = true
        }
    }

    /** Shows how to align the hands, under [anchor]. */
    fun showPopupWindow(anchor: View) {
        popup.contentView = layoutInflater.inflate(R.layout.popup_pointer_help, null)
        popup.width = ViewGroup.LayoutParams.MATCH_PARENT
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.isOutsideTouchable = true
        popup.isFocusable = true
        popup.setOnDismissListener(PointerPopupDismissListener.instance)
        popup.contentView.setOnClickListener { popup.dismiss() }
        if (!popup.isShowing) popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
    }

    override fun onBackPressed() {
        findViewById<View>(ViewIds.iv_back).performClick()
    }
}
