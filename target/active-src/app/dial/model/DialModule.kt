package app.dial.model

/**
 * 表盘控件模块类型
 */
enum class DialModule {
    /**
     * Declaration order fixes each ordinal, so reordering changes any ordinal-based value.
     */
    WALLPAPER,
    DIAL, POINTER, NUMBER, DATE,
    STEP,
    HEART_RATE, DISTANCE, CALORIES,
    WEATHER, ELECTRICITY,
    WEEK,

    //数字控件
    HOUR_H, HOUR_L, MINUTE_H, MINUTE_L

}
