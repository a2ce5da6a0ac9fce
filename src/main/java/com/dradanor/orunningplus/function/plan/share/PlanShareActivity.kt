/*
 * Fills the poster's text and runs the two picker rows for background and text colour. initView
 * gives each row its list of ItemSelectBean and its adapter, and marks the starting choice from
 * selectedBgIndex or selectedColorIndex; the listeners receive those lists, the adapters and this
 * activity. initData adds up the distance, calories and time of the SportBean records returned by
 * a DateRangeQuery. A photo picked from the gallery comes back through onActivityResult and
 * replaces the background image.
 */
package com.dradanor.orunningplus.function.plan.share

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.agps.ViewIds
import app.training.query.DateRangeQuery
import app.training.query.ShareBgSelectListener
import app.training.query.ShareColorSelectListener
import app.training.query.ShareScreenshotClickListener
import app.util.DistanceFormatUtils
import app.util.PrefsHelper
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.ItemSelectBean
import com.dradanor.orunningplus.bean.SportBean
import com.dradanor.orunningplus.function.plan.detail.PlanDetailActivity
import com.dradanor.reflexactive.R
import com.luck.picture.lib.PictureSelector
import com.vicpin.krealmextensions.Query
import com.vicpin.krealmextensions.query
import kotlin.jvm.internal.Ref
import java.util.Calendar
import java.util.Date

/**
 * Shares the running plan as a poster: the plan's days and what was run since it started
 * (DateRangeQuery), on a background picked from the list or from the gallery, in white or black
 * text; Share sends the poster's picture to the share chooser.
 */
class PlanShareActivity : BaseActivity() {

    companion object {
        /** Read by the listeners; carries no state. */
        @JvmField val defaultCode = 0
    }

    /**
     * Index 0 of the background list is the gallery entry, so 1 starts on the first built-in
     * background.
     */
    @JvmField var selectedBgIndex = 1
    /**
     * Index 0 of colorList is white.
     */
    @JvmField var selectedColorIndex = 0

    override fun getLayoutId() = R.layout.activity_plan_share

    override fun initView() {
        val bigBgIdList = listOf(R.mipmap.plan_share_bg_1, R.mipmap.plan_share_bg_2)
        // The gallery icon is put first, so bgIdList index i above 0 matches bigBgIdList[i - 1].
        val bgIdList = (listOf(android.R.drawable.ic_menu_gallery) + bigBgIdList).map { ItemSelectBean(it) }
        bgIdList[selectedBgIndex].selected = true
        val bgAdapter = PlanShareBgAdapter(bgIdList)
        // The listener also gets bigBgIdList, which has no gallery entry, so its indices are one
        // lower than bgIdList's.
        bgAdapter.setOnItemClickListener(ShareBgSelectListener(bgIdList, this, bgAdapter, bigBgIdList))
        row(ViewIds.rv_share_bg_select, bgAdapter)
        val colorList = listOf(android.R.color.white, android.R.color.black).map { ItemSelectBean(it) }
        colorList[selectedColorIndex].selected = true
        val colorAdapter = ShareDataColorAdapter(colorList)
        colorAdapter.setOnItemClickListener(ShareColorSelectListener(colorList, this, colorAdapter))
        row(ViewIds.rv_data_color_select, colorAdapter)
        findViewById<View>(ViewIds.iv_share).setOnClickListener(ShareScreenshotClickListener(Ref.BooleanRef(), this))
        findViewById<View>(ViewIds.toolbar_back).setOnClickListener { finish() }
    }

    /**
     * Both picker rows scroll horizontally and do not reverse.
     */
    private fun row(id: Int, adapter: RecyclerView.Adapter<*>) = findViewById<RecyclerView>(id).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        this.adapter = adapter
    }

    /** The poster's text: the plan, its days, and the runs from the plan's start to a week from now. */
    @Suppress("UNCHECKED_CAST")
    override fun initData() {
        text(ViewIds.user_name_tv, getString(R.string.main_plan_title))
        text(ViewIds.tv_plan_content, getString(R.string.plan_beginner_content1))
        text(ViewIds.tv_plan_share_date, PlanDetailActivity.trainingDays(this))
        // One week after the current moment in the default calendar; it is the date passed to
        // DateRangeQuery.
        val nextWeek = Ref.ObjectRef<Date>().apply { element = Calendar.getInstance().apply { add(Calendar.DATE, 7) }.time }
        // When no training start time is stored (0), nothing is queried and all three totals show
        // zero.
        val runs = if (PrefsHelper.getLong("training_start_time", 0L) == 0L) emptyList()
            else SportBean().query(DateRangeQuery(nextWeek) as Query<SportBean>)
        // Distances are summed as Double, then narrowed to Float for the formatter. For example,
        // runs of 2.5 and 3.0 pass 5.5.
        text(ViewIds.distance_num_tv, DistanceFormatUtils.formatDistanceKm(runs.sumOf { it.distance.toDouble() }.toFloat()) + " " + DistanceFormatUtils.getDistanceUnit())
        // The calorie sum is truncated by toInt. For example, 120.7 and 80.6 sum to 201.3 and show
        // "201".
        text(ViewIds.calorie_num_tv, runs.sumOf { it.calories.toDouble() }.toInt().toString())
        // The summed sportTime is divided by 60 and shown with the short minute unit.
        text(ViewIds.total_time_num_tv, (runs.sumOf { it.sportTime } / 60).toString() + " " + getString(R.string.minuteshort))
    }

    private fun text(id: Int, value: String) {
        findViewById<TextView>(id).text = value
    }

    /** A photo picked as the background (ShareBgSelectListener's request 188). */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 188 with RESULT_OK is handled; cancelled or other results are ignored.
        if (requestCode != 188 || resultCode != RESULT_OK) return
        // Only the first picked item is used; an empty result changes nothing.
        val media = PictureSelector.obtainMultipleResult(data).firstOrNull() ?: return
        // The cut path is used when present; otherwise the item's path is used.
        findViewById<ImageView>(ViewIds.share_bg_iv).setImageURI(Uri.parse(media.cutPath ?: media.path))
    }
}
