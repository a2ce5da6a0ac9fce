/*
 * Loads one date's temperature records sorted by time. It sends the view a summary of the maximum,
 * the minimum and the average with the times of the extremes, then the full list. The view is held
 * only between attachView and detachView, so a load while detached does its work but shows
 * nothing. Values are converted with ×1.8 + 32 when CURR_UNIT_TEMP is 1.
 */
package app.temp.history

import app.util.DateUtils
import app.util.numfmt.roundFloat
import app.util.PrefsHelper
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.TempBean
import com.dradanor.reflexactive.R
import com.vicpin.krealmextensions.querySorted
import io.realm.Sort
import java.util.Date

class TempHistoryPresenterImpl : TempHistoryPresenter {
	
	private var view: TempHistoryView? = null
	
	override fun loadTempData(date: Date) {
		val temps = TempBean().querySorted("date", Sort.ASCENDING, TempDateQuery(date))
		// On an empty list max and min are null and the average is NaN, so the null check below
		// shows placeholder text instead.
		val maxPressure = temps.maxByOrNull{ it.temp }
		val minPressure = temps.minByOrNull{ it.temp }
        val avgPressure = temps.map{ it.temp }.average()

        // The unit text is read on each load, so a changed preference applies at the next load.
        var unit =OSportApplciation.getContext().resources.getString(R.string.temp_unit)
        if (PrefsHelper.getInt("CURR_UNIT_TEMP",0) == 1) {
            unit = OSportApplciation.getContext().resources.getString(R.string.temp_fahrenheit_unit)
        }
		if (maxPressure != null && minPressure != null) {
			convertTemp(maxPressure.temp)
            view?.showSummary("${convertTemp(maxPressure.temp)} $unit", DateUtils.formatDate(maxPressure.date, "HH:mm"),
                              "${convertTemp(minPressure.temp)} $unit", DateUtils.formatDate(minPressure.date, "HH:mm"), "${convertTemp(avgPressure.toFloat())}  $unit")
        } else {
            view?.showSummary("00.0 $unit", "-- : --","00.0 $unit",  "-- : --", "00.0 $unit")
		}
		view?.showTemps(temps)
	}
	/**
	 * Example: 36.6 with CURR_UNIT_TEMP set to 1 becomes 97.88 before roundFloat applies the "0.0"
	 * pattern.
	 */
	fun convertTemp(temp: Float): Float {
        var temperature =temp
        if (PrefsHelper.getInt("CURR_UNIT_TEMP",0) ==1){
            temperature = temperature*1.8f + 32
        }
        return roundFloat(temperature,"0.0")
    }


	override fun attachView(mRootView: TempHistoryView) {
		view = mRootView
	}

	override fun detachView() {
		view = null
	}
}
