/*
 * Handles the Cancel and OK buttons of the confirm dialog for a cloud dial row. Cancel only
 * dismisses the dialog. OK dismisses it, sets isSending (DialRefreshListener checks this flag to
 * block a refresh), shows and animates the row's adb_start button and alpha_view overlay, then
 * sends the dial's bin URL with an https scheme.
 */
package app.clockface.actions

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.bean.DialFitCloudBean
import com.dradanor.orunningplus.function.main.clockface.MassiveDialFragment
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.reflexactive.R

class CloudDialApplyListener(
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

        val dataBean = adapter.getItem(position) as DialFitCloudBean.DataBean
        val binUrl: String = dataBean.binUrl
        // Replace the leading "http" with "https"
        val url = if (!binUrl.startsWith("https")) {
            val httpUrl = StringBuilder("https").append(binUrl.subSequence(4, binUrl.length)).toString()
            httpUrl
        } else binUrl

        fragment.sendDial(url)
    }
}
