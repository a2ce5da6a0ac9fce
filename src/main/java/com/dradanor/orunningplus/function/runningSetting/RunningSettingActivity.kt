package com.dradanor.orunningplus.function.runningSetting

import android.content.Intent
import android.os.PowerManager
import android.view.View
import android.widget.TextView
import app.running.setting.BatteryOptimizationListener
import app.running.setting.RunningSettingClickListener
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R

/**
 * Settings that keep a workout running in the background: the battery whitelist (ttv_set_whitelist)
 * and the phone maker's own background settings.
 */
class RunningSettingActivity : BaseActivity() {

    /** The phone maker's background-run settings screen; null when unknown (the system settings open instead). */
    @JvmField var settingsIntent: Intent? = null

    override fun getLayoutId() = R.layout.activity_running_setting

    override fun initView() {
        initToolbar(getString(R.string.special_background), true)
        findViewById<View>(R.id.ttv_set_whitelist).setOnClickListener(BatteryOptimizationListener(this))
        findViewById<View>(R.id.ll_running_setting2).setOnClickListener(RunningSettingClickListener(this))
    }

    override fun initData() {}

    /** The whitelist button offers the setting until the app is exempt from battery optimisation. */
    override fun onResume() {
        super.onResume()
        val exempt = (getSystemService(POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(packageName)
        findViewById<TextView>(R.id.ttv_set_whitelist).setText(if (exempt) R.string.running_battery_done else R.string.stability_fast_setting)
    }
}
