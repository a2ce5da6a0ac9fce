/*
 * Contract for the stored Google Drive sync settings: account id, on/off switch, interval type,
 * last sync date, and the bean that holds them.
 */
package app.drive.sync

import com.dradanor.orunningplus.bean.GoogleDirveSynBean
import java.util.Date

interface DriveSyncModel {
    fun getGoogleId(): String
    fun setGoogleId(googleId: String)
    fun setSyncEnable(setSyncEnable: Boolean)
    fun isSyncEnable(): Boolean
    fun setSyncDayType(syncType: Int)
    fun getSyncDayType(): Int
    fun getLastSyncDate(): Date?

    fun deleteSyncBean()

    fun getSyncBean(): GoogleDirveSynBean
}
