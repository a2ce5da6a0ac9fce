/*
 * Lists the weight entries that match the connected device's address, newest first, and deletes an
 * entry when its row's delete mark reports it. The activity is the adapter's
 * OnWeightClickListener, and the external listeners reach the adapter through getWeightAdapter.
 * After a delete, an update_type_weight event is posted on the default EventBus and the list is
 * reloaded from the store.
 */
package com.dradanor.orunningplus.function.weight

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.MessageEvent
import app.helpers.AppHelpers
import app.weight.click.WeightEditToggleListener
import app.weight.click.WeightShowAllBackListener
import app.weight.click.WeightShowAllItemClickListener
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.WeightBean
import com.dradanor.reflexactive.R
import com.vicpin.krealmextensions.delete
import com.vicpin.krealmextensions.query
import io.realm.Sort
import org.greenrobot.eventbus.EventBus

/** Every weight stored for the watch, newest first; Edit shows each row's delete mark, which removes it. */
class WeightShowAllActivity : BaseActivity(), WeightAllAdapter.OnWeightClickListener {

    companion object {
        /** Read by the listeners; carries no state. */
        @JvmField val constant = 0
    }

    @JvmField var editMode = false

    private val weightAdapter = WeightAllAdapter()

    fun getWeightAdapter(): WeightAllAdapter = weightAdapter

    override fun getLayoutId() = R.layout.activity_weight_show_all

    override fun initView() {
        initToolbar(getString(R.string.weight_all), true)
        findViewById<View>(R.id.iv_back).setOnClickListener(WeightShowAllBackListener(this))
        findViewById<View>(R.id.tv_edit).setOnClickListener(WeightEditToggleListener(this))
        weightAdapter.listener = this
        weightAdapter.setOnItemClickListener(WeightShowAllItemClickListener(this))
        findViewById<RecyclerView>(R.id.rv_weight_all).apply {
            layoutManager = LinearLayoutManager(this@WeightShowAllActivity)
            adapter = weightAdapter
        }
    }

    override fun initData() {
        // The unit is read on every load, so a reload after a delete also picks up a changed unit.
        weightAdapter.unit = weightUnit()
        // Entries are filtered on macAddress by the connected device, then sorted by date in
        // memory, newest first.
        weightAdapter.setNewData(WeightBean().query { AppHelpers.addBleAddressFilter(this, "macAddress") }
            .sortedByDescending { it.date })
    }

    /** A row's delete mark: the weight leaves the store. */
    override fun onWeightClick(bean: WeightBean) {
        val id = bean.id
        // Every stored weight with this id is removed.
        WeightBean().delete { equalTo("id", id) }
        EventBus.getDefault().post(MessageEvent("update_type_weight"))
        // The list is reloaded instead of removing one row, so it always matches the store.
        initData()
    }
}
