/*
 * Callback2 whose onError and onSuccess do nothing, so both outcomes pass silently.
 */
package app.plan.reminder

import app.util.CalendarEventManager

class EmptyOutputCallbackE : CalendarEventManager.Callback2 {
    override fun onError(errorCode: CalendarEventManager.Callback2.ErrorCode?) {
    }

    override fun onSuccess() {
    }
}
