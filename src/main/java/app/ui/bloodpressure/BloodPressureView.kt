/*
 * Callbacks a blood pressure screen implements: preformatted summary strings and the record list.
 */
package app.ui.bloodpressure

import app.mvp.MvpView
import com.dradanor.orunningplus.bean.BPBean

interface BloodPressureView : MvpView {
    fun showSummary(maxValue: String, maxTime: String, minValue: String, minTime: String)
    fun showRecords(records: List<BPBean>)
}
