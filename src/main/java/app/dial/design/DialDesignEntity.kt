/*
 * Holds one dial design's settings in mutable fields. These are its ids, pointer or digital type,
 * wallpaper bitmap, scale and pointer serials, tint colours and chosen elements. The presenter
 * fills instances and the view provider reads them to draw each picker item.
 */
package app.dial.design

import android.graphics.Bitmap

data class DialDesignEntity(
    var dataId: Long = 0, /* 数据库dataID */
    var dialId: Long = 0, /* face_id */
    @JvmField var isPointer: Boolean = true,/* 指针表盘 or 数字表盘 */
    @JvmField var bgBitmap: Bitmap? = null,/* 壁纸资源 */

    /* 指针表盘参数 */
    var dialScaleShow: Boolean? = true,/* 是否显示刻度 */
    var dialPreviewBitmap: String = "",/* 表盘风格预览图 */
    @JvmField var dialPointerElementCount: Int = 0,/* 指针表盘下悬浮选项 */
    @JvmField var dialNumberElementCount: Int = 0,/* 数字表盘下悬浮选项 */
    @JvmField var dialScaleSerial: Int = -1,/* 表盘刻度序号（ 0 - 5 ） -1不显示 */
    @JvmField var dialPointerSerial: Int = 1,/* 表盘指针序号（ 1 - 6 ） */
    @JvmField var dialNumberSerial: Int = 0,/* 数字表盘样式 */

    @JvmField var dialPinterTintColor: Int = 0,/* 指针表盘指针颜色 */
    @JvmField var dialNumberTintColor: Int = 0,/* 数字表盘数字颜色 */
    @JvmField var dialElementTintColor: Int = 0,/* 表盘元素颜色 */
    /* 各元素 */
    @JvmField var dialElementList: List<ElementItemDial> = mutableListOf()
) {
    /**
     * Lists every constructor field by hand, so a field added to the constructor must also be
     * added here to show in logs. The bitmap prints through its own toString.
     */
    override fun toString(): String {
        return "DialDesignEntity(dataId=$dataId, dialId=$dialId, isPointer=$isPointer, bgBitmap=$bgBitmap, " +
                "dialScaleShow=$dialScaleShow, dialPreviewBitmap='$dialPreviewBitmap', " +
                "dialPointerElementCount=$dialPointerElementCount, dialNumberElementCount=$dialNumberElementCount, " +
                "dialScaleSerial=$dialScaleSerial, dialPointerSerial=$dialPointerSerial, " +
                "dialNumberSerial=$dialNumberSerial, dialPinterTintColor=$dialPinterTintColor, " +
                "dialNumberTintColor=$dialNumberTintColor, dialElementTintColor=$dialElementTintColor, " +
                "dialElementList=$dialElementList)"
    }
}
