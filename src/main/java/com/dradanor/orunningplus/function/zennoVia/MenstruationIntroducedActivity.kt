package com.dradanor.orunningplus.function.zennoVia

import android.view.View
import app.zennovia.listeners.FinishIntroducedClickListener
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R

/** How the cycle predictions are made; closed by its back button. */
class MenstruationIntroducedActivity : BaseActivity() {

    companion object {
        /** Read by the listeners; carries no state. */
        @JvmField val requestCode = 0
    }

    override fun getLayoutId() = R.layout.activity_menstruation_introduced

    override fun initView() {
        findViewById<View>(R.id.iv_menstrual_cycle_setting_introduced_back).setOnClickListener(FinishIntroducedClickListener(this))
    }

    override fun initData() {}
}
