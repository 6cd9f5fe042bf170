/*
 * Tracks the rewarded Unity Ads adapter as AdState values and hands them to registered
 * AdStateListeners. Availability comes from offer provider callbacks, and close, error and reward
 * events come from the adapter's listener; setState records and queues each transition. The queue
 * lives in the companion object, so it is shared by all instances, and states set while no
 * listener is attached reach the next one added.
 */
package app.ads.rewarded

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.ads.callback.AdListener
import app.ads.rewarded.AdState.*
import app.offerwall2.UnityAdsRewardedAdapter
import app.session.ThreadSafeSet
import com.ixritec.common.gui.base.BaseActivity
import com.ixritec.common.gui.base.ViewDelegate
import mediation.MediationAdapter
import mediation.MediationAdapter.ProviderCallback
import offers.AdNetwork
import offers.OfferProviderManager

class UnityAdController(
    baseActivity: BaseActivity,
    private val offerManager: OfferProviderManager
) : ViewDelegate() {

    companion object {

        /**
         * Starts with NOT_READY_TO_SHOW so the first listener ever added receives it.
         */
        private var pendingStates: MutableList<AdState> = mutableListOf(NOT_READY_TO_SHOW)
    }

    private var baseActivity: BaseActivity? = baseActivity

    private val unityAdListener: AdListener =  object : AdListener {
        override fun onAdClosed() = setState(AD_SKIPPED)

        override fun onAdError() = setState(AD_ERROR)

        override fun onRewarded() = setState(AD_WATCHED)
    }

    private val offerStateListener  = object : ProviderCallback {
        override fun onOfferwallAvailable(opc: MediationAdapter, available: Boolean) {
            // Availability of other providers is ignored.
            if (opc is UnityAdsRewardedAdapter) {
                setState(if (available) READY_TO_SHOW else NOT_READY_TO_SHOW)
            }
        }

        override  fun onProviderInitialized(opc: MediationAdapter, active: Boolean) {
        }

        override fun onProviderUnavailable(opc: MediationAdapter, showing: Boolean) {
        }
    }

    private var state: AdState = NOT_READY_TO_SHOW

    private val listeners = ThreadSafeSet<AdStateListener>()

    private var unityAdsController: UnityAdsRewardedAdapter? = null


    /**
     * For example, NOT_READY_TO_SHOW then READY_TO_SHOW with no listener queue both, and a later
     * addListener delivers them as one list.
     */
    private fun setState(state: AdState) {
        this.state = state
        pendingStates.add(state)
        notifyListeners()
    }

    // Delivers the accumulated states to the listeners and then drops them
    private fun notifyListeners() = synchronized(pendingStates) {
        val states = pendingStates.toList()
        // The clear is chained to the forEach inside the if, so the queue is emptied only after a
        // delivery; otherwise the states stay queued.
        if (!states.isEmpty() && listeners.isNotEmpty) listeners.forEach {
            it.onStatesChanged(states)
        }.also {
            pendingStates.clear()
        }
    }

    fun addListener(listener: AdStateListener) {
        listeners.add(listener)
        // Hooks the adapter's close, error and reward events only if onViewCreated has already set
        // the adapter.
        unityAdsController?.addListener(unityAdListener)
        notifyListeners()
    }

    fun removeListener(listener: AdStateListener) {
        // While an ad is playing, removal is ignored, so the listener stays registered to receive
        // the outcome.
        if (state != AD_WATCHING) {
            listeners.remove(listener)
            unityAdsController?.removeListener(unityAdListener)
        }
    }

    fun onWaitingTimeout() = setState(AD_WAITING_TIMEOUT)

    fun registerOfferListener() = offerManager.addCallbacks(offerStateListener)

    override fun onViewCreated(
        activity: Activity,
        root: View,
        savedInstanceState: Bundle?
    ) {
        offerManager.forwardEvents = true
        val adapter = offerManager.getProvider(AdNetwork.UNITYADS)
        // The cast throws unless the UNITYADS provider is a non-null UnityAdsRewardedAdapter.
        unityAdsController = adapter as UnityAdsRewardedAdapter
    }

    override fun onDestroy() {
        baseActivity = null
    }

    fun unregisterOfferListener() = offerManager.removeCallbacks(offerStateListener)

    /**
     * Ignores whether an ad is loaded, unlike isAdAvailable; returns false before onViewCreated.
     */
    fun canShowAd(): Boolean {
        val adapter = unityAdsController
        if (adapter != null) {
            val disabled = adapter.isDisabled()
            return !disabled
        }

        return false
    }

    val isAdAvailable: Boolean get() {
        val adapter = unityAdsController
        return adapter != null && !adapter.isDisabled() && adapter.isLoaded()
    }

    fun startWatching() {
        setState(AD_WATCHING)
        val adapter = unityAdsController
        adapter?.show(baseActivity)
    }
}
