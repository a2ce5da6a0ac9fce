/*
 * Opens the calendar screen when the date selector is tapped, passing the fragment's selected date
 * through DateUtils.formatDayMonthYear under the SELECT_DATE key, and starts it for a result with
 * request code 1.
 */
package app.miraRio

import android.content.Intent
import android.view.View
import app.util.DateUtils
import com.dradanor.orunningplus.function.calender.CalenderActivity
import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment
import com.dradanor.orunningplus.view.DateView.DateSelectView

class SpecificCalendarClickListener(private val fragment: MiraRioFragment) :
    DateSelectView.ClickInterface {

    override fun onClick(view: View) {
        Intent(
            fragment.activity, CalenderActivity::class.java
        ).apply {
            putExtra(
                "SELECT_DATE", DateUtils.formatDayMonthYear(fragment.selectedDate)
            )
        }.also {
            // Starting from the fragment rather than its activity sends the result to the
            // fragment's onActivityResult.
            fragment.startActivityForResult(it, 1)
        }
    }
}
