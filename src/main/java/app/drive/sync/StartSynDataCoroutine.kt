/*
 * Runs one Drive backup cycle as a DriveBackup extension. It lists the files, finds the backup
 * file's id, downloads that file's contents, restores them locally when they are non-empty, then
 * uploads to that same id. Each failure path reports 2 to progressListener, and an exception also
 * cancels the caller's scope. StartSynDataCoroutine wraps the function as a suspend lambda that
 * takes the scope.
 */
package app.drive.sync

import app.util.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import java.util.Objects

suspend fun DriveBackup.startSynData(scope: CoroutineScope) {

    driveClient.let {
        // A missing client ends the run before any network call is made.
        if (it == null) {
            AppLogger.e("driveHelper 为空")
            progressListener.invoke(2)
            return
        }
        try {
            val fileList = fetchFiles(it)
            var fileId: String? = null
            Objects.requireNonNull(fileList)
            fileId = backupFileId(it, fileList)
            val id = fileId
            // A null id ends the run after reporting 2, with no download or upload.
            if (id == null) {
                AppLogger.e("fileId 为空")
                progressListener.invoke(2)
            } else {
                val driverData = syncDriverToData(it, id)
                AppLogger.d("startSynData: driverData = $driverData")
                // 云端有数据时先写回本地
                if (driverData.isNotEmpty()) {
                    // The restore runs on the IO dispatcher and finishes before the upload below
                    // begins.
                    withContext(Dispatchers.IO) {
                        restoreDriverData(driverData)
                    }
                }
                val result = syncDataToDriver(it, id, backupFileName)
                AppLogger.d("startSynData: syncDataToDriver = $result")
            }
        } catch (e: Exception) {
            AppLogger.e("startSynData: ${e.message}")
            progressListener.invoke(2)
            // cancel() also stops sibling coroutines in that scope. The exception is not rethrown,
            // so the caller only sees the cancellation.
            scope.cancel()
        }
    }

}

/** The backup run that the timer (GoogleDriveSyncTask) launches: [DriveBackup.startSynData] in the launching scope. */
class StartSynDataCoroutine(private val helper: DriveBackup, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Passes the scope through so that startSynData can cancel it on failure.
     */
    override suspend fun invoke(scope: CoroutineScope) = helper.startSynData(scope)
}
