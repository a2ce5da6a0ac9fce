/*
 * Each setting is read from PrefsHelper into its view when the screen opens. Every later change
 * goes to a listener from app.sport.action, and nothing in the activity writes a pref back. The
 * voice switch decides whether the broadcast section shows. The frequency row and the picker drive
 * the broadcast frequency, and the tab strip switches between the distance, time and calorie
 * goals. Every switch gets its stored state before its listener is attached.
 */
package com.dradanor.orunningplus.function.main.startSport

import android.view.View
import app.agps.ViewIds
import app.sport.action.BackClickListener
import app.sport.action.BroadcastFrequencyClickListener
import app.sport.action.MotionTabSelectionListener
import app.sport.action.ShowCaloriesSwitchListener
import app.sport.action.ShowDistanceSwitchListener
import app.sport.action.ShowHeartSwitchListener
import app.sport.action.ShowTimeSwitchListener
import app.sport.action.VoiceSwitchListener
import app.sport.action.VoiceValueSelectListener
import app.util.DistanceFormatUtils
import app.util.PrefsHelper
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.view.PickerScrollView.PickerScrollView
import com.dradanor.orunningplus.view.navigationtabstrip.NavigationTabStrip
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.dradanor.reflexactive.R
import com.suke.widget.SwitchButton

/**
 * The workout's voice prompts (on/off, how often the distance is told, and the distance, time and
 * calorie goals announced when reached) and, from the Sport tab and the workout screen
 * (`SETTINGS_TYPE` 0), which live stats the workout screen shows; the running plan's settings
 * (`SETTINGS_TYPE` 1) hold the prompts only.
 */
class MotionSettingsActivity : BaseActivity() {

    /** Broadcast frequencies, a half unit a step, and their unit. */
    @JvmField val options: List<String> = (1..10).map { (it / 2f).toString() }
    /**
     * The distance unit's label, filled in at the start of initView; until then it is empty.
     */
    @JvmField var labels = ""
    /**
     * Distance goals run from "1.0" to "42.0", one unit a step.
     */
    val distanceOptions: List<String> = (1..42).map { "$it.0" }
    /**
     * Time goals are written as HH:MM:00 in ten-minute steps: 1 gives "00:10:00", 6 gives
     * "01:00:00" and 12 gives "02:00:00".
     */
    val timeOptions: List<String> = (1..12).map { "${(it / 6).toString().padStart(2, '0')}:${(it % 6 * 10).toString().padStart(2, '0')}:00" }
    /**
     * Calorie goals run from "100" to "1000" in steps of 100.
     */
    val calorieOptions: List<String> = (1..10).map { (it * 100).toString() }

    override fun getLayoutId() = R.layout.activity_motion_settings

    override fun initView() {
        labels = DistanceFormatUtils.getDistanceUnit()
        findViewById<View>(ViewIds.iv_back).setOnClickListener(BackClickListener(this))
        val voice = PrefsHelper.getBoolean("IS_VOICE_OPEN", true)
        findViewById<SwitchButton>(ViewIds.sb_voice_setting).apply {
            isChecked = voice
            setOnCheckedChangeListener(VoiceSwitchListener(this@MotionSettingsActivity))
        }
        // With voice prompts off, the broadcast section starts hidden.
        findViewById<View>(ViewIds.ll_motion_setting_broadcast).visibility = if (voice) View.VISIBLE else View.GONE
        findViewById<View>(R.id.ll_broadcast_frequency).setOnClickListener(BroadcastFrequencyClickListener(this))
        // The pref holds the frequency in half steps, so it is halved for display: the default 1
        // shows "0.5" plus the unit, and 4 shows "2.0".
        findViewById<ThemeTextView>(ViewIds.tv_text).text = "${PrefsHelper.getInt("REPEAT_VOICE_DISTANCE", 1) / 2f} $labels"
        findViewById<PickerScrollView>(ViewIds.pv_test).setOnSelectListener(VoiceValueSelectListener(this))
        findViewById<NavigationTabStrip>(ViewIds.nts_sport_goal).apply {
            setTitles(getString(R.string.motion_goal_distance), getString(R.string.motion_goal_time), getString(R.string.motion_goal_calories))
            setOnTabStripSelectedIndexListener(MotionTabSelectionListener(this@MotionSettingsActivity))
            // The distance goal is the tab selected first.
            setTabIndex(0)
        }
        // Each live stat defaults to shown when its pref has never been written.
        show(R.id.sb_show_time, "IS_SHOW_TIME", ShowTimeSwitchListener.INSTANCE)
        show(R.id.sb_show_distance, "IS_SHOW_DISTANCE", ShowDistanceSwitchListener.INSTANCE)
        show(R.id.sb_show_heart, "IS_SHOW_HEART", ShowHeartSwitchListener.INSTANCE)
        show(R.id.sb_show_calories, "IS_SHOW_CALORIES", ShowCaloriesSwitchListener.INSTANCE)
        // A missing extra counts as 0, so only an explicit 1 hides the live-stats section.
        if (intent.getIntExtra("SETTINGS_TYPE", 0) == 1) findViewById<View>(ViewIds.ll_view_motion_setting_bgk).visibility = View.GONE
    }

    override fun initData() {}

    /**
     * Sets the stored state before attaching the listener, so loading the pref cannot reach the
     * listener as a change.
     */
    private fun show(id: Int, key: String, listener: SwitchButton.OnCheckedChangeListener) {
        findViewById<SwitchButton>(id).apply {
            isChecked = PrefsHelper.getBoolean(key, true)
            setOnCheckedChangeListener(listener)
        }
    }

    companion object {
        const val TAG = 0
    }
}
