package app.dial.design

/**
 * One choice of the dial editors' lists (colour, number, hand or scale): [itemValue] is the value
 * it stands for, [bgResId]/[selectResId] its frame unselected and selected, [resId] its image (the
 * hour hand for a hand pair) and [secondResId] the second hand of a hand pair.
 */
class DialScaleItem(
    @JvmField var selected: Boolean,
    @JvmField val itemValue: Int,
    @JvmField val bgResId: Int,
    @JvmField val selectResId: Int,
    @JvmField val resId: Int = 0,
    @JvmField val secondResId: Int = 0
) {
    /** The square designer's names: the value as a number style, a hand or scale serial, or a colour; the images. */
    @JvmField val scaleValue = itemValue
    @JvmField val serial = itemValue
    @JvmField val color = itemValue
    @JvmField val scaleSerialImg = resId
    @JvmField val scalePointerSecondImg = secondResId
}
