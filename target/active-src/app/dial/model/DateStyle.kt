package app.dial.model

/**
 * 日期显示样式
 */
enum class DateStyle {
    /**
     * Constant names are case-sensitive; renaming breaks valueOf() lookups by name.
     */
    yyyyMMdd,
    yyyyDDmm,
    mmDDyyyy,
    ddMMyyyy
}
