package com.dradanor.orunningplus.bean

import android.content.Context
import android.provider.Settings
import app.constants.AppConfig
import app.util.PrefsHelper
import org.json.JSONObject
import java.io.File

/** The phone's id that a problem report carries, and the record of the app's permissions that it attaches. */
object DeviceIdUtil {

    /** The id the first run keeps (pref `android_id`), else the system's ANDROID_ID. */
    @JvmStatic
    fun getDeviceId(context: Context): String = PrefsHelper.getString("android_id", "").ifEmpty {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
    }

    /** Writes [info] into the diagnostic log (`DoNotDeleteDiagnosticLogs.json`) that the report attaches. */
    @JvmStatic
    fun saveDeviceAuthorityManagement(info: String, context: Context) {
        val log = File(AppConfig.logDirectory, "DoNotDeleteDiagnosticLogs.json")
        log.parentFile?.mkdirs()
        log.writeText(JSONObject().put("package", context.packageName).put("time", System.currentTimeMillis())
            .put("authority", info).toString())
    }
}
