package com.dradanor.orunningplus.function.advanced

import app.advanced.listener.WristSwitchListener
import app.util.PrefsHelper
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R
import com.suke.widget.SwitchButton

/** The watch's gestures: raise the wrist to light its screen (pref IS_WRIST, as the watch reports it). */
class GestureActivity : BaseActivity() {

    @JvmField var isWrist = false

    override fun getLayoutId() = R.layout.activity_gesture

    override fun initView() {
        initToolbar(getString(R.string.remind_gesture), true)
        isWrist = PrefsHelper.getBoolean("IS_WRIST", false)
        val switch = findViewById<SwitchButton>(R.id.sb_advanced_gesture_wrist)
        switch.isChecked = isWrist
        switch.setOnCheckedChangeListener(WristSwitchListener(this))
        // A tap on the row's label turns the switch too.
        findViewById<android.view.View>(R.id.ll_wrist).setOnClickListener { switch.toggle(false) }
    }

    override fun initData() {}
}
