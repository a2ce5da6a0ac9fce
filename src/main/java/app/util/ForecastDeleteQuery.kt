/*
 * Realm query filter matching stored future forecasts for one date and city; forecastDate must be
 * non-null at invoke time, or the !! throws.
 */
package app.util

import com.dradanor.orunningplus.bean.WeatherForecastEntiy
import io.realm.RealmQuery

class ForecastDeleteQuery(
    private val forecastDay: WeatherForecastEntiy.CityBean.ForecastBean.ForecastDayBean,
    private val cityId: Int
) : (RealmQuery<*>) -> Unit {
    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("isfuture", true)
        query.equalTo("date", forecastDay.forecastDate!!)
        query.equalTo("cityId", cityId)
    }
}
