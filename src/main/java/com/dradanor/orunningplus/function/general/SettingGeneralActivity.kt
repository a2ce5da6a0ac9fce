/*
 * Builds the general settings screen: initView titles the toolbar and gives each of the three rows
 * its own click listener, which gets this activity.
 */
package com.dradanor.orunningplus.function.general

import android.view.View
import app.setting.click.AboutClickListener
import app.setting.click.AgpsClickListener
import app.setting.click.ResetClickListener
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R

/** The general settings: about, AGPS, and the watch's factory reset (asked first). */
class SettingGeneralActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_setting_general

    override fun initView() {
        initToolbar(getString(R.string.settings_general), true)
        findViewById<View>(R.id.rl_about).setOnClickListener(AboutClickListener(this))
        findViewById<View>(R.id.rl_agps).setOnClickListener(AgpsClickListener(this))
        findViewById<View>(R.id.rl_reset).setOnClickListener(ResetClickListener(this))
    }

    /**
     * Empty, since every action on this screen starts from a row listener set in initView.
     */
    override fun initData() {}
}
