package app.weather.api

import com.dradanor.orunningplus.bean.WeatherKeyBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The weather-key server's REST interface (base URL from remote config `openweather_keys_url`).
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
}
