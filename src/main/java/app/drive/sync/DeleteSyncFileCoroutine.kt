/*
 * Deletes the Drive file whose name equals the backup file name and reports through the progress
 * listener: 5 when there is no client, 4 on success and 3 on any failure.
 */
package app.drive.sync

import app.util.AppLogger
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext

suspend fun deleteSynFile(driveHelper: DriveBackup) {
    val driveClient = driveHelper.driveClient
    if (driveClient == null) {
        AppLogger.Logger.error("driveHelper 为空")
        driveHelper.progressListener?.invoke(5)
        return
    } else {
        try {

            val task = driveHelper.fetchFiles(driveClient)
            // When no file has that name this throws, so a missing backup is reported as failure
            // 3.
            val fileId = task.files?.firstOrNull { it.name == driveHelper.backupFileName }?.id ?: throw NullPointerException()
            driveClient.driveService.files().delete(fileId).execute()
            driveHelper.progressListener.invoke(4)
        } catch (e: Exception) {
            driveHelper.progressListener?.invoke(3)
            currentCoroutineContext().cancel()
        }
    }
}
