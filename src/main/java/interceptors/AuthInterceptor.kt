package interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the backend which client is asking: the app's version, so that it can answer an outdated
 * client with UNSUPPORTED_CLIENT_VERSION, and its platform.
 */
class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("Client-Version", CLIENT_VERSION.toString())
                .header("Client-Platform", "android")
                .build()
        )

    companion object {
        const val CLIENT_VERSION = 75
    }
}
