package com.dradanor.orunningplus.function.special

import android.view.View
import app.constants.SettingsIntents
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.function.runningSetting.RunningSettingActivity
import com.dradanor.reflexactive.R

/**
 * The special permissions, opened from the Settings list and the legal settings: notification
 * access (the system's notification-listener settings) and background running.
 */
class SpecialPermissionActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_special_permission

    override fun initView() {
        initToolbar(getString(R.string.settings_special_permission), true)
        findViewById<View>(R.id.ttv_permission).setOnClickListener { startTo(SettingsIntents.notificationListenerSettingsIntent) }
        findViewById<View>(R.id.ttv_permission2).setOnClickListener { startTo(RunningSettingActivity::class.java) }
    }

    override fun initData() {}
}
