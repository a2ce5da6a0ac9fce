/*
 * Narrows a Realm query to one device's records for the given year and week whose subsection flag
 * is false.
 */
package app.device

import io.realm.RealmQuery
import kotlin.jvm.internal.Lambda

class QueryByMacYearWeek(private val macAddress: String, private val year: Int, private val week: Int) : Lambda<Unit>(1),
  Function1<RealmQuery<*>, Unit> {
  override fun invoke(p1: RealmQuery<*>) {
    p1.apply {
      equalTo("macAddress", macAddress)
      equalTo("year", year)
      equalTo("week", week)
      equalTo("subsection", false)
    }
  }
}
