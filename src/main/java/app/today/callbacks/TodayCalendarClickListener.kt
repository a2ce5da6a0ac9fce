/*
 * Opens the calendar screen when the date selector is clicked, passing the fragment's current
 * date, formatted as day, month and year, in the "SELECT_DATE" extra.
 */
package app.today.callbacks

import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.function.calender.CalenderActivity
import com.dradanor.orunningplus.view.DateView.DateSelectView
import app.util.DateUtils
import com.dradanor.orunningplus.function.main.today.TodayFragment

class TodayCalendarClickListener(private val fragment: TodayFragment) : DateSelectView.ClickInterface {

    override fun onClick(view: View) {
        val intent = Intent(fragment.activity, CalenderActivity::class.java)
        intent.putExtra("SELECT_DATE", DateUtils.formatDayMonthYear(fragment.date))
        // The chosen result comes back to the fragment's activity-result callback under request
        // code 1.
        fragment.startActivityForResult(intent, 1)
    }
}
