/*
 * Declares the Retrofit endpoints of the firmware server. Every call except downloadFile sends the
 * same ten identity query parameters: id, phone model, OS version, watch address and name, FIID,
 * language, client type, app package and app version. getServerTime fetches the server time and
 * key. checkKey and checkUpdate also pass time, key and crcKey, with checkUpdate adding the
 * current version and the proto and adapter ids. reportUpdateState sends the update outcome as
 * form fields. The first four methods return RxJava Observables, while reportUpdateState returns a
 * Retrofit Call that does nothing until it is executed or enqueued.
 */
package g.t.b.m.s.m.api

import com.dradanor.orunningplus.bean.FirmAuthorization
import com.dradanor.orunningplus.bean.FirmVersionBean
import com.dradanor.orunningplus.bean.TestKeyBean
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface FirmwareApi {

    /**
     * 获取服务器时间和鉴权密钥
     */
    @GET("getTime.php")
    fun getServerTime(
        @Query("UUID") androidId: String?,
        @Query("phoneModel") phoneModel: String?,
        @Query("phoneOSVersion") phoneOSVersion: String?,
        @Query("btaddress") btaddress: String?,
        @Query("btdevice") btdriver: String?,
        @Query("FIID") fiid: String?,
        @Query("lang") lang: String?,
        @Query("clientType") clientType: String?,
        @Query("apppkg") apppkg: String?,
        @Query("appver") appver: String?
    ): Observable<FirmAuthorization?>?

    @GET("checkKey.php?")
    fun checkKey(
        @Query("UUID") androidId: String?,
        @Query("phoneModel") phoneModel: String?,
        @Query("phoneOSVersion") phoneOSVersion: String?,
        @Query("btaddress") btaddress: String?,
        @Query("btdevice") btdriver: String?,
        @Query("FIID") fiid: String?,
        @Query("lang") lang: String?,
        @Query("clientType") clientType: String?,
        @Query("apppkg") apppkg: String?,
        @Query("appver") appver: String?,
        @Query("time") time: String?,
        @Query("key") key: String?,
        @Query("crcKey") crcKey: String?
    ): Observable<TestKeyBean?>?

    /**
     * 查询升级固件版本
     */
    @GET("checkUpdate.php?")
    fun checkUpdate(
        @Query("UUID") androidId: String?,
        @Query("phoneModel") phoneModel: String?,
        @Query("phoneOSVersion") phoneOSVersion: String?,
        @Query("btaddress") btaddress: String?,
        @Query("btdevice") btdriver: String?,
        @Query("FIID") fiid: String?,
        @Query("lang") lang: String?,
        @Query("clientType") clientType: String?,
        @Query("apppkg") apppkg: String?,
        @Query("appver") appver: String?,
        @Query("curVersion") currrentVersion: String?,
        @Query("protoID") mProtoId: String?,
        @Query("adapterID") mAdapterId: String?,
        @Query("time") time: String?,
        @Query("key") key: String?,
        @Query("crcKey") crcKey: String?
    ): Observable<FirmVersionBean?>?

    @GET
    fun downloadFile(@Url url: String?): Observable<ResponseBody?>?

    /**
     * 固件升级成功后/升级失败后上报服务器
     */
    @FormUrlEncoded
    @POST("returnUpdateState.php?")
    fun reportUpdateState(
        @Query("UUID") androidId: String?,
        @Query("phoneModel") phoneModel: String?,
        @Query("phoneOSVersion") phoneOSVersion: String?,
        @Query("btaddress") btaddress: String?,
        @Query("btdevice") btdriver: String?,
        @Query("FIID") fiid: String?,
        @Query("lang") lang: String?,
        @Query("clientType") clientType: String?,
        @Query("apppkg") apppkg: String?,
        @Query("appver") appver: String?,
        @Field("firmwareId") firmwareId: String?,
        @Field("curVersion") curVersion: String?,
        @Field("targetVersion") targetVersion: String?,
        @Field("time") time: String?,
        @Field("updateState") updateState: String?,
        @Field("crcKey") crcKey: String?
    ): Call<ResponseBody?>?
}
