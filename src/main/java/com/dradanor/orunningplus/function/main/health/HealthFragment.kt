package com.dradanor.orunningplus.function.main.health

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.MessageEvent
import app.health.ecg.DateChangeListener
import app.health.ecg.EcgItemClickListener
import app.health.ecg.HealthCalibrationClickListener
import app.health.ecg.HealthRefreshListener
import app.health.ecg.mvp.EcgPresenterImpl
import app.health.ecg.mvp.EcgView
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.ECGBean
import com.dradanor.orunningplus.function.ecg.EcgDetailsActivity
import com.dradanor.orunningplus.view.DateView.DateSelectView
import com.dradanor.reflexactive.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

/**
 * The Health tab: the ECG records of the chosen day. Holds the day that its date-strip and
 * pull-to-refresh listeners (app.health.ecg) set before they reload it; a record opens its ECG
 * details, and the calibration entry opens the blood-pressure calibration while the watch is
 * connected.
 */
class HealthFragment : BaseFragment(), EcgView {

    companion object {
        /** Read by the listeners; carries no state. */
        @JvmField val classInit = 0
    }

    /** The day whose records are shown. */
    @JvmField var selectedDate: Date = Date()

    private val presenter = EcgPresenterImpl()
    private val adapter = EcgAdapter()

    override fun getLayoutId() = R.layout.fragment_health

    override fun initView() {
        (`_$_findCachedViewById`(R.id.dsv_day) as DateSelectView).apply {
            setDayTime(selectedDate)
            setListener(DateChangeListener(this@HealthFragment))
        }
        (`_$_findCachedViewById`(R.id.srl_ecg) as SmartRefreshLayout).setOnRefreshListener(HealthRefreshListener(this))
        `_$_findCachedViewById`(R.id.btn_calibration)!!.setOnClickListener(HealthCalibrationClickListener(this))
        adapter.setOnItemClickListener { list, view, position ->
            EcgItemClickListener.onItemClick(list, view, position)
            startTo(EcgDetailsActivity::class.java)
        }
        (`_$_findCachedViewById`(R.id.rv_ecg) as RecyclerView).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        presenter.attachView(this)
        EventBus.getDefault().register(this)
    }

    override fun initData() = lazyLoadData()

    /** Shows the records of [selectedDate]. */
    fun lazyLoadData() {
        if (view != null) presenter.loadEcgData(selectedDate)
    }

    override fun showEcgList(list: List<ECGBean>) {
        adapter.setNewData(list.toMutableList())
        `_$_findCachedViewById`(R.id.tv_ecgs)!!.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        (`_$_findCachedViewById`(R.id.srl_ecg) as SmartRefreshLayout).finishRefresh(500)
    }

    /** The sync stored new ECG records. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.messageType == "UPDATE_TYPE_ECG") lazyLoadData()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        presenter.detachView()
        super.onDestroyView()
    }
}
