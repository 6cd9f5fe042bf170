package app.network.config

import android.content.Context
import app.network.client.NetworkClient
import app.util.FileLogTree
import timber.log.Timber

internal object AppInitializer {

    /** В этой сборке билдер возвращается без изменений */
    fun NetworkClient.Builder.addNetworkInterceptors(): NetworkClient.Builder {
        return this
    }

    fun registerDefaults(context: Context) {
        // Инициализация Timber
        Timber.plant(FileLogTree())
    }

    /** В этой сборке билдер возвращается без изменений */
    fun NetworkClient.Builder.addInterceptors(): NetworkClient.Builder {
        return this
    }
}
