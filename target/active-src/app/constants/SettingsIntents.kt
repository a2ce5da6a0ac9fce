package app.constants

import android.content.Intent

class SettingsIntents {

    companion object {
        /**
         * Single shared Intent. Extras or flags added by one caller stay on it for later users.
         */
        val notificationListenerSettingsIntent = Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
    }
}
