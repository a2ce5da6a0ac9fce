/*
 * Presenter contract for dial background screens, supplying background icon resource IDs.
 */
package app.dialbackground

import app.agps.BasePresenter

interface DialBgPresenter: BasePresenter {
    fun getBgIcons(): List<Int>

}
