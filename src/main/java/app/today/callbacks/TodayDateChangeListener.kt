/*
 * Forwards every date the date selector reports straight to the Today fragment's changeDate.
 */
package app.today.callbacks

import com.dradanor.orunningplus.function.main.today.TodayFragment
import com.dradanor.orunningplus.view.DateView.DateSelectView
import java.util.Date

class TodayDateChangeListener(private val fragment: TodayFragment) : DateSelectView.onDateChageListener {

    override fun OnChage(date: Date) {
        fragment.changeDate(date)
    }
}
