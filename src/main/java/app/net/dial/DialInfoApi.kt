/*
 * Retrofit declarations of four form-encoded POST requests, each sent to the base URL itself. Each
 * one delivers its parsed reply as a different dial or sport bean through an RxJava Observable.
 */
package app.net.dial

import com.dradanor.orunningplus.bean.DialFitCloudBean
import com.dradanor.orunningplus.bean.DialInfoComplex
import com.dradanor.orunningplus.bean.FitCloudDialCustomInfo
import com.dradanor.orunningplus.bean.SportBinItem
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface DialInfoApi {

    /**
     * Posting to "." resolves to the directory of the base URL, so each caller needs a Retrofit
     * instance whose base URL already points at the matching endpoint.
     */
    @FormUrlEncoded
    @POST(".")
    fun fetchDialInfo(@Field("hardwareInfo") hardwareInfo: String,
                      @Field("lcd") lcd: Int,
                      @Field("toolVersion") toolVersion: String): Observable<DialInfoComplex>

    @FormUrlEncoded
    @POST(".")
    fun fetchFitCloudDialCustomInfo(@Field("lcd") lcd: Int,
                      @Field("toolVersion") toolVersion: String): Observable<FitCloudDialCustomInfo>

    @FormUrlEncoded
    @POST(".")
    fun fetchSportBinItem(@Field("hardwareInfo") hardwareInfo: String): Observable<SportBinItem>

    @FormUrlEncoded
    @POST(".")
    fun fetchDialFitCloudBean(@Field("hardwareInfo") hardwareInfo: String,
                              @Field("lcd") lcd: Int,
                              @Field("toolVersion") toolVersion: String): Observable<DialFitCloudBean>

}
