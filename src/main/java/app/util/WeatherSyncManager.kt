/*
 * Decides when weather must be refreshed and pushes stored weather to the connected device.
 * syncWeather requests weather through WeatherApi when its shielding time has passed, the location
 * moved beyond a remote-config distance, or no local weather was given; otherwise it hands over to
 * fetchForecast. fetchForecast repeats a time and distance check against stored future rows. It
 * then either pushes stored data at once or enqueues a forecast request whose reply
 * WeatherForecastCallback parses. sendCurrentWeather sends today's row plus seven following days.
 */
package app.util

import app.device.BluetoothConnectionManager
import app.weather.api.WeatherApi
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.LocalWeatherBean
import com.vicpin.krealmextensions.query
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class WeatherSyncManager {
    companion object {
        @JvmField
        var syncCount = 0

        /**
         * 查询指定经纬度附近的天气
         */
        fun fetchForecast(
            longitude: Double,
            latitude: Double,
        ) {
            val firebaseRemoteConfig = OSportApplciation.getRemoteConfig()
            firebaseRemoteConfig.activate()
            val shieldingTimeKey = "weather_shielding_time_history"
            // The remote value is hours as text, so "2" gives 7200 seconds; empty or non-numeric
            // text makes toFloat throw NumberFormatException.
            val shieldingTime = firebaseRemoteConfig.getString(shieldingTimeKey).toFloat() * 3600
            // WeatherForecastCallback writes this after every response with a body; 0 means never
            // synced, so the shielding test fails.
            val lastSyncTime = PrefsHelper.getLong("FUTURE_WEATHER_SYNC_TIME", 0)

            // 查询以前的天气数据
            val db =
                LocalWeatherBean().query {
                    equalTo("isfuture", true)
                }
            // With no stored future rows the time and distance tests are skipped and a request is
            // attempted.
            if (db.isNotEmpty()) {
                // 计算距离（判断当前经纬度与保存的距离是否大于阈值）
                val remoteConfig = OSportApplciation.getRemoteConfig()
                remoteConfig.activate()
                val distanceKey = "weather_distance_threshold"
                val distanceThreshold = remoteConfig.getString(distanceKey)
                val currentLongitude = db.first().longitude
                val currentLatitude = db.first().latitude
                val distance =
                    Math.round(
                        asin(
                            sqrt(
                                sin((Math.toRadians(latitude) - Math.toRadians(currentLongitude)) / 2).pow(2.0) *
                                    (cos(Math.toRadians(currentLatitude)) * cos(Math.toRadians(longitude))) +
                                    sin((Math.toRadians(longitude) - Math.toRadians(currentLatitude)) / 2).pow(2.0),
                            ),
                        ) * 2 * 6378.137 * 1000,
                    ).toFloat()
                // The threshold text is multiplied by 1000 before comparing, so "5" requires the
                // rounded distance to exceed 5000.
                val isDistanceGreaterThanThreshold = distance > distanceThreshold.toFloat() * 1000

                // 未超过屏蔽时间且距离未超过阈值，则直接发送本地天气
                if (DateUtils.getCurrentTimeSeconds() - lastSyncTime < shieldingTime && !isDistanceGreaterThanThreshold) {
                    // Stored data is pushed without a request only when both tests hold, e.g. with
                    // 7200 s shielding, a sync 3600 s ago and a move under the threshold.
                    sendCurrentWeather()
                    return
                }
            }

            // 获取天气接口
            val apiRemoteConfig = OSportApplciation.getRemoteConfig()
            apiRemoteConfig.activate()
            // The value must be a JSON array of objects with an integer method and a string url;
            // anything else makes the parsing below throw.
            val weatherApi = apiRemoteConfig.getString("weather_forecast_api").ifEmpty { "" }

            AppLogger.Logger.debug("FBRC请求到的未来天气json：$weatherApi")

            // 循环查找拼接url
            val json = com.google.gson.JsonParser.parseString(weatherApi).asJsonArray // json 数组
            var weatherMethod = -1 // 天气接口
            val url = HashMap<Int, String>()
            for (i in 0 until json.size()) {
                val obj = json.get(i).asJsonObject // json 对象
                val method = obj.get("method").asInt
                val baseUrl = obj.get("url").asString
                // The highest method number wins, and a repeated method keeps the later url; with
                // methods 1 and 2 listed, method 2 is requested.
                if (method > weatherMethod) weatherMethod = method
                url[method] = baseUrl
                AppLogger.Logger.debug("json 解析后的内容：method = $method, url = $baseUrl")
            }
            var requestUrl = url[weatherMethod]
            // An empty array leaves weatherMethod at -1 with no url, so no request is made.
            if (requestUrl.isNullOrEmpty()) return
            requestUrl =
                if (weatherMethod == 2) {
                    "${AppHelper.appendCommonParams(requestUrl)}&latitude=$longitude&longitude=$latitude"
                } else {
                    "${AppHelper.appendCommonParams(requestUrl)}&lat=$longitude&long=$latitude"
                }
            AppLogger.Logger.debug("拼接天气Url：$requestUrl")
            val request =
                Request
                    .Builder()
                    .url(requestUrl)
                    .get()
                    .build()
            val okHttpClient = OkHttpClient()
            val call = okHttpClient.newCall(request)
            // The callback gets weatherMethod to pick its parser; enqueue goes through
            // FirebasePerfOkHttpClient so the request is traced.
            FirebasePerfOkHttpClient.enqueue(call, WeatherForecastCallback(weatherMethod))
        }

        /**
         * 发送当前天气到设备
         */
        fun sendCurrentWeather() {
            // nextDay starts at today for the current-weather query and is then advanced one day
            // per pass, so the loop covers the seven following dates.
            var nextDay = DateUtils.getTodayString()

            // 查询当前天气
            val weather =
                LocalWeatherBean().query {
                    equalTo("date", nextDay)
                    equalTo("isfuture", false)
                }

            // 查询未来天气（按照日期查询，如果某一天不存在就把数据填为空）
            val lastCityId = PrefsHelper.getInt("LAST_CITY_ID", 0)
            val futureWeather =
                LocalWeatherBean().query {
                    equalTo("isfuture", true)
                    equalTo("cityId", lastCityId)
                    // Rows with cityId -99 come only from parseMethodTwo, so which condition
                    // matches depends on the parser that saved the rows.
                    or()
                    equalTo("cityId", -99)
                }
            AppLogger.Logger.debug("查询未来天气：$futureWeather")
            var nextDayFutureWeather: LocalWeatherBean?
            val weatherList = ArrayList<LocalWeatherBean?>()
            var date: String
            // weatherList always holds seven entries; a missing date stays null in its slot, e.g.
            // if only tomorrow is stored the list is that row then six nulls.
            for (i in 0 until 7) {
                date = DateUtils.formatDate(DateUtils.getNextDay(DateUtils.stringToDate(nextDay, "yyyy-MM-dd")), "yyyy-MM-dd")
                nextDay = date
                nextDayFutureWeather = futureWeather.firstOrNull { it?.date == nextDay }
                weatherList.add(nextDayFutureWeather)
            }
            AppLogger.Logger.debug("当前天气-》$weather")

            // 当前天气
            if (weather.isNotEmpty()) {
                weather.last().let { bean ->
                    val cityName = bean.cityName
                    val currentTemp = bean.currTemp
                    val minTemp = bean.minTemp
                    val maxTemp = bean.maxTemp
                    val weatherCode = bean.weatherCode
                    AppLogger.Logger.debug("输出天气信息$cityName+$currentTemp+$weatherCode")

                    // 当前天气
                    val connectionManager = BluetoothConnectionManager.getInstance3()
                    AppLogger.Logger.debug("天气发送详情：$weatherList")
                    connectionManager.currentManager?.sendWeather(cityName, currentTemp, maxTemp, minTemp, weatherCode, weatherList)
                }
            }
        }

        /**
         * 同步天气
         */
        fun syncWeather(
            longitude: Double,
            latitude: Double,
            localWeatherBean: LocalWeatherBean?,
        ) {
            AppLogger.Logger.debug("同步天气开始")

            // As in the location branch below, longitudeLocal carries the latitude into getWeather's lat.
            var longitudeLocal = latitude
            var latitudeLocal = longitude // 初始值为传入的经纬度

            // 屏蔽时间（秒）
            val shieldingTime = AppHelper.getRemoteConfigString("weather_shielding_time").toFloat() * 3600

            // 上一次天气同步时间
            val lastSysnTime = PrefsHelper.getLong("WEATHER_SYNC_TIME", 0)

            // The best location can be null; then distance is null and the distance test counts as
            // not exceeded.
            val location = AppHelper.getBestLocation() // 获取经纬度

            // 本地经纬度与现有经纬度的距离（米）
            val distance =
                location?.let {
                    Math
                        .round(
                            asin(
                                sqrt(
                                    sin((Math.toRadians(latitude) - Math.toRadians(it.longitude)) / 2).pow(2.0) *
                                        (cos(Math.toRadians(it.latitude)) * cos(Math.toRadians(longitude))) +
                                        sin((Math.toRadians(longitude) - Math.toRadians(it.latitude)) / 2).pow(2.0),
                                ),
                            ) * 2 * 6378.137 * 1000,
                        ).toFloat()
                }

            // With no local weather and no location the sync stops before any request or push.
            if (localWeatherBean == null && distance == null) return

            val shieldingDistance = AppHelper.getRemoteConfigString("weather_distance_threshold")

            // 本地经纬度与现有经纬度的距离是否大于阈值（米）
            val isDistanceGreaterThanShieldingDistance =
                distance != null &&
                    shieldingDistance.isNotEmpty() &&
                    distance >
                    // An empty threshold disables the distance test instead of reaching toFloat.
                    shieldingDistance.toFloat() * 1000

            // WEATHER_SYNC_TIME is a different key from the FUTURE_WEATHER_SYNC_TIME that
            // fetchForecast checks, so the two refreshes are timed apart; any one of the three
            // conditions requests new weather.
            if (DateUtils.getCurrentTimeSeconds() - lastSysnTime > shieldingTime || isDistanceGreaterThanShieldingDistance || localWeatherBean == null) {
                // 如果超过屏蔽时间、距离超过阈值或本地无天气数据，则重新获取天气API KEY
                location?.let {
                    // A known location replaces the passed coordinates, keeping the same order as
                    // the initial assignment.
                    longitudeLocal = location.latitude
                    latitudeLocal = location.longitude
                }

                AppHelper.fetchWeatherApiKey {
                    // 准备纬度和经度
                    AppLogger.Logger.debug("获取天气API KEY：${if (it.isNotEmpty()) "***" else ""}")
                    if (it.isNotEmpty()) {
                        // Either coordinate equal to 0.0 stops the request with only an error log.
                        if (longitudeLocal != 0.0 && latitudeLocal != 0.0) {
                            // The call runs on the io scheduler and ForecastSubscriber receives
                            // the result on the main thread.
                            NetworkClient
                                .createRetrofit("https://api.openweathermap.org")
                                .create(WeatherApi::class.java)
                                .getWeather(longitudeLocal.toString(), latitudeLocal.toString(), it, "metric", "zh_cn")
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(ForecastSubscriber(longitudeLocal, latitudeLocal))
                        } else {
                            AppLogger.Logger.error("ERROR -》请求天气的经纬度异常！！！")
                        }
                    }
                }

                Thread(AddressFetcher.INSTANCE).start()
            } else {
                // 本地查询和回调
                fetchForecast(longitude, latitude)
            }
        }
    }
}
