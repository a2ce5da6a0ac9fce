package app.common.ext.utils

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import java.util.Locale

/** Locale helpers that the app's locale tracking calls. */
object BitmapUtils {

    /** The first locale of [config]. */
    @JvmStatic
    fun getLocaleFromConfig(config: Configuration): Locale =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) config.locales[0] else @Suppress("DEPRECATION") config.locale

    /** Makes [resources] use [locale] from now on. */
    @JvmStatic
    fun updateResourcesLocale(resources: Resources, locale: Locale) {
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
