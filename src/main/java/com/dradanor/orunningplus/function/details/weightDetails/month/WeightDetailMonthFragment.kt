package com.dradanor.orunningplus.function.details.weightDetails.month

import android.view.View
import app.util.DateUtils
import app.weight.monthclicks.WeightMonthAddListener
import app.weight.monthclicks.WeightMonthShowAllListener
import app.weight.monthclicks.WeightMonthUnitListener
import com.dradanor.orunningplus.function.details.weightDetails.WeightPage
import com.dradanor.orunningplus.function.details.weightDetails.showWeights
import com.dradanor.orunningplus.function.details.weightDetails.weights
import com.dradanor.reflexactive.R
import java.util.Date

/** The weights of one month, a page of the details screen, with the add, whole-list and unit buttons. */
class WeightDetailMonthFragment : WeightPage() {

    companion object {
        /** Read by the listeners; carries no state. */
        @JvmField val companion = 0
    }

    /** A day of the month shown. */
    @JvmField var date: Date = Date()

    override fun getLayoutId() = R.layout.fragment_weight_detail

    override fun initView() {
        `_$_findCachedViewById`(R.id.rl_weight_pb)!!.visibility = View.GONE
        `_$_findCachedViewById`(R.id.rl_weight_add_data)!!.setOnClickListener(WeightMonthAddListener(this))
        `_$_findCachedViewById`(R.id.rl_weight_show_all_data)!!.setOnClickListener(WeightMonthShowAllListener(this))
        `_$_findCachedViewById`(R.id.rl_weight_unit)!!.setOnClickListener(WeightMonthUnitListener(this))
    }

    override fun show() {
        showWeights(requireView(), weights {
            equalTo("year", DateUtils.getYear(date))
            equalTo("month", DateUtils.getMonth(date))
        })
    }
}
