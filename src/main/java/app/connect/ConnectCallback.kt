/*
 * Receives an OkHttp call's outcome: the response body's text is stored in the activity's
 * htmlText, while a failure is only logged.
 */
package app.connect

import app.util.AppLogger
import com.dradanor.orunningplus.function.connect.ConnectActivity
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class ConnectCallback(val activity: ConnectActivity) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        AppLogger.Logger.log("请求失败")
    }

    override fun onResponse(call: Call, response: Response) {
        // A null body leaves htmlText untouched.
        response.body?.let {
            activity.htmlText = it.string()
            AppLogger.Logger.log("网页返回")
        }

    }
}
