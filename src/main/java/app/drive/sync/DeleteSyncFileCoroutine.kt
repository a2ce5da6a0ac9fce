package app.drive.sync

import app.util.AppLogger
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext

suspend fun deleteSynFile(driveHelper: DriveBackup) {
    val driveClient = driveHelper.getDriveClient()
    if (driveClient == null) {
        AppLogger.Logger.error("driveHelper 为空")
        driveHelper.progressListener?.invoke(5)
        return
    } else {
        try {

            val task = fetchFiles(driveHelper, driveClient)
            throw NullPointerException()
        } catch (e: Exception) {
            driveHelper.progressListener?.invoke(3)
            currentCoroutineContext().cancel()
        }
    }
}
