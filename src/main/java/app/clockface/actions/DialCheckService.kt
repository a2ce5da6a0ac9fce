/*
 * Declares, for Retrofit, the GET request that checks clock dials. Each argument becomes a query
 * parameter under the given name, and the response is parsed into a DialBean that an RxJava
 * Observable emits.
 */
package app.clockface.actions

import com.dradanor.orunningplus.bean.DialBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface DialCheckService {
    /**
     * All fourteen arguments are required non-null Strings.
     */
    @GET("/otav2/api/v1/user/checkClockDial.php?")
    fun checkClockDial(
        @Query("UUID") UUID: String,
        @Query("phoneModel") phoneModel: String,
        @Query("phoneOSVersion") phoneOSVersion: String,
        @Query("btaddress") btaddress: String,
        @Query("btdevice") btdevice: String,
        @Query("FIID") FIID: String,
        @Query("lang") lang: String,
        @Query("clientType") clientType: String,
        @Query("apppkg") apppkg: String,
        @Query("appver") appver: String,
        @Query("protoID") protoID: String,
        @Query("adapterID") adapterID: String,
        @Query("time") time: String,
        @Query("crcKey") crcKey: String
    ): Observable<DialBean>
}
