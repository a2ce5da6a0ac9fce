/*
 * Restores backup JSON into local storage. It expects a top-level data object and passes its step,
 * sleep, heartRate, bodyTemperature, bloodPressure, bloodOxygen and activity arrays to the
 * matching DriveBackup save methods, in that order.
 */
package app.drive.sync

import app.util.AppLogger
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException

fun formJsonToData(jsonString: String, driveHelper: DriveBackup) {
    // Malformed JSON, or a non-object where an object is expected, is logged and swallowed;
    // categories saved before the error stay saved, and the caller gets no failure signal.
    try {
        AppLogger.Logger.error("formJsonToData: 开始写入到数据库")
        val json = JsonParser.parseString(jsonString).asJsonObject
        // A missing data member makes get return null, and the NullPointerException from
        // asJsonObject is not among the caught types.
        val dataJsonObject = json.get("data").asJsonObject
        // getAsJsonArray gives null for an absent key, and that null goes straight to the save
        // method.
        val stepArray = dataJsonObject.getAsJsonArray("step")
        AppLogger.Logger.info("formJsonToData:stepArray " + stepArray)
        driveHelper.saveStep(stepArray)
        val sleepArray = dataJsonObject.getAsJsonArray("sleep")
        driveHelper.saveSleep(sleepArray)
        AppLogger.Logger.info("formJsonToData: 保存完成 sleepArray")
        val heartRateArray = dataJsonObject.getAsJsonArray("heartRate")
        AppLogger.Logger.info("formJsonToData:heartRateArray " + heartRateArray)
        driveHelper.saveHeartRate(heartRateArray)
        val bodyTemperatureArray = dataJsonObject.getAsJsonArray("bodyTemperature")

        AppLogger.Logger.info("formJsonToData:bodyTemperatureArray " + bodyTemperatureArray)
        driveHelper.saveTemperature(bodyTemperatureArray)
        val bloodPressureArray = dataJsonObject.getAsJsonArray("bloodPressure")

        AppLogger.Logger.info("formJsonToData:bloodPressureArray " + bloodPressureArray)
        driveHelper.saveBloodPressure(bloodPressureArray)

        val bloodOxygenArray = dataJsonObject.getAsJsonArray("bloodOxygen")
        AppLogger.Logger.info("formJsonToData:bloodOxygenArray " + bloodOxygenArray)
        driveHelper.saveBloodOxygen(bloodOxygenArray)
        val activityArray = dataJsonObject.getAsJsonArray("activity")
        AppLogger.Logger.info("formJsonToData:activityArray " + activityArray)
        driveHelper.saveSport(activityArray)
    } catch (e: JsonSyntaxException) {
        AppLogger.Logger.error("formJsonToData: Json格式错误 " + e)
    } catch (e: IllegalStateException) {
        AppLogger.Logger.error("formJsonToData: Json格式错误 " + e)
    }
}
