package app.data

import okhttp3.Interceptor
import okhttp3.Response

// OkHttp Interceptor to attach a custom 'User-Agent' header to every outgoing request.
class UserAgentInterceptor(private val userAgent: String): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any User-Agent already set on the request rather than adding a second
        // value.
        val requestWithUserAgent = chain.request()
            .newBuilder()
            .header("User-Agent", userAgent)
            .build()

        // Proceed with the modified request
        return chain.proceed(requestWithUserAgent)
    }

}
