/*
 * Click handler that starts DisplaySetThemeActivity only when the device has a usable connection,
 * and otherwise shows the network-state toast.
 */
package app.ui.display

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.View
import com.dradanor.orunningplus.function.display.DisplaySetActivity
import com.dradanor.orunningplus.function.themeColor.DisplaySetThemeActivity
import com.dradanor.reflexactive.R

class NetworkCheckClickListener(val activity: DisplaySetActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val cmg = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val vn = Build.VERSION.SDK_INT
        var passed = false
        // API 23 and later read the NetworkCapabilities of the active network; older releases fall
        // back to NetworkInfo.isConnected.
        if (vn >= Build.VERSION_CODES.M) {

            val network = cmg.getNetworkCapabilities(cmg.activeNetwork)
            // With no active network the capabilities are null, so passed stays false.
            if (network != null) {
                // Wi-Fi, cellular or Ethernet transport counts as connected; any other transport
                // does not.
                passed = network.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || network.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || network.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            }
        } else {
            val net = cmg.activeNetworkInfo
            passed = net?.isConnected == true
        }
        if (passed) {
            activity.startTo(DisplaySetThemeActivity::class.java)
        } else {
            activity.showToast(R.string.permission_networkstate)
        }
    }

}
