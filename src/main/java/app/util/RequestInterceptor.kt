package app.util

import okhttp3.Interceptor
import okhttp3.Response

/** The HTTP client's first interceptor: logs each request's method and URL, then sends it on. */
class RequestInterceptor(val client: NetworkClient) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        AppLogger.d("http ${request.method} ${request.url}")
        return chain.proceed(request)
    }
}
