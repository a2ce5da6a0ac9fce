package com.dradanor.orunningplus.function.weight

import android.view.View
import app.weight.click.WeightUnitCancelListener
import app.weight.click.WeightUnitKgListener
import app.weight.click.WeightUnitLbListener
import app.weight.click.WeightUnitSaveListener
import app.weight.click.WeightUnitStoneListener
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R

/** The weight unit: kg, lb or stone, marked when tapped and stored (and sent to the watch) by Save. */
class WeightUnit : BaseActivity() {

    companion object {
        /** Read by the listeners; carries no state. */
        @JvmField val constant = 0
    }

    /** The unit marked: 0 kg, 1 lb, 2 stone. */
    @JvmField var unitType = 0

    private val rows = intArrayOf(R.id.rl_unit_kg, R.id.rl_unit_lb, R.id.rl_unit_stone)

    override fun getLayoutId() = R.layout.activity_weight_unit

    override fun initView() {
        initToolbar(getString(R.string.weight_unit), true)
        findViewById<View>(R.id.iv_back).setOnClickListener(WeightUnitCancelListener(this))
        findViewById<View>(R.id.tv_weight_unit_save).setOnClickListener(WeightUnitSaveListener(this))
        findViewById<View>(R.id.rl_unit_kg).setOnClickListener(WeightUnitKgListener(this))
        findViewById<View>(R.id.rl_unit_lb).setOnClickListener(WeightUnitLbListener(this))
        findViewById<View>(R.id.rl_unit_stone).setOnClickListener(WeightUnitStoneListener(this))
    }

    override fun initData() {
        unitType = weightUnit()
        refreshUnitView()
    }

    /** Marks the row of [unitType]. */
    fun refreshUnitView() {
        rows.forEachIndexed { i, id -> findViewById<View>(id).isSelected = i == unitType }
    }
}
