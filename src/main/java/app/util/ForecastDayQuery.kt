/*
 * Narrows a Realm query to non-future records dated with this forecast day's forecastDate. A null
 * forecastDate throws at the !! after the isfuture condition is added.
 */
package app.util

import com.dradanor.orunningplus.bean.WeatherForecastEntiy
import io.realm.RealmQuery

class ForecastDayQuery(private val forecastDay: WeatherForecastEntiy.CityBean.ForecastBean.ForecastDayBean): (RealmQuery<*>)->Unit {
    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("isfuture", false)
        query.equalTo("date", forecastDay.forecastDate!!)
    }
}
