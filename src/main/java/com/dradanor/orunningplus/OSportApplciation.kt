package com.dradanor.orunningplus

import android.app.Application
import android.content.Context
import app.locale.LocaleManager
import app.locale.SystemLocaleListener
import app.db.migration.RealmSchemaMigration
import app.util.ActivityTracker
import com.dradanor.orunningplus.bean.CommonServerParameter
import io.realm.Realm
import io.realm.RealmConfiguration

/**
 * The app's Application: holds the app context for the code that has no other, and sets going
 * at creation what the rest of the app expects to be running.
 */
class OSportApplciation : Application() {

    val activityTracker = ActivityTracker()

    override fun onCreate() {
        super.onCreate()
        appContext = this
        registerActivityLifecycleCallbacks(activityTracker.lifecycleCallbacks)
        // Locale tracking: the app's chosen language, and changes of the system's.
        LocaleManager.application = this
        registerComponentCallbacks(SystemLocaleListener())
        LocaleManager.applyLocale(this)

        // Realm: the default configuration at schema version 22 (RealmSchemaMigration's last step
        // covers stored versions up to 21), migrating older stored versions.
        Realm.init(this)
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder()
                .schemaVersion(22)
                .migration(RealmSchemaMigration())
                .build()
        )
    }

    companion object {
        private lateinit var appContext: Context

        @JvmField var commonServerParameter: CommonServerParameter? = null

        @JvmStatic
        fun getContext(): Context = appContext
    }
}
