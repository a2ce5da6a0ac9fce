package com.dradanor.orunningplus

import android.app.Application
import android.content.Context
import android.content.Intent
import app.locale.LocaleManager
import app.locale.SystemLocaleListener
import app.agps.FcmTokenListener
import app.agps.RemoteConfigListener
import app.agps.RemoteConfigSettingsInit
import app.device.HealthDataStore
import app.util.PrefsHelper
import app.util.ActivityTracker
import app.util.ThemeSetup
import com.dradanor.orunningplus.service.BleService
import com.dradanor.reflexactive.R
import com.google.firebase.FirebaseApp
import com.polidea.rxandroidble2.RxBleClient
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import db.orm.session.DaoMaster
import db.orm.session.DaoSession
import app.db.migration.RealmSchemaMigration
import com.dradanor.orunningplus.bean.CommonServerParameter
import com.dradanor.orunningplus.bean.DataColorBean
import io.realm.Realm
import io.realm.RealmConfiguration

/**
 * The app's Application: holds the app context for the code that has no other, and sets going
 * at creation what the rest of the app expects to be running.
 */
class OSportApplciation : Application(), androidx.work.Configuration.Provider {

    val activityTracker = ActivityTracker()

    /** WorkManager starts on its first use (the breast-check reminder) with the default setup. */
    override fun getWorkManagerConfiguration() = androidx.work.Configuration.Builder().build()
    /** The running BleService, set by the service itself once created. */
    @JvmField var bleService: BleService? = null

    override fun onCreate() {
        super.onCreate()
        appContext = this
        rxBleClient = RxBleClient.create(this)
        registerActivityLifecycleCallbacks(activityTracker.lifecycleCallbacks)
        // Locale tracking: the app's chosen language, and changes of the system's.
        LocaleManager.application = this
        registerComponentCallbacks(SystemLocaleListener())
        LocaleManager.applyLocale(this)
        // Firebase: remote config from the shipped defaults, fetched at start (then the in-app
        // message gate); the FCM token is logged.
        FirebaseApp.initializeApp(this)
        val settings = FirebaseRemoteConfigSettings.Builder()
        RemoteConfigSettingsInit(REMOTE_CONFIG_CACHE_EXPIRATION).invoke(settings)
        getRemoteConfig().setConfigSettingsAsync(settings.build())
        getRemoteConfig().setDefaultsAsync(R.xml.remote_config_defaults)
        getRemoteConfig().fetchAndActivate().addOnCompleteListener { RemoteConfigListener.INSTANCE.onComplete(it) }
        FirebaseMessaging.getInstance().token.addOnCompleteListener { FcmTokenListener.INSTANCE.onComplete(it) }

        // Realm: the default configuration at schema version 22 (RealmSchemaMigration's last step
        // covers stored versions up to 21), migrating older stored versions.
        Realm.init(this)
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder()
                .schemaVersion(22)
                .migration(RealmSchemaMigration())
                .build()
        )
        // The built-in colour themes, stored for the screens that read them.
        ThemeSetup.applyTheme()
        refreshTheme()
        // The background service that holds the watch manager (Android 8+ refuses this start
        // while the process is in the background; it is then not started here).
        try {
            startService(Intent(this, BleService::class.java))
        } catch (e: IllegalStateException) {
        }
    }

    companion object {
        private lateinit var appContext: Context

        @JvmField var daoMaster: DaoMaster? = null
        @JvmField var daoSession: DaoSession? = null
        @JvmField var commonServerParameter: CommonServerParameter? = null
        /** The one BLE client the scans and connections share (exposed to Java as a static field). */
        lateinit var rxBleClient: RxBleClient

        @JvmStatic
        fun getContext(): Context = appContext

        /** The colour theme the screens are drawn in: the stored theme that pref THEME names. */
        @JvmStatic
        var themeColor: DataColorBean? = null
            private set

        /** Takes the stored theme that pref THEME names (again, after it changed) as the app's colour theme. */
        @JvmStatic
        fun refreshTheme() {
            themeColor = HealthDataStore.getDataColor(PrefsHelper.getInt("THEME", 2))
        }

        /** Minimum seconds between remote config fetches. */
        private const val REMOTE_CONFIG_CACHE_EXPIRATION = 3600L

        @JvmStatic
        fun getRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        /**
         * Copies the files at the top of the app's assets into its files folder (the folder the
         * firmware and dial files are read from), skipping those already there.
         */
        @JvmStatic
        fun copyAssets() {
            val assets = appContext.assets
            for (name in assets.list("") ?: emptyArray()) {
                val target = java.io.File(appContext.filesDir, name)
                if (target.exists()) continue
                try {
                    assets.open(name).use { input -> target.outputStream().use { input.copyTo(it) } }
                } catch (e: java.io.IOException) {
                    // Entries that are folders cannot be opened as files; they are left out.
                    target.delete()
                }
            }
        }
    }
}
