/*
 * Mirrors a nested forecast reply: a city with its id, name, coordinates, a member and a forecast
 * whose forecastDay list holds one entry per day.
 */
package com.dradanor.orunningplus.bean

/** Forecast answer of the methodOne weather API (city with its forecast days), the fields WeatherForecastCallback stores. */
data class WeatherForecastEntiy(var city: CityBean? = null) {
    data class CityBean(
        var cityId: Int = 0,
        var cityName: String? = null,
        var cityLatitude: String? = null,
        var cityLongitude: String? = null,
        var member: MemberBean? = null,
        var forecast: ForecastBean? = null,
    ) {
        data class MemberBean(var memName: String? = null)

        data class ForecastBean(var forecastDay: List<ForecastDayBean>? = null) {
            /**
             * Date, weather and both temperatures are Strings defaulting to null, so any reader
             * must parse numbers and handle absent values itself.
             */
            data class ForecastDayBean(
                var forecastDate: String? = null,
                var weather: String? = null,
                var minTemp: String? = null,
                var maxTemp: String? = null,
            )
        }
    }
}
