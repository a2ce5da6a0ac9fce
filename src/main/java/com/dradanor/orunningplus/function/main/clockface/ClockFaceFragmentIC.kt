package com.dradanor.orunningplus.function.main.clockface

import android.content.Intent
import app.clockdial.sync.DialSelectPresenter
import app.clockdial.sync.DialSelectPresenterImpl
import app.clockdial.sync.DialSelectView
import app.clockdial.sync.ItemDialSelect
import app.clockface.actions.ClockFaceRefreshListener2
import app.clockface.actions.DialItemClickListener
import app.clockface.actions.DialItemEditListener
import app.device.DeviceRepository
import app.device.HealthDataStore
import app.event.MessageEvent
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.DeviceInfo
import com.dradanor.orunningplus.bean.LocalDialBean
import com.dradanor.orunningplus.bean.PrefabDialBean
import com.dradanor.orunningplus.function.dialNewDesign.CustomDialActivity
import com.dradanor.orunningplus.function.dialSelect.DialFacesAdapter
import com.dradanor.orunningplus.function.dialSelect.DialSelectActivity
import com.dradanor.orunningplus.function.dialSelect.DialSelectAdapter
import com.dradanor.reflexactive.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The Dials tab of a watch that keeps its own list of dials (it reports them: dial version 1): the
 * watch's prefab and custom dials, switched by a tap, a custom one edited by "Edit", with the
 * server's prefab previews and faces for its platform; pulling down fetches the server's lists.
 */
class ClockFaceFragmentIC : BaseFragment(), DialSelectView {

    companion object {
        /** Log tag number the dial listeners read. */
        @JvmField val TAG = 0
    }

    /** The watch reported its screen, so its custom dials can be designed. */
    @JvmField var isEditable = false
    @JvmField val deviceInfo: DeviceInfo = DeviceRepository.getInstance().deviceInfo

    private lateinit var presenter: DialSelectPresenter
    private val rows = ArrayList<ItemDialSelect>()
    private val adapter = DialSelectAdapter()
    private val serverFaces = DialFacesAdapter()
    private val prefabFaces = DialFacesAdapter()

    override fun getLayoutId() = R.layout.fragment_clock_face_ic

    override fun initView() {
        DialSelectPresenterImpl(this)
        // The listener moves the rows' marks; the list then shows them.
        val switch = DialItemClickListener(rows, this)
        adapter.setOnItemClickListener { list, row, i -> switch.onItemClick(list, row, i); adapter.notifyDataSetChanged() }
        adapter.setOnItemChildClickListener(DialItemEditListener(rows, this))
        DialSelectActivity.bindDialLists(requireView(), adapter, prefabFaces, serverFaces)
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_dial).setOnRefreshListener(ClockFaceRefreshListener2(this))
    }

    override fun initData() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        loadRows()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    private fun loadRows() {
        isEditable = HealthDataStore.getZdDialInfo().dialWidth > 0
        rows.clear()
        rows.addAll(presenter.getDialItems())
        DialSelectAdapter.markSelected(rows, HealthDataStore.getZdDialInfo().dialId)
        adapter.setNewData(rows)
    }

    override fun setPresenter(presenter: DialSelectPresenter) {
        this.presenter = presenter
    }

    fun getPresenter() = presenter

    override fun setPrefabDialList(list: List<PrefabDialBean>?) {
        DialSelectActivity.showPrefabPreviews(rows, list, adapter, prefabFaces)
    }

    override fun setMassiveDialList(list: List<LocalDialBean>?) {
        serverFaces.setNewData(ArrayList<Any>(list ?: emptyList()))
    }

    /** The editor for this custom dial. */
    fun openDialEditor(dialId: Long) {
        startActivity(Intent(requireContext(), CustomDialActivity::class.java).putExtra("dial_design_dial_id", dialId))
    }

    /** The watch reported its dials again: the rows follow it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.messageType == "dial_main_fragment_refresh" && view != null) loadRows()
    }
}
