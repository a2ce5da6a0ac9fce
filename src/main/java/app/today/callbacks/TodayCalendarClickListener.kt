package app.today.callbacks

import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.function.calender.CalenderActivity
import com.dradanor.orunningplus.view.DateView.DateSelectView
import com.dradanor.orunningplus.utils.DateUtils

class TodayCalendarClickListener(private val fragment: TodayFragment) : DateSelectView.ClickInterface {

    override fun onClick(view: View) {
        val intent = Intent(fragment.activity, CalenderActivity::class.java)
        intent.putExtra("SELECT_DATE", DateUtils.formatDate(fragment.date))
        // The date is sent as formatted text, not millis, and request code 1 marks the returned
        // result.
        fragment.startActivityForResult(intent, 1)
    }
}
