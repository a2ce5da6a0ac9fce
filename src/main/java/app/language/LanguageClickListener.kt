/*
 * Handles a tap on a language list item and always saves the chosen language. When the choice
 * differs from the activity's current locale, it updates the activity and application resources,
 * persists the locale, notifies the locale listener and restarts the app. The Bluetooth connection
 * is released on every tap, before any restart.
 */
package app.language

import android.app.Application
import android.content.Context
import android.view.View
import app.device.BluetoothConnectionManager
import app.locale.LocaleManager
import app.locale.LocalePrefs
import app.util.AppLogger
import app.util.PrefsHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.function.language.LanguageSetActivity
import app.common.ext.utils.BitmapUtils
import java.util.Locale

//语言选择监听器
class LanguageClickListener(private val activity: LanguageSetActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.apply {
            // Each item is an array whose indexes 1 and 2 hold language and country. An item like
            // [name, "en", "US"] stores "en_US" under APP_LANGUAGE.
            val data =
                adapter.getItem(position) as Array<String>
            val localLanguage = data[1] + "_" + data[2]
            PrefsHelper.putValue("APP_LANGUAGE", localLanguage)
            var newLocale = Locale(data[1], data[2])
            // Choosing the locale already in use still saves APP_LANGUAGE, but skips the resource
            // update and the restart.
            var isRestart: Boolean =
                !(BitmapUtils.getLocaleFromConfig(resources.configuration) == newLocale)
            if (isRestart) {
                // Captured before updateResourcesLocale so that the listener receives the previous
                // locale, not the new one.
                val oldLocale = BitmapUtils.getLocaleFromConfig(resources.configuration)
                // 更新语言
                BitmapUtils.updateResourcesLocale(resources, newLocale)
                // 同时更新 Application 的语言
                if ((this as Context) !== LocaleManager.application) {
                    val application = LocaleManager.application
                    BitmapUtils.updateResourcesLocale(application.resources, newLocale)
                }
                LocalePrefs.locale = newLocale
                // 保存语言信息
                getSharedPreferences(
                    "language_setting",
                    Application.MODE_PRIVATE
                )
                    .edit()
                    .putString(
                        "key_language",
                        newLocale.language
                    )
                    .putString(
                        "key_country",
                        newLocale.country
                    )
                    .apply()
                LocalePrefs.setLanguageType(this,false)
                val langChangeObserver =
                    LocaleManager.listener
                langChangeObserver?.onLocaleReset(
                    oldLocale,
                    newLocale
                )
            }
            // Runs whether or not the locale changed.
            BluetoothConnectionManager.getInstance3().release()
            AppLogger.debug("当前app语言 ${LocalePrefs.getLocale(LocaleManager.application)} ")
            // The restart comes last, after the preferences, resources and listener have been
            // updated.
            if (isRestart){
                reStartAPP()

            }
        }
    }
}
