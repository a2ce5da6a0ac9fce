/*
 * Holds one lazily created, app-wide stack of activities, so that all of them can be finished
 * together or recreated together.
 */
package app.constants

import android.app.Activity
import java.util.Stack

class ActivityStackManager private constructor() {

    val activities = Stack<Activity>()

    fun finishAll() {
        activities.forEach { it.finish() }
        activities.clear()
    }

    /** Recreates every tracked activity, so each shows the app's current locale. */
    fun refreshAll() {
        // Loops over a copy, so the stack may change while activities recreate.
        activities.toList().forEach { it.recreate() }
    }

    companion object {
        private val lazyInstance = lazy { ActivityStackManager() }

        public val instance: ActivityStackManager
            get() = lazyInstance.value
    }
}
