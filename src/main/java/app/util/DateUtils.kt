/*
 * Collects date and time helpers in a companion object: parsing and formatting text, shifting
 * Dates by days, weeks and months with java.util.Calendar, and turning second counts into
 * clock-style strings. Calendar-based helpers take a fresh Calendar.getInstance() on each call, so
 * results follow the device's default time zone and locale, and most keep the input's time of day.
 * The six SimpleDateFormat fields are shared by the methods that parse or format through them,
 * while other methods build a new formatter per call. Most week helpers start weeks on Sunday,
 * while getMondayOfWeek starts them on Monday.
 */
package app.util

import app.util.AppLogger.Logger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateUtils {


    companion object {
        /**
         * Patterns reused by several methods; they are built with no locale argument, so they use
         * the default locale, which decides names such as the weekday in dateWeekFormat.
         */
        private val datetimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        private val slashDateFormat = SimpleDateFormat("yyyy/MM/dd")
        private val timeFormat = SimpleDateFormat("HH:mm:ss")
        private val hourMinuteDateFormat = SimpleDateFormat("HH:mm yyyy-MM-dd ")
        private val dateWeekFormat = SimpleDateFormat("E,yyyy-MM-dd")
        /**
         * Steps a "yyyy-M-d" text back one day and returns it zero-padded. For example,
         * "2024-03-01" gives month 2 and day getDaysInMonth(2024, 2) = 29, so "2024-02-29", and
         * "2024-01-01" gives "2023-12-31". Parts are read with toInt, so "03" and "3" are both
         * accepted and a non-numeric part throws.
         */
        fun getPreviousDay(date: String):String{
            val dates=date.split("-")
            var year=dates[0].toInt()
            var month=dates[1].toInt()
            var day=dates[2].toInt()
            if(day!=1){
                day--
            }else{
                if(month!=1){
                    month -=1
                    day=getDaysInMonth(year,month)
                }else{
                    year -=1
                    month=12
                    day=31
                }
            }
            // The fields are ints, so a one-digit month or day loses its zero; the split and pad
            // below restore two digits, for example turning 2024-2-9 into 2024-02-09.
            val result="$year-$month-$day"
            val arr = result.split("-")
            var monthS = arr[1]
            if(monthS.length==1){
                monthS = "0" + monthS
            }
            var dayS = arr[2]
            if(dayS.length==1){
                dayS = "0" + dayS
            }
            var a = arr[0] + "-" + monthS + "-" + dayS
            return a
        }
        /**
         * 工具方法：把秒数转换为00：00：00的形式
         * @param timeSeconds ：时间单位秒。
         * @return 00：00：00的时间字符串形式
         */
        fun formatSecondsToTime(timeSeconds: Int): String {
            // Splits seconds into hours, minutes and seconds and pads each part below 10 with one
            // zero. For example, 3725 gives 1 h with 125 s left, then 2 min and 5 s, so
            // "01:02:05". Hours are not capped, so 360000 gives "100:00:00".
            var temp = timeSeconds

            val hour = temp / 3600
            temp = temp - hour * 3600

            val min = temp / 60
            val sec = temp - min * 60

            val builder = StringBuilder()

            if (hour < 10) {
                builder.append("0")
            }
            builder.append(hour)
            builder.append(":")
            if (min < 10) {
                builder.append("0")
            }
            builder.append(min)
            builder.append(":")
            if (sec < 10) {
                builder.append("0")
            }
            builder.append(sec)
            return builder.toString()
        }

        /**
         * Returns Calendar's constant, from 1 for SUNDAY to 7 for SATURDAY, not an index counted
         * from Monday.
         */
        fun getDayOfWeek(date: Date): Int {
            val cal = Calendar.getInstance()
            cal.time = date
            return cal.get(Calendar.DAY_OF_WEEK)
        }

        /**
         * 根据年，周获取起始时间
         * @param selectYear
         * @param selectWeek
         */
        fun getWeekStartDate(selectYear: Int, selectWeek: Int): Date {
            // Clearing first drops today's fields, so the result rests only on year and week.
            // Calendar resolves WEEK_OF_YEAR to the week's first day at 00:00 under the default
            // locale, and the +1 moves one day past it.
            val cal = Calendar.getInstance()
            cal.clear()
            cal.set(Calendar.WEEK_OF_YEAR, selectWeek)
            cal.set(Calendar.YEAR, selectYear)
            cal.add(Calendar.DAY_OF_MONTH, +1)
            val sdf = SimpleDateFormat("dd-MM-yyyy")
            return cal.time
        }

        /**
         * 根据年，周获取结束时间
         * @param selectYear
         * @param selectWeek
         */
        fun getWeekEndDate(selectYear: Int, selectWeek: Int): Date {
            // Resolves the week the same way as getWeekStartDate, then moves seven days past the
            // week's first day. For a week that starts on Sunday, the pair of methods spans Monday
            // to the following Sunday.
            val cal = Calendar.getInstance()
            cal.clear()
            cal.set(Calendar.WEEK_OF_YEAR, selectWeek)
            cal.set(Calendar.YEAR, selectYear)
            cal.add(Calendar.DAY_OF_MONTH, +7)
            val sdf = SimpleDateFormat("dd-MM-yyyy")
            return cal.time
        }

        /**
         * Returns the Saturday of the Sunday-started week that holds date, at the same time of
         * day. days = 1 − DAY_OF_WEEK steps back to Sunday, then +6 reaches Saturday; for example,
         * a Wednesday (4) moves −3 to Sunday, then +6 to Saturday.
         */
        fun getWeekEnd(date: Date?): Date {
            val cal = Calendar.getInstance()
            cal.time = date
            // 设置一周开始时间
            cal.firstDayOfWeek = Calendar.SUNDAY
            // 获取给定日期是一周的第几天
            val day = cal.get(Calendar.DAY_OF_WEEK)
            // 获取间隔的天数
            val days = cal.firstDayOfWeek - day
            // 设置周日的时间
            cal.add(Calendar.DAY_OF_MONTH, days)
            cal.add(Calendar.DAY_OF_MONTH, 6)
            return cal.time
        }

        /**
         * The extra −1 lands on the Saturday before the week's Sunday, so +6 gives a Friday. For
         * example, Wednesday (4) moves −4 then +6, a net +2, while Saturday (7) moves −7 then +6,
         * giving the day before it.
         */
        fun getWeekEndOffsetPlus1(date: Date?): Date {
            val cal = Calendar.getInstance()
            cal.time = date
            // 设置一周开始时间
            cal.firstDayOfWeek = Calendar.SUNDAY
            // 获取给定日期是一周的第几天
            val day = cal.get(Calendar.DAY_OF_WEEK)
            // 获取间隔的天数
            val days = cal.firstDayOfWeek - day - 1
            // 按间隔天数调整日期
            cal.add(Calendar.DAY_OF_MONTH, days)
            cal.add(Calendar.DAY_OF_MONTH, 6)
            return cal.time
        }

        /**
         * The +1 lands on the Monday after the week's Sunday, so +6 gives a Sunday. For example,
         * Wednesday (4) moves −2 then +6, a net +4, while Sunday (1) moves +1 then +6, giving the
         * Sunday a week later.
         */
        fun getWeekEndOffsetMinus1(date: Date?): Date {
            val cal = Calendar.getInstance()
            cal.time = date

            // 设置一周开始时间
            cal.firstDayOfWeek = Calendar.SUNDAY
            // 获取给定日期是一周的第几天
            val day = cal.get(Calendar.DAY_OF_WEEK)
            // 获取间隔的天数
            val days = cal.firstDayOfWeek - day + 1
            // 按间隔天数调整日期
            cal.add(Calendar.DAY_OF_MONTH, days)
            cal.add(Calendar.DAY_OF_MONTH, 6)
            return cal.time
        }

        /**
         * Moves back to the Sunday of the week that holds date and keeps its time of day; a Sunday
         * input comes back unchanged, and Saturday (7) moves back 6 days.
         */
        fun getWeekStart(date: Date?): Date {
            val cal = Calendar.getInstance()
            cal.time = date
            // 设置一周开始时间
            cal.firstDayOfWeek = Calendar.SUNDAY
            // 获取给定日期是一周的第几天
            val day = cal.get(Calendar.DAY_OF_WEEK)
            // 获取间隔的天数
            val days = cal.firstDayOfWeek - day
            // 设置周日的时间
            cal.add(Calendar.DAY_OF_MONTH, days)
            return cal.time
        }

        /**
         * Returns the Saturday just before the week's Sunday; a Saturday input (7) moves back a
         * full 7 days to the previous Saturday, not to itself.
         */
        fun getWeekStartOffsetPlus1(date: Date?): Date {
            val cal = Calendar.getInstance()
            cal.time = date
            // 设置一周开始时间
            cal.firstDayOfWeek = Calendar.SUNDAY
            // 获取给定日期是一周的第几天
            val day = cal.get(Calendar.DAY_OF_WEEK)
            // 获取间隔的天数
            val days = cal.firstDayOfWeek - day - 1
            // 按间隔天数调整日期
            cal.add(Calendar.DAY_OF_MONTH, days)
            return cal.time
        }

        /*
     * Purpose: Return the first day of the week for a given date.
     */
        fun getMondayOfWeek(date: Date): Date {

            val calendar = Calendar.getInstance()
            calendar.time = date

            val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

            // Sunday counts as the last day of a Monday-started week, so it goes back 6 days
            // instead of forward.
            if (dayOfWeek == Calendar.SUNDAY) {
                calendar.add(Calendar.DATE, -6)
                return calendar.time
            }

            // Monday is 2 in Calendar's numbering, so 2 − DAY_OF_WEEK reaches it; for example,
            // Friday (6) gives −4.
            val offset = -dayOfWeek + 2

            calendar.add(Calendar.DATE, offset)

            return calendar.time
        }

        fun getYear(date: Date?): Int {
            val cal = Calendar.getInstance()
            cal.time = date
            return cal.get(Calendar.YEAR)
        }

        /** Year, month (1..12) and day of a "yyyy-MM-dd" date text. */
        fun getYear(date: String): Int = date.split("-")[0].toInt()

        fun getMonth(date: String): Int = date.split("-")[1].toInt()

        fun getDay(date: String): Int = date.split("-")[2].toInt()

        /** The week of the year of [date], as [getWeekOfYear] counts it. */
        fun getWeek(date: Date?): Int = getWeekOfYear(date)

        /**
         * Forces Sunday as the first day but keeps the locale's minimal days in the first week, so
         * the week count follows that rule; dates in late December can return 1, meaning the first
         * week of the next year.
         */
        fun getWeekOfYear(date: Date?): Int {
            try {
                //现在日历类默认周日是一周的第一天，可根据习惯修改。
                val calendar = Calendar.getInstance(Locale.CHINA)
                //获取对应得时区ID
                calendar.timeZone
                //强制传进来的日期以周日作为一周的第一天
                calendar.firstDayOfWeek = Calendar.SUNDAY
                //用传进来的日期覆盖原有日历类的时间（强制，这里是关键，）
                calendar.time = date
                return calendar.get(Calendar.WEEK_OF_YEAR)
            } catch (e: ParseException) {
                return -1
            }

        }

        /**
         * 工具方法：把秒数转换为00：00的形式
         * @param timeLong ：时间单位秒。
         * @return 00：00的时间字符串形式
         */
        fun formatMinutesSecondsLong(timeLong: Long): String {
            // Shows only minutes and seconds, and minutes do not wrap at 60; for example, 3725
            // gives 62 min and 5 s, so "62:05".
            var temp = timeLong

            val min = temp / 60
            val sec = temp - min * 60

            val builder = StringBuilder()
            if (min < 10) {
                builder.append("0")
            }
            builder.append(min)
            builder.append(":")
            // Logs the seconds part on every call.
            Logger.log("输出second==￥" + sec)
            if (sec < 10) {
                builder.append("0")
            }
            builder.append(sec)
            return builder.toString()
        }

        /**
         * 工具方法：把秒数转换为00：00的形式
         * @param timeint ：时间单位秒。
         * @return 00：00的时间字符串形式
         */
        fun formatMinutesSeconds(timeint: Int): String {
            // Gives the same output as formatMinutesSecondsLong for Int input, taking the seconds
            // with % 60; for example, 125 gives "02:05". The parameter is shadowed by a local var
            // so it can be reduced in place.
            var timeint = timeint
            val builder = StringBuilder()

            val min = timeint / 60

            timeint = timeint % 60

            val sec = timeint

            if (min < 10) {
                builder.append("0")
            }
            builder.append(min)
            builder.append(":")
            if (sec < 10) {
                builder.append("0")
            }
            builder.append(sec)

            return builder.toString()
        }


        /**
         * Only parses Date Like 2017-06-12
         * */
        fun parseDateOnly(dateFormatted: String): Date {
            // Uses the shared dateFormat, which is lenient by default, so out-of-range fields roll
            // over; for example, "2017-06-31" becomes July 1. Text it cannot parse throws
            // ParseException to the caller.
            return dateFormat.parse(dateFormatted)
        }

        fun parseDateTime(textDate: String): Date {
            return datetimeFormat.parse(textDate)
        }


        /**
         * Current Time in seconds
         * */
        fun getCurrentTimeSeconds(): Long {
            // Integer division drops the millisecond part, truncating toward zero.
            return System.currentTimeMillis() / 1000
        }

        /**
         * Returns null for null or empty text and for any parse failure, which is logged first; an
         * empty formatType falls back to "yyyy-MM-dd HH:mm:ss".
         */
        fun stringToDate(strTime: String?, formatType: String): Date? {
            var formatType: String? = formatType
            if (strTime == null || strTime.length == 0) {
                return null
            }
            if (formatType!!.length == 0) {
                formatType = "yyyy-MM-dd HH:mm:ss"
            }
            try {
                val formatter = SimpleDateFormat(formatType)
                return formatter.parse(strTime)
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.logError("str2Date  ", e)
                return null
            }

        }

        /**
         * When parsing fails, the Calendar keeps its initial value, so the result is the current
         * time in millis rather than an error.
         */
        fun parseToMillis(date: String, formatter: SimpleDateFormat): Long {
            val calendar = Calendar.getInstance()
            try {
                calendar.time = formatter.parse(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return calendar.timeInMillis
        }

        //传入两个时间，返回值为两个时间之间的分钟数
        fun getMinutesBetween(startDate: String, endDate: String): Float {

            // Builds its own formatter, which shadows the shared field of the same name.
            val datetimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            var startTime: Long = 0
            var endTime: Long = 0
            try {
                startTime = datetimeFormat.parse(startDate).time
                endTime = datetimeFormat.parse(endDate).time
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            // Division is done on longs before the conversion, so partial minutes are dropped: 90
            // seconds gives 1.0 and −90 gives −1.0. A text that fails to parse leaves its time at
            // 0.
            return ((endTime - startTime) / (1000 * 60)).toFloat()
        }

        fun addSixDays(date: Date): Date {
            val cal = Calendar.getInstance()
            cal.time = date
            cal.add(Calendar.DATE, 6)
            return cal.time
        }

        /**
         * Zero-pads the month and day of a "y-M-d" text and leaves the year as it is; for example,
         * "2024-3-5" becomes "2024-03-05". Text with fewer than three dash-separated parts throws
         * IndexOutOfBoundsException.
         */
        fun padDateString(dateStr: String): String{
            var dateStr = dateStr
            val arr = dateStr.split("-")
            var yearS = arr[0]
            var monthS = arr[1]
            if(monthS.length==1){
                monthS = "0$monthS"
            }
            var dayS = arr[2]
            if(dayS.length==1){
                dayS = "0$dayS"
            }
            dateStr = "$yearS-$monthS-$dayS"
            return dateStr
        }

        fun getTodayString(): String {

            // Today in the shared "yyyy-MM-dd" pattern, by the default time zone.
            val ts = dateFormat.format(Date())
            return ts
        }

        fun format(date: Date?, pattern: String) = formatDate(date, pattern)

        /**
         * Pattern "yyyy-MM-dd HH:mm:ss" is default if null sent
         * */
        fun formatDate(date: Date?, textDate: String?): String {
            // A null date gives an empty string rather than throwing; a new formatter is made on
            // each call, for the given pattern or the default one.
            if (date == null) {
                return ""
            }
            val format = if (textDate == null || textDate.isEmpty()) {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            } else {
                SimpleDateFormat(textDate)
            }
            return format.format(date)
        }

        /**
         * A null date gives the placeholder "--:--"; otherwise the result shows hours and minutes
         * on a 24-hour clock.
         */
        fun formatHourMinute(date: Date?): String {
            if (date == null) {
                return "--:--"
            }
            return SimpleDateFormat("HH:mm").format(date)
        }

        /**
         * Parses with the default time zone and returns the epoch millis as decimal text;
         * unparseable text throws.
         */
        fun dateStringToMillis(dateFormatted: String): String {

            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            return sdf.parse(dateFormatted).time.toString() + ""
        }

        /**
         * by calculation 1 day is considered as 86400000  milli seconds
         * */
        fun getDaysBetween(start: Date?, end: Date?): Int {

            // The long quotient truncates toward zero, so 36 hours gives 1 and 23 hours gives 0;
            // both arguments must be non-null.
            return ((end!!.time - start!!.time) / (1000 * 60 * 60 * 24)).toInt()
        }

        /**
         * Utility method to format Int seconds to 00:00:00
         * */
        fun formatDurationSeconds(totalTime: Int): String {
            // Under an hour gives "mm:ss", with "00" minutes below 60 s; an hour or more gives
            // "hh:mm:ss", each part padded to two digits. For example, 9 gives "00:09", 75 gives
            // "01:15" and 3725 gives "01:02:05".
            if (totalTime < 10) {
                return "00:0$totalTime"
            } else if (totalTime < 60) {
                return "00:$totalTime"
            } else if (totalTime < 3600) {
                val minutes = totalTime / 60
                val newTime = totalTime - minutes * 60
                if (minutes < 10) {
                    return if (newTime < 10) {
                        "0$minutes:0$newTime"
                    } else {
                        "0$minutes:$newTime"
                    }
                } else {
                    return if (newTime < 10) {
                        minutes.toString() + ":0" + newTime
                    } else {
                        minutes.toString() + ":" + newTime
                    }
                }
            } else {
                // Hours are not capped at 24, so 90000 seconds gives "25:00:00".
                val hours = totalTime / 3600
                val minutes = (totalTime - hours * 3600) / 60
                val newTime = totalTime - hours * 3600 - minutes * 60
                if (hours < 10) {
                    if (minutes < 10) {
                        return if (newTime < 10) {
                            "0$hours:0$minutes:0$newTime"
                        } else {
                            "0$hours:0$minutes:$newTime"
                        }
                    } else {
                        return if (newTime < 10) {
                            "0$hours:$minutes:0$newTime"
                        } else {
                            "0$hours:$minutes:$newTime"
                        }
                    }
                } else {
                    if (minutes < 10) {
                        return if (newTime < 10) {
                            hours.toString() + ":0" + minutes + ":0" + newTime
                        } else {
                            hours.toString() + ":0" + minutes + ":" + newTime
                        }
                    } else {
                        return if (newTime < 10) {
                            hours.toString() + ":" + minutes + ":0" + newTime
                        } else {
                            "$hours:$minutes:$newTime"
                        }
                    }
                }
            }
        }

        fun formatDateTime(date: Date?): String {
            return datetimeFormat.format(date)
        }

        fun formatHourMinuteDate(date: Date?): String {
            return hourMinuteDateFormat.format(date)
        }

        fun formatDateOnly(date: Date?): String {
            return dateFormat.format(date)
        }

        /**
         * [date] at 00:00 of its day: the plan reminders add their hour and minute to it.
         */
        fun convertDate(date: Date): Date = parseDateOnly(formatDateOnly(date))

        fun getYesterday(date: Date): Date {
            val cal = Calendar.getInstance()
            cal.time = date
            cal.add(Calendar.DATE, -1)
            return cal.time
        }

        /**
         * Round-trips through a Calendar, which leaves the instant unchanged, then formats it as
         * "dd-MM-yyyy".
         */
        fun formatDayMonthYear(date: Date?): String {
            val cal = Calendar.getInstance()
            cal.time = date
            return formatDate(cal.time, "dd-MM-yyyy")
        }

        /**
         * Formats the millis to whole seconds and parses the text back, so milliseconds are
         * dropped; for example, "1500" gives the Date at 1000 ms. A null or non-numeric string
         * throws.
         */
        fun parseMillisToDate(mil: String?): Date {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val now_str = sdf.format(java.lang.Long.valueOf(mil!!))
            return sdf.parse(now_str)
        }

        fun getDayOfMonth(date: Date?): Int {
            val cal = Calendar.getInstance()
            cal.time = date
            return cal.get(Calendar.DAY_OF_MONTH)
        }

        /**
         * Counts the calendar days touched from begin to end: end before begin gives −1, equal
         * instants give 1, and otherwise the result is 1 plus the whole 24-hour spans. For
         * example, begin and end two days apart at midnight give 3, and 1 ms apart give 1.
         */
        fun getInclusiveDayCount(begin: Date, end: Date): Long {
            val days = if (end.time < begin.time)
                -1L
            else
                if (end.time == begin.time)
                    1L
                else
                    1 + (end.time - begin.time) / (3600 * 24 * 1000)

            return days
        }

        fun getHourOfDay(date: Date?): Int {
            val cal = Calendar.getInstance()
            cal.time = date
            return cal.get(Calendar.HOUR_OF_DAY)
        }

        fun getMinuteOfHour(date: Date?): Int {
            val cal = Calendar.getInstance()
            cal.time = date
            return cal.get(Calendar.MINUTE)
        }

        /**
         * Returns 1 for January through 12 for December.
         */
        fun getMonth(date: Date?): Int {
            val cal = Calendar.getInstance()
            cal.time = date
            // January is 0
            return cal.get(Calendar.MONTH) + 1
        }

        /**
         * month runs 1..12 here while Calendar's months start at 0, hence month − 1.
         */
        fun getDaysInMonth(year: Int, month: Int): Int {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month - 1)
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            // Rolling day 1 back by one wraps to the month's last day without changing the month,
            // unlike add; for example, (2024, 2) gives 29.
            calendar.roll(Calendar.DAY_OF_MONTH, -1)
            return calendar.get(Calendar.DAY_OF_MONTH)
        }

        /**
         * Uses the same roll as getDaysInMonth, applied to date's own month.
         */
        fun getMaxDayOfMonth(date: Date): Int {
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.roll(Calendar.DAY_OF_MONTH, -1)

            return calendar.get(Calendar.DAY_OF_MONTH)
        }

        /**
         * Keeps the time of day of date; only the day changes.
         */
        fun getFirstDayOfMonth(date: Date): Date {
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.set(Calendar.DAY_OF_MONTH, 1)

            return calendar.time
        }

        fun getNextDay(date: Date?): Date? {
            val cal = Calendar.getInstance()
            cal.time = date
            cal.add(Calendar.DATE, 1)
            return cal.time
        }

        /**
         * Calendar.add clamps the day to the new month's length, so January 31 gives the last day
         * of February.
         */
        fun getNextMonth(date: Date): Date {
            val cal = Calendar.getInstance()
            cal.time = date
            cal.add(Calendar.MONTH, 1)
            return cal.time
        }

        /**
         * Returns the Sunday of the previous Sunday-started week: back to this week's Sunday as in
         * getWeekStart, then 7 more days.
         */
        fun getPreviousWeekStart(date: Date): Date {
            val cal = Calendar.getInstance()
            cal.time = date
            // 设置一周开始时间
            cal.firstDayOfWeek = Calendar.SUNDAY
            // 获取给定日期是一周的第几天
            val day = cal.get(Calendar.DAY_OF_WEEK)
            // 获取间隔的天数
            val days = cal.firstDayOfWeek - day
            // 设置周日的时间
            cal.add(Calendar.DAY_OF_MONTH, days)
            cal.add(Calendar.DAY_OF_MONTH, -7)
            return cal.time
        }

        fun getSecond(date: Date?): Int {
            val cal = Calendar.getInstance()
            cal.time = date
            return cal.get(Calendar.SECOND)
        }

    }
}
