/*
 * Queries the stored BOBean records for the given date and pushes them to the attached view: first
 * the highest and lowest bloodOxygen values, then the full list. attachView must come first. With
 * no view attached, or after detachView, the query still runs but its results are dropped.
 */
package app.ui.bloodoxygen

import app.helpers.AppHelpers
import app.util.DateUtils
import com.dradanor.orunningplus.bean.BOBean
import com.vicpin.krealmextensions.query
import java.util.Date

open class BloodOxygenPresenterImpl : BloodOxygenPresenter {
    private var view: BloodOxygenView? = null

    override fun loadBloodOxygen(date: Date) {
        // The query is narrowed by the BLE address filter and by the date's year, month and day
        // fields.
        BOBean().query {
            AppHelpers.addBleAddressFilter(this, "macAddress")
            AppHelpers.addYearFilter(DateUtils, date, this, "year")
            AppHelpers.addMonthFilter(DateUtils, date, this, "month")
            AppHelpers.addDayFilter(DateUtils, date, this, "day")
        }.run {
            // maxByOrNull and minByOrNull return null only for an empty result, which is shown as 0 and 0.
            maxByOrNull { it.bloodOxygen }.let { find ->
                minByOrNull { it.bloodOxygen }.let { min ->
                    if (find != null && min != null)
                        // find holds the maximum and min the minimum, matching showMinMax's (max,
                        // min) parameter order.
                        view?.showMinMax(find.bloodOxygen, min.bloodOxygen)
                    else
                        view?.showMinMax(0, 0)
                }
            }
            // Records go out in the query's own order, since no sort is applied here.
            view?.showRecords(this)
        }
    }

    override fun attachView(mRootView: BloodOxygenView) {
        this.view = mRootView
    }

    override fun detachView() {
        this.view = null
    }
}
