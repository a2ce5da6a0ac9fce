package com.dradanor.orunningplus.function.unit

import android.view.View
import app.device.BluetoothConnectionManager
import app.ui.unit.TempUnitCelsiusClickListener
import app.ui.unit.TempUnitFahrenheitClickListener
import app.ui.unit.UnitImperialClickListener
import app.ui.unit.UnitMetricClickListener
import app.util.PrefsHelper
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R

/**
 * The unit screen (app settings, advanced hub): distance in metric or imperial (pref CURR_UNIT 0/1)
 * and temperature in Celsius or Fahrenheit (CURR_UNIT_TEMP 0/1). Each change is marked and sent to
 * the watch, which takes both units together.
 */
class UnitSetActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_unit_set

    override fun initView() {
        initToolbar(getString(R.string.settings_unit), true)
        findViewById<View>(R.id.rl_metric).setOnClickListener(UnitMetricClickListener(this))
        findViewById<View>(R.id.rl_imperial).setOnClickListener(UnitImperialClickListener(this))
        findViewById<View>(R.id.rl_celsius).setOnClickListener(TempUnitCelsiusClickListener(this))
        findViewById<View>(R.id.rl_fahrenheit).setOnClickListener(TempUnitFahrenheitClickListener(this))
    }

    override fun initData() {
        markUnits()
    }

    private fun markUnits() {
        val metric = PrefsHelper.getInt("CURR_UNIT", 0) == 0
        val celsius = PrefsHelper.getInt("CURR_UNIT_TEMP", 0) == 0
        findViewById<View>(R.id.iv_metric).visibility = if (metric) View.VISIBLE else View.GONE
        findViewById<View>(R.id.iv_imperial).visibility = if (metric) View.GONE else View.VISIBLE
        findViewById<View>(R.id.iv_celsius).visibility = if (celsius) View.VISIBLE else View.GONE
        findViewById<View>(R.id.iv_fahrenheit).visibility = if (celsius) View.GONE else View.VISIBLE
    }

    /** The distance unit changed: marked, and sent to the watch (true is metric). */
    fun refreshUnit() {
        markUnits()
        BluetoothConnectionManager.getInstance3().setDeviceEnabled(PrefsHelper.getInt("CURR_UNIT", 0) == 0)
    }

    /** The temperature unit changed: marked, and sent to the watch (true is Celsius). */
    fun refreshTempUnit() {
        markUnits()
        BluetoothConnectionManager.getInstance3().currentManager?.setTempUnit(PrefsHelper.getInt("CURR_UNIT_TEMP", 0) == 0)
    }
}
