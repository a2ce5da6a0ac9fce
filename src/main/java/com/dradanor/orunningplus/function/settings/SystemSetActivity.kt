package com.dradanor.orunningplus.function.settings

import android.view.View
import app.device.query.AboutEntryListener
import app.device.query.AgpsEntryListener
import app.device.query.ContactEntryListener
import app.device.query.DisplayEntryListener
import app.device.query.GestureEntryListener
import app.device.query.HealthEntryListener
import app.device.query.InAppMessageSwitchListener
import app.device.query.LanguageEntryListener
import app.device.query.TimeFormatEntryListener
import app.device.query.UnitEntryListener
import app.device.query.ZennoViaEntryListener
import app.util.PrefsHelper
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R
import com.suke.widget.SwitchButton

/**
 * The advanced settings hub that the Settings list opens: about, AGPS, display, language, units,
 * women's health, and (with the watch connected) contacts, gestures, health monitoring and the
 * time format; the in-app-message switch.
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
        findViewById<SwitchButton>(R.id.sb_message).apply {
            isChecked = PrefsHelper.getBoolean("is_open_in_app_message", true)
            setOnCheckedChangeListener(InAppMessageSwitchListener.instance)
        }
    }

    override fun initData() {}
}
