/*
 * Presenter contract for sport records: clear them, or load those on a date with a limit.
 */
package app.zennovia.cycle

import app.mvp.Presenter
import java.util.Date

interface SportPresenter : Presenter<SportView>{
    fun clearSports()
    fun loadSportsOnDate(date: Date, limit:Int)
}
