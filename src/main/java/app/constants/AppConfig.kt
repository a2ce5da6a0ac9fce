package app.constants

import com.dradanor.orunningplus.OSportApplciation

class AppConfig {

    companion object {

        /**
         * Companion initializers run in declaration order on first access, and sContext plus
         * remote config must be ready by then.
         */
        init{
           val url = OSportApplciation.getRemoteConfig().getString("otav2_url")
        }

        var supportEmail =  OSportApplciation.getRemoteConfig().getString("support_email_android")
        var feedbackEmail =  OSportApplciation.getRemoteConfig().getString("support_email_feedback")
        var filesDir = OSportApplciation.getContext().filesDir
        var packageName = OSportApplciation.getContext().packageName
        /**
         * Package and class are joined by "/", like a flattened ComponentName.
         */
        var notificationServiceName = "${packageName}/com.dradanor.orunningplus.service.NotificationReceiverService"


        var fileProviderAuthority = "${packageName}.fileprovider"

        var intentUriKey = "Intent_URI"
        var isReportKey = "IS_REPORT"
        /** Extra of WebViewActivity that carries the page URL. */
        @JvmField var urlKey = "URL"
        /** Where downloaded files (firmware, sport-push packages) are kept. */
        var downloadDir = java.io.File(filesDir, "download")
        /** Where the diagnostic log that a problem report attaches is kept. */
        val logDirectory: java.io.File get() = java.io.File(OSportApplciation.getContext().filesDir, "log")
    }
}
