package app.protocol.weather

import java.util.Date

/** Weather for the pointer watch: the date and city, then one [Forecast] a day, today first. */
class FutureWeather {
    var date: Date? = null
    var city: String? = null
    var forecasts: List<Forecast> = ArrayList()

    /** One day's temperatures (°C) and weather code. */
    inner class Forecast {
        var highTemp = 0
        var lowTemp = 0
        var temp = 0
        var code = 0
    }
}
