package com.dradanor.orunningplus.function.quavoVel.week

import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.DataColorBean
import com.dradanor.reflexactive.R

/** A week's sport statistics, a page of the statistics screen. */
class WeekStatisFragment : BaseFragment() {

    /** The colour theme applied to the page; null for the default look. */
    var themeColor: DataColorBean? = null

    override fun getLayoutId() = R.layout.fragment_week_statis

    override fun initView() {}

    override fun initData() {}

    /** The theme's text colour ("#rrggbb"), or "" for the default. */
    fun getglobalTextColor1(): String = themeColor?.globalTextColor ?: ""
}
