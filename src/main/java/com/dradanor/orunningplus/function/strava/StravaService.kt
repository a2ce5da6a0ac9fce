package com.dradanor.orunningplus.function.strava

import com.dradanor.orunningplus.bean.TokenRespone
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** Strava's API (https://www.strava.com): the OAuth token and the activity upload. */
interface StravaService {

    /** A new token pair for a stored refresh token (grant type "refresh_token"). */
    @FormUrlEncoded
    @POST("oauth/token")
    fun refreshToken(@Field("client_id") clientId: String, @Field("client_secret") clientSecret: String,
                     @Field("grant_type") grantType: String, @Field("refresh_token") refreshToken: String): Observable<TokenRespone>

    /** The token pair for the code of a sign-in (grant type "authorization_code"). */
    @FormUrlEncoded
    @POST("oauth/token")
    fun getToken(@Field("client_id") clientId: String, @Field("client_secret") clientSecret: String,
                 @Field("code") code: String, @Field("grant_type") grantType: String): Observable<TokenRespone>

    /** Uploads an activity file ([dataType] "tcx", "gpx" or "fit"); [token] is "<type> <access token>". */
    @Multipart
    @POST("api/v3/uploads")
    fun upload(@Header("Authorization") token: String, @Part file: MultipartBody.Part,
               @Part("data_type") dataType: RequestBody, @Part("external_id") externalId: RequestBody): Call<ResponseBody>
}
