/*
 * Presenter contract for the dial screen: refresh it or show it empty.
 */
package app.zennovia.cycle

import app.mvp.Presenter

interface DialPresenter : Presenter<DialView> {
    fun refresh()
    fun showEmpty()
}
