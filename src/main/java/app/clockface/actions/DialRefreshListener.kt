/*
 * Decides what a pull-to-refresh on the dial screen does. While a dial is being sent, the refresh
 * ends at once and a toast is shown. When a presenter exists and a network transport is up, it
 * empties the dial lists and asks the presenter to refresh. When no presenter exists yet, it falls
 * back to lazyLoadData.
 */
package app.clockface.actions

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.dradanor.orunningplus.function.main.clockface.MassiveDialFragment
import com.dradanor.reflexactive.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.util.AppLogger

class DialRefreshListener(
    private val fragment: MassiveDialFragment
) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        (refreshLayout as SmartRefreshLayout).finishRefresh(1000)
        if (fragment.isSending) {
            // Closes the indicator at once and only shows the user a toast; nothing is requested
            // while isSending is true.
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.srl_dial).finishRefresh()
            fragment.showToast(fragment.getString(R.string.dial_send_tip))
        } else if (fragment.mPresenter != null) {
            AppLogger.Logger.debug("mPresenter 发起请求")
            val context = fragment.getMActivity()
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var isNetworkConnected = false
            // On API 23 and up, a network counts as connected if its capabilities report a Wi-Fi,
            // cellular or Ethernet transport. Older versions use activeNetworkInfo.isConnected.
            if (Build.VERSION.SDK_INT >= 23) {
                val network = connectivityManager.activeNetwork
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                if (networkCapabilities != null) {
                    isNetworkConnected = (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                }
            } else {
                val networkInfo = connectivityManager.activeNetworkInfo
                isNetworkConnected = networkInfo != null && networkInfo.isConnected
            }
            if (isNetworkConnected) {
                // All four lists are emptied before the presenter's refresh is requested.
                fragment.dialList.clear()
                fragment.localDialList.clear()
                fragment.cloudDialList.clear()
                fragment.customDialList.clear()
                fragment.requirePresenter().refresh()
            } else {
                // With no network, only a warning is logged and the current lists are kept.
                AppLogger.Logger.warn("网络未连接 请求表盘 ")
            }
        } else {
            AppLogger.Logger.debug("mPresenter 未初始化")
            fragment.lazyLoadData()
        }
    }
}
