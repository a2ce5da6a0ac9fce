package com.dradanor.orunningplus.function.details.weightDetails.week

import android.view.View
import app.util.DateUtils
import app.weight.weekclicks.WeightWeekAddListener
import app.weight.weekclicks.WeightWeekShowAllListener
import app.weight.weekclicks.WeightWeekUnitListener
import com.dradanor.orunningplus.function.details.weightDetails.WeightPage
import com.dradanor.orunningplus.function.details.weightDetails.showWeights
import com.dradanor.orunningplus.function.details.weightDetails.weights
import com.dradanor.reflexactive.R
import java.util.Date

/** The weights of one week, a page of the details screen, with the add, whole-list and unit buttons. */
class WeightDetailWeekFragment : WeightPage() {

    companion object {
        /** Read by the listeners; carries no state. */
        @JvmField val companion = 0
    }

    /** A day of the week shown. */
    @JvmField var date: Date = Date()

    override fun getLayoutId() = R.layout.fragment_weight_detail

    override fun initView() {
        `_$_findCachedViewById`(R.id.rl_weight_pb)!!.visibility = View.GONE
        `_$_findCachedViewById`(R.id.rl_weight_add_data)!!.setOnClickListener(WeightWeekAddListener(this))
        `_$_findCachedViewById`(R.id.rl_weight_show_all_data)!!.setOnClickListener(WeightWeekShowAllListener(this))
        `_$_findCachedViewById`(R.id.rl_weight_unit)!!.setOnClickListener(WeightWeekUnitListener(this))
    }

    override fun show() {
        showWeights(requireView(), weights {
            equalTo("year", DateUtils.getYear(date))
            equalTo("week", DateUtils.getWeekOfYear(date))
        })
    }
}
