package com.dradanor.orunningplus.function.runningSetting

import android.content.Intent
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

    override fun initView() {}

    override fun initData() {}
}
