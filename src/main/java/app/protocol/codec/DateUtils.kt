package app.protocol.codec

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Date fields and parsing for the watch protocol's dates (local time zone, month 1..12). */
object DateUtils {

    /** [text] read with [pattern], e.g. ("2024-3-5 7:5:3", "yyyy-MM-dd HH:mm:ss"); throws ParseException when it does not parse. */
    @JvmStatic
    fun parseDate(text: String, pattern: String): Date = SimpleDateFormat(pattern, Locale.US).parse(text)!!

    private fun field(date: Date, field: Int): Int {
        val c = Calendar.getInstance()
        c.time = date
        return c.get(field)
    }

    @JvmStatic
    fun year(date: Date): Int = field(date, Calendar.YEAR)

    /** Month of [date], 1 for January. */
    @JvmStatic
    fun month(date: Date): Int = field(date, Calendar.MONTH) + 1

    @JvmStatic
    fun day(date: Date): Int = field(date, Calendar.DAY_OF_MONTH)

    @JvmStatic
    fun hour(date: Date): Int = field(date, Calendar.HOUR_OF_DAY)

    @JvmStatic
    fun minute(date: Date): Int = field(date, Calendar.MINUTE)

    @JvmStatic
    fun second(date: Date): Int = field(date, Calendar.SECOND)

    /** The calendar day of [date] as "yyyy-MM-dd", so two dates on the same day give equal keys. */
    @JvmStatic
    fun getDayKey(date: Date?): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)

    /** [millis] as "yyyy-MM-dd HH:mm:ss" local time, for logs. */
    @JvmStatic
    fun formatTime(millis: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(millis))
}
