/*
 * Reacts to locale changes. A system locale change always refreshes the phone sensor listener. It
 * re-applies the system locale and refreshes every open activity only when the app language
 * follows the system. An app-level reset is only logged.
 */
package app.service.listeners

import app.constants.ActivityStackManager
import app.util.AppLogger
import app.util.PrefsHelper
import app.locale.LocaleChangeListener
import app.locale.LocaleManager
import com.dradanor.orunningplus.service.BleService
import java.util.Locale

/**
 * 语言变更监听器
 */
class LanguageChangeListener(
    private val bleService: BleService
) : LocaleChangeListener {

    override fun onLocaleChanged(oldLocale: Locale?, newLocale: Locale?) {
        AppLogger.info("""registerLanguageListener : 系统语言改变""")
        bleService.mPhoneSensorChangeListener.refresh()
        // An unset APP_LANGUAGE counts as "auto".
        if (PrefsHelper.getString("APP_LANGUAGE", "auto") == "auto") {
            AppLogger.info("""registerLanguageListener : 更新语言""")
            //更新语言
            LocaleManager.followSystemLocale(bleService.mContext)
            ActivityStackManager.instance
                .refreshAll()
        }
    }

    override fun onLocaleReset(oldLocale: Locale?, newLocale: Locale?) {
        AppLogger.info("""registerLanguageListener : APP语言改变""")
    }
}
