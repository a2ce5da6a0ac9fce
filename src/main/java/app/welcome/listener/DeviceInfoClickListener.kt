/*
 * Handles the tap on the phone-information page by filling the shared server parameters and then
 * opening the user-info setup in a new task. The companion's fillServerParameter works out a
 * stable phone id, the model and an OS version string, adds the bound watch's address and name,
 * and sets language and client type on OSportApplciation.commonServerParameter, creating that
 * object if it is null. The Firebase installation id is requested last and reaches the listener
 * that was passed in later, asynchronously.
 */
package app.welcome.listener

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import app.device.DeviceRepository
import app.util.AppHelper
import app.util.AppLogger
import app.util.PrefsHelper
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.CommonServerParameter
import com.dradanor.orunningplus.function.welcome.InitUserInfoActivity
import com.dradanor.orunningplus.function.welcome.PermissionActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.installations.FirebaseInstallations
import java.util.Locale
import java.util.UUID

class DeviceInfoClickListener(val permissionActivity: PermissionActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // The parameters are filled before the next activity starts, so requests made from there
        // already find them set.
        fillServerParameter(permissionActivity, PermissionInstallIdListener.INSTANCE)
        permissionActivity.startToNewTask(InitUserInfoActivity::class.java)
    }

    companion object {
    /**
     * Fills OSportApplciation.commonServerParameter, the phone's identity that every signed server
     * request sends: on the first run from the phone-information page, on each later start from
     * the welcome screen (the stored android_id keeps it the same).
     */
    @JvmStatic
    fun fillServerParameter(context: Context, installIdListener: OnCompleteListener<String>) {
        // A stored id takes precedence, which keeps the value the same across starts; the system
        // ANDROID_ID is read only when nothing is stored.
        var mAndroidId: String = PrefsHelper.getString("android_id", "")
        if (mAndroidId.isEmpty()) {
            try {
                mAndroidId = Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // If the system gives nothing, a random UUID without dashes (32 hex characters) is created
        // and stored. Only this fallback is written to prefs, so a system ANDROID_ID is read again
        // on each run.
        if (mAndroidId.isEmpty()) {
            mAndroidId = UUID.randomUUID().toString().replace("-", "")
            PrefsHelper.putValue("android_id", mAndroidId)
            AppLogger.info("随机UUID：$mAndroidId")
        }

        val phoneModel: String = Build.MODEL
        var androidVersion = android.os.Build.VERSION.RELEASE

        var heamonyOSVersion = ""
        var isHeamonyOs = false

        // Reflection probes a vendor class. On phones without that class the call throws, the
        // error is swallowed and the flag stays false.
        try {
            val c = Class.forName("com.huawei.system.BuildEx")
            //获取ROM信息
            val getOsBrand = c.getMethod("getOsBrand")
            val invoke = getOsBrand.invoke(c)
            isHeamonyOs = "Harmony".equals(invoke.toString(), true)
        } catch (e: Throwable) {

        }

        AppLogger.info("isHarmonyOs =》$isHeamonyOs")
        // On HarmonyOS the version comes from a system property. If that read fails or returns
        // empty, androidVersion becomes the empty string.
        if (isHeamonyOs) {
            try {
                val cl = Class.forName("android.os.SystemProperties")
                val method =
                    cl.getDeclaredMethod("get", *arrayOf<Class<*>>(String::class.java))
                val result =
                    method.invoke(cl, *arrayOf<Any>("hw_sc.build.platform.version")) as String
                if (!TextUtils.isEmpty(result)) {
                    heamonyOSVersion = result
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            AppLogger.info("HarmonyOs Version：$heamonyOSVersion")
            androidVersion = heamonyOSVersion
        }

        // For example, release 13 on Android gives "Android13", and a HarmonyOS property of 3.0.0
        // gives "HarmonyOS3.0.0".
        val systemVersionInfo = if (isHeamonyOs) {
            "HarmonyOS$androidVersion"
        } else {
            "Android$androidVersion"
        }

        // The values are stored on the shared commonServerParameter before the next activity
        // starts; the bound watch and the app's language and client type go with them.
        val watch = DeviceRepository.getInstance().deviceInfo
        (OSportApplciation.commonServerParameter ?: CommonServerParameter().also { OSportApplciation.commonServerParameter = it }).apply {
            androidId = mAndroidId
            this.phoneModel = phoneModel
            phoneOsVersion = systemVersionInfo
            if (watch.isBind) {
                btAddress2 = watch.bleAddress
                // A name such as "My Watch 2" becomes "MYWATCH2", and a null name gives "". When
                // no watch is bound, the previously set address and name are left as they were.
                btDevice = (watch.bleName ?: "").uppercase(Locale.ROOT).replace(Regex("\\s"), "")
            }
            lang = AppHelper.getLocaleTag()
            clientType = "1"
        }
        // The installation id arrives later, through the listener.
        FirebaseInstallations.getInstance().id.addOnCompleteListener(installIdListener)
    }
    }
}
