/*
 * Keeps the app config in step with the server by fetching it on a background coroutine through
 * Network2 and handing the data to AppConfigStore. Observers on device preferences and
 * NetworkMonitor set the refresh interval, the last network state and language-triggered fetches.
 * reschedule combines the active flag with the last network state to run one periodic daemon
 * timer, cancel it, or fetch once. registerObservers must be called before network and preference
 * changes take effect. Every fetch result also enables or disables NetworkMonitor.
 */
package app.config2

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.Observer
import app.network.ConnectedState
import app.network.NetworkMonitor
import app.network.NetworkState
import app.network.UnreachableState
import app.network2.Network2
import api.data
import api.isSuccess
import com.ixritec.common.managers.devicePreferences.DevicePreferencesManager
import java.util.Timer
import kotlin.concurrent.timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.Balance

object AppConfigManager {

    private var refreshTimer: Timer? = null;

    private val scope = CoroutineScope(Dispatchers.IO)

    private var configState: NetworkState? = null

    /**
     * Default period of 90 s; boolObserver switches it between 90000 and 300000 ms.
     */
    private var refreshIntervalMs : Long = 90000

    private var active = false

    // Stopped with an unreachable network: fetch once right away.
    // Active with an allowed network state: keep one periodic refresh timer running.
    private fun reschedule() {
        if (!active || !allowedState()) {
            refreshTimer?.cancel()
            refreshTimer = null
        }
        // The refreshTimer == null check keeps a repeated state from creating a second timer, and
        // a new timer fetches at once because its initial delay is 0.
        if (!active && configState == UnreachableState) refreshAppConfig()
        else if (active && allowedState() && refreshTimer == null) refreshTimer =
            timer("app config update task timer", true, 0L, refreshIntervalMs) {
                refreshAppConfig()
            }
    }

    private val boolObserver = Observer<Boolean> {
        // true gives 90 s and false gives 5 min; stop then start is needed because reschedule
        // keeps an existing timer, so only a new timer picks up the new period.
        refreshIntervalMs = if (it) 90000L else 300000L
        stop()
        start()
    }

    private fun allowedState() =
        configState == ConnectedState || configState == UnreachableState

    private val stateObserver = Observer<NetworkState> {
        // Stored before reschedule because allowedState reads this field.
        configState = it
        reschedule()
    }

    private val langObserver = Observer<String> {
        // A language change fetches at once, whether or not the manager is active.
        refreshAppConfig()
    }

    fun start() {
        active = true
        reschedule()
    }

    fun stop() {
        active = false
        reschedule()
    }

    /**
     * Before any config has been applied, chatEnabled is false, so this returns false.
     */
    fun shouldShowWelcome(): Boolean = Balance.isFirstRun.get() == true &&
        AppConfigStore.chatEnabled

    fun registerObservers() {
        DevicePreferencesManager.activeData.observeForever(boolObserver)
        NetworkMonitor.state.observeForever(stateObserver)
        DevicePreferencesManager.languageData.observeForever(langObserver)
    }

    fun refreshAppConfig(callback: (() -> Unit)? = null) {
        scope.launch {
            withContext(Dispatchers.IO) {
                val response = Network2.getAppConfig()
                // A null or failed response disables NetworkMonitor.
                NetworkMonitor.setEnabled(response?.isSuccess() ?: false)
                response
                    ?.data()
                    ?.let {
                        // The callback runs only when the response carries data, so it is never
                        // called after a failed fetch.
                        AppConfigStore.applyConfig(it)
                        callback?.invoke()
                    }
            }
        }
    }
}
