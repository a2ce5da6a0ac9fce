package app.dial.custom

/**
 * defaultBackgroundPath is a plain parameter, not a property, so only styles is kept.
 */
class DialStyleList(defaultBackgroundPath: String, val styles: List<Style>) {
    data class Style(val styleName: String, val binUrl: String, val binSize: Int)
}
