package com.dradanor.orunningplus.function.plan

import android.view.View
import app.agps.ViewIds
import app.plan.reminder.IntroFinishListener
import app.plan.reminder.IntroShareListener
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R

/** The introductory running plan, opened from the Sport tab; its listeners share or close it. */
class IntroductoryRunningPlanActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_introductory_running_plan

    override fun initView() {
        findViewById<View>(ViewIds.iv_share).setOnClickListener(IntroShareListener(this))
        findViewById<View>(ViewIds.toolbar_back).setOnClickListener(IntroFinishListener(this))
    }

    override fun initData() {}
}
