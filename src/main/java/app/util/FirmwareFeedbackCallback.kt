/*
 * Retrofit callback that only logs a firmware feedback request's outcome: the error on failure,
 * the body text on response.
 */
package app.util

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FirmwareFeedbackCallback : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        AppLogger.log("""升级状态返回失败""", t)
    }

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        AppLogger.debug("""固件反馈  """ + response.body()?.string())
    }

}
