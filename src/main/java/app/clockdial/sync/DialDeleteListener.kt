/*
 * Handles the buttons of the dial delete dialog. Cancel only dismisses the dialog. OK deletes
 * every ZdDialModel row with this model's dialId, reloads the list through the presenter into the
 * activity and its adapter, then dismisses. The dialog is read through the reference at click
 * time.
 */
package app.clockdial.sync

import com.dradanor.orunningplus.bean.ZdDialModel
import com.dradanor.orunningplus.function.dialSelect.DialCustomActivity
import com.dradanor.orunningplus.view.CommonDialog
import com.vicpin.krealmextensions.delete
import kotlin.jvm.internal.Ref

class DialDeleteListener(
    val dialog: Ref.ObjectRef<CommonDialog>,
    val activity: DialCustomActivity,
    val model: ZdDialModel
) : CommonDialog.OnClickBottomListener {
    
    /**
     * 取消按钮回调
     */
    override fun onCancelClick() {
        dialog.element.dismiss()
    }

    /**
     * 确定按钮回调
     */
    override fun onOkClick() {
        ZdDialModel().delete { equalTo("dialId", model.dialId) }
        val dialList = activity.getPresenter().getDialList()
        activity.itemDialList = dialList
        activity.adapter?.setNewData(dialList)
        dialog.element.dismiss()
    }
}
