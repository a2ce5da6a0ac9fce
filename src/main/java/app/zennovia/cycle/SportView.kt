/*
 * View contract for sport records: the list, a summary, and preformatted strings for unit,
 * calories, distance, average and time.
 */
package app.zennovia.cycle

import app.mvp.MvpView
import com.dradanor.orunningplus.bean.SportBean

interface SportView : MvpView{
    fun showSports(sportBeans: List<SportBean>?)
    fun showSportInfo(unit: String, calories: String, distance: String, average: String, time: String)
    fun showSportsSummary(sportBeans: List<SportBean>?)
}
