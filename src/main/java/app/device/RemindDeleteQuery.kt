/*
 * Realm query filter matching a single reminder for one device by its type, start hour, start
 * minute and repeat value, all taken from the given RemindBean.
 */
package app.device

import com.dradanor.orunningplus.bean.RemindBean
import io.realm.RealmQuery
import kotlin.jvm.internal.Lambda

class RemindDeleteQuery(  val item: RemindBean) : Lambda<kotlin.Unit>(1), kotlin.jvm.functions.Function1<io.realm.RealmQuery<*>, kotlin.Unit> {
    open override operator fun invoke(query: RealmQuery<*>) {
        query.equalTo("bleMac", item.bleMac)
        query.equalTo("type", item.type)
        query.equalTo("startHour", item.startHour)
        query.equalTo("startMinute", item.startMinute)
        query.equalTo("repeat", item.repeat)
    }
}
