/*
 * Keeps one registry of offerwall adapters keyed by AdNetwork and coordinates their setup, offer
 * requests, display and Activity lifecycle for the app through a lazily created shared instance. A
 * profile's config arrives through setConfig as a one-shot closure. It runs at once if an Activity
 * is resumed, otherwise on the next startProviders. requestOffers then asks the listed adapters
 * for offers and reports results to the registered ProviderCallbacks, either directly or, when
 * forwardEvents is set, through a relay that batches availability events. Every read or change of
 * the shared callback list is synchronized on the list itself.
 */
package offers

import android.app.Activity
import app.network.config.TipController
import app.offerwall2.AdGateOfferwall
import app.offerwall2.AdGemOfferwall
import app.offerwall2.PrivonorOfferwall
import app.offerwall2.AyetProvider
import app.offerwall2.FyberProvider
import app.offerwall2.MiniGamesProvider
import app.offerwall2.NorraviaProvider
import app.offerwall2.PollfishProvider
import app.offerwall2.TapResearchProvider
import app.offerwall2.TapjoyOfferwall
import app.offerwall2.UnityAdsRewardedAdapter
import com.tapjoy.TJPlacementManager
import com.tapjoy.TapjoyConnectCore
import mediation.MediationAdapter
import mediation.MediationAdapter.ProviderCallback
import mediation.MediationAdapter.RequestOptions
import offerwall.OfferwallRouter

class OfferProviderManager {

    /**
     * LinkedHashMap keeps registration order, so startProviders, the lifecycle fan-out and
     * availableProviders all visit adapters from TAPJOY through POLLFISH in the order of the init
     * block.
     */
    private val providers: LinkedHashMap<AdNetwork, MediationAdapter> = LinkedHashMap()
    /**
     * When true, requestOffers hands each adapter a relay that holds back onOfferwallAvailable
     * until allSettled. When false, adapters get the callback list itself.
     */
    var forwardEvents = false
    private var callbacks: MutableList<ProviderCallback?> = ArrayList()
    private var providerCleared: Boolean = false
    private var currentProvider: MediationAdapter? = null
    /**
     * User id of the previous requestOffers call; a different id forces a request to every known
     * provider in the new set, even failed or ready ones.
     */
    private var lastUserId: String = ""
    /**
     * One-shot closure stored by setConfig; startProviders runs it instead of its normal start
     * pass.
     */
    private var pendingConfig: ((Activity) -> Unit)? = null
    /**
     * Held weakly so the long-lived shared manager does not keep a paused Activity alive; set in
     * onResume, cleared in onPause.
     */
    private var resumedActivity: java.lang.ref.WeakReference<Activity>? = null

    init {
        providers[AdNetwork.TAPJOY] = TapjoyOfferwall()
        providers[AdNetwork.FYBER] = FyberProvider()
        providers[AdNetwork.MINI_GAMES] = MiniGamesProvider()
        providers[AdNetwork.PRIVONOR] = PrivonorOfferwall()
        providers[AdNetwork.ADGEM] = AdGemOfferwall()
        providers[AdNetwork.ADGATE] = AdGateOfferwall()
        providers[AdNetwork.AYET] = AyetProvider()
        providers[AdNetwork.TAPRESEARCH] = TapResearchProvider()
        providers[AdNetwork.UNITYADS] = UnityAdsRewardedAdapter()
        providers[AdNetwork.NORRAVIA] = NorraviaProvider()
        providers[AdNetwork.POLLFISH] = PollfishProvider()
        // Every adapter is marked not started before any startProviders pass can check it.
        val providersIterator = providers.values.iterator()

        while (providersIterator.hasNext()) {
            providersIterator.next().setStarted(false)
        }
    }

    fun getProvider(provider: AdNetwork): MediationAdapter? {
        return try {
            providers[provider]
        } catch (iae: IllegalArgumentException) {
            null
        }

    }

