package app.googlefit

import app.util.AppLogger.Logger
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Handles a successful revoke: logs it and reports it to the callback as 1. The result object is
 * ignored.
 */
class RevokeSuccessListener(private val function: (Int) -> Unit) : OnSuccessListener<Void> {
    override fun onSuccess(t: Void?) {
        val logger = Logger
        logger.w("accessGoogleFit onSuccess ")
        logger.log("\u53d6\u6d88\u6388\u6743\u6210\u529f")
        function(1)
    }
}
