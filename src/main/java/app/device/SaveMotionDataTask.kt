/*
 * Logs every sport record, then passes each one to DeviceManager.syncSportData in list order. A
 * failing record is logged as an error and the loop goes on with the next one. The whole list must
 * cast to maps first.
 */
package app.device

import app.helpers.AppHelpers
import app.util.AppLogger

class SaveMotionDataTask(private val sportData: Any, private val deviceManager: DeviceManager) : Runnable {
    override fun run() {
        // 保存运动数据
        val hashMaps = sportData as List<HashMap<String, Any>>
        for (item in hashMaps) {
            AppHelpers.concatMapAndCallback("保存运动数据： ", item, AppLogger.Logger)
        }
        for (item in hashMaps) {
            // 保存运动数据。
            AppHelpers.concatMapAndCallback("保存运动数据 =====>： ", item, AppLogger.Logger)
            try {
                deviceManager.syncSportData(item)
            } catch (e: Exception) {
                AppLogger.Logger.error("保存运动数据异常：$e")
            }
        }
    }
}
