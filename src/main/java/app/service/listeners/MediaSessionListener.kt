/*
 * Hands the active media sessions reported by MediaSessionManager to the notification service,
 * storing the list there and refreshing it under a lock on this listener.
 */
package app.service.listeners

import android.media.session.MediaController
import android.media.session.MediaSessionManager
import app.util.AppLogger
import com.dradanor.orunningplus.service.NotificationReceiverService

class MediaSessionListener(private val service: NotificationReceiverService) : MediaSessionManager.OnActiveSessionsChangedListener {

    override fun onActiveSessionsChanged(mc: MutableList<MediaController>?) {
        // A null list throws here, and an empty list changes nothing. The full list is stored and
        // refreshed once per controller, so three sessions give three refreshes.
        mc!!.let { mediaControllers ->
            for (controller in mediaControllers) {
                val packageName = controller.packageName
                AppLogger.log(service.tag, "MyApplication onActiveSessionsChanged mediaController.getPackageName: $packageName")
                synchronized(this@MediaSessionListener) {
                    service.controllers = mediaControllers
                    service.refreshControllers()
                }
            }
        }

    }

}
