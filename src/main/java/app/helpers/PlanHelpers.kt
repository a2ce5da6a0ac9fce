package app.helpers

import app.util.AppLogger
import org.greenrobot.eventbus.EventBus
import java.util.Calendar

// Kotlin forms of AppHelpers' statics, as the running plan's callbacks and threads call them.

val String.newStringBuilderWithString: StringBuilder
    get() = AppHelpers.newBuilderWithString(this)

fun Calendar.appendCalendarTimeAndChar(sb: StringBuilder, c: Char) = AppHelpers.appendCalendarTimeAndChar(this, sb, c)

fun Calendar.appendMillisAndCallback(sb: StringBuilder, logger: AppLogger.Logger) = AppHelpers.appendCalendarMillisAndLog(this, sb, logger)

fun String.postStringEvent(bus: EventBus) = AppHelpers.postStringEvent(this, bus)
