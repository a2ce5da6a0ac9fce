/*
 * Creates and removes reminder events in the device calendar through the calendar content
 * provider, and reports results through the nested Callback2. addReminder first resolves a
 * calendar with getCalendarId, inserting a local calendar account when none exists. It then reuses
 * a matching event found in the instances table or inserts a new one, and finally attaches an
 * alert reminder to that event. deleteEvent scans every event row and deletes those whose title,
 * description and start time all equal its arguments. The class keeps no state between calls; each
 * call works only on its Context and arguments.
 */
package app.util

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import android.text.TextUtils
import java.util.TimeZone

open class CalendarEventManager {

    /**
     * Returns the _id of the calendar row that sorts last by access level, which is the one with
     * the highest access level. Returns -1 when the query yields no cursor or no calendars.
     */
    fun getCalendarId(context: Context): Int {
        val CALENDARS_URI = Uri.parse("content://com.android.calendar/calendars")

        // A null cursor means the provider could not be queried; it is reported as -1 just like an
        // empty table, and callers treat any negative id as no calendar.
        val cursor = context.contentResolver.query(CALENDARS_URI, null, null, null, "calendar_access_level ASC ") ?: return -1
        var calendarId = -1
        try {
            if (cursor.count > 0) {
                cursor.moveToLast()
                calendarId = cursor.getInt(cursor.getColumnIndex("_id"))
            }
        } finally {
            cursor.close()
        }
        return calendarId
    }

