/*
 * View contract that receives the list of sport records to display.
 */
package app.quavovel.ui

import com.dradanor.orunningplus.bean.SportBean

import app.mvp.MvpView

interface QuavoVelDataView : MvpView {
    fun showData(data: List<SportBean>)
}
