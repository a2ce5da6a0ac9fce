package com.dradanor.orunningplus.service

import android.app.Notification
import android.content.ComponentName
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import app.constants.NotificationKeys
import app.device.BluetoothConnectionManager
import app.device.DeviceManager
import app.service.listeners.MediaSessionListener
import app.service.listeners.NotificationDisconnectRunnable
import app.util.AppHelper
import app.util.AppLogger
import app.util.PrefsHelper
import app.util.TimerHelper
import com.dradanor.orunningplus.bean.NotificationBean
import com.dradanor.orunningplus.bean.NotificationDate
import com.vicpin.krealmextensions.query

/**
 * The phone's notification listener (the system binds it once the user grants notification access,
 * AppConfig.notificationServiceName). It forwards the notifications of the apps switched on in the
 * notification settings (NotificationBean; an app without a row there follows the "other apps"
 * row, and one with no row at all is on) to the watch, and the phone's call state: a ringing call
 * with its caller's contact name, and the call's end. It also follows the phone's media sessions
 * (MediaSessionListener) and sends the playing track to a watch that shows music info.
 */
class NotificationReceiverService : NotificationListenerService() {

    @JvmField val tag = "NotificationReceiver"
    @JvmField var controllers: MutableList<MediaController> = ArrayList()

    private val sessionListener = MediaSessionListener(this)
    private val trackCallbacks = HashMap<MediaSession.Token, MediaController.Callback>()
    private val trackControllers = HashMap<MediaSession.Token, MediaController>()
    private val disconnectTimer = TimerHelper()
    private var callState = TelephonyManager.CALL_STATE_IDLE
    private var phoneStateListener: PhoneStateListener? = null

    override fun onListenerConnected() {
        AppLogger.log(tag, "onListenerConnected")
        disconnectTimer.cancel()
        val me = ComponentName(this, NotificationReceiverService::class.java)
        val sessions = getSystemService(MediaSessionManager::class.java)
        sessions.addOnActiveSessionsChangedListener(sessionListener, me)
        controllers = sessions.getActiveSessions(me)
        refreshControllers()
        phoneStateListener = CallStateListener()
        getSystemService(TelephonyManager::class.java).listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
    }

    override fun onListenerDisconnected() {
        AppLogger.log(tag, "onListenerDisconnected")
        getSystemService(MediaSessionManager::class.java).removeOnActiveSessionsChangedListener(sessionListener)
        phoneStateListener?.let { getSystemService(TelephonyManager::class.java).listen(it, PhoneStateListener.LISTEN_NONE) }
        trackCallbacks.keys.toList().forEach { stopFollowing(it) }
        disconnectTimer.scheduleOnce(10000, NotificationDisconnectRunnable(this))
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        // Calls reach the watch from the phone's call state, not from the dialer's notification.
        if (sbn.packageName == packageName || sbn.packageName == NotificationKeys.dialerPackage || !isForwarded(sbn.packageName)) return
        val extras = sbn.notification.extras
        val title = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()
        val text = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()
        if (title.isNullOrEmpty() && text.isNullOrEmpty()) return
        send(NotificationDate(sbn.packageName, title, text))
    }

    /** Whether the notification settings forward [pkg]'s notifications. */
    private fun isForwarded(pkg: String): Boolean {
        val key = if (pkg in NotificationKeys.sharePackages) pkg else NotificationKeys.APP_PACKAGE_OTHEER
        return NotificationBean().query { equalTo("pkg", key) }.firstOrNull()?.open != false
    }

    private fun send(notification: NotificationDate) {
        val connection = BluetoothConnectionManager.getInstance3()
        AppLogger.log(tag, "forward $notification connected=${connection.isConnected()}")
        if (connection.isConnected()) connection.currentManager?.sendNotification(notification)
    }

    /** Follows the track of each active media session (MediaSessionListener hands the sessions in). */
    fun refreshControllers() {
        val active = controllers.map { it.sessionToken }
        trackCallbacks.keys.filter { it !in active }.forEach { stopFollowing(it) }
        for (controller in controllers) {
            if (trackCallbacks.containsKey(controller.sessionToken)) continue
            val callback = object : MediaController.Callback() {
                override fun onMetadataChanged(metadata: MediaMetadata?) = sendTrack(metadata)
            }
            trackCallbacks[controller.sessionToken] = callback
            trackControllers[controller.sessionToken] = controller
            controller.registerCallback(callback)
            sendTrack(controller.metadata)
        }
    }

    private fun stopFollowing(token: MediaSession.Token) {
        val callback = trackCallbacks.remove(token) ?: return
        trackControllers.remove(token)?.unregisterCallback(callback)
    }

    /** The playing track's title and artist, to a watch that shows music info. */
    private fun sendTrack(metadata: MediaMetadata?) {
        val title = metadata?.getString(MediaMetadata.METADATA_KEY_TITLE) ?: return
        val artist = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST) ?: ""
        val manager = BluetoothConnectionManager.getInstance3().currentManager
        if (manager is DeviceManager && manager.isConnected() && PrefsHelper.getBoolean("music_info", false)) {
            manager.syncMusicInfo(title, artist)
        }
    }

    /** A ringing call goes to the watch with its caller's contact name; its end is told once it is over. */
    private inner class CallStateListener : PhoneStateListener() {
        @Deprecated("Deprecated in Java")
        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            AppLogger.log(tag, "call state $state")
            if (state == TelephonyManager.CALL_STATE_RINGING && !phoneNumber.isNullOrEmpty()) {
                send(NotificationDate(NotificationKeys.dialerPackage, AppHelper.getContactName(this@NotificationReceiverService, phoneNumber), phoneNumber))
            } else if (state == TelephonyManager.CALL_STATE_IDLE && callState != TelephonyManager.CALL_STATE_IDLE) {
                val connection = BluetoothConnectionManager.getInstance3()
                if (connection.isConnected()) connection.currentManager?.notifyCallEnded()
            }
            callState = state
        }
    }
}
