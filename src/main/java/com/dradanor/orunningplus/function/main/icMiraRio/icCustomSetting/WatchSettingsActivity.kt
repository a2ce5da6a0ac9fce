package com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting

import android.view.View
import app.settings.listeners.ResetDialogClickListener
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R

/**
 * The bound watch's settings, opened from the Settings tab's watch card: here its Reset row
 * (`rl_reset`), which asks before the watch is reset to its factory settings.
 */
class WatchSettingsActivity : BaseActivity() {

    companion object {
        /** Read by the row listeners; carries no state. */
        @JvmField val DEFAULT_VALUE = 0
    }

    override fun getLayoutId() = R.layout.activity_watch_settings

    override fun initView() {
        initToolbar(getString(R.string.settings_watch), true)
        findViewById<View>(R.id.rl_reset).setOnClickListener(ResetDialogClickListener(this))
    }

    override fun initData() {}
}
