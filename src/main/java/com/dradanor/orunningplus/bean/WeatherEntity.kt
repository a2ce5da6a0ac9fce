/*
 * Mirrors the JSON of a current-weather reply as Kotlin data classes in which every property has a
 * default, so a parser can build one when fields are missing; nested objects, strings and the
 * weather list default to null and numbers to zero.
 */
package com.dradanor.orunningplus.bean

/** OpenWeather's current-weather answer (`data/2.5/weather`), the fields ForecastSubscriber stores. */
data class WeatherEntity(
    var cod: Int = 0,
    var main: MainBean? = null,
    var weather: List<WeatherBean>? = null,
    var coord: CoordBean? = null,
    var name: String? = null,
    var sys: SysBean? = null,
    var id: Int = 0,
    var dt: Long = 0,
) {
    data class MainBean(var temp: Double = 0.0, var temp_max: Double = 0.0, var temp_min: Double = 0.0)
    data class WeatherBean(var id: Int = 0, var main: String? = null, var description: String? = null)
    data class CoordBean(var lat: Double = 0.0, var lon: Double = 0.0)
    data class SysBean(var country: String? = null)
}
