package app.protocol.codec

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Date fields and parsing for the watch protocol's dates (local time zone, month 1..12). */
object DateUtils {

    /** [text] read with [pattern], e.g. ("2024-3-5 7:5:3", "yyyy-MM-dd HH:mm:ss"); throws ParseException when it does not parse. */
    @JvmStatic
    fun parseDate(text: String, pattern: String): Date = SimpleDateFormat(pattern, Locale.US).parse(text)!!

    // The date fields are app.util.DateUtils' own.
    @JvmStatic
    fun year(date: Date): Int = app.util.DateUtils.getYear(date)

    /** Month of [date], 1 for January. */
    @JvmStatic
    fun month(date: Date): Int = app.util.DateUtils.getMonth(date)

    @JvmStatic
    fun day(date: Date): Int = app.util.DateUtils.getDayOfMonth(date)

    @JvmStatic
    fun hour(date: Date): Int = app.util.DateUtils.getHourOfDay(date)

    @JvmStatic
    fun minute(date: Date): Int = app.util.DateUtils.getMinuteOfHour(date)

    @JvmStatic
    fun second(date: Date): Int = app.util.DateUtils.getSecond(date)

    /** The calendar day of [date] as "yyyy-MM-dd", so two dates on the same day give equal keys. */
    @JvmStatic
    fun getDayKey(date: Date?): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)

    /** [millis] as "yyyy-MM-dd HH:mm:ss" local time, for logs. */
    @JvmStatic
    fun formatTime(millis: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(millis))
}
