/*
 * Loads the given date's BPBean records and reports a summary to the attached view, then the full
 * list. The summary gives the reading with the highest sbp and the one with the lowest dbp, each
 * as "sbp/dbp" with its HH:mm time. Dash placeholders replace both entries when nothing matches.
 * With no view attached, results are dropped.
 */
package app.ui.bloodpressure

import app.helpers.AppHelpers
import app.util.DateUtils
import com.dradanor.orunningplus.bean.BPBean
import com.vicpin.krealmextensions.query
import io.realm.Sort
import java.util.Date

class BloodPressurePresenterImpl : BloodPressurePresenter {
    private var view: BloodPressureView? = null

    override fun loadBloodPressure(date: Date) {
        BPBean().query {
            AppHelpers.addBleAddressFilter(this, "macAddress")
            AppHelpers.addYearFilter(DateUtils, date, this, "year")
            AppHelpers.addMonthFilter(DateUtils, date, this, "month")
            AppHelpers.addDayFilter(DateUtils, date, this, "day")
            // Newest first, so the list shows the latest reading at the top. On ties, maxByOrNull and
            // minByOrNull also pick the newest.
            sort("date", Sort.DESCENDING)
        }.run {
            // The two extremes use different fields. For example, readings 140/95 and 120/70 give
            // max 140/95 (by sbp) and min 120/70 (by dbp), and each still shows its full pair.
            maxByOrNull { it.sbp }.let { max ->
                minByOrNull { it.dbp }.let { min ->
                    if (max != null && min != null) {
                        view?.showSummary(
                            "${max.sbp}/${max.dbp}",
                            DateUtils.formatDate(max.date, "HH:mm"),
                            "${min.sbp}/${min.dbp}",
                            DateUtils.formatDate(min.date, "HH:mm")
                        )
                    } else {
                        // Both finders return null only for an empty result, so this branch means
                        // no records matched.
                        view?.showSummary(
                            "--/--", "-- : --",
                            "--/--", "-- : --"
                        )
                    }
                }
            }
            view?.showRecords(this)
        }
    }

    override fun attachView(mRootView: BloodPressureView) {
        this.view = mRootView
    }

    override fun detachView() {
        this.view = null
    }
}
