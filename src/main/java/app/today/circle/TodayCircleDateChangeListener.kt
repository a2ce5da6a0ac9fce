/*
 * Forwards each date chosen in the today circle's date selector to the fragment, which reloads its
 * data for that date.
 */
package app.today.circle

import com.dradanor.orunningplus.function.main.todayCircle.TodayCircleFragment
import com.dradanor.orunningplus.view.DateView.DateSelectView
import java.util.Date

class TodayCircleDateChangeListener(private val fragment: TodayCircleFragment) :
    DateSelectView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.loadDataForDate(date)
    }
}
