/*
 * Presenter contract that loads blood pressure data for a date into BloodPressureView.
 */
package app.ui.bloodpressure

import app.mvp.Presenter
import java.util.Date

interface BloodPressurePresenter : Presenter<BloodPressureView> {
    fun loadBloodPressure(date: Date)
}
