package app.quavovel.ui

import com.dradanor.orunningplus.bean.SportBean

import app.mvp.Presenter

/**
 * Presenter contract for the statistics screen, attached to a QuavoVelDataView.
 */
interface QuavoVelView :Presenter<QuavoVelDataView>{
    fun loadData()
    fun getSportTypeNameRes(): Int
    fun getData(): List<SportBean>
}
