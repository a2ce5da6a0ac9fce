/*
 * Builds the health settings screen by wiring each row of the layout from getLayoutId to a
 * listener built with this activity. The screen itself holds no state, and initData is empty. Each
 * row's behaviour, including any watch-connection check, lies in its listener.
 */
package com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting

import android.view.View
import app.settings.listeners.HealthBreastDetectionClickListener
import app.settings.listeners.HealthGoalClickListener
import app.settings.listeners.HealthPhysiologyGoalsClickListener
import app.settings.listeners.HealthReminderType1ClickListener
import app.settings.listeners.HealthReminderType6ClickListener
import app.settings.listeners.HealthSettingsFinishClickListener
import app.settings.listeners.HealthSettingsHealthClickListener
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R

/**
 * The health settings, opened from the Settings tab: daily goals, women's health, the breast
 * check, and (with the watch connected) health monitoring and the automatic heart-rate and
 * body-temperature measurements.
 */
class HealthSettingsActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_health_settings

    override fun initView() {
        initToolbar(getString(R.string.settings_health), true)
        // The back arrow uses a health-specific finish listener, not the shared one from the app
        // settings screen.
        findViewById<View>(R.id.iv_back).setOnClickListener(HealthSettingsFinishClickListener(this))
        findViewById<View>(R.id.rl_ic_dailygoal).setOnClickListener(HealthGoalClickListener(this))
        findViewById<View>(R.id.ll_women_health).setOnClickListener(HealthPhysiologyGoalsClickListener(this))
        findViewById<View>(R.id.ll_breast_bgk).setOnClickListener(HealthBreastDetectionClickListener(this))
        findViewById<View>(R.id.ll_health).setOnClickListener(HealthSettingsHealthClickListener(this))
        // The heart-rate row and the temperature row get different reminder listeners, each built
        // with this activity.
        findViewById<View>(R.id.rl_ic_settings_hr).setOnClickListener(HealthReminderType1ClickListener(this))
        findViewById<View>(R.id.ll_ic_temp).setOnClickListener(HealthReminderType6ClickListener(this))
    }

    override fun initData() {}
}
