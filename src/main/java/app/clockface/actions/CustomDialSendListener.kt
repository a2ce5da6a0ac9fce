/*
 * Confirms sending a user-made custom dial from a list row. OK repeats the steps shared by the
 * other apply listeners: dismiss, set isSending, and show and animate the row's progress button
 * and overlay. It then sends the item object through BluetoothConnectionManager.sendCustomDial
 * instead of calling fragment.sendDial.
 */
package app.clockface.actions

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valbelia.bluetooth.bean.CustomClockDialItem
import com.dradanor.orunningplus.function.main.clockface.MassiveDialFragment
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.reflexactive.R
import app.device.BluetoothConnectionManager

class CustomDialSendListener(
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

        // The row's item must be a CustomClockDialItem, or this cast throws.
        val item = adapter.getItem(position) as CustomClockDialItem
        BluetoothConnectionManager.getInstance3().sendCustomDial(item)
    }
}
