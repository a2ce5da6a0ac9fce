package common.util

import android.graphics.Bitmap
import android.graphics.Matrix

/** Text and picture helpers of the watch messages and dial files. */
object BitmapUtils {

    /** a / b to [scale] decimals, a remainder rounding up: 25 / 10 at scale 0 gives 3 (pages of 10 for 25 faces). */
    @JvmStatic
    fun divide(a: Int, b: Int, scale: Int): Double =
        java.math.BigDecimal(a).divide(java.math.BigDecimal(b), scale, java.math.RoundingMode.UP).toDouble()

    /** Full-width characters (U+FF01..U+FF5E and the ideographic space) as their half-width forms: "ＡＢ　１" gives "AB 1". */
    @JvmStatic
    fun fullToHalf(text: String): String {
        val chars = text.toCharArray()
        for (i in chars.indices) {
            if (chars[i] == '\u3000') {
                chars[i] = ' '
            } else if (chars[i] in '\uFF01'..'\uFF5E') {
                chars[i] = chars[i] - 0xFEE0
            }
        }
        return String(chars)
    }

    /** [bitmap] mirrored left to right. */
    @JvmStatic
    fun flipHorizontal(bitmap: Bitmap): Bitmap = flip(bitmap, -1f, 1f)

    /** [bitmap] mirrored top to bottom. */
    @JvmStatic
    fun flipVertical(bitmap: Bitmap): Bitmap = flip(bitmap, 1f, -1f)

    private fun flip(bitmap: Bitmap, sx: Float, sy: Float): Bitmap {
        val matrix = Matrix()
        matrix.postScale(sx, sy)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
