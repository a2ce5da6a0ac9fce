/*
 * Queries Realm for sport records whose macAddress is the current device's or empty, newest date
 * first. loadData and getData both rerun this query and overwrite sportBeans, and loadData also
 * pushes it to the view. getSportTypeNameRes reads sportBeans, so one of these must run first. The
 * view is held only between attachView and detachView.
 */
package app.quavovel.ui

import com.dradanor.orunningplus.bean.SportBean
import com.dradanor.reflexactive.R
import com.vicpin.krealmextensions.querySorted
import io.realm.Sort

import app.device.DeviceRepository

class QuavoVelPresenter : QuavoVelView {
    var view: QuavoVelDataView? = null
    lateinit var sportBeans: List<SportBean>


    override fun loadData() {
        val id = DeviceRepository.getInstance().deviceInfo.bleAddress
        // records of the current device or without a device address, newest first
        sportBeans = SportBean().querySorted("date", Sort.DESCENDING) {
            equalTo("macAddress", id)
            or()
            equalTo("macAddress", "")
        }
        view?.showData(sportBeans)
    }

    override fun getSportTypeNameRes(): Int {
        // first() is the newest record. An empty result throws NoSuchElementException, and a call
        // before any load throws UninitializedPropertyAccessException.
        return nameRes(sportBeans.first().model)
    }


    override fun attachView(view: QuavoVelDataView) {
        this.view = view
    }



    override fun detachView() {
        this.view = null
    }

    override fun getData(): List<SportBean> {
        val id = DeviceRepository.getInstance().deviceInfo.bleAddress
        sportBeans = SportBean().querySorted("date", Sort.DESCENDING) {
            equalTo("macAddress", id)
            or()
            equalTo("macAddress", "")
        }
        return sportBeans
    }

    companion object {
        /** The name of a sport model (the records' `model`). */
        @JvmStatic
        fun nameRes(model: Int): Int = when (model) {
            // Models share names: 2 and 5 both give run, 7 and 18 give swim, and an unlisted model
            // such as 8 falls back to walk.
            1 -> R.string.sport_type_walk
            2 -> R.string.sport_type_run
            3 -> R.string.sport_type_runindoor
            4 -> R.string.sport_type_hiking
            5 -> R.string.sport_type_run
            6 -> R.string.sport_type_cycing
            7 -> R.string.sport_type_swim
            17 -> R.string.sport_type_rower
            18 -> R.string.sport_type_swim
            19 -> R.string.sport_type_stairClimber
            20 -> R.string.sport_type_workout
            21 -> R.string.sport_type_golf
            else ->R.string.sport_type_walk
        }
    }
}