    /**
     * Deletes every event whose title, description and dtstart equal the arguments exactly, and
     * calls onSuccess once per deleted row. When nothing matches, or the query yields no cursor,
     * neither callback is called.
     */
    fun deleteEvent(context: Context, title: String, description: String, startTime: Long, callback: Callback2) {
        val EVENTS_URI = Uri.parse("content://com.android.calendar/events")
        val cursor = context.contentResolver.query(EVENTS_URI, null, null, null, null) ?: return
        try {
            if (cursor.count > 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val title_temp = cursor.getString(cursor.getColumnIndex("title"))
                    val description_temp = cursor.getString(cursor.getColumnIndex("description"))
                    val startTime_temp = cursor.getLong(cursor.getColumnIndex("dtstart"))
                    // An empty title or description never matches, so such a call deletes nothing;
                    // start times must be the same millisecond value stored in dtstart.
                    if (!TextUtils.isEmpty(title) && title == title_temp && !TextUtils.isEmpty(description)
                            && description == description_temp && startTime_temp == startTime) {
                        val eventId = cursor.getInt(cursor.getColumnIndex("_id"))
                        // Each match is deleted through its own row URI rather than with a
                        // selection, so rows are removed while the cursor is still being walked.
                        val eventUri = ContentUris.withAppendedId(EVENTS_URI, eventId.toLong())
                        val id = context.contentResolver.delete(eventUri, null, null)
                        if (id == -1) {
                            callback.onError(Callback2.ErrorCode._REMIND_ERROR)
                            return
                        } else {
                            callback.onSuccess()
                        }
                    }

                    cursor.moveToNext()
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Result listener for both public operations; every call in this class passes a non-null
     * ErrorCode to onError.
     */
    interface Callback2 {

        /**
         * _CALENDAR_ERROR means no calendar was found or created, _EVENT_ERROR means the event
         * insert returned no URI, and _REMIND_ERROR means the reminder insert returned no URI;
         * deleteEvent also uses _REMIND_ERROR.
         */
        enum class ErrorCode {
            _CALENDAR_ERROR, _EVENT_ERROR, _REMIND_ERROR
        }

        fun onSuccess()

        fun onError(error: ErrorCode?)
    }

    /**
     * Makes sure an event with this title, description and startTime exists in the chosen
     * calendar, then adds an alert fired minutes before it. Each failing step calls onError and
     * stops, and onSuccess is called only after the reminder row is inserted. Calling it twice for
     * the same event adds a second reminder to that one event rather than a second event.
     */
    fun addReminder(context: Context, title: String, description: String, startTime: Long, endTime: Long, minutes: Int, callback: Callback2) {
        val CALENDAR_URL = "content://com.android.calendar/calendars"
        val CALENDAR_EVENT_URL = "content://com.android.calendar/events"
        val CALENDAR_REMIDER_URL = "content://com.android.calendar/reminders"

        var calId: Int = getCalendarId(context)
        // No calendar exists yet, so a local calendar is created that is visible, synced, has
        // owner access and uses the device's default time zone.
        if (calId < 0) {
            val timeZone = TimeZone.getDefault()

            //  创建一个日历帐户
            val addCal = ContentValues()
            addCal.put(CalendarContract.Calendars.NAME, "OplayerSport")
            addCal.put(CalendarContract.Calendars.ACCOUNT_NAME, "Oplayer")
            addCal.put(CalendarContract.Calendars.ACCOUNT_TYPE, "com.android.oplayer")
            addCal.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "oo")
            addCal.put(CalendarContract.Calendars.VISIBLE, 1)
            addCal.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE)
            addCal.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            addCal.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            addCal.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.id)
            addCal.put(CalendarContract.Calendars.OWNER_ACCOUNT, "Oplayer")
            addCal.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)

            var calendarUri = Uri.parse(CALENDAR_URL)
            // The calendar provider accepts inserts into the calendars table only from a sync
            // adapter, so the URI carries CALLER_IS_SYNCADAPTER with the same account name and
            // type put in the values.
            calendarUri = calendarUri.buildUpon()
                    .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                    .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "Oplayer")
                    .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, "com.android.oplayer")
                    .build()

            val result = context.contentResolver.insert(calendarUri, addCal)
            val newCalId = if (result == null) -1L else ContentUris.parseId(result)
            // The new row id is not used directly; the calendar list is queried again, and because
            // the new calendar has owner access it sorts last and is normally the one returned.
            calId = if (newCalId >= 0L) getCalendarId(context) else -1
        }
        if (calId < 0) {
            callback.onError(Callback2.ErrorCode._CALENDAR_ERROR)
            return
        }

        // Instances URIs take begin and end millis as path segments, so this lists event
        // occurrences overlapping startTime..endTime across all calendars, with recurring events
        // expanded.
        val builder = CalendarContract.Instances.CONTENT_URI.buildUpon()
        ContentUris.appendId(builder, startTime)
        ContentUris.appendId(builder, endTime)
        val eventCursor = context.contentResolver.query(
                builder.build(),
                null, null, null, null)!!

        // Yields the EVENT_ID text of the first occurrence that matches title, description,
        // calendar and start, or an empty string when none does; the finally block closes the
        // cursor on both paths.
        var id = try {
            run {
            if (eventCursor.moveToFirst()) {
                do {
                    val _title = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Instances.TITLE))
                    val _desc = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Instances.DESCRIPTION))
                    val _calId = eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Instances.CALENDAR_ID))
                    val _startTime = eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Instances.DTSTART))
                    // Unlike deleteEvent, an empty title or description is allowed here and
                    // matches a row holding the same empty text.
                    if (TextUtils.equals(title, _title) && TextUtils.equals(description, _desc)
                            && calId.toLong() == _calId && _startTime == startTime) {
                        return@run eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Instances.EVENT_ID))
                    }
                } while (eventCursor.moveToNext())
                ""
            } else {
                ""
            }
        }
        } finally {
            eventCursor.close()
        }

        // No existing event was found, so a new one is inserted spanning startTime to endTime,
        // with HAS_ALARM set because a reminder row follows.
        if (TextUtils.isEmpty(id)) {
            val event = ContentValues()
            event.put(CalendarContract.Events.TITLE, title)
            event.put(CalendarContract.Events.DESCRIPTION, description)
            event.put(CalendarContract.Events.CALENDAR_ID, calId.toLong()) //插入账户的id
            event.put(CalendarContract.Events.DTSTART, startTime)
            event.put(CalendarContract.Events.DTEND, endTime)
            event.put(CalendarContract.Events.HAS_ALARM, 1)//设置有闹钟提醒
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id) //这个是时区，必须有，

            val newEvent = context.contentResolver.insert(Uri.parse(CALENDAR_EVENT_URL), event)
            if (newEvent == null) {
                callback.onError(Callback2.ErrorCode._EVENT_ERROR)
                return
            }
            // The id is kept as decimal text so both paths hand the same type to the reminder
            // insert; for example, a new row URI ending in /42 gives "42".
            id = "" + ContentUris.parseId(newEvent) //这是事件的id

        }
        ///////////////最后为事件增加提醒////////////////
        val values = ContentValues()
        // The reminder links to the event by id and alerts MINUTES before DTSTART; for example,
        // minutes = 15 with a 09:00 start alerts at 08:45.
        values.put(CalendarContract.Reminders.EVENT_ID, id)
        values.put(CalendarContract.Reminders.MINUTES, minutes)
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)

        context.contentResolver.insert(Uri.parse(CALENDAR_REMIDER_URL), values) ?: run {
            callback.onError(Callback2.ErrorCode._REMIND_ERROR)
            return
        }

        callback.onSuccess()
    }

    /**
     * The companion is itself a CalendarEventManager, so the methods can also be called on the
     * class name; instance is a separate object created once, on first access, under a lock.
     */
    companion object : CalendarEventManager() {
        @JvmStatic
        val instance: CalendarEventManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CalendarEventManager() }
    }
}
