package app.util.numfmt

import app.util.AppLogger
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * 格式化float类型，保留float类型
 * @param [value] 数字
 * @param [pattern] 格式化格式
 * @return 格式化后的结果，如果格式化的时候抛出异常，则直接返回原始数值，不进行格式化
 */
fun roundFloat(value: Float, pattern: String): Float {
    return with(DecimalFormat(pattern)) {
        //保证值一定使用. 进行分割
        kotlin.runCatching { decimalFormatSymbols }
        decimalFormatSymbols = DecimalFormatSymbols().apply { decimalSeparator = '.' }
        //执行格式化
        kotlin.runCatching { format(value).toFloat() }.getOrElse {
            AppLogger.log("数字格式化异常 $it")
            value//异常的时候返回原始数值，不进行格式化
        }
    }
}
