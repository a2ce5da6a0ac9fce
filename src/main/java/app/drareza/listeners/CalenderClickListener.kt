/*
 * Opens the calendar screen when the date selector is clicked, handing it the fragment's current
 * date as a formatted extra.
 */
package app.drareza.listeners

import android.content.Intent
import android.view.View
import app.util.DateUtils
import com.dradanor.orunningplus.function.calender.CalenderActivity
import com.dradanor.orunningplus.function.main.icMiraRio.IcMiraRioFragment
import com.dradanor.orunningplus.view.DateView.DateSelectView

class CalenderClickListener(private val fragment: IcMiraRioFragment) : DateSelectView.ClickInterface {
    override fun onClick(view: View) {
        val intent = Intent(fragment.activity, CalenderActivity::class.java)
        intent.putExtra("SELECT_DATE", DateUtils.formatDayMonthYear(fragment.date))
        // The calendar's result comes back to the fragment's result callback tagged with request
        // code 1.
        fragment.startActivityForResult(intent, 1)
    }
}
