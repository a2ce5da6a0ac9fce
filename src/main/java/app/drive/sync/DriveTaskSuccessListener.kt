package app.drive.sync

import com.google.android.gms.tasks.OnSuccessListener
import com.google.api.services.drive.model.FileList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Passes the FileList result straight to the suspended caller. It may resume only once.
 */
class DriveTaskSuccessListener<TResult>(val continuation: Continuation<FileList>) :OnSuccessListener<FileList> {
    override fun onSuccess(result: FileList) {
        continuation.resume(result)
    }
}
