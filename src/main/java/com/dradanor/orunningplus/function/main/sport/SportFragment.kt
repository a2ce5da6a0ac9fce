package com.dradanor.orunningplus.function.main.sport

import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.agps.ViewIds
import app.quavovel.ui.QuavoVelPresenter
import app.sport.click.DateSelectItemClickListener
import app.sport.click.PopupDismissListener
import app.sport.click.SportDateClickListener
import app.sport.click.SportModelClickListener
import app.sport.query.SportListPresenter
import app.util.DateUtils
import app.util.DistanceFormatUtils
import app.zennovia.cycle.SportPresenter
import app.zennovia.cycle.SportView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.SportBean
import com.dradanor.orunningplus.bean.SportModelItem
import com.dradanor.orunningplus.bean.SportMonthBean
import com.dradanor.reflexactive.R
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The History tab (also the Sport tab's history screen): the sport records of a month, from the
 * watch's sync and the phone's workouts, filtered by sport mode, with the month's totals. Holds the
 * month, the page and the mode that its listeners (app.sport.click) read and set, and the mode
 * picker's popup; a record opens its details.
 */
class SportFragment : BaseFragment(), SportView {

    companion object {
        /** Read by the listeners; carries no state. */
        @JvmField val TAG = 0
        /** The sport modes the picker offers (0 = all). */
        private val MODES = intArrayOf(0, 1, 2, 3, 4, 6, 7)
    }

    /** A day of the month whose records are shown. */
    @JvmField var selectedDate: Date = Date()
    /** The page of records loaded so far. */
    @JvmField var page = 0
    /** The sport mode shown (0 = all). */
    @JvmField var currentModelType = 0
    /** The sport-mode picker. */
    lateinit var modePopup: PopupWindow
    /** Reloads the records when another month is picked; set once the list is shown. */
    @JvmField var presenter: MonthLoader? = null
    private val sportPresenter = SportListPresenter()
    private val sportAdapter = object : BaseQuickAdapter<SportBean, BaseViewHolder>(R.layout.item_sport_record, ArrayList()) {
        override fun convert(helper: BaseViewHolder, item: SportBean) {
            helper.setText(R.id.tv_sport_model, QuavoVelPresenter.nameRes(item.model))
                .setText(R.id.tv_sport_date, SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(item.date))
                .setText(R.id.tv_sport_distance, DistanceFormatUtils.formatDistanceKm(item.distance) + " " + DistanceFormatUtils.getDistanceUnit())
                .setText(R.id.tv_sport_time, DateUtils.formatDurationSeconds(item.sportTime.toInt()))
        }
    }

    /** Loads a month's records of the shown mode. */
    inner class MonthLoader {
        fun loadData(date: Date, page: Int) {
            this@SportFragment.page = page
            sportPresenter.loadSportsOnDate(date, currentModelType)
        }
    }

    fun getPresenter(): MonthLoader = presenter!!

    fun getSportPresenter(): SportPresenter = sportPresenter

    override fun getLayoutId() = R.layout.fragment_sport

    override fun initView() {
        modePopup = PopupWindow(requireContext())
        modePopup.setOnDismissListener(PopupDismissListener.INSTANCE)
        val modes = MODES.map { SportModelItem(it, getString(if (it == 0) R.string.sport_mode_all else QuavoVelPresenter.nameRes(it))) }
        val modeList = RecyclerView(requireContext())
        modeList.layoutManager = LinearLayoutManager(requireContext())
        modeList.adapter = object : BaseQuickAdapter<SportModelItem, BaseViewHolder>(R.layout.item_sport_mode, modes) {
            override fun convert(helper: BaseViewHolder, item: SportModelItem) {
                helper.setText(R.id.tv_sport_model, item.modelTypeStr)
            }
        }.apply { setOnItemClickListener(SportModelClickListener(this@SportFragment)) }
        modePopup.contentView = modeList
        modePopup.width = ViewGroup.LayoutParams.WRAP_CONTENT
        modePopup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        modePopup.isFocusable = true
        val modeView = requireView().findViewById<TextView>(ViewIds.tv_sport_mode)
        modeView.text = modes[0].modelTypeStr
        modeView.setOnClickListener { modePopup.showAsDropDown(it) }

        // The last twelve months, the current one picked.
        val months = (11 downTo 0).map { back ->
            SportMonthBean(Calendar.getInstance().apply { add(Calendar.MONTH, -back) }.time, back == 0)
        }
        val dateAdapter = DateSelectAdapter(months)
        dateAdapter.setOnItemClickListener(DateSelectItemClickListener(this, months, dateAdapter, DateFormatSymbols.getInstance().months))
        (`_$_findCachedViewById`(ViewIds.dsv_month) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = dateAdapter
            scrollToPosition(months.size - 1)
        }
        (`_$_findCachedViewById`(ViewIds.rv_sport) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = sportAdapter
        }
        sportAdapter.setOnItemClickListener(SportDateClickListener(this))
    }

    override fun initData() {
        `_$_findCachedViewById`(ViewIds.tv_date_str).let { (it as TextView).text = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(selectedDate) }
        sportPresenter.attachView(this)
        presenter = MonthLoader()
    }

    override fun onResume() {
        super.onResume()
        // A record saved meanwhile (a sync, a phone workout) shows when the page comes back.
        getPresenter().loadData(selectedDate, page)
    }

    override fun onDestroyView() {
        sportPresenter.detachView()
        super.onDestroyView()
    }

    override fun showSports(sportBeans: List<SportBean>?) {
        sportAdapter.setNewData(ArrayList(sportBeans ?: emptyList()))
    }

    /** The month's totals, as SportListPresenter passes them: minutes, distance text, records, days, kcal. */
    override fun showSportInfo(unit: String, calories: String, distance: String, average: String, time: String) {
        view?.findViewById<TextView>(ViewIds.tv_sport_details_total_time)?.text = getString(R.string.sport_total_minutes, unit)
        view?.findViewById<TextView>(ViewIds.tv_sport_total_distance)?.text = calories
        view?.findViewById<TextView>(ViewIds.tv_sport_times)?.text = getString(R.string.sport_total_times, distance)
        view?.findViewById<TextView>(ViewIds.tv_sport_days)?.text = getString(R.string.sport_total_days, average)
        view?.findViewById<TextView>(ViewIds.tv_sport_kcal)?.text = getString(R.string.sport_total_kcal, time)
    }

    override fun showSportsSummary(sportBeans: List<SportBean>?) = showSports(sportBeans)
}
