package com.dradanor.orunningplus.function.weight

import android.view.View
import android.widget.TextView
import app.device.DeviceRepository
import app.device.HealthDataStore
import app.util.DateUtils
import app.util.PrefsHelper
import app.weight.click.CloseClickListener
import app.weight.click.OptionsPickerClickListener
import app.weight.click.TimePickerClickListener
import app.weight.click.WeightPickerClickListener
import app.weight.click.WeightSaveClickListener
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.DataColorBean
import com.dradanor.orunningplus.bean.WeightBean
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.dradanor.reflexactive.R
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * A new weight entry: the weight (in the chosen unit, stored in kg), the day and the time, each on
 * its picker; Save stores it, the cross closes the screen. It starts at the last weight, today and now.
 */
class WeightAddActivity : BaseActivity() {

    companion object {
        /** Read by the listeners; carries no state. */
        @JvmField val constant = 0
    }

    /** The unit the picker shows and the one its choice is read in: 0 kg, 1 lb, 2 stone. */
    @JvmField var unitType = 0
    @JvmField var weightUnit = 0

    /** The weight the picker starts at, and the one picked (kg). */
    @JvmField var weight = 0f
    @JvmField var weightValue = 0f

    @JvmField var hour: Int? = null
    @JvmField var minute: Int? = null
    @JvmField var hourIndex = 0
    @JvmField var minuteIndex = 0

    /** The day, "yyyy-MM-dd". */
    @JvmField var dateText = ""
    @JvmField var weightBean = WeightBean()

    override fun getLayoutId() = R.layout.activity_weight_add

    override fun initView() {
        initToolbar(getString(R.string.weight_add), true)
        findViewById<View>(R.id.iv_back).setOnClickListener(CloseClickListener(this))
        findViewById<View>(R.id.tv_weight_save).setOnClickListener(WeightSaveClickListener(this))
        findViewById<View>(R.id.rl_weight_value).setOnClickListener(WeightPickerClickListener(this))
        findViewById<View>(R.id.rl_weight_date).setOnClickListener(TimePickerClickListener(this))
        findViewById<View>(R.id.rl_weight_time).setOnClickListener(OptionsPickerClickListener(this,
            (0..23).map { it.toString() }, (0..59).map { it.toString() }, getString(R.string.time_unit_h), getString(R.string.minuteshort)))
    }

    override fun initData() {
        unitType = weightUnit()
        weightUnit = unitType
        weightValue = DeviceRepository.getInstance().userInfo.weight.takeIf { it > 0 } ?: 60f
        val now = Date()
        hour = DateUtils.getHourOfDay(now)
        minute = DateUtils.getMinuteOfHour(now)
        hourIndex = hour!!
        minuteIndex = minute!!
        onDateSelected(now)
        findViewById<TextView>(R.id.tv_sport_chart_start).text = String.format(Locale.US, "%02d:%02d", hour, minute)
        val pounds = weightValue / 0.45359236f
        (`_$_findCachedViewById`(R.id.tv_kg_start) as ThemeTextView).text = when (unitType) {
            1 -> String.format(Locale.US, "%.1f", pounds)
            2 -> "${pounds.roundToInt() / 14}.${pounds.roundToInt() % 14}"
            else -> String.format(Locale.US, "%.1f", weightValue)
        }
        refreshWeight()
    }

    /** The weight picked becomes the picker's start, and its unit shows beside it. */
    fun refreshWeight() {
        weight = weightValue
        findViewById<TextView>(R.id.tv_weight_unit).text = listOf(getString(R.string.kg), getString(R.string.lb), "st")[unitType.coerceIn(0, 2)]
    }

    fun onDateSelected(date: Date) {
        dateText = DateUtils.formatDate(date, "yyyy-MM-dd")
        findViewById<TextView>(R.id.tv_weight_date).text = dateText
    }

    fun getThemeColor(): DataColorBean = HealthDataStore.getDataColor(PrefsHelper.getInt("THEME", 2))
}
