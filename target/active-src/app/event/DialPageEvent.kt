package app.event

/**
 * 表盘控件选中的 页面序号
 */
data class DialPageEvent(
    val changePage: Int = 0, val page: Int = 0
) {
    /**
     * Log text prints the label EventDialDesign, not this class's name.
     */
    override fun toString(): String = "EventDialDesign(changePage=$changePage, page=$page)"
}
