package app.weather.api

import com.dradanor.orunningplus.bean.WeatherEntity
import com.dradanor.orunningplus.bean.WeatherKeyBean
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The weather-key server's REST interface (base URL from remote config `openweather_keys_url`),
 * and OpenWeather's (base URL https://api.openweathermap.org).
 * The query names follow the app's other signed server requests.
 */
interface WeatherApi {

    /** Registers this phone and returns an OpenWeather key with its expiry and the server time. */
    @GET("registerDevice.php")
    fun registerDevice(
        @Query("UUID") androidId: String?,
        @Query("phoneModel") phoneModel: String?,
        @Query("phoneOSVersion") phoneOsVersion: String?,
        @Query("btaddress") btAddress: String?,
        @Query("btdevice") btDevice: String?,
        @Query("FIID") fiId: String?,
        @Query("lang") lang: String?,
        @Query("clientType") clientType: String?,
        @Query("apppkg") appPkg: String?,
        @Query("appver") appVer: String?,
        @Query("time") time: String?,
    ): Observable<WeatherKeyBean>

    /** OpenWeather's current weather at a position. */
    @GET("data/2.5/weather")
    fun getWeather(
        @Query("lat") lat: String,
        @Query("lon") lon: String,
        @Query("appid") appid: String,
        @Query("units") units: String,
        @Query("lang") lang: String,
    ): Observable<WeatherEntity>

    /** OpenWeather's search for cities by name, with their current weather. */
    @GET("data/2.5/find")
    fun getCityWeather(
        @Query("q") city: String,
        @Query("units") units: String,
        @Query("appid") key: String,
    ): Call<ResponseBody>
}
