/*
 * Handles the confirm and cancel buttons of the dialog that sends a cloud dial to the watch.
 * Confirm marks the fragment as sending, shows and animates the row's download button and overlay,
 * then passes the item's binary URL to sendDial.
 */
package app.clockface.actions

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.bean.DialFitCloudBean
import com.dradanor.orunningplus.function.main.clockface.ClockFaceFragment
import com.dradanor.orunningplus.view.ArrowDownloadButton
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.reflexactive.R

class CloudDialDownloadListener(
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

        // ClockFaceRefreshListener reads this flag and refuses to refresh while it is set.
        fragment.isSending = true
        fragment.downloadButton = view.findViewById<ArrowDownloadButton>(R.id.adb_start)
        fragment.alphaView = view.findViewById<View>(R.id.alpha_view)
        fragment.downloadButton?.visibility = View.VISIBLE
        fragment.alphaView?.visibility = View.VISIBLE
        fragment.downloadButton?.startAnimating()

        val data = adapter.getItem(position) as DialFitCloudBean.DataBean
        val url: String = data.binUrl
        // Replace the leading "http" scheme with "https"
        val downloadUrl = if (!url.contains("https")) {
            "https${url.subSequence(4, url.length)}"
        } else {
            url
        }
        fragment.sendDial(downloadUrl)
    }
}
