package com.dradanor.orunningplus.function.main.startSport

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.agps.ViewIds
import app.sport.action.ManagerAddClickListener
import app.sport.action.ManagerRemoveClickListener
import app.sport.action.ManagerSportCloseClickListener
import app.sport.action.ManagerSportSaveClickListener
import app.util.PrefsHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R
import kotlin.math.abs

/**
 * Which sports the Sport tab lists: the chosen ones on top (a tap takes one off, never the last),
 * the others below, kept negated (a tap puts one back). Save stores them in pref `SPORT_MODEL` and
 * answers its opener; close leaves without a result.
 */
class ManagerSportActivity : BaseActivity() {

    @JvmField val selectedSports: MutableList<Int> = ArrayList()
    @JvmField val optionSports: MutableList<Int> = ArrayList()
    /** What save stores: the chosen sports. */
    @JvmField val sportModels: Collection<Int> = selectedSports
    @JvmField var selectedAdapter: BaseQuickAdapter<Int, BaseViewHolder>? = null
    @JvmField var optionAdapter: BaseQuickAdapter<Int, BaseViewHolder>? = null

    override fun getLayoutId() = R.layout.activity_manager_sport

    override fun initView() {
        selectedSports.addAll(savedSports())
        GPS_SPORTS.filter { it !in selectedSports }.forEach { optionSports.add(-it) }
        selectedAdapter = list(ViewIds.rv_enable_motion, selectedSports).apply { setOnItemClickListener(ManagerAddClickListener(this@ManagerSportActivity)) }
        optionAdapter = list(ViewIds.rv_option_motion, optionSports).apply { setOnItemClickListener(ManagerRemoveClickListener(this@ManagerSportActivity)) }
        findViewById<android.view.View>(ViewIds.toolbar_save).setOnClickListener(ManagerSportSaveClickListener(this))
        findViewById<android.view.View>(ViewIds.iv_back).setOnClickListener(ManagerSportCloseClickListener(this))
    }

    override fun initData() {}

    private fun list(id: Int, sports: MutableList<Int>) =
        object : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_manager_sport, sports) {
            override fun convert(helper: BaseViewHolder, item: Int) {
                helper.setText(R.id.tv_sport_model, (if (item < 0) "+  " else "−  ") + getString(sportNameRes(abs(item))))
            }
        }.also {
            findViewById<RecyclerView>(id).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = it
            }
        }

    companion object {
        /** The sports the GPS screen records: run, walk, cycling, hiking. */
        private val GPS_SPORTS = listOf(2, 1, 6, 4)

        /** The sports chosen last (pref `SPORT_MODEL`, "2:1:6"), in their order. */
        @JvmStatic
        fun savedSports(): List<Int> =
            PrefsHelper.getString("SPORT_MODEL", "2:1:6").split(":").mapNotNull { it.toIntOrNull() }

        @JvmStatic
        fun sportNameRes(type: Int): Int = when (type) {
            100 -> R.string.sport_type_plan
            2 -> R.string.sport_type_run
            4 -> R.string.sport_type_hiking
            6 -> R.string.sport_type_cycing
            else -> R.string.sport_type_walk
        }
    }
}
