/*
 * Fills one row of a sport-history list for each item, which it casts to SportBean. It writes the
 * duration, pace or speed, and date. It then recolours the text and background from a
 * DataColorBean picked by the stored "THEME" preference. It shows either a GPS trajectory or a
 * static icon, and finally sets the sport icon, label and label colour from the model code.
 * Distance and its unit come from the companion bindDistance, which reads the "CURR_UNIT"
 * preference. Speed and distance numbers go through setLocalizedFloatText, so their formatting
 * does not follow the device locale. The only state kept between rows is themeColor, which every
 * bind reloads before use.
 */
package com.dradanor.orunningplus.function.main.icMiraRio

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.gms.maps.model.LatLng
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.DataColorBean
import com.dradanor.orunningplus.bean.GpsBean
import com.dradanor.orunningplus.bean.SportBean
import com.dradanor.orunningplus.view.TraView.TrajectoryView
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.dradanor.reflexactive.R
import com.vicpin.krealmextensions.query

import app.util.DateUtils
import g.m.f.c0.i0
import app.constants.SportModelConstants
import app.device.HealthDataStore
import app.util.DistanceFormatUtils as PaceUtils
import app.util.PrefsHelper
import app.util.AppLogger

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Locale

/**
 * Items are passed as Any but must be SportBean or null. Any other type makes the cast in convert
 * throw ClassCastException, while a null item leaves the holder untouched.
 */
class icSportAdapter(layoutResId: Int, data: List<Any>) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {

    /**
     * Public and mutable, but convert overwrites it from the stored theme before reading it. A
     * value set from outside survives only until the next row is bound.
     */
    var themeColor: DataColorBean? = null

