package app.drive.sync

import g.m.a.b.s.OnSuccessListener
import g.m.b.b.a.c.b_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Passes the b_2 result straight to the suspended caller. It may resume only once.
 */
class DriveTaskSuccessListener<TResult>(val continuation: Continuation<b_2>) :OnSuccessListener<b_2> {
    override fun onSuccess(result: b_2) {
        continuation.resume(result)
    }
}
