package app.device

import app.helpers.AppHelpers
import io.realm.RealmQuery
import java.util.Date
import kotlin.jvm.internal.Lambda

/**
 * Matches by MAC, sbp and dbp. It passes the same query and date to three AppHelpers filters, for
 * year, month and day, and requires isHistory to be true.
 */
class QueryBloodPressureByDate(
  private val macAddress: String,
  private val sbp: Int,
  private val dbp: Int,
  private val date: Date
) : Lambda<Unit>(1), Function1<RealmQuery<*>, Unit> {
  override fun invoke(p1: RealmQuery<*>) {
    p1.apply {
      equalTo("macAddress", macAddress)
      equalTo("sbp", sbp)
      equalTo("dbp", dbp)
      AppHelpers.lambdaAddTimestampFilter(date, this, "year")
      AppHelpers.lambdaAddWeekDateFilter(date, this, "month")
      AppHelpers.lambdaAddFormattedDateFilter(date, this, "day")
      equalTo("isHistory", true)
    }
  }
}
