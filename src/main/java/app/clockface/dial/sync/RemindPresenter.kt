/*
 * Loads from Realm the RemindBean records for the current device's BLE address that have remind
 * false, and hands them to the attached view.
 */
package app.clockface.dial.sync

import app.device.DeviceRepository
import app.util.AppLogger
import app.zennovia.cycle.ReminderPresenter
import app.zennovia.cycle.ReminderView
import com.dradanor.orunningplus.bean.RemindBean
import com.vicpin.krealmextensions.*

class RemindPresenter : ReminderPresenter {

    override fun loadReminds() {
        val list = RemindBean().query {
            equalTo("bleMac", DeviceRepository.getInstance().deviceInfo.bleAddress)
            equalTo("remind", false)
        }
        AppLogger.Logger.info("address ${DeviceRepository.getInstance().deviceInfo.bleAddress}   queryRemind  ${list.size}")
        // The result goes through reversed() and then toMutableList() before display. It is dropped when no view is
        // attached.
        rootView?.showReminds(list.reversed().toMutableList())

    }

    // attachView sets this and detachView clears it. If loadReminds runs without a view, the query
    // still runs but nothing is shown.
    private var rootView: ReminderView? = null
    override fun attachView(view: ReminderView) {
        rootView = view
    }


    override fun detachView() {
        rootView = null
    }

}
