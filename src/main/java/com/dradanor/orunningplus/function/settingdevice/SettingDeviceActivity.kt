package com.dradanor.orunningplus.function.settingdevice

import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R

/** The watch's options screen; its format rows (the 12-hour switch) come with the formats area (issue 18). */
class SettingDeviceActivity : BaseActivity() {

    companion object {
        /** Read by the row listeners; carries no state. */
        @JvmField val STATE = 0
    }

    override fun getLayoutId() = R.layout.activity_setting_device

    override fun initView() = initToolbar(getString(R.string.settings_device), true)

    override fun initData() {}
}
