/*
 * Confirms applying a watch face from a CRPWatchFaceInfo list row. OK follows the steps of the
 * other apply listeners: dismiss the dialog, set isSending, show and animate the row's adb_start
 * button and alpha_view overlay, then pass the face's file to fragment.sendDial.
 */
package app.clockface.actions

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caltenex.ble.conn.bean.CRPWatchFaceInfo
import com.dradanor.orunningplus.function.main.clockface.MassiveDialFragment
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.reflexactive.R

class WatchFaceApplyListener(
    private val fragment: MassiveDialFragment,
    private val view: View,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int
) : CommonDialog.OnClickBottomListener {

    override fun onCancelClick() = fragment.dialog.dismiss()
    override fun onOkClick() {
        fragment.dialog.dismiss()
        fragment.isSending = true
        fragment.downloadButton = view.findViewById(R.id.adb_start)
        fragment.alphaView = view.findViewById(R.id.alpha_view)
        fragment.downloadButton?.visibility = View.VISIBLE
        fragment.alphaView?.visibility = View.VISIBLE
        fragment.downloadButton?.startAnimating()

        // The position is the row that opened the dialog; its item must be a WatchFaceBean, or the
        // cast throws.
        val watchFaceBean = adapter.getItem(position) as CRPWatchFaceInfo.WatchFaceBean
        fragment.sendDial(watchFaceBean.file)
    }
}
