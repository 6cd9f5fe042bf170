package app.network.config

import android.content.Context
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import app.util.FileLogTree
import timber.log.Timber

internal object AppInitializer {

    /**
     * System property naming a base URL (such as http://127.0.0.1:8080) that every backend request
     * is sent to instead of the host in its URL; the path and query stay.
     */
    const val HOST_REDIRECT = "app.hostRedirect"

    /** В этой сборке билдер возвращается без изменений */
    fun OkHttpClient.Builder.addNetworkInterceptors(): OkHttpClient.Builder {
        return this
    }

    fun registerDefaults(context: Context) {
        // Инициализация Timber
        Timber.plant(FileLogTree())
    }

    /** Запросы идут по адресу из HOST_REDIRECT, если эта настройка задана (читается при каждом запросе) */
    fun OkHttpClient.Builder.addInterceptors(): OkHttpClient.Builder {
        return addInterceptor { chain ->
            val request = chain.request()
            val target = System.getProperty(HOST_REDIRECT)?.toHttpUrlOrNull()
                ?: return@addInterceptor chain.proceed(request)
            val url = request.url.newBuilder()
                .scheme(target.scheme).host(target.host).port(target.port).build()
            chain.proceed(request.newBuilder().url(url).build())
        }
    }
}
