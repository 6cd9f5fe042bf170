/*
 * Shows a loading screen that starts the offers, ads and surveys view models loading, waits for
 * the loading view model to deliver a configuration, then opens the main activity. handleConfig
 * picks the sources that are enabled and non-empty, hands their data to the matching view model
 * and sets pendingCount. Each count observer then reports its source through onSourceReady, and
 * the main activity starts once the number of reported ids equals that count. The ready flag keeps
 * the count observers from counting anything before the config arrives. A broadcast receiver,
 * registered only while the screen is resumed, can close it early.
 */
package com.sysalin.ui.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import app.norravia.ServiceLocator
import com.codesncoins.gimpact.R
import app.binding.ProgressLayoutBinding
import com.google.gson.Gson as JsonParser
import app.norravia.NorraviaPrefs as PrefsHelper
import viewmodels.AdsViewModel
import viewmodels.LoadingConfig
import viewmodels.LoadingViewModel
import viewmodels.OffersViewModel
import viewmodels.SurveysViewModel
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import kotlin.concurrent.thread

class LoadingScreenActivity : AppCompatActivity() {

    private lateinit var binding: ProgressLayoutBinding
    private lateinit var prefs: SharedPreferences
    private lateinit var viewModel: LoadingViewModel

    /**
     * Stays false until handleConfig has set pendingCount, so count emissions that arrive before
     * the config are ignored.
     */
    private var ready = false
    private var pendingCount = -1
    /**
     * Ids of sources that have reported data: 0 is surveys, 1 is offers and 2 is ads. They are
     * passed to the main activity in the order they arrived.
     */
    private var availableFragments = mutableListOf<Int>()
    private val offersViewModel: OffersViewModel by ViewModelLazy(
        OffersViewModel::class,
        ViewModelStoreProvider(this),
        AltViewModelFactoryHolder ?: DefaultViewModelFactoryProvider(this),
        { defaultViewModelCreationExtras }
    )
    private val adsViewModel: AdsViewModel by ViewModelLazy(
        AdsViewModel::class,
        { viewModelStore },
        {
            // Ignores modelClass and always builds an AdsViewModel from the repository that
            // ServiceLocator provides, so the cast is unchecked.
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return AdsViewModel(ServiceLocator.provideAdsRepository()) as T
                }
            }
        },
        { defaultViewModelCreationExtras }
    )
    private val surveysViewModel: SurveysViewModel by ViewModelLazy(
        SurveysViewModel::class,
        { viewModelStore },
        LoadingViewModelFactoryHolder ?: { defaultViewModelProviderFactory },
        CreationExtrasProvider(null, this)
    )

    private val endActivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "NORRAVIA_END_ACTIVITY_EVENT" -> finish()
            }
        }
    }

    /**
     * Returns true at the first interface whose name contains tun, ppp or pptp. A SocketException
     * is printed and the method returns false.
     */
    private fun isVpnActive(): Boolean {
        try {
            val netInterface: List<NetworkInterface> =
                Collections.list(NetworkInterface.getNetworkInterfaces())
            var name = ""
            for (intf in netInterface) {
                if (intf.isUp) {
                    name = intf.name
                }
                Log.d("DEBUG", "IFACE NAME: $name")
                if (name.contains("tun") || name.contains("ppp") || name.contains("pptp")) {
                    return true
                }
            }
        } catch (ex: SocketException) {
            ex.printStackTrace()
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Glide's clearDiskCache must run off the main thread, so it gets a background thread of
        // its own.
        thread { Glide.get(applicationContext).clearDiskCache() }
        // Reading the lazy delegates here creates the three source view models and starts their
        // loads before the layout is inflated.
        loadAll()
        binding = DataBindingUtil.setContentView(this, R.layout.norravia_loading_screen)
        binding.lifecycleOwner = this
        prefs = PrefsHelper.openPrefs(this, "NORRAVIA_SHARED_PREFERENCES")
        // Resets the stored global config to an empty string before readConfig runs. handleConfig
        // later writes the fresh JSON under the same key.
        PrefsHelper.putValue(prefs, "NORRAVIA_APP_GLOBAL_CONFIG", "")
        val appConfig = PrefsHelper.readConfig(prefs)
        val isVpn = isVpnActive()
        viewModel = ViewModelProvider(this, ApplicationViewModelFactory(appConfig, this, isVpn))
            .get(LoadingViewModel::class.java)
        binding.setProgressState(viewModel)
        observeData()
    }

    /**
     * The receiver is only registered between onResume and onPause, so end events sent while the
     * screen is paused are missed.
     */
    override fun onPause() {
        unregisterReceiver(endActivityReceiver)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        registerReceiver(endActivityReceiver, IntentFilter("NORRAVIA_END_ACTIVITY_EVENT"))
    }

    private fun loadAll() {
        offersViewModel.load()
        adsViewModel.load()
        surveysViewModel.load()
    }

    private fun observeData() {
        offersViewModel.offersCount.observe(this) { count -> onOffersCount(count) }
        adsViewModel.adsCount.observe(this) { count -> onAdsCount(count) }
        surveysViewModel.surveysCount.observe(this) { count -> onSurveysCount(count) }
        viewModel.loadingState.observe(this) { data -> handleConfig(data) }
    }

    private fun handleConfig(data: LoadingConfig) {
        // Returns until both surveys and config are present, and the observer keeps waiting for a
        // later emission.
        if (data.surveys == null || data.config == null) return
        PrefsHelper.putValue(prefs, "NORRAVIA_APP_GLOBAL_CONFIG", JsonParser().toJson(data.config))
        // With no enabled sources there is nothing to wait for, so it navigates at once with an
        // empty id list.
        if (data.config!!.sources.isNullOrEmpty()) {
            navigateToMain()
            return
        }
        ready = true
        // Every enabled source that has data must report before leaving this screen
        pendingCount = 0
        // A source is counted only when its list is non-empty and its name appears in sources.
        if (data.surveys!!.size > 0 && data.config!!.sources != null &&
            data.config!!.sources!!.contains("surveys")
        ) {
            pendingCount++
            surveysViewModel.setSurveys(data.surveys!!)
        }
        if (data.ads!!.items.size > 0 && data.config!!.sources != null &&
            data.config!!.sources!!.contains("ads")
        ) {
            pendingCount++
            adsViewModel.setAds(data.ads!!.items)
        }
        if (data.offers!!.size > 0 && data.config!!.sources != null &&
            data.config!!.sources!!.contains("offers")
        ) {
            pendingCount++
            offersViewModel.setOffers(data.offers!!)
        }
        // If no enabled source has data, no count callback would ever complete, so it navigates
        // here.
        if (pendingCount == 0) {
            navigateToMain()
        }
    }

    /**
     * A count of zero or less is ignored, so an empty source never reports.
     */
    private fun onOffersCount(count: Int) {
        if (!ready) return
        when {
            count > 0 -> onSourceReady(1)
        }
    }

    private fun onSurveysCount(count: Int) {
        if (!ready) return
        when {
            count > 0 -> onSourceReady(0)
        }
    }

    private fun onAdsCount(count: Int) {
        if (!ready) return
        when {
            count > 0 -> onSourceReady(2)
        }
    }

    /**
     * Each positive emission appends one id. For example, with surveys and offers enabled,
     * pendingCount is 2. Offers reporting 5 adds 1 and surveys reporting 3 adds 0. The size then
     * reaches 2, so markReady runs and the main activity gets [1, 0].
     */
    private fun onSourceReady(fragmentId: Int) {
        availableFragments.add(fragmentId)
        if (availableFragments.size == pendingCount) {
            viewModel.markReady()
            navigateToMain()
        }
    }

    private fun navigateToMain() {
        // Stops a second start of the main activity once finish has already been called.
        if (isFinishing) return
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("AVAILABLE_FRAGMENTS", availableFragments.toIntArray())
        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }
}
