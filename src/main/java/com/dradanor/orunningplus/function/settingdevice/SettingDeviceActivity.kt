/*
 * Shows the watch options screen with one switch, restored from the IS_12HOURFORMAT preference
 * (off when never written), whose toggles go to the shared HourFormatSwitchListener.
 */
package com.dradanor.orunningplus.function.settingdevice

import app.timeformat.HourFormatSwitchListener
import app.util.PrefsHelper
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R
import com.suke.widget.SwitchButton

/** The watch's options screen: the 12-hour switch. */
class SettingDeviceActivity : BaseActivity() {

    companion object {
        /** Read by the row listeners; carries no state. */
        @JvmField val STATE = 0
    }

    override fun getLayoutId() = R.layout.activity_setting_device

    override fun initView() {
        initToolbar(getString(R.string.settings_device), true)
        findViewById<SwitchButton>(R.id.sb_hour).apply {
            // The stored value is applied before the listener is attached, so restoring it on
            // opening does not fire the listener.
            isChecked = PrefsHelper.getBoolean("IS_12HOURFORMAT", false)
            setOnCheckedChangeListener(HourFormatSwitchListener.instance)
        }
    }

    override fun initData() {}
}
