/*
 * Confirms applying a dial from a list whose rows may be local or downloaded dials. OK runs the
 * shared steps: dismiss, set isSending, and show and animate the row's progress button and
 * overlay. It then gives the item's file path to fragment.sendDial.
 */
package app.clockface.actions

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.bean.DialBean
import com.dradanor.orunningplus.bean.LocalDialBean
import com.dradanor.orunningplus.function.main.clockface.MassiveDialFragment
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.reflexactive.R
import app.util.AppLogger

class DialBeanApplyListener(
    private val fragment: MassiveDialFragment,
    private val position: Int,
    private val view: View,
    private val adapter: BaseQuickAdapter<*, *>
) : CommonDialog.OnClickBottomListener {

    override fun onCancelClick() = fragment.dialog.dismiss()
    override fun onOkClick() {
        fragment.dialog.dismiss()
        // Stored before the lookup below, because that lookup reads the item through
        // fragment.selectedPosition and not through the constructor's position.
        fragment.selectedPosition = position
        fragment.isSending = true
        fragment.downloadButton = view.findViewById(R.id.adb_start)
        fragment.alphaView = view.findViewById(R.id.alpha_view)
        fragment.downloadButton?.visibility = View.VISIBLE
        fragment.alphaView?.visibility = View.VISIBLE
        fragment.downloadButton?.startAnimating()

        val item = adapter.data[fragment.selectedPosition]

        AppLogger.Logger.debug("推送表盘  " + item)
        val filePath = if (item is DialBean.DataBean) item.getFilePath() else null
        // A LocalDialBean gives its own filePath, and a DialBean.DataBean gives getFilePath(). Any
        // other item type leaves null, and that null is still passed to sendDial.
        val localFilePath = if (item is LocalDialBean) item.filePath else filePath

        fragment.sendDial(localFilePath)
    }
}