    fun startProviders(context: Activity) {
        // A config handed over by the last profile is requested instead; that request starts the SDKs.
        pendingConfig?.let {
            // Cleared before the call, so the stored config runs once even if startProviders is
            // called again.
            pendingConfig = null
            return it(context)
        }

        val providersIterator = providers.values.iterator()
        while (providersIterator.hasNext()) {
            val `opc` = providersIterator.next()

            // Unavailable and failed adapters are passed over, as are adapters that report no SDK
            // start is needed.
            if (`opc`.isAvailable) {
                // check if provider has failed
                if (`opc`.hasFailed()) {
                    continue
                } else if (`opc`.needsSdkStart()) {
                    // start additional sdk
                    if (`opc`.isSdkStarted()) {
                        // call back with success in case the sdk is already started
                        synchronized(callbacks) {
                            // An already started SDK gets a success onProviderInitialized to each
                            // callback on every pass, so listeners that registered late still hear
                            // it; null entries are skipped.
                            for (cb in callbacks) {
                                cb?.onProviderInitialized(
                                    `opc`,
                                    true
                                )
                            }
                        }
                    } else {
                        // if not started yet, start it
                        `opc`.startSdk(context)
                    }
                }
            }
        }
    }

    fun dismissTapjoyContent() {
        if (TapjoyConnectCore.isFullScreenViewOpen()) {
            TJPlacementManager.dismissContentShowing(true)
        }
    }

    /**
     * True when each known provider in attrIdSet has failed or its availability differs from
     * wasAvailable. Unknown keys are ignored and an empty map gives true. Example: A failed, B
     * went from unavailable to available gives true; B still unavailable on both reads gives
     * false.
     */
    private fun allSettled(attrIdSet: Map<String, Map<String, String>>): Boolean {
        var settled = true
        for (key in attrIdSet.keys) {
            val opc = findProvider(key)
            val attr = attrIdSet[key]
            if (opc == null) {
                continue
            }
            settled =
                settled and (opc.hasFailed() || opc.wasAvailable() != opc.isAvailable)
        }
        return settled
    }

    /**
     * @param opn  Top-level key of attrIdSet
     * @return MediationAdapter corresponding to key, null if no provider was found
     */
    private fun findProvider(opn: String?): MediationAdapter? {
        // AdNetwork.valueOf throws IllegalArgumentException for a name that is not an enum
        // constant; the catch turns that into null, so keys must match constant names exactly,
        // case included.
        if (opn == null) {
            return null
        }
        var opc: MediationAdapter? = null
        try {
            opc = providers[AdNetwork.valueOf(opn)]
        } catch (iae: IllegalArgumentException) {
            // provider not found
        }

        return opc
    }

    private fun notifyCallbacks(attrIdSet: Map<String, Map<String, String>>) {
        // Sends one onOfferwallAvailable per known provider, using its current isAvailable rather
        // than the success flag of the event that triggered the batch.
        for (key in attrIdSet.keys) {
            val opc = findProvider(key)
            if (opc == null) {
                continue
            }
            synchronized(callbacks) {
                for (cb in callbacks) {
                    cb?.onOfferwallAvailable(
                        opc,
                        opc.isAvailable
                    )
                }
            }
        }
    }

