package app.dial.model

/**
 * 表盘控件样式：横排 竖排
 */
enum class Orientation {
    /**
     * Declaration order fixes ordinals; renaming changes name() and valueOf() results.
     */
    Horizontal, Vertical;
}
