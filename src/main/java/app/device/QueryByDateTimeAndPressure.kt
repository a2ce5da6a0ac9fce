/*
 * Finds pressure records of the current device that match a stored Date, separate year to minute
 * fields and an exact pressure value.
 */
package app.device

import io.realm.RealmQuery
import java.util.Date

class QueryByDateTimeAndPressure(private val date: Date, private val year: Int?, private val month: Int?, private val day: Int?, private val hour: Int?, private val minute: Int?, private val value: Int) : (RealmQuery<*>) -> Unit {
    override fun invoke(query: RealmQuery<*>) {
       query.run {
           // The address is read from DeviceRepository when the filter runs, not when it is built,
           // so it follows the device set at query time.
           equalTo("macAddress", DeviceRepository.instance.deviceInfo.bleAddress)
           equalTo("date", this@QueryByDateTimeAndPressure.date)
           // Here the date parts are nullable Int and are passed to equalTo unchanged.
           equalTo("year", this@QueryByDateTimeAndPressure.year)
           equalTo("month", this@QueryByDateTimeAndPressure.month)
           equalTo("day", this@QueryByDateTimeAndPressure.day)
           equalTo("hour", this@QueryByDateTimeAndPressure.hour)
           equalTo("minute", this@QueryByDateTimeAndPressure.minute)
           equalTo("pressureValue", this@QueryByDateTimeAndPressure.value)
       }
    }
}
