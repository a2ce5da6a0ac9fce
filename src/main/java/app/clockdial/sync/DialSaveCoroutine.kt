package app.clockdial.sync

import app.util.AppLogger
import com.dradanor.orunningplus.bean.ZdDialEntity
import com.dradanor.orunningplus.bean.ZdDialInfo
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.save

/**
 * Writes one ZdDialEntity for each dial id in the given info. Every entity is tagged with that
 * info's MAC address.
 */
internal class DialSaveCoroutine(
    private val zdDialInfo: ZdDialInfo
) {
    // The watch's dial list can come twice back to back (each sync asks): one save at a time, so
    // a save's delete never falls between the other's rows.
    fun save() = synchronized(DialSaveCoroutine::class.java) { saveDials() }

    private fun saveDials() {
        ZdDialEntity().deleteAll()
        val macAddress = zdDialInfo.macAddress
        val dialCustomizeList = zdDialInfo.dialCustomizeList
        val dialPrefabList = zdDialInfo.dialPrefabList

        val saveEntry = { dialId: Long, dialType: Int ->
            ZdDialEntity().apply {
                this.id = this.incrementaID()
                this.macAddress = macAddress
                this.dialId = dialId
                this.dialType = dialType
                AppLogger.debug("\u8868\u76d8\u5b9e\u4f53\u4fdd\u5b58 zdDialEntity $this")
                this.save()
            }
        }

        // Prefab ids are stored first with type 0, then customised ids with type 1. A null list
        // adds nothing for its type.
        dialPrefabList?.forEach { dialId ->
            saveEntry(dialId, 0)
        }
        dialCustomizeList?.forEach { dialId ->
            saveEntry(dialId, 1)
        }
    }
}
