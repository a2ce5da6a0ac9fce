package app.notification

import com.dradanor.orunningplus.bean.NotificationBean
import io.realm.RealmQuery

/** Matches the stored choice of the same app as [bean]. */
class DeleteByPkgLambda(private val bean: NotificationBean) : (RealmQuery<NotificationBean>) -> Unit {
    override fun invoke(query: RealmQuery<NotificationBean>) {
        query.equalTo("pkg", bean.pkg)
    }
}
