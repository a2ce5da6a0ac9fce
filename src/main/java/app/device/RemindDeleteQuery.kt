package app.device

import com.dradanor.orunningplus.bean.RemindBean
import io.realm.RealmQuery
import kotlin.jvm.internal.Lambda

class RemindDeleteQuery(  val item: RemindBean) : Lambda<kotlin.Unit>(1), kotlin.jvm.functions.Function1<io.realm.RealmQuery<*>, kotlin.Unit> {
    open override operator fun invoke(query: RealmQuery<*>) {
        // Conditions on device, type, start hour, start minute and repeat together.
        query.g("bleMac", item.bleMac)
        query.e("type", item.type)
        query.e("startHour", item.startHour)
        query.e("startMinute", item.startMinute)
        query.g("repeat", item.repeat)
    }
}
