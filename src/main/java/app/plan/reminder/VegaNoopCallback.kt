/*
 * Callback2 that only logs a fixed message on error and another on success, ignoring the code.
 */
package app.plan.reminder

import app.util.AppLogger
import app.util.CalendarEventManager

class VegaNoopCallback : CalendarEventManager.Callback2 {
    override fun onError(errorCode: CalendarEventManager.Callback2.ErrorCode?) {
        AppLogger.log("输出删除失败")
    }

    override fun onSuccess() {
        AppLogger.log("输出删除成功")
    }
}
