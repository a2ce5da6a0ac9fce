/*
 * Supplies the custom-dial screen with the saved ZdDialModel rows for the connected device and
 * with the stored screen type. The constructor also registers this presenter with its view.
 */
package app.clockdial.sync

import app.device.DeviceRepository
import app.device.HealthDataStore
import app.device.QueryByMac
import com.dradanor.orunningplus.bean.ZdDialInfo
import com.dradanor.orunningplus.bean.ZdDialModel
import com.dradanor.orunningplus.function.dialSelect.DialCustomActivity
import com.vicpin.krealmextensions.query
import com.vicpin.krealmextensions.queryFirst

/**
 * 实现类
 */
class DialCustomPresenterImpl(mView: DialCustomView2) : DialCustomPresenter {

    private val view: DialCustomView2?

    init {
        // The cast requires the view to be a DialCustomActivity; any other DialCustomView2 throws
        // ClassCastException here.
        this.view = mView
        (mView as DialCustomActivity).setPresenter(this)
    }

    override fun start() {

    }

    override fun getDialList(): List<ZdDialModel> {
        val macAddress = DeviceRepository.getInstance().deviceInfo.bleAddress
        val query = ZdDialModel()
        // Only models whose saved address matches the current device's bleAddress are returned.
        return query.query(QueryByMac(macAddress))
    }

    override fun getScreenType(): Int {
        var zdDialInfo = ZdDialInfo().queryFirst()
        // When no ZdDialInfo is stored, a new unsaved instance supplies its default screenType.
        if (zdDialInfo == null) {
            zdDialInfo = ZdDialInfo()
            zdDialInfo.id = zdDialInfo.incrementaID()
        }
        return zdDialInfo.screenType
    }
}
