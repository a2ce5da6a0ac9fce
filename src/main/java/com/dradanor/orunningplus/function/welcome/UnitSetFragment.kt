/*
 * Shows metric and imperial on one wheel, starting at pref `CURR_UNIT` (0, metric, when unset),
 * and reports selections to the shared UnitSetSelectListener instance. Next and Previous go to
 * listeners given this fragment. Position 0 is metric and 1 imperial, the same values
 * WeightFragment and GoalsDistanceFragment read from `CURR_UNIT`.
 */
package com.dradanor.orunningplus.function.welcome

import app.util.PrefsHelper
import app.welcome.listener.UnitSetNextClickListener
import app.welcome.listener.UnitSetPreviousClickListener
import app.welcome.listener.UnitSetSelectListener
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.reflexactive.R

/** Onboarding page: metric or imperial units (pref `CURR_UNIT`). */
class UnitSetFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_unit_set

    override fun initView() {
        val units = listOf(getString(R.string.welcome_unit_metric), getString(R.string.welcome_unit_imperial))
        wheel(R.id.wv_one).show(units, UnitSetSelectListener.INSTANCE, PrefsHelper.getInt("CURR_UNIT", 0))
        click(R.id.iv_next, UnitSetNextClickListener(this))
        click(R.id.iv_previous, UnitSetPreviousClickListener(this))
    }

    override fun initData() {}
}
