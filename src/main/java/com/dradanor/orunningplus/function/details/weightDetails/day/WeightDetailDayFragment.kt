/*
 * Is the day page of the weight details, and as a WeightPage it runs show() on each resume and on
 * each "update_type_weight" event. show() reloads the user info and the unit, turns the stored
 * target into that unit, and lists the watch's weights for the date's year, month and day.
 * initView hands this fragment to the four button listeners, which can reach its public fields.
 */
package com.dradanor.orunningplus.function.details.weightDetails.day

import android.view.View
import android.widget.PopupWindow
import app.agps.ViewIds
import app.device.DeviceRepository
import app.device.HealthDataStore
import app.ui.weight.seek.AddWeightClickListener
import app.ui.weight.seek.ShowAllWeightClickListener
import app.ui.weight.seek.WeightSeekbarDialogClickListener
import app.ui.weight.seek.WeightUnitClickListener
import app.util.DateUtils
import app.util.PrefsHelper
import com.dradanor.orunningplus.bean.DataColorBean
import com.dradanor.orunningplus.bean.UserInfo
import com.dradanor.orunningplus.function.details.weightDetails.WeightPage
import com.dradanor.orunningplus.function.details.weightDetails.showWeights
import com.dradanor.orunningplus.function.details.weightDetails.weights
import com.dradanor.orunningplus.function.weight.weightIn
import com.dradanor.orunningplus.function.weight.weightUnit
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.dradanor.reflexactive.R
import java.util.Date
import kotlin.math.roundToInt

/**
 * The weights of one day, a page of the details screen, with the weight target (pref
 * `weight_target`, kg) set on its seek-bar popup, and the add, whole-list and unit buttons.
 */
class WeightDetailDayFragment : WeightPage() {

    /** A day of the day shown. */
    @JvmField var date: Date = Date()

    @JvmField var popupWindow = PopupWindow()

    /** 0 kg, 1 lb, 2 stone. */
    @JvmField var weightUnit = 0

    /** The target in the unit shown; the seek bar moves it. */
    @JvmField var targetWeight = 0
    /**
     * This is an alias of targetWeight. Its setter only changes the field, and the next show()
     * overwrites it from the pref.
     */
    var seekProgress: Int
        get() = targetWeight
        set(value) {
            targetWeight = value
        }

    @JvmField var weightInfo: UserInfo = UserInfo()

    override fun getLayoutId() = R.layout.fragment_weight_detail

    override fun initView() {
        // `!!` throws if the layout lacks this view.
        `_$_findCachedViewById`(R.id.rl_weight_add_data)!!.setOnClickListener(AddWeightClickListener(this))
        `_$_findCachedViewById`(R.id.rl_weight_show_all_data)!!.setOnClickListener(ShowAllWeightClickListener(this))
        `_$_findCachedViewById`(R.id.rl_weight_unit)!!.setOnClickListener(WeightUnitClickListener(this))
        `_$_findCachedViewById`(R.id.rl_weight_pb)!!.setOnClickListener(WeightSeekbarDialogClickListener(this))
    }

    override fun show() {
        weightInfo = DeviceRepository.getInstance().userInfo
        weightUnit = weightUnit()
        // The pref is read as a whole number. If it is absent it stays 0, and the target then
        // shows "--". roundToInt rounds to the nearest, so a converted 70.6 shows as 71.
        targetWeight = weightIn(PrefsHelper.getInt("weight_target", 0).toFloat(), weightUnit).roundToInt()
        (`_$_findCachedViewById`(ViewIds.tv_weight_max) as ThemeTextView).text = if (targetWeight > 0) "$targetWeight" else "--"
        // requireView() throws without a view. WeightPage only calls show() from onResume, or from
        // an event when the view exists.
        showWeights(requireView(), weights {
            // Year, month and day must all match, so only that calendar day's weights are kept.
            equalTo("year", DateUtils.getYear(date))
            equalTo("month", DateUtils.getMonth(date))
            equalTo("day", DateUtils.getDayOfMonth(date))
        })
    }

    /**
     * The theme is read again from the "THEME" pref on each call, with 2 as the default.
     */
    fun getThemeColor(): DataColorBean? = HealthDataStore.getDataColor(PrefsHelper.getInt("THEME", 2))
}
