package com.dradanor.orunningplus

import android.app.Application
import android.content.Context
import app.locale.LocaleManager
import app.locale.SystemLocaleListener
import app.util.ActivityTracker
import db.orm.session.DaoMaster
import db.orm.session.DaoSession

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
    }

    companion object {
        private lateinit var appContext: Context

        @JvmField var daoMaster: DaoMaster? = null
        @JvmField var daoSession: DaoSession? = null

        @JvmStatic
        fun getContext(): Context = appContext
    }
}
