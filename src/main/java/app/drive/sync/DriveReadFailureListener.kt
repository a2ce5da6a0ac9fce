/*
 * Failure callback for a Drive file read: it logs the exception, reports 3 to the manager's
 * progressListener, then resumes the suspended caller by throwing that exception there.
 */
package app.drive.sync

import app.util.AppLogger
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class DriveReadFailureListener(val syncManager: DriveBackup, val continuation: Continuation<String>) :OnFailureListener {
    override fun onFailure(exception: Exception) {
        AppLogger.e("syncDriverToData: Couldn't read file. $exception")
        syncManager.progressListener.invoke(3)
        continuation.resumeWithException(exception)
    }
}
