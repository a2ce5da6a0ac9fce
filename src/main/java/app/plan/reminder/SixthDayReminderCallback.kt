/*
 * Calendar callback whose onError logs one fixed message and drops the code, while onSuccess hands
 * the stored calendar, a prefixed builder and AppLogger to two helper extensions.
 */
package app.plan.reminder

import app.helpers.appendCalendarTimeAndChar
import app.helpers.appendMillisAndCallback
import app.helpers.newStringBuilderWithString
import app.util.AppLogger
import app.util.CalendarEventManager
import java.util.Calendar

class SixthDayReminderCallback(val calendar: Calendar) : CalendarEventManager.Callback2 {
    override fun onError(errorCode: CalendarEventManager.Callback2.ErrorCode?) {
        AppLogger.log("输出")
    }

    /**
     * The calendar is read at callback time, so changes made to it after construction are
     * reflected here.
     */
    override fun onSuccess() {
        val logger = AppLogger
        val builder = "输出2=".newStringBuilderWithString
        calendar.appendCalendarTimeAndChar(builder, '+')
        calendar.appendMillisAndCallback(builder, logger)
    }
}
