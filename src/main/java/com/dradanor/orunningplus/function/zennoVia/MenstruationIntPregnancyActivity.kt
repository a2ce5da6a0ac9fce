/*
 * Shows how pregnancy tracking counts, on the same layout as MenstruationIntroducedActivity.
 * initView replaces the layout's title and body with the pregnancy texts and gives the back icon a
 * listener holding this activity.
 */
package com.dradanor.orunningplus.function.zennoVia

import android.view.View
import android.widget.TextView
import app.zennovia.listeners.FinishPregnancyClickListener
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R

/** How pregnancy tracking counts; closed by its back button. */
class MenstruationIntPregnancyActivity : BaseActivity() {

    companion object {
        /** Read by the listeners; carries no state. */
        @JvmField val requestCode = 0
    }

    override fun getLayoutId() = R.layout.activity_menstruation_introduced

    override fun initView() {
        // MenstruationIntroducedActivity shows this layout's own texts unchanged. These two lines
        // set the only things that differ here.
        findViewById<TextView>(R.id.tv_title).setText(R.string.zennoVia_pregnancy_introduced)
        findViewById<TextView>(R.id.tv_time_setting_introduced).setText(R.string.zennoVia_pregnancy_introduced_text)
        findViewById<View>(R.id.iv_menstrual_cycle_setting_introduced_back).setOnClickListener(FinishPregnancyClickListener(this))
    }

    override fun initData() {}
}
