/*
 * Queries Realm for one day's ECG records for the current BLE address, newest date first, and
 * passes them to the attached view.
 */
package app.health.ecg.mvp

import app.helpers.AppHelpers
import app.util.AppLogger
import app.util.DateUtils
import com.dradanor.orunningplus.bean.ECGBean
import com.vicpin.krealmextensions.*
import io.realm.Sort
import java.util.Date

class EcgPresenterImpl: EcgPresenter{

    override fun loadEcgData(date: Date) {
        val formatDate = DateUtils.formatDate(date, "yyyy-MM-dd")
        val macAddress = AppHelpers.getBleAddress()
        // dateStr must equal the yyyy-MM-dd text exactly, so records stored in another format
        // never match.
        val list = ECGBean().querySorted("date", Sort.DESCENDING) {
            equalTo("dateStr", formatDate)
            equalTo("macAddress", macAddress)
        }
        AppLogger.Logger.info("getEcgData ${list.size} ")
        view?.showEcgList(list)
    }

    private var view: EcgView? = null
    override fun attachView(view: EcgView) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }
}
