/*
 * Realm query filter matching every reminder of the given bean's type on its device, ignoring
 * start time and repeat.
 */
package app.device

import com.dradanor.orunningplus.bean.RemindBean
import io.realm.RealmQuery
import kotlin.jvm.internal.Lambda

class RemindTypeDeleteQuery(  val remindBean: RemindBean) : Lambda<kotlin.Unit>(1), kotlin.jvm.functions.Function1<io.realm.RealmQuery<*>, kotlin.Unit> {
    open override operator fun invoke(query: RealmQuery<*>) {
        query.equalTo("bleMac", remindBean.bleMac)
        query.equalTo("type", remindBean.type)
    }
}
