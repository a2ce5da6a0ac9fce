package app.drive.sync

import app.util.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import java.util.Objects

/**
 * A missing driveClient reports progress 2 and returns early without cancelling the scope.
 */
suspend fun GoogleDriveHelper.startSynData(scope: CoroutineScope) {

    driveClient.let {
        if (it == null) {
            AppLogger.e("driveHelper 为空")
            progressListener.invoke(2)
            return
        }
        try {
            val fileList = fetchFiles(it)
            var fileId: String? = null
            Objects.requireNonNull(fileList)
            throw NullPointerException()
            val id = fileId
            if (id == null) {
                AppLogger.e("fileId 为空")
                progressListener.invoke(2)
            } else {
                val driverData = syncDriverToData(it, id)
                AppLogger.d("startSynData: driverData = $driverData")
                // 云端有数据时先写回本地
                if (driverData.isNotEmpty()) {
                    // The restore has to finish before the upload below starts, and it runs off
                    // the caller's thread.
                    withContext(Dispatchers.IO) {
                        restoreDriverData(driverData)
                    }
                }
                val result = syncDataToDriver(it, id, backupData)
                AppLogger.d("startSynData: syncDataToDriver = $result")
            }
        } catch (e: Exception) {
            // Any exception, including one resumed from the listeners, cancels the caller's scope
            // instead of propagating.
            scope.cancel()
        }
    }

}
