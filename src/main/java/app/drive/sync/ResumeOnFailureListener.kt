package app.drive.sync

import g.m.a.b.s.OnFailureListener
import g.m.b.b.a.c.b_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class ResumeOnFailureListener(val continuation: Continuation<b_2>) :OnFailureListener {
    /**
     * The failure is rethrown from the suspended call's resume point instead of returning a value.
     */
    override fun onFailure(exception: Exception) {
        continuation.resumeWithException(exception)
    }
}
