/*
 * Presenter contract for the Today data screen, typed to DataView, with one loader per metric,
 * each keyed by the day to load.
 */
package app.zennovia.cycle

import app.mvp.Presenter
import java.util.Date

interface DataPresenter : Presenter<DataView>{
    fun loadStepsByDate(date: Date)
    fun loadHeartRateByDate(date: Date)
    fun loadBloodOxygenByDate(date: Date)
    fun loadBpByDate(date: Date)
    fun loadTempByDate(date: Date)
    fun loadEcgByDate(date: Date)
    fun loadSportByDate(date: Date)
    fun loadWeightByDate(date: Date)
    fun loadFreshPressureByDate(date: Date)
    fun loadSleepByDate(date: Date)
    fun loadStressByDate(date: Date)
}
