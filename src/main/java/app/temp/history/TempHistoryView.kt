/*
 * View contract for temperature history: it takes the raw record list and preformatted summary
 * strings for the maximum, the minimum and the average.
 */
package app.temp.history

import app.mvp.MvpView
import com.dradanor.orunningplus.bean.TempBean

interface TempHistoryView : MvpView {
	
	fun showTemps(temps : List<TempBean>)
	
	fun showSummary(maxTemps: String, maxTime: String, minTemps: String, minTime: String, avgTemps: String)
	
}
