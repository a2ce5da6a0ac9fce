/*
 * Singleton filter that matches every row whose remind flag is false, for any device.
 */
package app.device

import io.realm.RealmQuery

object QueryDeleteUnreminded : (RealmQuery<*>) -> Unit {
   override fun invoke(query: RealmQuery<*>) {
       query.equalTo("remind", false)
   }
}
