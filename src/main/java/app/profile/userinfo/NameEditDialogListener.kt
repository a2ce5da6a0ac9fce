/*
 * Handles the OK and Cancel buttons of the name-editing dialog. The dialog is reached through a
 * holder whose element is read at click time. OK either rejects an over-long entry with a toast or
 * stores it as the user's name and closes the dialog; Cancel only closes it.
 */
package app.profile.userinfo

import app.device.DeviceRepository
import app.util.PrefsHelper
import com.dradanor.orunningplus.function.main.profile.activity.UserInfoActivity
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.reflexactive.R
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * 名字修改弹窗按钮监听器
 */
class NameEditDialogListener(
    private val dialog: ObjectRef<CommonDialog>,
    private val activity: UserInfoActivity
) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        dialog.element.dismiss() //弹窗的关闭
    }

    override fun onOkClick() {
        // If the dialog has no edit text, toString on the null result gives the text "null", which
        // is four characters long.
        val value = dialog.element.getEditText()?.text.toString()
        // Over 20 characters only shows the toast and leaves the dialog open, so the user can
        // correct the entry.
        if (value.length > 20) {
            val message = activity.getString(R.string.user_info_chage_message)
            activity.showToast(message)
        } else {
            activity.userInfo.name = value
            DeviceRepository.getInstance().saveUserInfoAndNotify(activity.userInfo, false)
            DeviceRepository.getInstance().saveUserInfo(activity.userInfo)
            PrefsHelper.putValue("name_stored", true)
            activity.refreshUserInfo()
            dialog.element.dismiss() //弹窗的关闭
        }
    }
}