    /**
     * Steps run in this order: text fields, view lookups, GPS load, theme colours,
     * trajectory-or-icon, then the per-model branch. Every view is set again on each call because
     * the holder may be reused from another row.
     */
    override fun convert(helper: BaseViewHolder?, item: Any?) {

        val bean = item as SportBean?
        if (bean == null) return
        // sportTime is truncated to Int before formatting, so any fractional part is dropped.
        helper?.setText(R.id.tv_sport_time, DateUtils.formatSecondsToTime(bean.sportTime.toInt()))
        // Models in SportModelConstants.modelList show pace text from getPace. Every other model
        // shows a speed number with two decimals in the same view.
        if (SportModelConstants.modelList.contains(bean.model)) {
            // Both values must be positive before getPace is called. If either is zero or
            // negative, the fixed text 00'00" is shown and a log line is written instead.
            if (bean.distance > 0 && bean.sportTime > 0) {
                var speed = PaceUtils.getPace(bean.distance, bean.sportTime.toFloat())
                helper?.setText(R.id.tv_sport_pace, speed)
            } else {
                AppLogger.log("平均配速为空")
                helper?.setText(R.id.tv_sport_pace, "00'00\"")
            }
        } else {
            // Distance is multiplied by 1000 and passed with sportTime as Doubles. Whatever i0.y
            // returns is multiplied by 3.6, so a result of 2.5 is shown as "9.00".
            val speed0 = i0.y((bean.distance * 1000).toDouble(), bean.sportTime.toDouble())
            val speed = speed0 * 3.6
            // The private companion extension is reachable here because convert sits in the
            // enclosing class.
            helper?.setLocalizedFloatText(R.id.tv_sport_pace, speed.toFloat())
        }
        // Shows month-day and 24-hour time with no year.
        helper?.setText(R.id.tv_sport_date, DateUtils.formatDate(bean.date, "MM-dd HH:mm"))
        // Each view is fetched once here and reused by the theme block, the visibility switch and
        // bindDistance. Any lookup can be null when helper is null, which is why every later call
        // uses ?.
        val tv_type: ThemeTextView? = helper?.getView<ThemeTextView>(R.id.tv_sport_model)
        val tv_distance: TextView? = helper?.getView<ThemeTextView>(R.id.tv_sport_distance)//距离
        val tv_km: ThemeTextView? = helper?.getView<ThemeTextView>(R.id.tv_str_km)//km
        val tv_speed: ThemeTextView? = helper?.getView<ThemeTextView>(R.id.tv_sport_pace)
        val tv_time: TextView? = helper?.getView<ThemeTextView>(R.id.tv_sport_time)
        val tv_date: TextView? = helper?.getView<ThemeTextView>(R.id.tv_sport_date)
        val ll_running: LinearLayout? = helper?.getView<LinearLayout>(R.id.ll_running)
        val tv_local: TrajectoryView? = helper?.getView<TrajectoryView>(R.id.tv_location)
        val iv_sport_icon: ImageView? = helper?.getView<ImageView>(R.id.iv_sport_icon)
        // The GPS points for this sport id are loaded before theming. Their emptiness later
        // decides between the trajectory view and the static icon.
        val gpsBeans = HealthDataStore.getGpsList(bean.id)

        // The theme id comes from the "THEME" preference, with 2 as the default. It is looked up
        // afresh for every row, so a theme change shows up as soon as rows rebind.
        themeColor = HealthDataStore.getDataColor(PrefsHelper.getInt("THEME", 2))
        // The colour block runs only when navImageColor is non-null, yet that field is not applied
        // to any view here. When it is null, all six views keep whatever colours they already had.
        if (themeColor?.navImageColor != null) {
            // A null or empty color gives white. Any other value goes to Color.parseColor, which
            // throws IllegalArgumentException unless it is a form like "#RRGGBB", "#AARRGGBB" or a
            // colour name it knows.
            if (themeColor?.grayTextColor == "" || TextUtils.isEmpty(themeColor?.grayTextColor)) {
                // grayTextColor drives four views: the unit label, pace, time and date.
                // globalTextColor drives only the distance number. Each check is repeated per
                // view, so one empty grayTextColor whitens all four.
                tv_km?.setTextColor(OSportApplciation.getContext().resources.getColor(R.color.white))
            } else {
                tv_km?.setTextColor(Color.parseColor(themeColor?.grayTextColor))
            }
            if (themeColor?.globalTextColor == "" || TextUtils.isEmpty(themeColor?.globalTextColor)) {
                tv_distance?.setTextColor(OSportApplciation.getContext().resources.getColor(R.color.white))
            } else {
                tv_distance?.setTextColor(Color.parseColor(themeColor?.globalTextColor))
            }
            if (themeColor?.grayTextColor == "" || TextUtils.isEmpty(themeColor?.grayTextColor)) {
                tv_speed?.setTextColor(OSportApplciation.getContext().resources.getColor(R.color.white))
            } else {
                tv_speed?.setTextColor(Color.parseColor(themeColor?.grayTextColor))
            }
            if (themeColor?.grayTextColor == "" || TextUtils.isEmpty(themeColor?.grayTextColor)) {
                tv_time?.setTextColor(OSportApplciation.getContext().resources.getColor(R.color.white))
            } else {
                tv_time?.setTextColor(Color.parseColor(themeColor?.grayTextColor))
            }
            if (themeColor?.grayTextColor == "" || TextUtils.isEmpty(themeColor?.grayTextColor)) {
                tv_date?.setTextColor(OSportApplciation.getContext().resources.getColor(R.color.white))
            } else {
                tv_date?.setTextColor(Color.parseColor(themeColor?.grayTextColor))
            }

            // The row background also falls back to white when homeCellBackColor is empty. With
            // white text fallbacks as well, an all-empty theme gives white text on a white
            // background.
            if (themeColor?.homeCellBackColor == "" || TextUtils.isEmpty(themeColor?.homeCellBackColor)) {
                ll_running?.setBackgroundColor(OSportApplciation.getContext().resources.getColor(R.color.white))
            } else {
                ll_running?.setBackgroundColor(Color.parseColor(themeColor?.homeCellBackColor))
            }
        }

        // The icon and the trajectory are mutually exclusive. Both visibilities are set in each
        // branch so a reused holder cannot show both.
        if (gpsBeans.isEmpty()) {
            iv_sport_icon?.visibility = View.VISIBLE
            tv_local?.visibility = View.GONE
        } else {
            iv_sport_icon?.visibility = View.GONE
            tv_local?.visibility = View.VISIBLE
            // Points are converted in stored order, and the trajectory view receives them in that
            // same order.
            var list = ArrayList<LatLng>()
            gpsBeans.forEach {
                list.add(LatLng(it.latitude, it.longitude))
            }
            list?.let {
                tv_local?.setLocationList(list)
            }
        }
        // Handled codes are 1–23 and 27–31. Codes 24–26, or any other value, fall to else, which
        // only logs. For those, the type label, icon and distance are not written here, and the
        // pace view's visibility is not set by bindDistance. The branch order does not matter
        // because every constant is distinct, which is why 23 can follow 31. The icon image is set
        // even when the GPS branch has hidden it. Label colours come from fixed resources, and the
        // theme block never touches tv_type.
        when (bean.model) {
            1 -> {   //步行
                iv_sport_icon?.setImageResource(R.mipmap.sport_history_walking_big)
                tv_type?.setText(OSportApplciation.getContext().resources.getString(R.string.sport_type_walk))
                tv_type?.setTextColor(OSportApplciation.getContext().resources.getColor(R.color.colorSportWalk))
                bindDistance(tv_speed, bean, helper, tv_km)

            }
            2 -> {//跑步
                iv_sport_icon?.setImageResource(R.mipmap.sport_history_running_big)
                tv_type?.setText(OSportApplciation.getContext().resources.getString(R.string.sport_type_run))
                tv_type?.setTextColor(OSportApplciation.getContext().resources.getColor(R.color.colorSportRun))
                bindDistance(tv_speed, bean, helper, tv_km)

            }
            3 -> {//室内跑（跑步机）
                iv_sport_icon?.setImageResource(R.mipmap.sport_history_run_indoor_big)
                tv_type?.setText(OSportApplciation.getContext().resources.getString(R.string.sport_type_runindoor))
                tv_type?.setTextColor(OSportApplciation.getContext().resources.getColor(R.color.colorSportRunInDoor))
                bindDistance(tv_speed, bean, helper, tv_km)
            }
            4 -> {//徒步登山
                iv_sport_icon?.setImageResource(R.mipmap.sport_history_hiking_big)
                tv_type?.setText(OSportApplciation.getContext().resources.getString(R.string.sport_type_hiking))
                tv_type?.setTextColor(OSportApplciation.getContext().resources.getColor(R.color.colorSportHiking))
                bindDistance(tv_speed, bean, helper, tv_km)
            }
            5 -> {//越野跑
                // Code 5 reuses the running icon and the running label colour, and only the label
                // string differs.
                iv_sport_icon?.setImageResource(R.mipmap.sport_history_running_big)
                tv_type?.setText(OSportApplciation.getContext().resources.getString(R.string.sport_type_cross_run))
                tv_type?.setTextColor(OSportApplciation.getContext().resources.getColor(R.color.colorSportRun))
                bindDistance(tv_speed, bean, helper, tv_km)
            }
            6 -> {//骑行
                iv_sport_icon?.setImageResource(R.mipmap.sport_history_cycling_big)
                tv_type?.setText(OSportApplciation.getContext().resources.getString(R.string.sport_type_cycing))
                tv_type?.setTextColor(OSportApplciation.getContext().resources.getColor(R.color.colorSportCyc))
                // Realm is queried for GpsBean rows whose "id" equals the sport id. Both outcomes
                // make the same bindDistance call, so the result does not change what is shown.
                var gpsBeans = GpsBean().query { equalTo("id", bean.id) }.isEmpty()
                if (gpsBeans) {
                    bindDistance(tv_speed, bean, helper, tv_km)
                } else {
                    bindDistance(tv_speed, bean, helper, tv_km)
                }
            }
            7 -> {//游泳
                iv_sport_icon?.setImageResource(R.mipmap.sport_history_swimming_big)
                tv_type?.setText(OSportApplciation.getContext().resources.getString(R.string.sport_type_swim))
                tv_type?.setTextColor(OSportApplciation.getContext().resources.getColor(R.color.colorSportSwim))
                bindDistance(tv_speed, bean, helper, tv_km)
            }
            8 -> {//羽毛球
                iv_sport_icon?.setImageResource(R.mipmap.sport_history_badminton)
                tv_type?.setText(OSportApplciation.getContext().resources.getString(R.string.sport_type_badminton))
                tv_type?.setTextColor(OSportApplciation.getContext().resources.getColor(R.color.colorSportWalk))
                bindDistance(tv_speed, bean, helper, tv_km)
            }
            9 -> {//棒球
                iv_sport_icon?.setImageResource(R.mipmap.sport_history_baseball)
                tv_type?.setText(OSportApplciation.getContext().resources.getString(R.string.sport_type_baseball))
                tv_type?.setTextColor(OSportApplciation.getContext().resources.getColor(R.color.colorSportHiking))
                bindDistance(tv_speed, bean, helper, tv_km)
            }
            10 -> {//篮球
                iv_sport_icon?.setImageResource(R.mipmap.sport_history_basketball)
                tv_type?.setText(OSportApplciation.getContext().resources.getString(R.string.sport_type_basketball))
                tv_type?.setTextColor(OSportApplciation.getContext().resources.getColor(R.color.colorSportRunInDoor))
                bindDistance(tv_speed, bean, helper, tv_km)
            }
            11 -> {//足球
                iv_sport_icon?.setImageResource(R.mipmap.sport_history_football)
                tv_type?.setText(OSportApplciation.getContext().resources.getString(R.string.sport_type_football))
                tv_type?.setTextColor(OSportApplciation.getContext().resources.getColor(R.color.colorSportHiking))
                bindDistance(tv_speed, bean, helper, tv_km)
            }
            12 -> {//跳绳
                iv_sport_icon?.setImageResource(R.mipmap.sport_history_skipping)
                tv_type?.setText(OSportApplciation.getContext().resources.getString(R.string.sport_type_skipping))
                tv_type?.setTextColor(OSportApplciation.getContext().resources.getColor(R.color.colorSportWalk))
                bindDistance(tv_speed, bean, helper, tv_km)
            }
            13 -> {//乒乓球
                iv_sport_icon?.setImageResource(R.mipmap.sport_history_tabletennis)
                tv_type?.setText(OSportApplciation.getContext().resources.getString(R.string.sport_type_tabletennis))
                tv_type?.setTextColor(OSportApplciation.getContext().resources.getColor(R.color.colorSportSwim))
                bindDistance(tv_speed, bean, helper, tv_km)
            }
            14 -> {//排球
                iv_sport_icon?.setImageResource(R.mipmap.sport_history_volleyball)
                tv_type?.setText(OSportApplciation.getContext().resources.getString(R.string.sport_type_volleyball))
                tv_type?.setTextColor(OSportApplciation.getContext().resources.getColor(R.color.colorSportWalk))
                bindDistance(tv_speed, bean, helper, tv_km)
            }
            15 -> {//瑜珈
                iv_sport_icon?.setImageResource(R.mipmap.sport_history_yoga)
                tv_type?.setText(OSportApplciation.getContext().resources.getString(R.string.sport_type_yoga))
                tv_type?.setTextColor(OSportApplciation.getContext().resources.getColor(R.color.colorSportSwim))
                bindDistance(tv_speed, bean, helper, tv_km)
            }
            16 -> {//网球
                iv_sport_icon?.setImageResource(R.mipmap.sport_history_tennis)
                tv_type?.setText(OSportApplciation.getContext().resources.getString(R.string.sport_type_tennis))
                tv_type?.setTextColor(OSportApplciation.getContext().resources.getColor(R.color.colorSportRunInDoor))
                bindDistance(tv_speed, bean, helper, tv_km)
            }
            17 -> {//划船
                iv_sport_icon?.setImageResource(R.mipmap.sport_history_rower)
                tv_type?.setText(OSportApplciation.getContext().resources.getString(R.string.sport_type_rower))
                tv_type?.setTextColor(OSportApplciation.getContext().resources.getColor(R.color.colorSportRunInDoor))
                bindDistance(tv_speed, bean, helper, tv_km)
            }
            18 -> {//椭圆机
                iv_sport_icon?.setImageResource(R.mipmap.sport_history_elliptical)
                tv_type?.setText(OSportApplciation.getContext().resources.getString(R.string.sport_type_elliptical))
                tv_type?.setTextColor(OSportApplciation.getContext().resources.getColor(R.color.colorSportRunInDoor))
                bindDistance(tv_speed, bean, helper, tv_km)
            }
            19 -> {//踏步机
                iv_sport_icon?.setImageResource(R.mipmap.sport_history_stair_climber)
                tv_type?.setText(OSportApplciation.getContext().resources.getString(R.string.sport_type_stairClimber))
                tv_type?.setTextColor(OSportApplciation.getContext().resources.getColor(R.color.colorSportRunInDoor))
                bindDistance(tv_speed, bean, helper, tv_km)
            }
            20 -> {//综合训练
                iv_sport_icon?.setImageResource(R.mipmap.sport_history_workout)
                tv_type?.setText(OSportApplciation.getContext().resources.getString(R.string.sport_type_workout))
                tv_type?.setTextColor(OSportApplciation.getContext().resources.getColor(R.color.colorSportRunInDoor))
                bindDistance(tv_speed, bean, helper, tv_km)
            }
            21 -> {//高尔夫
                iv_sport_icon?.setImageResource(R.mipmap.sport_history_golf)
                tv_type?.setText(OSportApplciation.getContext().resources.getString(R.string.sport_type_golf))
                tv_type?.setTextColor(OSportApplciation.getContext().resources.getColor(R.color.colorSportRunInDoor))
                bindDistance(tv_speed, bean, helper, tv_km)

            }
            22 -> {//健身房
                iv_sport_icon?.setImageResource(R.mipmap.sport_history_gym)
                tv_type?.setText(OSportApplciation.getContext().resources.getString(R.string.sport_type_gym))
                tv_type?.setTextColor(OSportApplciation.getContext().resources.getColor(R.color.colorSportRunInDoor))
                bindDistance(tv_speed, bean, helper, tv_km)
            }
            27 -> {//动感单车
                iv_sport_icon?.setImageResource(R.mipmap.sport_history_spinning)
                tv_type?.setText(OSportApplciation.getContext().resources.getString(R.string.sport_type_spinning))
                tv_type?.setTextColor(OSportApplciation.getContext().resources.getColor(R.color.colorSportSwim))
                bindDistance(tv_speed, bean, helper, tv_km)
            }
            28 -> {//普拉提
                iv_sport_icon?.setImageResource(R.mipmap.sport_history_pilates)
                tv_type?.setText(OSportApplciation.getContext().resources.getString(R.string.sport_type_pilates))
                tv_type?.setTextColor(OSportApplciation.getContext().resources.getColor(R.color.colorSportSwim))
                bindDistance(tv_speed, bean, helper, tv_km)
            }
            29 -> {//有氧运动
                iv_sport_icon?.setImageResource(R.mipmap.sport_history_aerobic_exercises)
                tv_type?.setText(OSportApplciation.getContext().resources.getString(R.string.sport_type_aerobic_exercises))
                tv_type?.setTextColor(OSportApplciation.getContext().resources.getColor(R.color.colorSportHiking))
                bindDistance(tv_speed, bean, helper, tv_km)
            }
            30 -> {//拳击
                iv_sport_icon?.setImageResource(R.mipmap.sport_history_boxing)
                tv_type?.setText(OSportApplciation.getContext().resources.getString(R.string.sport_type_boxing))
                tv_type?.setTextColor(OSportApplciation.getContext().resources.getColor(R.color.colorSportRunInDoor))
                bindDistance(tv_speed, bean, helper, tv_km)
            }
            // Code 31 uses the same icon and label string as code 12 but a different label colour.
            31 -> {//跳绳
                iv_sport_icon?.setImageResource(R.mipmap.sport_history_skipping)
                tv_type?.setText(OSportApplciation.getContext().resources.getString(R.string.sport_type_skipping))
                tv_type?.setTextColor(OSportApplciation.getContext().resources.getColor(R.color.colorSportRunInDoor))
                bindDistance(tv_speed, bean, helper, tv_km)
            }
            // Code 23 reuses the running label colour with its own cricket icon and label.
            23 -> {//板球
                iv_sport_icon?.setImageResource(R.mipmap.sport_history_cricket)
                tv_type?.setText(OSportApplciation.getContext().resources.getString(R.string.sport_type_cricket))
                tv_type?.setTextColor(OSportApplciation.getContext().resources.getColor(R.color.colorSportRun))
                bindDistance(tv_speed, bean, helper, tv_km)
            }
            else -> {
                AppLogger.log("未知运动  " + bean.model)
            }
        }
    }
    companion object {
        /**
         * Called at the end of every handled model branch. It makes the pace view visible, then
         * writes the distance number and the unit label. bean.distance is treated as kilometres,
         * consistent with the ×1000 used for speed in convert. Nothing is returned, and every view
         * argument may be null, in which case that step is skipped.
         */
        fun bindDistance(tv_speed: ThemeTextView?, bean: SportBean, holder: BaseViewHolder?, tv_km: ThemeTextView?) {

            tv_speed?.visibility = View.VISIBLE
            var distans = bean.distance
            var unit = OSportApplciation.getContext().resources.getString(R.string.kmdistanceunit)
            // unit setting 1 means miles
            if (PrefsHelper.getInt("CURR_UNIT", 0) == 1) {
                // Converts kilometres to miles. For example, 5.0 km × 0.62137121 = 3.1068561,
                // which is shown as "3.11" with the mile unit string. Only a stored value of
                // exactly 1 switches units. The default of 0, or any other value, stays in
                // kilometres.
                distans *= 0.62137121f
                unit = OSportApplciation.getContext().resources.getString(R.string.imdistanceunit)
            }
            // The number and its unit are written to separate views, so the unit string never
            // appears inside the formatted number.
            holder?.setLocalizedFloatText(R.id.tv_sport_distance, distans)
            tv_km?.setText(unit)
        }

        // Shows the number with two decimals, always using '.' as the separator
        private fun BaseViewHolder.setLocalizedFloatText(viewId: Int, number: Float) {
            // The pattern "0.00" always gives at least one integer digit and exactly two decimals,
            // with no grouping separator. So 0.5 shows as "0.50" and 1234.5 as "1234.50". Extra
            // digits are rounded with DecimalFormat's default half-even mode.
            val df = DecimalFormat("0.00")
            // A new DecimalFormat and symbol set are built on every call. Nothing is cached, so
            // there is no shared formatter state between rows.
            val symbols = DecimalFormatSymbols(Locale.US)
            symbols.decimalSeparator = '.'
            df.decimalFormatSymbols = symbols
            setText(viewId, df.format(number))
        }
    }
}
