/*
 * Handles the confirm and cancel buttons for installing a WatchFaceBean item. The dialog is
 * reached through an ObjectRef, so the reference can be filled after this listener is built, but
 * it must hold a dialog before either button is pressed. Confirm starts the sending state and
 * download animation, sends the item's file, and only then dismisses the dialog.
 */
package app.clockface.actions

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caltenex.ble.conn.bean.CRPWatchFaceInfo
import com.dradanor.orunningplus.function.main.clockface.ClockFaceFragment
import com.dradanor.orunningplus.view.ArrowDownloadButton
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.reflexactive.R
import kotlin.jvm.internal.Ref

class WatchFaceDownloadListener(
    private val dialogRef: Ref.ObjectRef<CommonDialog>,
    private val fragment: ClockFaceFragment,
    private val view: View,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int
) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        dialogRef.element.dismiss()
    }

    override fun onOkClick() {
        fragment.isSending = true
        fragment.downloadButton = view.findViewById<ArrowDownloadButton>(R.id.adb_start)
        fragment.alphaView = view.findViewById<View>(R.id.alpha_view)
        fragment.downloadButton?.visibility = View.VISIBLE
        fragment.alphaView?.visibility = View.VISIBLE
        fragment.downloadButton?.startAnimating()

        val data = adapter.getItem(position) as CRPWatchFaceInfo.WatchFaceBean
        fragment.sendDial(data.file)
        dialogRef.element.dismiss()
    }
}
