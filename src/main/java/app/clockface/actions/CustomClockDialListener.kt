/*
 * Handles the confirm and cancel buttons for sending a custom clock dial. Confirm dismisses the
 * dialog, sets the fragment's sending flag, then reveals and starts the row's download button and
 * overlay. It hands the selected CustomClockDialItem straight to the Bluetooth manager instead of
 * going through sendDial.
 */
package app.clockface.actions

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valbelia.bluetooth.bean.CustomClockDialItem
import com.dradanor.orunningplus.function.main.clockface.ClockFaceFragment
import com.dradanor.orunningplus.view.ArrowDownloadButton
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.reflexactive.R
import app.device.BluetoothConnectionManager

class CustomClockDialListener(
    private val fragment: ClockFaceFragment,
    private val view: View,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int
) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        fragment.dialog.dismiss()
    }

    override fun onOkClick() {
        fragment.dialog.dismiss()

        fragment.isSending = true
        fragment.downloadButton = view.findViewById<ArrowDownloadButton>(R.id.adb_start)
        fragment.alphaView = view.findViewById<View>(R.id.alpha_view)
        fragment.downloadButton?.visibility = View.VISIBLE
        fragment.alphaView?.visibility = View.VISIBLE
        fragment.downloadButton?.startAnimating()
        // The adapter item at this position must be a CustomClockDialItem, or the cast throws
        // ClassCastException.
        val item = adapter.getItem(position) as CustomClockDialItem
        BluetoothConnectionManager.getInstance3().sendCustomDial(item)
    }
}
