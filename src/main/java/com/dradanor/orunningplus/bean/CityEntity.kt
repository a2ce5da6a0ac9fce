package com.dradanor.orunningplus.bean

/**
 * The weather API's city response as Gson reads it: a list of cities, each with its current
 * weather (main temperatures, weather conditions, country, coordinates and the report time dt in
 * seconds). HealthDataStore.convertCityEntity turns it into LocalWeatherBean rows.
 */
class CityEntity(var list: List<City>? = null) {
    class City(
        var id: Int = 0,
        var name: String? = null,
        var dt: Long = 0,
        var coord: Coord? = null,
        var main: Main? = null,
        var sys: Sys? = null,
        var weather: List<Weather>? = null
    ) {
        override fun toString(): String = "City(id=$id, name=$name, dt=$dt, coord=$coord, main=$main, sys=$sys, weather=$weather)"
    }

    class Coord(var lat: Double = 0.0, var lon: Double = 0.0) {
        override fun toString(): String = "Coord(lat=$lat, lon=$lon)"
    }

    class Main(var temp: Double = 0.0, var temp_max: Double = 0.0, var temp_min: Double = 0.0) {
        override fun toString(): String = "Main(temp=$temp, temp_max=$temp_max, temp_min=$temp_min)"
    }

    class Sys(var country: String? = null) {
        override fun toString(): String = "Sys(country=$country)"
    }

    class Weather(var id: Int = 0, var main: String? = null, var description: String? = null) {
        override fun toString(): String = "Weather(id=$id, main=$main, description=$description)"
    }

    override fun toString(): String = "CityEntity(list=$list)"
}
