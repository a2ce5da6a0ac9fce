/*
 * Handles the confirm and cancel buttons for pushing a stored dial file to the watch. Confirm
 * saves the position as the fragment's selected position, sets the sending flag, and shows and
 * animates the row's download button and overlay. It then looks up the item by that selected
 * position and sends its file path.
 */
package app.clockface.actions

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.bean.DialBean
import com.dradanor.orunningplus.bean.LocalDialBean
import com.dradanor.orunningplus.function.main.clockface.ClockFaceFragment
import com.dradanor.orunningplus.view.ArrowDownloadButton
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.reflexactive.R
import app.util.AppLogger

class DialDownloadListener(
    private val fragment: ClockFaceFragment,
    private val position: Int,
    private val view: View,
    private val adapter: BaseQuickAdapter<*, *>
) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        fragment.dialog.dismiss()
    }

    override fun onOkClick() {
        fragment.dialog.dismiss()
        fragment.selectedPosition = position
        fragment.isSending = true
        fragment.downloadButton = view.findViewById<ArrowDownloadButton>(R.id.adb_start)
        fragment.alphaView = view.findViewById<View>(R.id.alpha_view)
        fragment.downloadButton?.visibility = View.VISIBLE
        fragment.alphaView?.visibility = View.VISIBLE
        fragment.downloadButton?.startAnimating()

        // The lookup goes through fragment.selectedPosition, which was set above, so it equals
        // position.
        val dialItemData = adapter.data[fragment.selectedPosition]
        AppLogger.debug("推送表盘  $dialItemData")
        // LocalDialBean and DialBean.DataBean both carry filePath, and any other item type passes
        // null to sendDial.
        val filePath = if (dialItemData is LocalDialBean) dialItemData.filePath else (dialItemData as? DialBean.DataBean)?.filePath
        fragment.sendDial(filePath)
    }
}
