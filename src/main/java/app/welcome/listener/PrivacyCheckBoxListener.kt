/*
 * Saves the checkbox state inverted under IS_SHOW_ROOT: checked stores false, and unchecked stores
 * true.
 */
package app.welcome.listener

import app.util.AppLogger
import app.util.PrefsHelper
import com.dradanor.orunningplus.view.CommonDialog

class PrivacyCheckBoxListener : CommonDialog.OnCheckBoxListener {

    override fun onCheckBoxEnable(isCheck: Boolean) {
        AppLogger.d("onCheckBoxEnable $isCheck")

        // 勾选表示下次不再显示
        PrefsHelper.putValue("IS_SHOW_ROOT", !isCheck)
    }
}
