package interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the current backend session with each request. The id is read on every request, so a new
 * sign-in takes effect at once; a blank id sends none.
 */
class ActiveSessionIdInterceptor(private val sessionId: () -> String?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val id = sessionId()
        val request = chain.request()
        return chain.proceed(
            if (id.isNullOrBlank()) request
            else request.newBuilder().header(HEADER, id).build()
        )
    }

    companion object {
        const val HEADER = "Session-Id"
    }
}
