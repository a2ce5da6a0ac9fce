/*
 * Top-level accessors over PrefsHelper, each bound to one literal key with its own default.
 * Getters and read-only properties fall back to that default when the key was never written, and
 * setters store the value unchanged. Properties declared with get() re-read storage on each
 * access, so nothing is cached here.
 */
package app.util

/**
 * Each property or function reads or writes one preference key. A getter and its setter must keep the same key
 * and value type, or the stored value is not found.
 */
fun isHomeFirstEntry(): Boolean = PrefsHelper.getBoolean("HOME_FIRST_ENTRY", false)

/**
 * Writes the key that isHomeFirstEntry reads, so after setHomeFirstEntry(true) that getter returns
 * true instead of its default false.
 */
fun setHomeFirstEntry(b: Boolean) = PrefsHelper.putValue("HOME_FIRST_ENTRY", b)

fun isDeviceSupportHr(): Boolean = PrefsHelper.getBoolean("device_support_hr", false)

/**
 * The argument is stored as given under the key isDeviceSupportHr reads, so passing true makes
 * that getter return true.
 */
fun setDeviceSupportHr(notSupport: Boolean) = PrefsHelper.putValue("device_support_hr", notSupport)

fun setContactAllowShowTip(b: Boolean) = PrefsHelper.putValue("contact_allow_show_tip", b)

fun setDeviceSupportDial(devicedial: Boolean) = PrefsHelper.putValue("device_support_dial", devicedial)

/**
 * Returns true until false is stored under this key, unlike most getters here, which default to
 * false or 0.
 */
fun isFirstPregnancySetting(): Boolean = PrefsHelper.getBoolean("first_pregnancy_setting", true)

fun isFirstZennoViaSetting(): Boolean = PrefsHelper.getBoolean("first_womens_health_setting", true)

fun isFirstZennoViaButtonOpen(): Boolean = PrefsHelper.getBoolean("first_womens_health_button_open", false)


fun setFirmCheckNewVersion(newVersion: Boolean) = PrefsHelper.putValue("firm_check_new_version", newVersion)

fun getCurrUnit(): Int = PrefsHelper.getInt("CURR_UNIT", 0)

fun setDialSyncTime(time: Long) = PrefsHelper.putValue("DIAL_SYNC_TIME", time)

fun getSpecificModel(): Int = PrefsHelper.getInt("SPECIFIC_MODEL", 0)

fun setSpecificModel(model: Int) = PrefsHelper.putValue("SPECIFIC_MODEL", model)

val specificModelFit: Int
    get() = PrefsHelper.getInt("SPECIFIC_MODEL_FIT", 0)

fun setFirmCheckTime(time: Long) = PrefsHelper.putValue("FIRM_CHECK_TIME", time)

val homeFunctionDefaul: Int
    get() = PrefsHelper.getInt("HOME_FUNCTION_DEFAUL", 1)

fun isCustomizationIc(): Boolean = PrefsHelper.getBoolean("customization_ic", false)

fun setPointerSupportNot(notSupport: Boolean) = PrefsHelper.putValue("POINTER_SUPPORT_NOT", notSupport)

fun setIsWrist(wrist: Boolean) = PrefsHelper.putValue("IS_WRIST", wrist)

fun setNotificationSwitch(value: Int) = PrefsHelper.putValue("notification_switch", value)

/**
 * Unwritten keys in these getters give non-zero defaults: 3 here, 3 for timeFormat and 2 for
 * timeFormatWeek.
 */
fun getTodayType(): Int = PrefsHelper.getInt("TODAY_TYPE", 3)

val trainingStartTime: Long
    get() = PrefsHelper.getLong("training_start_time", 0L)

val timeFormat: Int
    get() = PrefsHelper.getInt("time_format", 3)

val timeFormatWeek: Int
    get() = PrefsHelper.getInt("time_format_week", 2)

val selectWeeksDate: Int
    get() = PrefsHelper.getInt("select_weeks_date", 0)

fun getMenstrualCycleSetting(): Int = PrefsHelper.getInt("MENSTRUAL_CYCLE_SETTING", 0)

/**
 * Any writer must match this key string character for character, including its spelling.
 */
val googleDriveSyncEveryDay: Int
    get() = PrefsHelper.getInt("google_dirve_syn_every_day", 0)

fun getOplayerDeviceFunction(): Int = PrefsHelper.getInt("oplayer_device_function", 0)

fun setOplayerDeviceFunction(value: Int) = PrefsHelper.putValue("oplayer_device_function", value)

/**
 * Stored as a String, so the default is the text "0", not an Int.
 */
val firstSelectedMode: String
    get() = PrefsHelper.getString("first_selected_mode", "0")
