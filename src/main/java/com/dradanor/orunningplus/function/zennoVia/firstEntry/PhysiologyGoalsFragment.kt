package com.dradanor.orunningplus.function.zennoVia.firstEntry

import app.zennovia.firstentry.listeners.PhysiologyGoalsBackListener
import app.zennovia.firstentry.listeners.PhysiologyGoalsSetupListener
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.function.welcome.click
import com.dradanor.reflexactive.R

/** Last women's-health page: back to the date, or Start, which finishes the set-up and opens the settings. */
class PhysiologyGoalsFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_physiology_goals

    override fun initView() {
        click(R.id.iv_previous, PhysiologyGoalsBackListener(this))
        click(R.id.iv_next, PhysiologyGoalsSetupListener(this))
    }

    override fun initData() {}
}
