/*
 * Checks a device number against the remote-config list device_heartrate_no.
 */
package app.util

import com.dradanor.orunningplus.OSportApplciation
import com.google.gson.JsonParseException
import com.google.gson.JsonParser

object HeartRateDeviceUtils {
    val TAG = "FBRCUtils"

    // 设备编号不在远程配置的列表中时返回 true
    @JvmStatic
    fun isNewDevice(deviceNumber:String):Boolean{
        val configValue = OSportApplciation.getRemoteConfig().getString("device_heartrate_no")
        // All whitespace is stripped, even inside names. For example, [ "A1", "B2" ] parses as
        // ["A1","B2"], and "B2" then returns false.
        val deviceListStr = configValue.replace("\\s".toRegex(), "")
        AppLogger.i(TAG,"deviceListStr = $deviceListStr")
        var result = true
        if (deviceListStr.isNotEmpty()){
            try {
                val jsonArray = JsonParser.parseString(deviceListStr).asJsonArray
                for (jsonElement in jsonArray) {
                    if (jsonElement.asString == deviceNumber){
                        result = false
                    }
                }
            }catch (e: IllegalStateException){
                AppLogger.i(TAG,"异常捕获")
            }catch (e: JsonParseException){
                AppLogger.i(TAG,"异常捕获")
            }

        }else{
            AppLogger.i(TAG,"deviceListStr is null")

        }
        return result

    }
}
