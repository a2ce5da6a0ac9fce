/*
 * View contract for the Today screen. It receives the item list, per-item visibility and one show
 * call per metric; most metric calls pair a nullable bean with extra numbers.
 */
package app.zennovia.cycle

import app.mvp.MvpView
import com.dradanor.orunningplus.bean.BOBean
import com.dradanor.orunningplus.bean.BPBean
import com.dradanor.orunningplus.bean.ECGBean
import com.dradanor.orunningplus.bean.FreshPressureBean
import com.dradanor.orunningplus.bean.HeartRateBean
import com.dradanor.orunningplus.bean.SportBean
import com.dradanor.orunningplus.bean.StepBean
import com.dradanor.orunningplus.bean.TempBean
import com.dradanor.orunningplus.bean.WeightBean

interface DataView : MvpView {
    fun showTodayItems(todayData: List<TodayData>?)
    fun showTodayDataList(tempDataList: List<Any>?)
    /**
     * itemType uses the same view-type numbers that TodayData rows carry.
     */
    fun setItemVisible(itemType: Int, shouldVisible: Boolean)
    fun showStepData(data: StepBean?)
    /**
     * The bean is nullable, so an implementation must handle a day with no record while still
     * receiving both numbers.
     */
    fun showHeartRateData(heartRateBean: HeartRateBean?, currentHr: Int, nextHr: Int)
    fun showWeightData(weightBean: WeightBean?, weight: Float)
    fun showBO(boBean: BOBean?, currentBo: Int, nextBo: Int)
    /**
     * Parameter names read currentBo and nextBo, but here they travel with a BPBean.
     */
    fun showBpData(bp: BPBean?, currentBo: Int, nextBo: Int)
    fun showTempData(data: TempBean?, currentTemp: Float, nextTemp: Float)
    fun showEcgData(data: ECGBean?)
    /**
     * Unlike showSleepTime, all three values here are nullable.
     */
    fun showSleepData(data: Int?, softSleep: Int?, deepSleep: Int?)
    fun showFreshPressureData(data: FreshPressureBean?, pressure:Int)
    fun showSportData(it: SportBean?)
    /** The day's sleep in minutes: total, deep and light. */
    fun showSleepTime(totalSleep: Int, deepSleep: Int, lightSleep: Int)
    /** The women's-health card: [1 if a period record exists for the day else 0, day of the period (0 = none), the day]. */
    fun showMenstruationData(menstruationList: List<Any>)
}
