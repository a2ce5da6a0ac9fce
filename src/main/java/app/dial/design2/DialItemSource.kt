/*
 * Presenter contract supplying dial design entities by method and by property.
 */
package app.dial.design2

import app.agps.BasePresenter
import app.dial.design.DialDesignEntity

interface DialItemSource : BasePresenter {

    fun getDialItems(): List<DialDesignEntity>
    val itemData : List<DialDesignEntity>
}
