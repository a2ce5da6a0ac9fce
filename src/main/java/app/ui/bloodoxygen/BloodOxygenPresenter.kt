/*
 * Presenter contract that loads blood oxygen data for a date into BloodOxygenView.
 */
package app.ui.bloodoxygen

import app.mvp.Presenter
import java.util.Date

interface BloodOxygenPresenter : Presenter<BloodOxygenView> {
    fun loadBloodOxygen(date: Date)
}