    /**
     * Makes all providers that apply to attrIdSet offer-ready and notifies all callbacks
     * whenever the status of one of the providers has changed.
     *
     * @param context
     * @param attrIdSet Provider attribution ID set
     */
    fun requestOffers(
        context: Activity,
        attrIdSet: Map<String, Map<String, String>>?,
        roundedBonus: RequestOptions?,
        userId: String,
        userRefCode: String
    ) {

        // A null set returns before any skipped flag is touched, so the flags from the last call
        // stay.
        if (attrIdSet == null) {
            return
        }

        // Every adapter starts skipped, so providers absent from attrIdSet stay skipped.
        val providersIterator = providers.values.iterator()
        while (providersIterator.hasNext()) {
            val opc = providersIterator.next()
            opc.setSkipped(true)
        }

        for (key in attrIdSet.keys) {
            val `opc` = findProvider(key)
            val attr = attrIdSet[key]
            if (`opc` == null) {
                continue
            }
            // Null or empty attributes leave the provider skipped. Non-empty attributes unskip it,
            // except for a TapResearchProvider already completed. Example: AdGem with one entry is
            // unskipped, AdGem with an empty map stays skipped.
            var completed = true
            if (attr != null && !attr.isEmpty()) {
                val te =
                    `opc` as? TapResearchProvider
                completed = te != null && te.isCompleted()
            }
            `opc`.setSkipped(completed)
            // AyetProvider is identified by the referral code, every other adapter by the user id.
            val userToForward = if (opc is AyetProvider) userRefCode else userId
            // request only if the provider needs it or the user has changed
            if (!(opc.hasFailed() || opc.isAvailable && !opc.isConfigChanged(
                    attr
                )) || lastUserId != userId
            ) {
                if (forwardEvents) {
                    // The relay is the only callback this adapter sees. Init and content-ready
                    // events pass straight to every registered callback.
                    `opc`.requestOffers(
                        context,
                        userToForward,
                        attr,
                        listOf(object :
                            ProviderCallback {
                            override fun onProviderInitialized(
                                `opc`: MediationAdapter,
                                success: Boolean
                            ) {
                                synchronized(callbacks) {
                                    for (cb in callbacks) {
                                        cb?.onProviderInitialized(
                                            `opc`,
                                            success
                                        )
                                    }
                                }
                            }

                            override fun onContentReady(
                                `opc`: MediationAdapter
                            ) {
                                synchronized(callbacks) {
                                    for (cb in callbacks) {
                                        cb?.onContentReady(
                                            `opc`
                                        )
                                    }
                                }
                            }

                            // Each provider gets its own relay, so a later event from any of them
                            // while all are still settled sends the whole batch again.
                            override fun onOfferwallAvailable(
                                `opc`: MediationAdapter,
                                success: Boolean
                            ) {
                                // Listeners are told only once every known provider in attrIdSet
                                // has settled, and then get one onOfferwallAvailable per provider
                                // rather than per individual change.
                                if (allSettled(attrIdSet)) {
                                    notifyCallbacks(attrIdSet)
                                }
                            }
                        }), roundedBonus
                    )
                } else {
                    // The shared callback list goes to the adapter unwrapped, so each availability
                    // change reaches listeners as it happens.
                    `opc`.requestOffers(context, userToForward, attr, callbacks, roundedBonus)
                }
            }
        }
        // Recorded only after the loop, so every provider in this call is compared with the
        // previous call's user.
        lastUserId = userId
    }

    /**
     * Duplicates are allowed, and a callback added twice is notified twice; removeCallbacks drops
     * one occurrence.
     */
    fun addCallbacks(cb: ProviderCallback) {
        synchronized(callbacks) {
            callbacks.add(cb)
        }
    }

    fun removeCallbacks(cb: ProviderCallback) {
        synchronized(callbacks) {
            callbacks.remove(cb)
        }
    }

    val isProviderCleared: Boolean
        get() = providerCleared

    fun setProviderCleared(providerCleared: Boolean) {
        this.providerCleared = providerCleared
    }

    /**
     * Takes the providers' config of a profile: the current provider at once, the providers'
     * requestOffers at once over a resumed screen, otherwise on the next [startProviders].
     */
    fun setConfig(currentProvider: String?, providers: Map<String, Map<String, String>>?, userId: String, userRefCode: String) {
        // Only a null name marks the provider cleared; an unknown name leaves currentProvider null
        // with the flag false.
        setCurrentProvider(currentProvider)
        // Null when providers is null or has no PRIVONOR entry, or when the value is missing or
        // not a number; "12.5" gives 12.5, "abc" gives null.
        TipController.threshold = providers?.get(AdNetwork.PRIVONOR.name)?.get("minContentRewardAmount")?.toDoubleOrNull()
        // Replaces any earlier pending config and passes no RequestOptions.
        pendingConfig = { requestOffers(it, providers, null, userId, userRefCode) }
        // With a live resumed Activity the closure runs now through startProviders; otherwise it
        // waits for the next startProviders.
        resumedActivity?.get()?.let { startProviders(it) }
    }

