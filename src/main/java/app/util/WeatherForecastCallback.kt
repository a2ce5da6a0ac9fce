/*
 * Handles the asynchronous reply to a forecast request. The body's JSON is parsed by one of two
 * schemas chosen by forecastType, and one future LocalWeatherBean row is saved per forecast day,
 * each after a delete query built from that day. If any row was saved,
 * WeatherSyncManager.sendCurrentWeather reads the database back and pushes the weather to the
 * device. The forecast sync time is stored whenever the reply has a body, even when nothing was
 * saved.
 */
package app.util

import app.constants.WeatherCodeMapper
import com.google.gson.Gson
import com.dradanor.orunningplus.bean.LocalWeatherBean
import com.dradanor.orunningplus.bean.WeatherForecastEntiy
import com.dradanor.orunningplus.bean.WeatherMethodTwoBean
import com.vicpin.krealmextensions.delete
import com.vicpin.krealmextensions.queryLast
import com.vicpin.krealmextensions.save
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.math.min

/**
 * forecastType 1 selects parseMethodOne and 2 selects parseMethodTwo. Any other value saves
 * nothing and skips the device push, yet the sync time is still written.
 */
class WeatherForecastCallback(
    @JvmField val forecastType: Int, // 天气接口类型（method）
) : Callback {
    /**
     * Failures are only logged and write no sync time, so the shielding check in
     * WeatherSyncManager.fetchForecast keeps the previous time and a later call requests again.
     */
    override fun onFailure(call: Call, e: IOException) {
        AppLogger.Logger.error("请求未来天气失败：${e}")
    }

    override fun onResponse(
        call: Call,
        response: Response,
    ) {
        response.body?.let {
            AppLogger.Logger.debug("请求未来天气成功！！")

            // The body can be read only once, so the JSON string is taken here and passed to the
            // parser.
            val json = it.string()
            val isSuccess =
                when (forecastType) {
                    1 -> {
                        // 解析json
                        parseMethodOne(json)
                    }

                    2 -> {
                        // 解析methodTwo天气
                        parseMethodTwo(json)
                    }
                    else -> {
                        false
                    }
                }

            // The push reads rows back from the database; the parsed beans themselves are not
            // passed on.
            if (isSuccess) WeatherSyncManager.sendCurrentWeather()

            // 记录更新时间
            PrefsHelper.putValue(
                "FUTURE_WEATHER_SYNC_TIME",
                DateUtils.getCurrentTimeSeconds(),
            )
        }
    }

    /**
     * 解析methodOne接口并且插入数据库
     * @return 是否解析成功
     */
    private fun parseMethodOne(json: String): Boolean {
        // 将Json字符转换成bean
        val entiy =
            Gson().fromJson(
                json,
                WeatherForecastEntiy::class.java,
            )

        AppLogger.Logger.debug("methodOne 解析：$entiy")

        val list = arrayListOf<LocalWeatherBean>()

        // 获取关键的信息
        val city = entiy?.city ?: return false
        // A missing city returns false before anything is written. A missing forecast list returns
        // false only after LAST_CITY_ID has been stored, and sendCurrentWeather uses that id to
        // select future rows.
        val cityId = city.cityId // 城市ID
        val cityName = city.cityName // 城市名称
        val countryName = city.member?.memName // 国家
        val latitude = city.cityLatitude // 城市纬度
        val longitude = city.cityLongitude // 城市经度

        // 保存城市ID
        PrefsHelper.putValue("LAST_CITY_ID", cityId)

        val dialElementPart = city.forecast?.forecastDay ?: return false

        for (item in dialElementPart) { // 循环遍历列表中的每一项
            val forecastDate = item.forecastDate // 日期
            // Days without a date are skipped because rows are matched by date when sent; if every
            // day is skipped the method returns false.
            if (forecastDate.isNullOrEmpty()) {
                AppLogger.Logger.debug("未来数据为空")
                continue
            }
            val weatherName = item.weather // 天气名称
            val maxTemp = item.maxTemp // 最高温度
            val minTemp = item.minTemp // 最低温度

            // 当天天气
            val localWeatherBean =
                LocalWeatherBean().queryLast(
                    ForecastDayQuery(item),
                )

            // 未来天气
            LocalWeatherBean().delete(
                ForecastDeleteQuery(
                    item,
                    cityId,
                ),
            )

            val bean =
                LocalWeatherBean()
                    .apply {
                        id = IncrementaID()
                        // currTemp is copied from the row ForecastDayQuery finds, or 0.0 when none
                        // exists.
                        currTemp = localWeatherBean?.currTemp ?: 0.0
                        if (maxTemp?.isNotEmpty() == true) this.maxTemp = maxTemp.toDouble()
                        if (minTemp?.isNotEmpty() == true) this.minTemp = minTemp.toDouble()
                        if (cityName != null) this.cityName = cityName
                        if (countryName != null) this.countryName = countryName
                        this.cityId = cityId
                        if (latitude?.isNotEmpty() == true) this.latitude = latitude.toDouble()
                        if (longitude?.isNotEmpty() == true) this.longitude = longitude.toDouble()
                        isIsfuture = true
                        date = forecastDate
                        weatherCode =
                            item.weather?.let { weather ->
                                if (!WeatherCodeMapper.sunnyDescriptions.contains(weather)) {
                                    // Local codes are sunny 0, cloudy 1, rainy 2, snowy 3, and a
                                    // name found in no list also gives 0. A missing item.weather
                                    // gives 0 as well.
                                    if (WeatherCodeMapper.dustDescriptions.contains(weather)) {
                                        1
                                    } else if (WeatherCodeMapper.rainDescriptions.contains(weather)) {
                                        2
                                    } else if (WeatherCodeMapper.snowDescriptions.contains(weather)) {
                                        3
                                    } else {
                                        0
                                    }
                                } else {
                                    0
                                }
                            } ?: 0
                        if (weatherName != null) this.weatherName = weatherName
                        this.weatherDescribe = ""
                    }.also {
                        it.save()
                    }
            list.add(bean)
            AppLogger.Logger.debug("saveForecastEntiy   $bean")
        }
        return list.isNotEmpty()
    }

    /**
     * 解析methodTwo接口并且插入数据库
     * @return 是否解析成功
     */
    private fun parseMethodTwo(json: String): Boolean {
        // Any exception, such as a null parse result or a daily array shorter than time, is logged
        // and reported as false; days saved before it remain stored.
        try {
            // 将Json字符转换成bean
            val bean =
                Gson().fromJson(
                    json,
                    WeatherMethodTwoBean::class.java,
                )
            AppLogger.Logger.debug("methodTwo 解析：$bean")

            val list = arrayListOf<LocalWeatherBean>()

            val latitude = bean.latitude // 城市纬度
            val longitude = bean.longitude // 城市经度

            // 当天天气
            val localWeatherBean =
                LocalWeatherBean().queryLast(
                    CurrentWeatherQuery(bean),
                )

            // 循环解析
            for (i in 0 until min(7, bean.daily.time.size)) {
                // 未来天气
                LocalWeatherBean().delete(
                    FutureDateDeleteQuery(
                        timeList = bean.daily.time,
                        index = i,
                    ),
                )

                // At most seven days are written: with ten dates in daily.time only indices 0 to 6
                // are used, and an empty time list saves nothing and returns false.
                val newBean =
                    LocalWeatherBean()
                        .apply {
                            id = IncrementaID()
                            isIsfuture = true
                            // Rows with cityId -99 match the second condition of
                            // sendCurrentWeather's query, so they are selected whatever
                            // LAST_CITY_ID holds.
                            cityId = -99
                            this.latitude = latitude
                            this.longitude = longitude
                            // The response's current temperature is used only if
                            // CurrentWeatherQuery found a stored row; otherwise 0.0.
                            currTemp = if (localWeatherBean != null) bean.current_weather.temperature else 0.0
                            // The daily arrays run parallel to daily.time, so index i of max, min
                            // and weathercode all belong to the date time[i].
                            maxTemp = bean.daily.temperature_2m_max[i]
                            minTemp = bean.daily.temperature_2m_min[i]
                            // 将天气代码映射为本地天气类型（0-3）
                            weatherCode =
                                when (bean.daily.weathercode[i]) {
                                    // For example, 45 maps to 1, 80 maps to 2, and an unlisted
                                    // code falls to 0.
                                    0, 1 -> 0

                                    2, 3, 45, 48 -> 1

                                    51, 53, 55, 56, 57, 61, 63, 65, 66, 67, 80, 81, 82, 95, 96, 99 -> 2

                                    71, 73, 75, 77, 85, 86 -> 3

                                    // 其他情况默认为0
                                    else -> 0
                                }
                            // The date is stored as sent, so it must match the yyyy-MM-dd form
                            // sendCurrentWeather builds for the row to be found.
                            date = bean.daily.time[i]
                        }.also { it.save() }
                list.add(newBean)
            }
            return list.isNotEmpty()
        } catch (e: Exception) {
            AppLogger.Logger.error("天气接口解析异常！！！")
            e.printStackTrace()
            return false
        }
    }
}
