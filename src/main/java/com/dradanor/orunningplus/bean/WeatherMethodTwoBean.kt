package com.dradanor.orunningplus.bean

/** Answer of the methodTwo weather API (current weather plus daily arrays), the fields WeatherForecastCallback stores. */
data class WeatherMethodTwoBean(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var current_weather: CurrentWeatherBean = CurrentWeatherBean(),
    var daily: DailyBean = DailyBean(),
) {
    data class CurrentWeatherBean(var temperature: Double = 0.0, var time: String = "")

    data class DailyBean(
        var time: List<String> = emptyList(),
        var temperature_2m_max: List<Double> = emptyList(),
        var temperature_2m_min: List<Double> = emptyList(),
        var weathercode: List<Int> = emptyList(),
    )
}
