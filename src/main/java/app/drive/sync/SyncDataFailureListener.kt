/*
 * Failure callback for the upload task. It reports 3 to the manager's progressListener and resumes
 * the suspended caller with the exception, whose stack trace is refilled at this point.
 */
package app.drive.sync

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class SyncDataFailureListener(val syncManager: DriveBackup, val continuation: Continuation<String>) :OnFailureListener {
    override fun onFailure(exception: Exception) {
        syncManager.progressListener.invoke(3)
        continuation.resumeWithException(exception.fillInStackTrace())
    }
}
