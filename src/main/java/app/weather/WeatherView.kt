/*
 * Weather screen view contract: shows a list of weather entries or an error text.
 */
package app.weather

import app.mvp.MvpView
import com.dradanor.orunningplus.bean.LocalWeatherBean

interface WeatherView : MvpView {
    /**
     * 显示天气列表数据
     */
    fun showWeathers(weathers: List<LocalWeatherBean>)

    /**
     * 显示错误信息
     */
    fun showError(error: String)
}
