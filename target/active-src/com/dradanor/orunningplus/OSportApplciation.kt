package com.dradanor.orunningplus

import android.app.Application
import android.content.Context
import app.util.ActivityTracker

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
    }

    companion object {
        private lateinit var appContext: Context

        @JvmStatic
        fun getContext(): Context = appContext
    }
}
