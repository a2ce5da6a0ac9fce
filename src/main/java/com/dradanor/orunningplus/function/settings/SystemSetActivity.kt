/*
 * Sets up the advanced settings hub: every row and switch gets a listener from app.device.query,
 * and each switch and the week marks start from stored preferences (IS_12HOURFORMAT, CURR_UNIT,
 * select_week, is_open_in_app_message). A week pick comes back through selectWeek, which stores
 * the number and then redraws the marks with markWeek; initView calls markWeek once with the
 * stored value, so the screen opens showing the saved choice.
 */
package com.dradanor.orunningplus.function.settings

import android.view.View
import app.device.query.AboutEntryListener
import app.device.query.AgpsEntryListener
import app.device.query.ContactEntryListener
import app.device.query.DeviceHourFormatSwitchListener
import app.device.query.DisplayEntryListener
import app.device.query.GestureEntryListener
import app.device.query.HealthEntryListener
import app.device.query.InAppMessageSwitchListener
import app.device.query.LanguageEntryListener
import app.device.query.SystemSetWeekEightListener
import app.device.query.SystemSetWeekOneListener
import app.device.query.SystemSetWeekSixListener
import app.device.query.SystemSetWeekThreeListener
import app.device.query.TimeFormatEntryListener
import app.device.query.UnitEntryListener
import app.device.query.UnitSwitchListener
import app.device.query.ZennoViaEntryListener
import app.util.PrefsHelper
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.dradanor.reflexactive.R
import com.suke.widget.SwitchButton

/**
 * The advanced settings hub that the Settings list opens: about, AGPS, display, language, units,
 * women's health, and (with the watch connected) contacts, gestures, health monitoring and the
 * time format; the 12-hour and unit switches, the week rows and the in-app-message switch.
 */
class SystemSetActivity : BaseActivity() {

    companion object {
        /** Read by the row listeners; carries no state. */
        @JvmField val STATE = 0
    }

    override fun getLayoutId() = R.layout.activity_system_set

    override fun initView() {
        initToolbar(getString(R.string.settings_advanced), true)
        findViewById<View>(R.id.ll_about).setOnClickListener(AboutEntryListener(this))
        findViewById<View>(R.id.ll_agps).setOnClickListener(AgpsEntryListener(this))
        findViewById<View>(R.id.ll_display).setOnClickListener(DisplayEntryListener(this))
        findViewById<View>(R.id.ll_language).setOnClickListener(LanguageEntryListener(this))
        findViewById<View>(R.id.ll_unit_bgk).setOnClickListener(UnitEntryListener(this))
        findViewById<View>(R.id.ll_womens_health).setOnClickListener(ZennoViaEntryListener(this))
        findViewById<View>(R.id.ll_contact).setOnClickListener(ContactEntryListener(this))
        findViewById<View>(R.id.ll_gesture_bgk).setOnClickListener(GestureEntryListener(this))
        findViewById<View>(R.id.ll_health).setOnClickListener(HealthEntryListener(this))
        findViewById<View>(R.id.rl_Time_format).setOnClickListener(TimeFormatEntryListener(this))
        findViewById<SwitchButton>(R.id.sb_hour).apply {
            // The 12-hour switch is off when the preference was never written; it is set before
            // its listener is attached, so restoring it does not fire
            // DeviceHourFormatSwitchListener.
            isChecked = PrefsHelper.getBoolean("IS_12HOURFORMAT", false)
            setOnCheckedChangeListener(DeviceHourFormatSwitchListener(this@SystemSetActivity))
        }
        // CURR_UNIT 0, which is also the default when unset, counts as metric; any other stored
        // value shows the imperial label and an unchecked switch.
        val metric = PrefsHelper.getInt("CURR_UNIT", 0) == 0
        findViewById<ThemeTextView>(R.id.tv_unit).setText(if (metric) R.string.display_metr else R.string.display_imperial)
        findViewById<SwitchButton>(R.id.sb_unit).apply {
            // Checked means metric, so the switch and the label above it always agree on opening.
            isChecked = metric
            setOnCheckedChangeListener(UnitSwitchListener(this@SystemSetActivity))
        }
        findViewById<View>(R.id.ll_week_1).setOnClickListener(SystemSetWeekOneListener(this))
        findViewById<View>(R.id.ll_week_3).setOnClickListener(SystemSetWeekThreeListener(this))
        findViewById<View>(R.id.ll_week_6).setOnClickListener(SystemSetWeekSixListener(this))
        findViewById<View>(R.id.ll_week_8).setOnClickListener(SystemSetWeekEightListener(this))
        // The default 0 matches none of 1, 3, 6 or 8, so every week mark stays hidden until a row
        // is picked.
        markWeek(PrefsHelper.getInt("select_week", 0))
        findViewById<SwitchButton>(R.id.sb_message).apply {
            // In-app messages count as on when the preference is unset.
            isChecked = PrefsHelper.getBoolean("is_open_in_app_message", true)
            setOnCheckedChangeListener(InAppMessageSwitchListener.instance)
        }
    }

    override fun initData() {}

    /**
     * A week row was picked (1, 3, 6 or 8, as its listener passes it): it is stored and marked. What
     * the number stands for is not in the tree, and nothing else reads it.
     */
    fun selectWeek(week: Int) {
        // Storing the pick here lets the next initView restore the same mark.
        PrefsHelper.putValue("select_week", week)
        markWeek(week)
    }

    private fun markWeek(week: Int) {
        // Each of the four marks is shown only for its own number, so at most one is visible; for
        // example, week 6 shows iv_week_6 and hides the other three, and an unknown number hides
        // all four.
        mapOf(1 to R.id.iv_week_1, 3 to R.id.iv_week_3, 6 to R.id.iv_week_6, 8 to R.id.iv_week_8).forEach { (value, mark) ->
            findViewById<View>(mark).visibility = if (value == week) View.VISIBLE else View.GONE
        }
    }
}
