package app.googlefit

import app.util.AppLogger.Logger
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Handles a successful revoke and only logs it.
 */
class RevokeSuccessListener(private val function: (Int) -> Unit) : OnSuccessListener<Void> {
    override fun onSuccess(t: Void?) {
        val logger = Logger
        logger.w("accessGoogleFit onSuccess ")
    }
}
