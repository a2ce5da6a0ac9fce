package com.dradanor.orunningplus.function.quavoVel

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.agps.ViewIds
import app.quavovel.ui.QuavoVelDataView
import app.quavovel.ui.QuavoVelItemClickListener
import app.quavovel.ui.QuavoVelPresenter
import app.quavovel.ui.QuavoVelTabClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.SportBean
import com.dradanor.orunningplus.bean.SportModelItem
import com.dradanor.orunningplus.function.quavoVel.week.WeekStatisFragment
import com.dradanor.orunningplus.view.NoScrollViewPager
import com.dradanor.orunningplus.view.SelectBar
import com.dradanor.orunningplus.view.them.ToolbarTextView
import com.dradanor.reflexactive.R
import java.util.Calendar

/**
 * Sport statistics: the records of this watch and of the phone (QuavoVelPresenter) totalled by
 * week, month and year (the pager's pages, picked on the select bar) for the sport mode picked in
 * the mode dialog; a new mode is posted as SPORT_MODE_CHANGED to the pages.
 */
class QuavoVelActivity : BaseActivity(), QuavoVelDataView {

    companion object {
        /** The sport modes offered (0 = all). */
        private val MODES = intArrayOf(0, 1, 2, 3, 4, 6, 7)
    }

    /** The sport mode shown (0 = all). */
    @JvmField var selectedModelType = 0
    lateinit var modeDialog: Dialog
    /** The records the pages total. */
    @JvmField var sportBeans: List<SportBean> = emptyList()
    private val presenter = QuavoVelPresenter()

    override fun getLayoutId() = R.layout.activity_quavo_vel

    override fun onCreate(savedInstanceState: Bundle?) {
        // The pages read the records: they are loaded before the pages come.
        presenter.attachView(this)
        presenter.loadData()
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        initToolbar(getString(R.string.sport_statistics), true)
        val modes = MODES.map { SportModelItem(it, getString(if (it == 0) R.string.sport_mode_all else QuavoVelPresenter.nameRes(it))) }
        modeDialog = Dialog(this)
        modeDialog.setContentView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = object : BaseQuickAdapter<SportModelItem, BaseViewHolder>(R.layout.item_sport_mode, modes) {
                override fun convert(helper: BaseViewHolder, item: SportModelItem) {
                    helper.setText(R.id.tv_sport_model, item.modelTypeStr)
                }
            }.apply { setOnItemClickListener(QuavoVelItemClickListener(this@QuavoVelActivity)) }
        })
        val modeView = `_$_findCachedViewById`(ViewIds.tv_sport_mode) as ToolbarTextView
        // The newest record's sport is shown first.
        if (sportBeans.isNotEmpty()) selectedModelType = sportBeans.first().model
        modeView.text = if (sportBeans.isEmpty()) modes[0].modelTypeStr else getString(presenter.getSportTypeNameRes())
        modeView.setOnClickListener { modeDialog.show() }

        val periods = intArrayOf(Calendar.WEEK_OF_YEAR, Calendar.MONTH, Calendar.YEAR)
        (`_$_findCachedViewById`(ViewIds.nvp_detail) as NoScrollViewPager).adapter =
            object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount() = periods.size
                override fun getItem(position: Int) = WeekStatisFragment.of(periods[position])
            }
        (`_$_findCachedViewById`(ViewIds.select_bar) as SelectBar).apply {
            setTitles(getString(R.string.sport_statistics_week), getString(R.string.sport_statistics_month), getString(R.string.sport_statistics_year))
            setOnClickListener(QuavoVelTabClickListener(this@QuavoVelActivity))
        }
    }

    override fun initData() {}

    override fun showData(data: List<SportBean>) {
        sportBeans = data
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
