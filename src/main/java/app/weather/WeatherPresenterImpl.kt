/*
 * Holds a nullable view set by attachView and cleared by detachView. loadWeather shows cached
 * Realm weather for a city unless none exists or the last sync is older than a remotely configured
 * window, and then it requests an API key to refetch. loadSavedWeathers shows today's stored
 * non-forecast entries. sendWeather stores the city and coordinates and starts a forecast fetch.
 */
package app.weather

import app.device.DeviceRepository
import app.util.AppHelper
import app.util.AppLogger
import app.util.DateUtils
import app.util.PrefsHelper
import app.util.WeatherSyncManager
import com.dradanor.orunningplus.bean.LocalWeatherBean
import com.vicpin.krealmextensions.querySorted
import io.realm.Sort

class WeatherPresenterImpl : WeatherPresenter {
    var view: WeatherView? = null
    var jsonCity = ""
    override fun attachView(mRootView: WeatherView) {
        this.view = mRootView
    }

    override fun detachView() {
        this.view = null
    }

    override fun sendWeather(weather: LocalWeatherBean) {
        AppLogger.log("sendWeather  " + weather)
        val city = weather.cityName
        PrefsHelper.putValue("weather_location_city", city)
        val userInfo = DeviceRepository.getInstance().userInfo
        userInfo.latitude = weather.latitude
        userInfo.longitude = weather.longitude
        DeviceRepository.getInstance().saveUserInfoAndNotify(userInfo, false)
        WeatherSyncManager.fetchForecast(weather.latitude, weather.longitude)
    }

    override fun loadWeather(city: String?) {
        val lastSyncTime = PrefsHelper.getLong("WEATHER_SYNC_TIME", 0)
        val weatherShieldingTime: String = AppHelper.getRemoteConfigString("weather_shielding_time")
        // An empty config value falls back to 2, giving a 2-hour window of 7200 seconds, and a
        // non-numeric value makes toFloat throw.
        var weatherShieldingTimeF = (if (weatherShieldingTime.isEmpty()) "2" else weatherShieldingTime)!!.toFloat()
        // hours to seconds
        weatherShieldingTimeF = weatherShieldingTimeF * 3600
        if (null != city) {
            // The city is capitalized to match stored names, so "paris" is looked up as "Paris".
            val weathersLocal = LocalWeatherBean().querySorted("date", Sort.DESCENDING) { equalTo("cityName", city.capitalize()) }
            if (weathersLocal.isEmpty()) {
                AppLogger.log("本地数据为空 重新请求")
                AppHelper.fetchWeatherApiKey(WeatherCallbackApiKey(city, this))
            } else if (DateUtils.getCurrentTimeSeconds() - lastSyncTime > weatherShieldingTimeF) {
                AppLogger.log("本地天气失效 重新请求")
                AppHelper.fetchWeatherApiKey(WeatherCallbackApiKey(city, this))
            } else {
                AppLogger.log("使用本地天气 不重新请求 " + city)
                view!!.showWeathers(weathersLocal)
            }
        }
    }

    override fun loadSavedWeathers() {
        val weathers = LocalWeatherBean().querySorted("id", Sort.DESCENDING) {
            equalTo("isfuture", false)
            equalTo("date", DateUtils.getTodayString()) }
        // Only the first five are shown, highest ids first.
        view?.showWeathers(weathers.take(5))
    }

}
