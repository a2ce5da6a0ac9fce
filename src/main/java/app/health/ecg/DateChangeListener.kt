/*
 * Forwards a date picked in DateSelectView to HealthFragment, storing it before lazyLoadData so
 * the reload uses the new date.
 */
package app.health.ecg

import com.dradanor.orunningplus.function.main.health.HealthFragment
import com.dradanor.orunningplus.view.DateView.DateSelectView
import java.util.Date

internal class DateChangeListener(private val fragment: HealthFragment) :
    DateSelectView.onDateChageListener {

    override fun OnChage(date: Date) {
        fragment.selectedDate = date
        fragment.lazyLoadData()
    }
}
