/*
 * Acts as a Realm query filter that keeps records matching the connected device's BLE address and
 * the year, month and day fields set through AppHelpers from the fragment's date.
 */
package app.chart.pressure

import app.device.DeviceManager
import app.helpers.AppHelpers
import app.util.DateUtils
import com.dradanor.orunningplus.function.details.pecificDetails.day.PressureDetailDayFragment
import io.realm.RealmQuery

class PressureDayQuery(private val fragment: PressureDetailDayFragment) : ((RealmQuery<*>) -> Unit) {

	override fun invoke(query: RealmQuery<*>) {
		query.equalTo("macAddress", DeviceManager.getInstance().deviceInfo.bleAddress)
		// fragment.date is read on each invoke, so the filter follows whatever date the fragment
		// holds at query time.
		AppHelpers.addYearFilter(DateUtils, fragment.date, query, "year")
        AppHelpers.addMonthFilter(DateUtils, fragment.date, query, "month")
        AppHelpers.addDayFilter(DateUtils, fragment.date, query, "day")
	}

}
