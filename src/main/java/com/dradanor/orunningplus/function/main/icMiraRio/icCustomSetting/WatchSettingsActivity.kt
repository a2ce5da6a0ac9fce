package com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting

import android.bluetooth.BluetoothManager
import android.content.Context
import android.view.View
import app.settings.listeners.GestureClickListener
import app.settings.listeners.IxdaVioClickListener
import app.settings.listeners.PointerClickListener
import app.settings.listeners.RemindSettingsClickListener
import app.settings.listeners.ResetDialogClickListener
import app.settings.listeners.WatchAgpsClickListener
import app.settings.listeners.WatchContactClickListener
import app.settings.listeners.WatchReminderSetClickListener
import app.settings.listeners.WatchSettingsCameraClickListener
import app.settings.listeners.WatchSettingsFinishClickListener
import app.settings.listeners.WatchSettingsFirmwareUpdateClickListener
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R

/**
 * The bound watch's settings, opened from the Settings tab's watch card: gestures, reminders, do
 * not disturb, the hands, AGPS, contacts, sport push, the camera, the firmware update and the
 * factory reset (contacts, sport push, do not disturb, camera, firmware and reset need the watch).
 */
class WatchSettingsActivity : BaseActivity() {

    companion object {
        /** Read by the row listeners; carries no state. */
        @JvmField val DEFAULT_VALUE = 0
    }

    override fun getLayoutId() = R.layout.activity_watch_settings

    override fun initView() {
        initToolbar(getString(R.string.settings_watch), true)
        findViewById<View>(R.id.iv_back).setOnClickListener(WatchSettingsFinishClickListener(this))
        findViewById<View>(R.id.rl_ic_settings_wake_up).setOnClickListener(GestureClickListener(this))
        findViewById<View>(R.id.rl_setting_remind_bgk).setOnClickListener(RemindSettingsClickListener(this))
        findViewById<View>(R.id.rl_ic_settings_disturb).setOnClickListener(WatchReminderSetClickListener(this))
        findViewById<View>(R.id.rl_ic_settings_pointer).setOnClickListener(PointerClickListener(this))
        findViewById<View>(R.id.rl_agps).setOnClickListener(WatchAgpsClickListener(this))
        findViewById<View>(R.id.ll_contact).setOnClickListener(WatchContactClickListener(this))
        findViewById<View>(R.id.rl_ic_settings_sport_push).setOnClickListener(IxdaVioClickListener(this))
        findViewById<View>(R.id.rl_ic_settings_camera).setOnClickListener(WatchSettingsCameraClickListener(this))
        findViewById<View>(R.id.rl_ic_settings_firmware).setOnClickListener(WatchSettingsFirmwareUpdateClickListener(this))
        findViewById<View>(R.id.rl_reset).setOnClickListener(ResetDialogClickListener(this))
    }

    override fun initData() {}

    fun openActivity(cls: Class<*>) = startTo(cls)

    /** Whether the phone's Bluetooth is on. */
    fun isBTEnabled(): Boolean =
        (getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter?.isEnabled == true
}
