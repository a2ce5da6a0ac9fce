/*
 * Welcome-screen dialog listener. OK dismisses the dialog and lets the activity proceed. Cancel
 * dismisses it, then kills the app's own process, so System.exit is reached only if killProcess
 * returns.
 */
package app.welcome.listener

import android.os.Process
import app.util.AppLogger
import com.dradanor.orunningplus.function.welcome.WelcomeActivity
import com.dradanor.orunningplus.view.CommonDialog

class WelcomeExitDialogListener(val dialog: CommonDialog, val activity: WelcomeActivity) : CommonDialog.OnClickBottomListener {
    override fun onOkClick() {
        AppLogger.d("onOkClick")
        dialog.dismiss()
        activity.proceed()
    }

    override fun onCancelClick() {
        AppLogger.d("onCancelClick")
        dialog.dismiss()
        Process.killProcess(Process.myPid())
        System.exit(0)
    }
}
