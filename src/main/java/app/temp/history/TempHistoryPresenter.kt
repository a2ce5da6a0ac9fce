/*
 * Presenter contract for temperature history, adding a load for a single date.
 */
package app.temp.history

import app.mvp.Presenter
import java.util.Date

interface TempHistoryPresenter : Presenter<TempHistoryView> {
    fun loadTempData(date: Date)
}
