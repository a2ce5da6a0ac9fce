package com.dradanor.orunningplus.function.plan

import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R

/** The introductory running plan, opened from the Sport tab; its listeners share or close it. */
class IntroductoryRunningPlanActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_introductory_running_plan

    override fun initView() {}

    override fun initData() {}
}
