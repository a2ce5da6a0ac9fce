package app.quavovel.chart

import g.k.a.a.c.a
import g.k.a.a.e.g_2

class StringAxisFormatter(private val labels: Array<String>) :g_2() {

    /**
     * Fractions truncate, so 1.7 gives labels[1]. An out-of-range index such as 5.0 with three
     * labels returns "5.0".
     */
    override fun getAxisLabel(value: Float, axis: a): String {
        return labels.getOrNull(value.toInt()) ?: value.toString()
    }

}
