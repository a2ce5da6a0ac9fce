/*
 * Callbacks a blood oxygen screen implements to receive the extremes and the records.
 */
package app.ui.bloodoxygen

import app.mvp.MvpView
import com.dradanor.orunningplus.bean.BOBean

interface BloodOxygenView : MvpView {
    fun showMinMax(max: Int, min: Int)
    fun showRecords(records: List<BOBean>)
}
