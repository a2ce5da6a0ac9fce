/*
 * Retrofit declaration of a single GET to the checkClockDialFixed.php endpoint. It sends phone,
 * Bluetooth device, app and protocol details as query parameters and delivers the parsed DialBean
 * through an RxJava Observable.
 */
package app.net.dial

import com.dradanor.orunningplus.bean.DialBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface CheckDialFixedApi {
    /**
     * A leading slash makes Retrofit resolve this path from the root of the base URL's host,
     * discarding any path the base URL carries.
     */
    @GET("/otav2/api/v1/user/checkClockDialFixed.php?")
    fun checkClockDialFixed(@Query("UUID") UUID: String,
                               @Query("phoneModel") phoneModel: String,
                               @Query("phoneOSVersion") phoneOSVersion: String,
                               @Query("btaddress") btaddress: String,
                               @Query("btdevice") btdevice: String,
                               @Query("FIID") fiid: String,
                               @Query("lang") lang: String,
                               @Query("clientType") clientType: String,
                               @Query("apppkg") apppkg: String,
                               @Query("appver") appver: String,
                               @Query("protoID") protoID: String,
                               @Query("adapterID") adapterID: String,
                               @Query("time") time:String,
                               @Query("crcKey") crcKey: String): Observable<DialBean>
}
