/*
 * Builds the legal settings screen: the back arrow and the two rows each get a listener built with
 * this activity. The screen holds no state, and initData is empty.
 */
package com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting

import android.view.View
import app.settings.listeners.LawSettingsFinishClickListener
import app.settings.listeners.LawSettingsPrivacyPolicyClickListener
import app.settings.listeners.LawSettingsSpecialPermissionClickListener
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R

/** The legal settings, opened from the Settings tab: the privacy policy and the special permissions. */
class LawSettingsActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_law_settings

    override fun initView() {
        initToolbar(getString(R.string.settings_law), true)
        // The back arrow is handled by a listener rather than by the toolbar.
        findViewById<View>(R.id.iv_back).setOnClickListener(LawSettingsFinishClickListener(this))
        findViewById<View>(R.id.rl_ic_settings_privacy_policy).setOnClickListener(LawSettingsPrivacyPolicyClickListener(this))
        findViewById<View>(R.id.rl_ic_settings_special_permission).setOnClickListener(LawSettingsSpecialPermissionClickListener(this))
    }

    override fun initData() {}
}
