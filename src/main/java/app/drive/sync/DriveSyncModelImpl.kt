/*
 * Keeps the Drive sync settings in one Realm-stored GoogleDirveSynBean: every getter and setter
 * goes through getSyncBean, and each setter changes one field and then saves the bean.
 */
package app.drive.sync

import com.dradanor.orunningplus.bean.GoogleDirveSynBean
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save
import java.util.Date

class DriveSyncModelImpl(val presenter: DriveSyncPresenter) : DriveSyncModel {
    override fun setSyncEnable(setSyncEnable: Boolean) {
        val bean = getSyncBean()
        bean.sync_enable = setSyncEnable
        bean.save()
    }

    override fun setSyncDayType(syncType: Int) {
        val bean = getSyncBean()
        bean.sync_day_type = syncType
        bean.save()
    }

    override fun isSyncEnable() = getSyncBean().sync_enable

    override fun getLastSyncDate() = getSyncBean().date
    override fun getGoogleId(): String {

        return getSyncBean().google_id ?: ""
    }

    override fun deleteSyncBean() {
        getSyncBean().deleteAll()
    }

    override fun setGoogleId(googleId: String) {
        val bean = getSyncBean()
        bean.google_id = googleId
        bean.save()
    }


    /**
     * Returns the first stored bean, or a new unsaved one with an id from incrementaID; getters on
     * an empty store read that new bean's defaults, and it is persisted only when a setter saves
     * it.
     */
    override fun getSyncBean(): GoogleDirveSynBean {
        var bean = GoogleDirveSynBean().queryFirst()
        if (null == bean) {
            bean = GoogleDirveSynBean()
            bean.id = bean.incrementaID()
        }
        return bean
    }

    override fun getSyncDayType() = getSyncBean().sync_day_type
}
