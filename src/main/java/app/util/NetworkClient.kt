/*
 * Builds one shared OkHttp client with persistent cookies, a 10 MiB disk cache and 30-second
 * timeouts, and wraps it in Retrofit instances on request. Each call passes through
 * RequestInterceptor and then CacheInterceptor as application interceptors, and CacheInterceptor
 * runs once more as a network interceptor when a request actually reaches the network. When
 * AppHelper reports no network, requests accept cached answers up to 28 days stale; otherwise
 * responses are rewritten to be cacheable for 60 seconds.
 */
package app.util

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.dradanor.orunningplus.OSportApplciation
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object NetworkClient {
    private var client: OkHttpClient
    private val requestInterceptor: Interceptor = RequestInterceptor(this)
    private val cacheDir = File(OSportApplciation.getContext().cacheDir, "responses")
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes of on-disk response cache.
     */
    private val cacheSize = 10 * 1024 * 1024
    private val cache = Cache(cacheDir, cacheSize.toLong())
    private val cacheInterceptor = CacheInterceptor()

    /**
     * Runs after the property initializers above, so cache and both interceptors already exist
     * when the builder reads them.
     */
    init {
        client = OkHttpClient.Builder()
            .cookieJar(
                PersistentCookieJar(
                    SetCookieCache(),
                    SharedPrefsCookiePersistor(OSportApplciation.getContext())
                )
            )
            .addInterceptor(requestInterceptor)
            .addInterceptor(cacheInterceptor)
            .addNetworkInterceptor(cacheInterceptor)
            .cache(cache)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Registered both as an application and a network interceptor, so one instance edits requests
     * before the cache and rewrites headers on network responses before they are stored.
     */
    class CacheInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response =
            CacheControl
                    .Builder()
                    .maxAge(60, TimeUnit.SECONDS)
                    .maxStale(28, TimeUnit.DAYS)
                    .build()
                    .run {
                        var request = chain.request()
                        // Offline, the request carries max-age 60 s and max-stale 28 days, so the
                        // cache may answer with old data instead of failing.
                        if (!AppHelper.isNetworkAvailable(OSportApplciation.getContext()))
                            request = request.newBuilder()
                                .cacheControl(this)
                                .build()
                        val response = chain.proceed(request)
                        // Connectivity is checked again after proceed, so the header choice
                        // follows the state at the time the response returns.
                        if (AppHelper.isNetworkAvailable(OSportApplciation.getContext()))
                            response.newBuilder()
                                    .removeHeader("Pragma")
                                    .header("Cache-Control", "public ,max-age=60")
                                    .build()
                        else
                            response.newBuilder()
                                    .removeHeader("Pragma")
                                    .header(
                                        "Cache-Control",
                                        "public, only-if-cached, max-stale=2419200"
                                    )
                                    .build()
                    }
    }

    /**
     * Each call builds a new Retrofit, but all of them share the same client, cookie jar and
     * cache, and decode JSON with Gson into RxJava2 types.
     */
    fun createRetrofit(baseUri: String): Retrofit = with(Retrofit.Builder()) {
        baseUrl(baseUri)
        client(client)
        addConverterFactory(GsonConverterFactory.create())
        addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        build()
    }
}