    fun setCurrentProvider(currentProvider: String?) {
        providerCleared = (currentProvider == null)
        this.currentProvider = findProvider(currentProvider)
    }

    /**
     * Does nothing without a current provider, or when it has failed or has no offers. A wall that
     * is not ready is prepared; a ready one is announced to every callback through onContentReady.
     */
    fun showCurrentProvider(context: Activity) {
        if (currentProvider != null) {
            if (currentProvider!!.hasFailed()) {
                return
            } else if (currentProvider!!.hasOffers()) {
                if (!currentProvider!!.isOfferWallReady()) {
                    currentProvider!!.prepare(context)
                } else {
                    synchronized(callbacks) {
                        for (cb in callbacks) {
                            cb?.onContentReady(
                                currentProvider!!
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Built anew on each read, in registration order, so callers can change the returned list
     * without touching the registry.
     */
    val availableProviders: ArrayList<MediationAdapter> get() {
        val list = ArrayList<MediationAdapter>()
        for (`opc` in providers.values) {
            // An PrivonorOfferwall whose init failed or a completed TapResearchProvider is left out,
            // as are failed providers and those without offers.
            val completed =
                `opc` is PrivonorOfferwall && `opc`.hasInitFailed() || `opc` is TapResearchProvider && `opc`.isCompleted()
            if (`opc`.hasFailed() || completed || !`opc`.hasOffers()) {
                continue
            }
            list.add(`opc`)
        }

        return list
    }

    /**
     * Applies the titles given to OfferwallRouter to the providers
     */
    fun applyLabels() {
        // A network with no label in OfferwallRouter gets an empty string, overwriting any earlier
        // label.
        for ((key, value) in providers) {
            value.label = (
                OfferwallRouter.labels[key] ?: ""
            )
        }
    }

    /**
     * Each lifecycle fan-out catches Throwable per adapter, so one failing adapter does not stop
     * the rest from getting the call.
     */
    fun onStart(context: Activity) {
        val providersIterator = providers.values.iterator()
        while (providersIterator.hasNext()) {
            try {
                providersIterator.next().onStart(context)
            } catch (t: Throwable) {
            }

        }
    }

    fun onStop(context: Activity) {
        val providersIterator = providers.values.iterator()
        while (providersIterator.hasNext()) {
            try {
                providersIterator.next().onStop(context)
            } catch (t: Throwable) {
            }

        }
    }

    fun onPause(context: Activity) {
        // Cleared before forwarding, so a setConfig made while paused waits for the next
        // startProviders.
        resumedActivity = null
        val providersIterator = providers.values.iterator()
        while (providersIterator.hasNext()) {
            try {
                providersIterator.next().onPause(context)
            } catch (t: Throwable) {
            }

        }
    }

    /**
     * Calls onDestroy with no Activity and keeps the adapters in the map.
     */
    fun stopAll() {
        val providersIterator = providers.values.iterator()
        while (providersIterator.hasNext()) {
            try {
                providersIterator.next().onDestroy()
            } catch (t: Throwable) {
            }

        }
    }

    fun onResume(context: Activity) {
        // Stored before the adapters are resumed, so setConfig can start providers over this
        // Activity.
        resumedActivity = java.lang.ref.WeakReference(context)
        val providersIterator = providers.values.iterator()
        while (providersIterator.hasNext()) {
            try {
                providersIterator.next().onResume(context)
            } catch (t: Throwable) {
            }

        }
    }

    companion object {
        private val TAG = OfferProviderManager::class.java.name
        private var instance: OfferProviderManager? = null
        var isReady: Boolean = false

        /**
         * Creates the manager on first call and returns that same instance afterwards.
         */
        fun getInstance(): OfferProviderManager {

                if (instance == null) {
                    instance = OfferProviderManager()
                }

                return instance as OfferProviderManager
            }

    }
}
