package com.dradanor.orunningplus.function.details.pecificDetails.week

import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.DataColorBean
import com.dradanor.reflexactive.R

/** The stress (pressure) details of one week, a page of the details screen. */
class PressureDetailWeekFragment : BaseFragment() {

    /** The colour theme applied to the page; null for the default look. */
    var themeColor: DataColorBean? = null

    override fun getLayoutId() = R.layout.fragment_pressure_detail_week

    override fun initView() {}

    override fun initData() {}

    /** The theme's text colour ("#rrggbb"), or "" for the default. */
    fun getglobalTextColor1(): String = themeColor?.globalTextColor ?: ""
}
