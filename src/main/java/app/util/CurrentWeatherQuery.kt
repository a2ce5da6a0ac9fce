/*
 * Narrows a Realm query to non-future records whose date equals the first ten characters of the
 * current weather time.
 */
package app.util

import com.dradanor.orunningplus.bean.WeatherMethodTwoBean
import io.realm.RealmQuery

class CurrentWeatherQuery(private val bean: WeatherMethodTwoBean): (RealmQuery<*>)->Unit {
    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("isfuture", false)
        query.equalTo("date", bean.current_weather.time.substring(0, 10))
    }
}
