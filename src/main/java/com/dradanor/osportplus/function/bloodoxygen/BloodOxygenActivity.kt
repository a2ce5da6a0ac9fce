/*
 * Shows one day of blood-oxygen readings as a bar chart, with the day's highest and lowest values
 * beside it. initData creates the presenter, attaches this activity as its view and asks it to
 * load selectedDate. The date selector asks for the same load again whenever the user picks
 * another day. Results come back through showMinMax and showRecords, which fill the text views and
 * the chart that initView set up and coloured from themeColor. onDestroy detaches the presenter,
 * but only if it was created.
 */
package com.dradanor.osportplus.function.bloodoxygen

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import app.helpers.AppHelpers
import app.chart.axis.PercentAxisFormatter
import app.miraRio.TimeAxisFormatter
import app.agps.ViewIds
import app.ui.bloodoxygen.BloodOxygenPresenter
import app.ui.bloodoxygen.BloodOxygenPresenterImpl
import app.ui.bloodoxygen.BloodOxygenView
import app.util.AppCustomConfig
import app.util.AppHelper
import app.util.AppLogger
import app.util.DateUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.DataColorBean
import com.dradanor.orunningplus.bean.BOBean
import com.dradanor.orunningplus.view.DateView.DateSelectView
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.dradanor.reflexactive.R
import de.hdodenhof.circleimageview.CircleImageView
import android.widget.ImageView
import android.widget.TextView
import java.util.Date

class BloodOxygenActivity : BaseActivity(), BloodOxygenView {

    /**
     * Assigned only in initData. onDestroy checks isInitialized so that it never reads it before
     * that.
     */
    lateinit var mPresenter: BloodOxygenPresenter

    /**
     * The day being shown. initView replaces it with the intent extra, and the date selector
     * replaces it on each change.
     */
    var selectedDate: Date = Date()

    /** The colour theme applied to the screen and its background colours; null for the default look. */
    var themeColor: DataColorBean? = null
    /**
     * Background colours as colour strings. Exactly two entries give a left-to-right gradient; any
     * other size gives a solid colour from the first entry.
     */
    var backGroundColorLists: List<String>? = null

    /**
     * Each accessor calls findViewById again on every read; none of the views is cached.
     */
    private val dsv_day get() = findViewById<View>(R.id.dsv_day)
    private val chart_data_details get() = findViewById<View>(R.id.chart_data_details)
    private val toolbar_title get() = findViewById<TextView>(R.id.tv_title)
    private val toolbar get() = findViewById<View>(R.id.toolbar)
    private val iv_back get() = findViewById<ImageView>(R.id.iv_back)
    private val ll_blood_bak get() = findViewById<View>(R.id.ll_blood_bak)
    private val str_highest get() = findViewById<TextView>(R.id.str_highest)
    private val str_lowest get() = findViewById<TextView>(R.id.str_lowest)
    private val tv_bo_max get() = findViewById<TextView>(R.id.tv_bo_max)
    private val tv_bo_min get() = findViewById<TextView>(R.id.tv_bo_min)
    private val ttv_bo_max get() = findViewById<ThemeTextView>(R.id.ttv_bo_max)
    private val ttv_bo_min get() = findViewById<ThemeTextView>(R.id.ttv_bo_min)

    override fun getLayoutId() = R.layout.activity_blood_oxygen

    override fun initData() {
        mPresenter = BloodOxygenPresenterImpl()
        mPresenter.attachView(this)
        mPresenter.loadBloodOxygen(selectedDate)
    }

