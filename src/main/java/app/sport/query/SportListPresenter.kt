/*
 * Queries stored sport records from Realm and delivers results to an attached SportView.
 * loadSportsOnDate filters by the given date's year and month and optionally by model. It totals
 * duration, distance, calories and distinct days, then sends the formatted summary and the
 * records. clearSports sends every record for the current device or with an empty address. Calls
 * made while no view is attached still query but deliver nothing.
 */
package app.sport.query

import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.SportBean
import com.dradanor.reflexactive.R
import com.vicpin.krealmextensions.querySorted
import app.zennovia.cycle.SportPresenter
import app.zennovia.cycle.SportView
import app.device.DeviceRepository
import app.util.AppLogger
import app.util.DistanceFormatUtils
import app.util.DateUtils
import io.realm.Sort
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Date
import java.util.HashSet
import java.util.Locale

class SportListPresenter : SportPresenter {

    /**
     * Set by attachView and nulled by detachView; every delivery uses a null-safe call on it.
     */
    private var view: SportView? = null

    override fun attachView(mRootView: SportView) {
        this.view = mRootView
    }

    override fun detachView() {
        view = null
    }

    override fun loadSportsOnDate(date: Date, type: Int) {
        AppLogger.log("查询运动 date $date  type  $type")
        val address = DeviceRepository.getInstance().deviceInfo.bleAddress
        // type 0 means no model filter; records without an address also match
        val datas = SportBean().querySorted("date", Sort.DESCENDING) {
            if (type != 0) equalTo("model", type)
            equalTo("year", DateUtils.getYear(date))
            equalTo("month", DateUtils.getMonth(date))
            equalTo("macAddress", address)
            or()
            if (type != 0) equalTo("model", type)
            equalTo("year", DateUtils.getYear(date))
            equalTo("month", DateUtils.getMonth(date))
            equalTo("macAddress", "")
        }
        AppLogger.log("查询运动  ${datas.size} ")
        var totalDuration: Long = 0
        var totalCalories = 0.0f
        var totalDistance = 0.0f
        // Days are counted by distinct day value; for example, records on days 4, 4 and 9 give a
        // count of 2.
        val days = HashSet<String>()
        for (sport in datas) {
            AppLogger.log("查询运动 sport = $sport ")
            totalDuration += sport.sportTime
            totalDistance += sport.distance
            totalCalories += sport.calories
            days.add(sport.day.toString())
        }
        val dayCount = days.size
        val totalSport =
            OSportApplciation.getContext().resources.getString(R.string.sport_total) + " " + DistanceFormatUtils.formatDistanceKm(
                totalDistance
            ) + " " + DistanceFormatUtils.getDistanceUnit()
        view?.apply {
            // This fixes two decimals with a '.' separator regardless of the device locale, so
            // 12.5 becomes "12.50".
            val decimalFormat = DecimalFormat("0.00")
            val symbols = DecimalFormatSymbols(Locale.US)
            symbols.decimalSeparator = '.'
            decimalFormat.decimalFormatSymbols = symbols
            // totalDuration / 60 is integer division, so 150 is shown as "2".
            showSportInfo(
                (totalDuration / 60).toString(),
                totalSport,
                datas.size.toString(),
                dayCount.toString(),
                decimalFormat.format(totalCalories)
            )
        }
        view?.showSportsSummary(datas)
    }

    override fun clearSports() {
        val address = DeviceRepository.getInstance().deviceInfo.bleAddress
        // No date or model filter applies here; all matching records go to showSports.
        val datas = SportBean().querySorted("date", Sort.DESCENDING) {
            equalTo("macAddress", address)
            or()
            equalTo("macAddress", "")
        }
        view?.showSports(datas)
    }
}
