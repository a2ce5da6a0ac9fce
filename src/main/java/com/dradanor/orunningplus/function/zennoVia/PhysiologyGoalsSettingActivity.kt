package com.dradanor.orunningplus.function.zennoVia

import android.view.View
import app.device.DeviceRepository
import app.event.MessageEvent
import app.util.PrefsHelper
import app.util.getMenstrualCycleSetting
import app.zennovia.listeners.CycleSettingClickListener
import app.zennovia.listeners.FinishClickListener
import app.zennovia.listeners.OpenReminderSettingClickListener
import app.zennovia.listeners.PregnancyClickListener
import app.zennovia.listeners.ZennoViaSwitchListener
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.MenstruationBean
import com.dradanor.reflexactive.R
import com.suke.widget.SwitchButton
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Women's health settings: the on/off switch (`sb_voice`; before the set-up is done it opens the
 * set-up instead) and the mode rows — menstrual cycle, cycle reminders, pregnancy — whose check
 * (`sb_voice2..4`) marks the mode chosen. Off, the rows take no taps.
 */
class PhysiologyGoalsSettingActivity : BaseActivity() {

    companion object {
        /** Read by the listeners; carries no state. */
        @JvmField val requestCode = 0
    }

    /** The first switch change before the set-up opens the set-up; the next one is the switch going back. */
    @JvmField var needInit = true

    /** The stored women's-health settings (the store's own object). */
    @JvmField var zennoViaSetting: MenstruationBean = MenstruationBean()

    private val rows = intArrayOf(R.id.rl_setting_goals, R.id.rl_setting_goals_cycle, R.id.rl_setting_goals_prepare, R.id.rl_setting_pregnancy)

    override fun getLayoutId() = R.layout.activity_physiology_goals_setting

    override fun initView() {
        zennoViaSetting = DeviceRepository.getInstance().menstruation
        findViewById<View>(R.id.iv_menstrual_cycle_setting_back).setOnClickListener(FinishClickListener(this))
        findViewById<View>(R.id.rl_setting_goals_cycle).setOnClickListener(CycleSettingClickListener(this))
        findViewById<View>(R.id.rl_setting_goals_prepare).setOnClickListener(OpenReminderSettingClickListener(this))
        findViewById<View>(R.id.rl_setting_pregnancy).setOnClickListener(PregnancyClickListener(this))
        val open = PrefsHelper.getBoolean("first_womens_health", false) && PrefsHelper.getBoolean("first_womens_health_button_open", false)
        val switch = findViewById<SwitchButton>(R.id.sb_voice)
        switch.isChecked = open
        switch.setOnCheckedChangeListener(ZennoViaSwitchListener(this))
        if (open) {
            refreshData()
        } else {
            for (id in rows) findViewById<View>(id).isClickable = false
        }
        EventBus.getDefault().register(this)
    }

    override fun initData() {}

    /** Makes the mode rows take taps and checks the mode chosen (1 cycle, 2 pregnancy). */
    fun refreshData() {
        for (id in rows) findViewById<View>(id).isClickable = true
        val mode = getMenstrualCycleSetting()
        findViewById<View>(R.id.sb_voice2).visibility = if (mode == 1) View.VISIBLE else View.GONE
        findViewById<View>(R.id.sb_voice3).visibility = View.GONE
        findViewById<View>(R.id.sb_voice4).visibility = if (mode == 2) View.VISIBLE else View.GONE
    }

    /** A finished set-up opens a new settings screen: this one, opened before it, closes. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.messageType == "event_first_menstrual_cycle") finish()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
