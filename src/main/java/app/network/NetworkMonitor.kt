/*
 * Tracks internet connectivity and exposes it as LiveData. A ConnectivityManager callback flips
 * connected when a network is gained or lost, setEnabled flips enabled, and a daemon timer pings a
 * fixed server host. Each of these paths ends in updateState, which maps the flags to a
 * NetworkState and posts it only when it changes. The polling period follows
 * DevicePreferencesManager.activeData. start wires up the callback, the settings observer and the
 * timer, and must run on the main thread because observeForever requires it.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkRequest
import android.net.Uri
import androidx.core.content.getSystemService
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ixritec.common.managers.devicePreferences.DevicePreferencesManager
import logging.Logger
import java.net.InetAddress
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlin.concurrent.timer

object NetworkMonitor {
  /**
   * Cancelled and replaced by startTimer whenever polling restarts.
   */
  private var reachabilityTimer: Timer? = null
  /**
   * Starts as ConnectedState to match lastState, so nothing is posted until the state actually
   * changes.
   */
  private val stateSource = MutableLiveData<NetworkState>(ConnectedState)
  /**
   * Has no value until the first state change, which is why isReachable falls back to true.
   */
  private val reachableSource = MutableLiveData<Boolean>()
  /**
   * All three flags start true, so the initial mapped state is ConnectedState.
   */
  private var connected = true
  /**
   * Result of the latest ping. It only decides, through pingServer's return value, whether the
   * timer calls updateState; it is not part of the state mapping.
   */
  private var reachable = true
  private var enabled = true
  /**
   * Polling period in milliseconds; 40000 matches the true branch of settingsObserver.
   */
  private var intervalMs = 40000L
  private var lastState: NetworkState = ConnectedState

  val state: LiveData<NetworkState> = stateSource
  val reachableLiveData: LiveData<Boolean> = reachableSource

  // Switches the reachability polling period and restarts the timer
  private val settingsObserver = Observer<Boolean> {
    // Example: activeData false gives 180000 ms, so the server is pinged every three minutes.
    intervalMs =
        if (it) {
          40000L
        } else {
          180000L
        }
    startTimer()
  }

  /**
   * These callbacks run on a system thread. pingServer here only refreshes the reachable baseline,
   * and its result is ignored because updateState runs anyway.
   */
  private val networkCallback =
      object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
          super.onAvailable(network)
          connected = true
          pingServer()
          updateState()
          Logger.log("Network is available for use")
        }

        // Only logs; a change in capabilities does not alter connected.
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities,
        ) {
          super.onCapabilitiesChanged(network, networkCapabilities)
          Logger.log("Network capabilities have changed")
        }

        override fun onLost(network: Network) {
          super.onLost(network)
          connected = false
          pingServer()
          updateState()
          Logger.log("Network connection is lost")
        }
      }

  fun start(context: Context) {
    val networkRequest = NetworkRequest.Builder().addCapability(NET_CAPABILITY_INTERNET).build()
    // If the service is unavailable, no callback is registered and connected keeps its initial
    // true.
    context.getSystemService<ConnectivityManager>()?.requestNetwork(networkRequest, networkCallback)

    // observeForever delivers any current value at once, which may restart the timer before the
    // call below; startTimer tolerates repeated calls.
    DevicePreferencesManager.activeData.observeForever(settingsObserver)
    startTimer()
  }

  private fun startTimer() {
    // Cancelling first ensures that repeated calls leave only one timer running.
    reachabilityTimer?.also {
      it.cancel()
      reachabilityTimer = null
    }
    // Daemon timer with no initial delay, then one run every intervalMs; each ping blocks this
    // background thread.
    reachabilityTimer =
        timer(
            "gld server reachable task timer",
            true,
            0L,
            intervalMs,
        ) {
          // Re-evaluates the state only when reachability flipped since the previous ping.
          if (pingServer()) {
            updateState()
          }
        }
  }

  /**
   * Called from the timer thread, network callbacks and setEnabled, so lastState is guarded and
   * values are sent with postValue.
   */
  @Synchronized
  private fun updateState() {
    // Disconnected wins over disabled: connected=false with enabled=false yields
    // DisconnectedState.
    val newState = when {
      !connected -> DisconnectedState
      !enabled -> UnreachableState
      else -> ConnectedState
    }
    if (lastState != newState) {
      lastState = newState
      stateSource.postValue(newState)
      // Mirrors the state: true only for ConnectedState.
      reachableSource.postValue(newState == ConnectedState)
    }
  }

  fun setEnabled(enabled: Boolean) {
    this.enabled = enabled
    updateState()
  }

  // Returns true when the server reachability differs from the previous check
  private fun pingServer(): Boolean {
    val lastReachable = reachable
    // Resolves the host and probes it with a 5000 ms timeout; any exception from the lookup or the
    // probe counts as unreachable.
    reachable =
        try {
          InetAddress.getByName(Uri.parse("https://api.server.example/").host)
              .isReachable(TimeUnit.SECONDS.toMillis(5).toInt())
        } catch (e: Exception) {
          false
        }
    return lastReachable != reachable
  }

  /**
   * postValue delivers asynchronously, so this can briefly lag behind updateState; it is true
   * before any change has been posted.
   */
  fun isReachable(): Boolean = reachableLiveData.value ?: true
}
