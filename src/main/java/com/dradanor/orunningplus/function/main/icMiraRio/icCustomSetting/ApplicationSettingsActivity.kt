/*
 * Builds the app settings screen by wiring each row of the layout from getLayoutId to a listener
 * that is handed this activity, so the listener can act on it. The screen keeps no data of its
 * own. The only stored state it touches is in initView: each of the two switches is set from
 * PrefsHelper first, and only then does it get its listener, so that first assignment cannot reach
 * a listener. initData is empty, so everything the screen shows is set up in initView.
 */
package com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting

import android.view.View
import app.settings.listeners.AboutClickListener
import app.settings.listeners.AgpsClickListener
import app.settings.listeners.ContactClickListener
import app.settings.listeners.DisplaySetClickListener
import app.settings.listeners.FinishSettingsClickListener
import app.settings.listeners.GoogleDriveClickListener
import app.settings.listeners.InAppMessageSwitchListener
import app.settings.listeners.LanguageSetClickListener
import app.settings.listeners.ReminderSetClickListener
import app.settings.listeners.StabilityWebClickListener
import app.settings.listeners.TimeFormatClickListener
import app.settings.listeners.TimeFormatSwitchListener
import app.settings.listeners.UnitSetClickListener
import app.util.PrefsHelper
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R
import com.suke.widget.SwitchButton

/**
 * The app's settings, opened from the Settings tab: about, AGPS, language, display, units, Google
 * Drive, the watch's contacts, time format and automatic heart rate (these three need the watch),
 * the app-stability page, and the 12-hour and in-app-message switches.
 */
class ApplicationSettingsActivity : BaseActivity() {

    /**
     * The row listeners reach DEFAULT_VALUE through the class, because JvmField makes it a plain
     * static field for Java callers.
     */
    companion object {
        /** Read by the row listeners; carries no state. */
        @JvmField val DEFAULT_VALUE = 0
    }

    override fun getLayoutId() = R.layout.activity_application_settings

    override fun initView() {
        // The true argument is passed on to BaseActivity's toolbar setup, and the title comes from
        // string resources.
        initToolbar(getString(R.string.settings_app), true)
        // The back arrow gets its own listener, which is also given this activity, rather than
        // relying on the toolbar.
        findViewById<View>(R.id.iv_back).setOnClickListener(FinishSettingsClickListener(this))
        findViewById<View>(R.id.ll_ic_about).setOnClickListener(AboutClickListener(this))
        findViewById<View>(R.id.ll_ic_settings_agps).setOnClickListener(AgpsClickListener(this))
        findViewById<View>(R.id.ll_ic_language).setOnClickListener(LanguageSetClickListener(this))
        findViewById<View>(R.id.ll_ic_display).setOnClickListener(DisplaySetClickListener(this))
        findViewById<View>(R.id.ll_ic_display_unit).setOnClickListener(UnitSetClickListener(this))
        findViewById<View>(R.id.rl_ic_settings_google_drive).setOnClickListener(GoogleDriveClickListener(this))
        findViewById<View>(R.id.ll_ic_contact).setOnClickListener(ContactClickListener(this))
        findViewById<View>(R.id.rl_ic_Time_format).setOnClickListener(TimeFormatClickListener(this))
        findViewById<View>(R.id.rl_ic_newTypeSetting_reminder).setOnClickListener(ReminderSetClickListener(this))
        findViewById<View>(R.id.rl_ic_settings_stability).setOnClickListener(StabilityWebClickListener(this))
        findViewById<SwitchButton>(R.id.sb_ic_hour).apply {
            // If the key was never stored, the 12-hour switch starts off.
            isChecked = PrefsHelper.getBoolean("IS_12HOURFORMAT", false)
            // Inside apply, plain this would be the SwitchButton, so the label is needed to pass
            // the activity to the listener.
            setOnCheckedChangeListener(TimeFormatSwitchListener(this@ApplicationSettingsActivity))
        }
        findViewById<SwitchButton>(R.id.sb_message).apply {
            // Unlike the 12-hour switch, in-app messages start on when nothing is stored.
            isChecked = PrefsHelper.getBoolean("is_open_in_app_message", true)
            // This switch shares one listener instance and passes it no activity, unlike the other
            // rows.
            setOnCheckedChangeListener(InAppMessageSwitchListener.INSTANCE)
        }
    }

    override fun initData() {}
}
