package com.dradanor.orunningplus.function.dialSelect

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clockdial.sync.DialSelectItemClickListener
import app.clockdial.sync.DialSelectPresenter
import app.clockdial.sync.DialSelectPresenterImpl
import app.clockdial.sync.DialSelectRefreshListener
import app.clockdial.sync.DialSelectSwitchListener
import app.clockdial.sync.DialSelectView
import app.clockdial.sync.ItemDialSelect
import app.device.DeviceRepository
import app.device.HealthDataStore
import app.event.MessageEvent
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.DeviceInfo
import com.dradanor.orunningplus.bean.LocalDialBean
import com.dradanor.orunningplus.bean.PrefabDialBean
import com.dradanor.orunningplus.function.dialNewDesign.CustomDialActivity
import com.dradanor.reflexactive.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.vicpin.krealmextensions.queryAll
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Dial selection: the watch's own dials (its prefab and custom ones, as it reported them), the
 * server's prefab previews and its full list of faces for the watch's platform. A tapped dial
 * becomes the watch's current one; "Edit" on a custom dial opens the dial editor. Pulling down
 * fetches the server's lists again.
 */
class DialSelectActivity : BaseActivity(), DialSelectView {

    /** The watch reported its screen, so its custom dials can be designed. */
    @JvmField var isDialEditable = false
    @JvmField val deviceInfo: DeviceInfo = DeviceRepository.getInstance().deviceInfo

    private lateinit var presenter: DialSelectPresenter
    private val rows = ArrayList<ItemDialSelect>()
    private val adapter = DialSelectAdapter()
    private val serverFaces = DialFacesAdapter()
    private val prefabFaces = DialFacesAdapter()

    override fun getLayoutId() = R.layout.activity_dial_select

    override fun initView() {
        initToolbar(getString(R.string.dial_select_title), true)
        DialSelectPresenterImpl(this)
        // The listener moves the rows' marks; the list then shows them.
        val switch = DialSelectSwitchListener(rows, this)
        adapter.setOnItemClickListener { list, row, i -> switch.onItemClick(list, row, i); adapter.notifyDataSetChanged() }
        adapter.setOnItemChildClickListener(DialSelectItemClickListener(rows, this))
        bindDialLists(findViewById(android.R.id.content), adapter, prefabFaces, serverFaces)
        findViewById<SmartRefreshLayout>(R.id.srl_dial).setOnRefreshListener(DialSelectRefreshListener(this))
    }

    override fun initData() {
        EventBus.getDefault().register(this)
        loadRows()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * The rows of the watch's dials and the prefab faces stored from the server's last answer (the
     * presenter also asks the server for its lists, unless that answer is still fresh).
     */
    private fun loadRows() {
        isDialEditable = HealthDataStore.getZdDialInfo().dialWidth > 0
        rows.clear()
        rows.addAll(presenter.getDialItems())
        prefabFaces.setNewData(ArrayList<Any>(PrefabDialBean().queryAll()))
        DialSelectAdapter.markSelected(rows, HealthDataStore.getZdDialInfo().dialId)
        adapter.setNewData(rows)
    }

    override fun setPresenter(presenter: DialSelectPresenter) {
        this.presenter = presenter
    }

    fun getPresenter() = presenter

    override fun setPrefabDialList(list: List<PrefabDialBean>?) {
        showPrefabPreviews(rows, list, adapter, prefabFaces)
    }

    override fun setMassiveDialList(list: List<LocalDialBean>?) {
        serverFaces.setNewData(ArrayList<Any>(list ?: emptyList()))
    }

    /** The editor for this custom dial. */
    fun editDial(dialId: Long) {
        startActivity(Intent(this, CustomDialActivity::class.java).putExtra("dial_design_dial_id", dialId))
    }

    /** The watch reported its dials again (after a sync): the rows follow it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.messageType == "dial_main_fragment_refresh") loadRows()
    }

    companion object {
        /** The lists of the dial-select content (view_dial_select): the watch's dials, the prefab and the server's faces. */
        fun bindDialLists(root: View, rows: DialSelectAdapter, prefab: DialFacesAdapter, server: DialFacesAdapter) {
            root.findViewById<RecyclerView>(R.id.rv_dial_select).apply { layoutManager = LinearLayoutManager(context) }.let { rows.bindToRecyclerView(it) }
            root.findViewById<RecyclerView>(R.id.rv_dial_bg).apply { layoutManager = GridLayoutManager(context, 3) }.let { prefab.bindToRecyclerView(it) }
            root.findViewById<RecyclerView>(R.id.rv_dial).apply { layoutManager = GridLayoutManager(context, 3) }.let { server.bindToRecyclerView(it) }
        }

        /** The prefab faces' previews go to the watch's prefab rows of the same id, and show in their own list. */
        fun showPrefabPreviews(rows: List<ItemDialSelect>, list: List<PrefabDialBean>?, adapter: DialSelectAdapter, prefab: DialFacesAdapter) {
            for (row in rows) list?.firstOrNull { row.dialType == 0 && it.id == row.dialId.toString() }?.let { row.dialPreviewPath = it.dialPreviewPath }
            adapter.notifyDataSetChanged()
            prefab.setNewData(ArrayList<Any>(list ?: emptyList()))
        }
    }
}
