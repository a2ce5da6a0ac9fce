package com.dradanor.orunningplus.function.welcome

import android.view.View
import app.welcome.listener.DeviceInfoClickListener
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R

/**
 * First-run notice of the phone identity sent with signed server calls; Next collects it
 * (DeviceInfoClickListener) and starts the profile pages.
 */
class PermissionActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_permission

    override fun initView() {
        findViewById<View>(R.id.iv_next).setOnClickListener(DeviceInfoClickListener(this))
    }

    override fun initData() {}
}
