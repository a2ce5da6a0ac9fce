/*
 * Holds feature flags read once from the bundled appCustom.properties resource into one shared,
 * lazily built instance. A flag reads true only when its property is exactly "1".
 */
package app.util

import java.util.Properties

/**
 * 需要添加 assets/appCustom.properties才响应属性
 */
class AppCustomConfig {

    @JvmField var properties: Properties = Properties()

    companion object {
        // The synchronized lazy builds the instance, and loads the file, at most once even if
        // several threads ask at the same time.
        @JvmStatic val instance: AppCustomConfig by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { AppCustomConfig() }
    }

    init {
        // If the asset is missing, getResourceAsStream returns null and nothing is loaded, so the
        // default values apply.
        AppCustomConfig::class.java.getResourceAsStream("/assets/appCustom.properties")?.use { properties.load(it) }
    }

    fun getIsRemoteThemeHomeCardColor(): Boolean {
        // A missing key falls back to "0". Values such as "true" or " 1" also read as false.
        val value = properties.getProperty("isRemoteThemeHomeCardColor", "0")
        return value == "1"
    }


    fun getIsCustomThemeColor(): Boolean {
        val value = properties.getProperty("isCustomThemeColor", "0")
        return value == "1"
    }


    val isCustomRefreshHeaderColor: Boolean
        get() {
            val value = properties.getProperty("isCustomRefreshHeaderColor", "0")
            return value == "1"
        }

    fun isShowCalories(): Boolean {
        val value = properties.getProperty("isShowCalories", "0")
        return value == "1"
    }
}