    override fun initView() {
        // The "TodayDate" extra is a time in milliseconds. If it is missing, the current time is
        // used.
        selectedDate = Date(intent.getLongExtra("TodayDate", Date().time))
        (dsv_day as DateSelectView).setDayTime(selectedDate)
        val string = getString(R.string.str_main_sp02)
        initToolbar(string, true)
        (dsv_day as DateSelectView).setListener(object : DateSelectView.onDateChageListener {
            override fun OnChage(date: Date) {
                // Store the new day before reloading, so later loads and the shown state use the
                // same date.
                selectedDate = date
                mPresenter.loadBloodOxygen(selectedDate)
            }
        })

        //初始化柱状图
        (chart_data_details as BarChart?)?.apply {
            setDrawBarShadow(false)
            setDrawValueAboveBar(true)
            description.isEnabled = false

            AppHelpers.configureXAxis(this, 24, false, false, "it.xAxis").apply {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                granularity = 1f
                // A minimum of -0.5 leaves room for the bar at slot 0 (midnight), which would
                // otherwise be cut in half.
                axisMinimum = -0.5f
                // 144 ten-minute slots make up 24 hours; showRecords puts every reading into one
                // of them.
                axisMaximum = 144f

                //X轴标签的个数
                labelCount = 5
                valueFormatter = TimeAxisFormatter()
                //设置字体的颜色
                if (themeColor?.globalTextColor != null) {
                    val lineColor: String? = themeColor?.globalTextColor
                    // An empty string gives white. Any other string is parsed as a colour. The
                    // same choice repeats for each themed colour below.
                    textColor = if (lineColor == "" && TextUtils.isEmpty(lineColor)) getColor(com.just.agentweb.R.color.white) else Color.parseColor(lineColor)
                    val gridLineColor: String? = themeColor?.globalTextColor
                    gridColor = if (gridLineColor == "" && TextUtils.isEmpty(gridLineColor)) getColor(com.just.agentweb.R.color.white) else Color.parseColor(gridLineColor)
                }
            }

            AppHelpers.configureLeftAxis(this, "barChart.axisLeft", 10).apply {
                setDrawAxisLine(false)
                zeroLineWidth = 10f
                // Bars hang down from zero. Their length is how far the reading falls short of
                // 100%.
                axisMaximum = 0f
                // -30 is the lowest value on the axis. A reading under 70% gives a value below
                // -30, outside this fixed range.
                axisMinimum = -30f
                //Y轴数据的个数
                labelCount = 5
                setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                valueFormatter = PercentAxisFormatter()

                //装饰线
                enableGridDashedLine(5f, 5f, 0f)

                //设置字体的颜色
                if (themeColor?.globalTextColor != null) {
                    val lineChartTextColor: String? = themeColor?.globalTextColor
                    textColor = if (lineChartTextColor == "" && TextUtils.isEmpty(lineChartTextColor)) getColor(com.just.agentweb.R.color.white) else Color.parseColor(lineChartTextColor)
                    val gridLineColor: String? = themeColor?.globalTextColor
                    gridColor = if (gridLineColor == "" && TextUtils.isEmpty(gridLineColor)) getColor(com.just.agentweb.R.color.white) else Color.parseColor(gridLineColor)
                    val axisColor: String? = themeColor?.globalTextColor
                    axisLineColor = if (axisColor == "" && TextUtils.isEmpty(axisColor)) getColor(com.just.agentweb.R.color.white) else Color.parseColor(axisColor)
                }
            }

            axisRight.isEnabled = false
            //不显示图例
            legend.isEnabled = false
        }

        //修改标题栏背景和文字颜色
        if (themeColor?.navBackColor != null) {
            val customThemeColorEnabled = AppCustomConfig.instance.getIsCustomThemeColor()
            // The title and toolbar are recoloured unless the theme is named "white" and custom
            // theme colours are switched on at the same time.
            if (themeColor?.themeName != "white" || !customThemeColorEnabled) {
                val viewColor: String? = themeColor?.navTextColor
                toolbar_title.setTextColor(if (viewColor == "" && TextUtils.isEmpty(viewColor)) getColor(com.just.agentweb.R.color.white) else Color.parseColor(viewColor))
                val backColor: String? = themeColor?.navBackColor
                toolbar.setBackgroundColor(if (backColor == "" && TextUtils.isEmpty(backColor)) getColor(com.just.agentweb.R.color.white) else Color.parseColor(backColor))
            }

            (dsv_day as DateSelectView).findViewById<ThemeTextView>(ViewIds.tv_date_switch_today).setTextColor(AppHelper.parseColorOrDefault(themeColor?.navTextColor))
            (dsv_day as DateSelectView).findViewById<ThemeTextView>(ViewIds.tv_date_switch_time).setTextColor(AppHelper.parseColorOrDefault(themeColor?.navTextColor))
            // Labels and min/max captions take the grey text colour; the two big values take the
            // global text colour.
            str_lowest.setTextColor(AppHelper.parseColorOrDefault(themeColor?.grayTextColor))
            tv_bo_max.setTextColor(AppHelper.parseColorOrDefault(themeColor?.grayTextColor))
            ttv_bo_min.setTextColor(AppHelper.parseColorOrDefault(themeColor?.globalTextColor))
            str_highest.setTextColor(AppHelper.parseColorOrDefault(themeColor?.grayTextColor))
            tv_bo_min.setTextColor(AppHelper.parseColorOrDefault(themeColor?.grayTextColor))
            ttv_bo_max.setTextColor(AppHelper.parseColorOrDefault(themeColor?.globalTextColor))


            //改血氧页面背景颜色
            if (backGroundColorLists?.size != 2) {
                ll_blood_bak.setBackgroundColor(
                        AppHelper.parseColorOrDefault(backGroundColorLists?.getOrNull(0)))
            } else {
                val colors = IntArray(2)
                colors[0] = AppHelper.parseColorOrDefault(backGroundColorLists?.get(0))
                colors[1] = AppHelper.parseColorOrDefault(backGroundColorLists?.get(1))
                // The gradient runs from the first colour on the left to the second on the right.
                val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                ll_blood_bak.background = drawable
            }
        }

        // Icon tinting needs navImageColor to be non-null and the theme name to be something other
        // than "white".
        themeColor?.navImageColor?.apply {
            if (themeColor?.themeName != "white") {
                val imageColor: String? = themeColor?.navImageColor
                iv_back.setColorFilter(if (imageColor == "" && TextUtils.isEmpty(imageColor)) getColor(com.just.agentweb.R.color.white) else Color.parseColor(imageColor))
                val previousColor: String? = themeColor?.navImageColor
                (dsv_day as DateSelectView).findViewById<CircleImageView>(ViewIds.img_date_previous).setColorFilter(if (previousColor == "" && TextUtils.isEmpty(previousColor)) getColor(com.just.agentweb.R.color.white) else Color.parseColor(previousColor))
                val nextColor: String? = themeColor?.navImageColor
                (dsv_day as DateSelectView).findViewById<CircleImageView>(ViewIds.img_date_next).setColorFilter(if (nextColor == "" && TextUtils.isEmpty(nextColor)) getColor(com.just.agentweb.R.color.white) else Color.parseColor(nextColor))
            }
        }
    }

