/*
 * Presenter interface that adds to BasePresenter two calls returning lists of DialDesignEntity.
 */
package app.dial.design

import app.agps.BasePresenter

interface DialDesignContract : BasePresenter {
    fun getItemData(): List<DialDesignEntity>
    fun getDialItems(): List<DialDesignEntity>
}
