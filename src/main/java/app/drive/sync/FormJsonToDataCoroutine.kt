package app.drive.sync

import app.util.AppLogger
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException

fun formJsonToData(jsonString: String, driveHelper: DriveBackup) {
    try {
        AppLogger.Logger.error("formJsonToData: 开始写入到数据库")
        val json = JsonParser.parseString(jsonString).asJsonObject
        val dataJsonObject = json.get("data").asJsonObject
        val stepArray = dataJsonObject.getAsJsonArray("step")
        AppLogger.Logger.info("formJsonToData:stepArray " + stepArray)
        saveStep(driveHelper, stepArray)
        val sleepArray = dataJsonObject.getAsJsonArray("sleep")
        saveSleep(driveHelper, sleepArray)
        AppLogger.Logger.info("formJsonToData: 保存完成 sleepArray")
        val heartRateArray = dataJsonObject.getAsJsonArray("heartRate")
        AppLogger.Logger.info("formJsonToData:heartRateArray " + heartRateArray)
        saveHeartRate(driveHelper, heartRateArray)
        val bodyTemperatureArray = dataJsonObject.getAsJsonArray("bodyTemperature")

        AppLogger.Logger.info("formJsonToData:bodyTemperatureArray " + bodyTemperatureArray)
        saveTemperature(driveHelper, bodyTemperatureArray)
        val bloodPressureArray = dataJsonObject.getAsJsonArray("bloodPressure")

        AppLogger.Logger.info("formJsonToData:bloodPressureArray " + bloodPressureArray)
        saveBloodPressure(driveHelper, bloodPressureArray)

        val bloodOxygenArray = dataJsonObject.getAsJsonArray("bloodOxygen")
        AppLogger.Logger.info("formJsonToData:bloodOxygenArray " + bloodOxygenArray)
        saveBloodOxygen(driveHelper, bloodOxygenArray)
        val activityArray = dataJsonObject.getAsJsonArray("activity")
        AppLogger.Logger.info("formJsonToData:activityArray " + activityArray)
        saveSport(driveHelper, activityArray)
    } catch (e: JsonSyntaxException) {
        AppLogger.Logger.error("formJsonToData: Json格式错误 " + e)
    } catch (e: IllegalStateException) {
        AppLogger.Logger.error("formJsonToData: Json格式错误 " + e)
    }
}
