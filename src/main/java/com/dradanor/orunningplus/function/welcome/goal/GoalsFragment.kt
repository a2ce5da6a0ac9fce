package com.dradanor.orunningplus.function.welcome.goal

import app.welcome.goal.GoalsFragmentClickListener
import app.welcome.goal.GoalsNextListener
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.function.welcome.click
import com.dradanor.reflexactive.R

/** Onboarding page: the goals intro; set the goals page by page, or keep the defaults (jump to page 13). */
class GoalsFragment : BaseFragment() {

    companion object {
        const val REQUEST_CODE = 9
    }

    override fun getLayoutId() = R.layout.fragment_goals

    override fun initView() {
        click(R.id.iv_next, GoalsNextListener(this))
        click(R.id.tv_welcome_setmygoals_default, GoalsFragmentClickListener(this))
    }

    override fun initData() {}
}
