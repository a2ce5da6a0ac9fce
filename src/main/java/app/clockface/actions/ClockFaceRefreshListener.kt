/*
 * Handles pull-to-refresh on the clock face screen, and the refresh animation always ends after
 * 1000 ms. If a dial is being sent, it stops at once and shows a tip. If the presenter exists and
 * the device has a Wi-Fi, cellular or Ethernet transport, it empties the fragment's four dial
 * lists and asks the presenter to refresh. With no presenter, it falls back to the fragment's lazy
 * load.
 */
package app.clockface.actions

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.View
import com.dradanor.orunningplus.function.main.clockface.ClockFaceFragment
import com.dradanor.reflexactive.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.util.AppLogger

class ClockFaceRefreshListener(
    private val fragment: ClockFaceFragment
) : OnRefreshListener {
    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        (refreshLayout as SmartRefreshLayout).finishRefresh(1000)
        // While isSending is true, no list is cleared and no request is made.
        if (fragment.isSending) {
            (fragment.view?.findViewById<View>(R.id.srl_dial) as SmartRefreshLayout).finishRefresh()
            fragment.showToast(fragment.getString(R.string.dial_send_tip))
        } else if (fragment.mPresenter != null) {
            AppLogger.debug("mPresenter 发起请求")
            val activity = fragment.getMActivity()
            val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // On API 23 and up, only the active network's transports are checked, and a null
            // network or null capabilities counts as offline.
            val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = cm.activeNetwork
                val capabilities = cm.getNetworkCapabilities(network)
                capabilities?.let {
                    it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } ?: false
            } else {
                @Suppress("DEPRECATION")
                cm.activeNetworkInfo?.isConnected ?: false
            }

            if (isConnected) {
                fragment.dialList.clear()
                fragment.localDialList.clear()
                fragment.customDialList.clear()
                fragment.cloudDialList.clear()
                fragment.requirePresenter().refresh()
            } else {
                // When offline, the lists keep their current contents and only an error is logged.
                AppLogger.error("网络未连接 请求表盘 ")
            }
        } else {
            AppLogger.debug("mPresenter 未初始化")
            fragment.lazyLoadData()
        }
    }
}
