package viewmodels

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ads.data.AdsResponse
import app.binding.ListRowModel
import app.campaign.data.Campaign
import app.config.AdsConfig
import app.norravia.NorraviaApi
import app.norravia.ServiceLocator
import app.norravia.ThemeObject
import app.survey.Survey
import kotlinx.coroutines.launch
import models.AppConfig

/** What the loading screen fetched: the config and each source's items. */
data class LoadingConfig(
    val config: AdsConfig?,
    val offers: List<Campaign>?,
    val ads: AdsResponse?,
    val surveys: List<Survey>?,
)

/**
 * Fetches the config, offers, ads and surveys for the user of [appConfig] and reports the progress
 * (a quarter per reply) to the loading screen.
 */
class LoadingViewModel(
    private val appConfig: AppConfig,
    application: Application,
    private val isVpn: Boolean,
) : AndroidViewModel(application), ListRowModel.ProgressState {
    private val state = MutableLiveData<LoadingConfig>()
    val loadingState: LiveData<LoadingConfig> = state
    private val theme = MutableLiveData<ThemeObject>()
    private val progress = MutableLiveData(0)
    private val loading = MutableLiveData(true)
    private val message = MutableLiveData(if (isVpn) "A VPN is on: some offers may not be shown" else "")

    init {
        viewModelScope.launch {
            runCatching {
                val api = NorraviaApi.service
                val config = api.config(appConfig.appId, appConfig.userId)
                theme.value = config.themeKey?.let { ServiceLocator.themes[it] }
                progress.value = 25
                val offers = api.campaigns(appConfig.appId, appConfig.userId)
                progress.value = 50
                val ads = api.ads(appConfig.appId, appConfig.userId)
                progress.value = 75
                val surveys = api.surveys(appConfig.appId, appConfig.userId)
                progress.value = 100
                state.value = LoadingConfig(config, offers, ads, surveys)
            }.onFailure {
                Log.w("Norravia", "loading failed", it)
                loading.value = false
                message.value = "The offers could not be loaded"
            }
        }
    }

    /** Every source has reported. */
    fun markReady() {
        loading.value = false
    }

    override fun statusLabel(): LiveData<ThemeObject> = theme
    override fun accountPoints(): LiveData<Int> = progress
    override val loadingData: LiveData<Boolean> = loading
    override fun featuredItemStyle(): LiveData<String> = message
}
