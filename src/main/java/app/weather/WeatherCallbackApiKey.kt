package app.weather

import app.weather.api.WeatherApi
import app.util.AppLogger
import app.util.NetworkClient

// Receives the weather service key and requests the city's weather once a key is available
class WeatherCallbackApiKey(val city: String, val presenter: WeatherPresenterImpl) : (String) -> Unit {
    /**
     * An empty key skips the request, so the view gets neither weathers nor an error.
     */
    override fun invoke(key: String) {
        if (key.isNotEmpty()) {
            AppLogger.log("根据城市查询天气   " + city)
            val service = NetworkClient.createRetrofit("https://api.openweathermap.org").create(WeatherApi::class.java)
            // With metric units, temperatures come back in Celsius.
            service.getCityWeather(city, "metric", key).enqueue(WeatherCallback(presenter))
        }
    }
}
