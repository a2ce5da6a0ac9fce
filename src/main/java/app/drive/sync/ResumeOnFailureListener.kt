/*
 * Failure callback for a Drive file-list task that resumes the suspended caller by throwing the
 * exception. Unlike the read listener, it reports no progress.
 */
package app.drive.sync

import com.google.android.gms.tasks.OnFailureListener
import com.google.api.services.drive.model.FileList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class ResumeOnFailureListener(val continuation: Continuation<FileList>) :OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resumeWithException(exception)
    }
}
