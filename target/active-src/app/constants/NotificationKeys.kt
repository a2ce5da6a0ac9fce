package app.constants

import android.content.Intent
import android.net.Uri
import com.dradanor.orunningplus.OSportApplciation

class NotificationKeys {

    companion object {
        /**
         * This is a placeholder key, not a package name, and it stays last in sharePackages.
         */
        val APP_PACKAGE_OTHEER = "APP_PACKAGE_OTHEER"
        val APP_PACKAGE_QQ = "com.tencent.mobileqq"
        val APP_PACKAGE_WEICHAT = "com.tencent.mm"
        val APP_PACKAGE_WHATSAPP = "com.whatsapp"
        val APP_PACKAGE_FACEBOOK = "com.facebook.orca"
        val APP_PACKAGE_TWITTER = "com.twitter.android"
        val APP_PACKAGE_INSTAGRAM = "com.instagram.android"
        val APP_PACKAGE_FACEBOOKAPP = "com.facebook.katana"
        val APP_PACKAGE_LINKEDINAPP = "com.linkedin.android"
        val APP_PACKAGE_LINEAPP = "jp.naver.line.android"
        val APP_PACKAGE_VIBERAPP = "com.viber.voip"
        val APP_PACKAGE_SKYPEAPP = "com.skype.raider"
        val APP_PACKAGE_OUTLOOK = "com.microsoft.office.outlook"
        val APP_PACKAGE_TELEGRAM = "org.telegram.messenger.web"

        var dialerPackage: String
        var smsPackage: String

        val sharePackages: List<String>

        /**
         * Runs once on first companion access. sharePackages keeps the values resolved here, even
         * if dialerPackage or smsPackage are later reassigned.
         */
        init {

            dialerPackage = getPhonePackageName()
            smsPackage = getSmsPackageName()

            // Order: dialer first, SMS second, then the fixed packages, with the placeholder last.
            sharePackages = listOf(
                dialerPackage,
                smsPackage,
                APP_PACKAGE_QQ,
                APP_PACKAGE_WEICHAT,
                APP_PACKAGE_WHATSAPP,
                APP_PACKAGE_FACEBOOK,
                APP_PACKAGE_TWITTER,
                APP_PACKAGE_LINKEDINAPP,
                APP_PACKAGE_INSTAGRAM,
                APP_PACKAGE_FACEBOOKAPP,
                APP_PACKAGE_LINEAPP,
                APP_PACKAGE_VIBERAPP,
                APP_PACKAGE_SKYPEAPP,
                APP_PACKAGE_OUTLOOK,
                APP_PACKAGE_TELEGRAM,
                APP_PACKAGE_OTHEER
            )
        }

        private fun getPhonePackageName():String {

            val phoneIntent = Intent(Intent.ACTION_DIAL)

            // With several dialers and no default, this may resolve to the system chooser instead
            // of an app.
            val packageInfo = OSportApplciation.getContext().packageManager.resolveActivity(phoneIntent,0)
            // If nothing handles ACTION_DIAL, the action string is returned in place of a package
            // name.
            var packageName = "android.intent.action.DIAL"
            if (packageInfo != null) {
                packageName = packageInfo.activityInfo.packageName
            }
            return packageName
        }

        private fun getSmsPackageName():String{

            // This URI only serves to resolve the default SMS handler. No message is sent.
            val smsToUri = Uri.parse("smsto:10086")
            val smsIntent = Intent(Intent.ACTION_SENDTO, smsToUri)

            val packageInfo = OSportApplciation.getContext().packageManager.resolveActivity(smsIntent,0)

            // If nothing resolves, the SENDTO action string stands in for the package name.
            var packageName = "android.intent.action.SENDTO"
            if (packageInfo != null) {
                packageName = packageInfo.activityInfo.packageName
            }
            return packageName

        }


    }

}
