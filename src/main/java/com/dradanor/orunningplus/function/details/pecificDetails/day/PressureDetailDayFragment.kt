package com.dradanor.orunningplus.function.details.pecificDetails.day

import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.DataColorBean
import com.dradanor.reflexactive.R
import java.util.Date

/** The stress (pressure) details of one day, a page of the details screen. */
class PressureDetailDayFragment : BaseFragment() {

    /** A day of the day shown. */
    @JvmField var date: Date = Date()

    /** The colour theme applied to the page; null for the default look. */
    var themeColor: DataColorBean? = null

    override fun getLayoutId() = R.layout.fragment_pressure_detail_day

    override fun initView() {}

    override fun initData() {}

    /** The theme's text colour ("#rrggbb"), or "" for the default. */
    fun getglobalTextColor1(): String = themeColor?.globalTextColor ?: ""
}
