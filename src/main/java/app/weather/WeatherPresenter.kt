/*
 * Presenter contract for a WeatherView: send a chosen weather, load weather by city, and load
 * saved entries.
 */
package app.weather

import app.mvp.Presenter
import com.dradanor.orunningplus.bean.LocalWeatherBean

interface WeatherPresenter : Presenter<WeatherView> {
    /**
     * 发送天气天气数据
     */
    fun sendWeather(weather: LocalWeatherBean)

    /**
     * 根据城市名称查询天气数据
     */
    fun loadWeather(city: String?)

    /**
     * 查询已经同步的天气数据
     */
    fun loadSavedWeathers()
}