    override fun initInfo() {

    }

    override fun onClick(v: View) {
    }

    override fun showMinMax(max: Int, min: Int) {
        // Both values are shown with a '%' character by the helper.
        AppHelpers.setIntCharText(max, '%', ttv_bo_max)
        AppHelpers.setIntCharText(min, '%', ttv_bo_min)
    }

    override fun showRecords(records: List<BOBean>) {
        val listEntry = ArrayList<BarEntry>()
        val colorList: MutableList<Int> = mutableListOf()

        for (r: BOBean in records) {

            // Logs every record on each load.
            AppLogger.log("Bo  $r")

            // 每10分钟为一格，纵轴为血氧值与100%的差值
            val minuteOfHour = DateUtils.getMinuteOfHour(r.date)
            val hourOfDay = DateUtils.getHourOfDay(r.date)
            // Minutes since midnight. For example, 13:25 gives 13*60+25 = 805, which divided by 10
            // puts the bar at slot 80.5.
            val min = hourOfDay * 60f + minuteOfHour
            // A 96% reading gives -(100-96) = -4, a bar 4 units below zero.
            val value = -(100 - r.bloodOxygen).toFloat()
            listEntry.add(BarEntry(min / 10, value))
            // Readings of 90% or more get the green colour; anything lower gets the yellow one.
            // colorList is kept in step with listEntry so that each bar gets its own colour.
            if (r.bloodOxygen >= 90) {
                colorList.add(getColor(R.color.distance_deep_green))
            } else {
                colorList.add(getColor(R.color.colorLyellow))
            }
        }

        (chart_data_details as BarChart?)?.apply {

            // When a data set already exists, its values and colours are swapped in and both the
            // data and the chart are told to refresh. The set is not rebuilt.
            if (this.data != null && this.data.dataSetCount > 0) {
                // Only the first data set is reused. This chart only ever creates one.
                val barSet: BarDataSet = data?.getDataSetByIndex(0) as BarDataSet
                barSet.values = listEntry
                barSet.colors = colorList
                // The data object recalculates from the new values, then the chart rereads it.
                // Without both calls, stale values could stay on screen.
                data?.notifyDataChanged()
                notifyDataSetChanged()
            } else {
                val barDataSet = BarDataSet(listEntry, "")
                barDataSet.colors = colorList
                val list = ArrayList<BarDataSet>()
                list.add(barDataSet)
                // Each bar is 0.5 wide, half of one ten-minute slot.
                this.data = AppHelpers.createDataSet(list, 10f).apply {
                    barWidth = 0.5f
                }
            }

            // Highlighting is switched off after both branches, so a newly created set also
            // ignores taps.
            for (set in this.data.dataSets) set.isHighlightEnabled = false
            // Animates both axes over 1000 ms each on every load, including date changes.
            animateXY(1000, 1000)
            invalidate()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // If the activity is destroyed before initData runs, reading the lateinit mPresenter would
        // throw. The check skips detachView in that case.
        if (::mPresenter.isInitialized) {
            mPresenter.detachView()
        }
    }
}
