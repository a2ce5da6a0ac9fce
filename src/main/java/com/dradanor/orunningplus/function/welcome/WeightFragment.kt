/*
 * Loads the profile weight in kg, using 60 when it is not positive. The `options` list starts
 * empty and is handed to WeightUnitSelectListener. That listener is run once for the pref
 * `CURR_UNIT` unit before `options` is read. The stored kg, converted to the shown unit, then sets
 * the whole-number wheel and the tenths wheel.
 */
package com.dradanor.orunningplus.function.welcome

import app.device.DeviceRepository
import app.util.PrefsHelper
import app.welcome.listener.WeightPreviousClickListener
import app.welcome.listener.WeightPrimaryValueSelectedListener
import app.welcome.listener.WeightSaveClickListener
import app.welcome.listener.WeightSecondaryValueSelectedListener
import app.welcome.listener.WeightUnitSelectListener
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.UserInfo
import com.dradanor.reflexactive.R
import kotlin.math.roundToInt

/** Onboarding page: weight in kg or lb (pref `CURR_UNIT`), whole and tenths wheels, saved in kg. */
class WeightFragment : BaseFragment() {

    /**
     * Starting entry text for the two value wheels.
     */
    @JvmField var option1Value = "60"
    @JvmField var option2Value = ".0"
    @JvmField var userInfo = UserInfo()

    override fun getLayoutId() = R.layout.fragment_weight

    override fun initView() {
        userInfo = DeviceRepository.getInstance().userInfo
        val weight = if (userInfo.weight > 0) userInfo.weight else 60f
        val options = mutableListOf<String>()
        val decimals = entries(0..9, prefix = ".")
        val unit = PrefsHelper.getInt("CURR_UNIT", 0)
        val unitListener = WeightUnitSelectListener(options, this)
        val units = listOf(getString(R.string.welcome_unit_kg), getString(R.string.welcome_unit_lb))
        wheel(R.id.wv_three).show(units, unitListener, unit)
        unitListener.onItemSelected(unit)
        // The stored kg in the unit shown: the last entry not above it, and the tenths left over.
        val shown = if (unit == 1) weight / 0.45359236f else weight
        // The 0.05 lets a value just under the next entry land on it. With entries "60" and "61",
        // a shown 60.97 picks "61", and its tenths (−0.3 rounding to 0) give 61.0 rather than
        // 60.9. If no entry qualifies, index 0 is used.
        val index = options.indexOfLast { it.toFloat() <= shown + 0.05f }.coerceAtLeast(0)
        wheel(R.id.wv_one).apply {
            setOnItemSelectedListener(WeightPrimaryValueSelectedListener(this@WeightFragment, options))
            setCurrentItem(index)
        }
        // The clamp holds the tenths to 0–9 when rounding gives −1 or 10. For example, 132.28 lb
        // on "132" gives 2.8, which rounds to 3.
        val tenths = ((shown - options[index].toFloat()) * 10).roundToInt().coerceIn(0, 9)
        wheel(R.id.wv_two).show(decimals, WeightSecondaryValueSelectedListener(this, decimals), tenths)
        click(R.id.iv_next, WeightSaveClickListener(this))
        click(R.id.iv_previous, WeightPreviousClickListener(this))
    }

    override fun initData() {}
}
