/*
 * Wraps the Unity Ads SDK as a rewarded-video mediation adapter for a single placement. Call
 * initialize or initializeSdk first, then start to load. show plays the ad only while the
 * placement is loaded and no Unity ad activity is open. AdListenerRelay takes the SDK's load and
 * show callbacks, updates placementLoaded, reports readiness through notifyAvailable, starts a new
 * load after failures and finished shows, and passes events on to registered AdListener objects.
 * Once the callbacks from getActivityCallbacks are registered on the Application, they keep
 * adActivityClosed in step with AdUnitActivity.
 */
package app.offerwall2

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import app.ads.callback.AdListener
import logging.Logger
import offers.AdNetwork
import mediation.MediationAdapter
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import com.unity3d.ads.metadata.PlayerMetaData
import com.unity3d.services.ads.adunit.AdUnitActivity

internal class UnityAdsRewardedAdapter : MediationAdapter() {
    private val adNetwork = AdNetwork.UNITYADS
    private val rewardedSupported = true
    /**
     * This is the only placement that is loaded and shown.
     */
    private val placementId = "rewardedVideo"
    /**
     * Starts true, so a loaded ad counts as ready before any ad activity has been seen.
     */
    private var adActivityClosed = true
    private var placementLoaded = false
    private var rewardPending = false
    private var appId: String? = null
    private var serverId: String? = null
    private val adCallbacks = this.AdListenerRelay()

    // Tracks whether Unity's ad activity is currently open
    private val activityCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) = Unit
        override fun onActivityStopped(activity: Activity) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        override fun onActivityStarted(activity: Activity) = Unit
        override fun onActivityResumed(activity: Activity) = Unit

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // This is an exact class match, so a subclass of AdUnitActivity is not counted.
            if (activity::class.java == AdUnitActivity::class.java) {
                adActivityClosed = false
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (activity::class.java == AdUnitActivity::class.java) {
                adActivityClosed = true
                // Reports readiness again, because an ad that loaded while the previous one was on
                // screen only becomes showable once the activity is gone.
                notifyAvailable(isOfferWallReady())
            }
        }
    }

    override val network: AdNetwork get() {
        return this.adNetwork
    }

    override fun supportsVideo(): Boolean {
        return this.rewardedSupported
    }

    override fun initialize(context: Activity, serverId: String?, config: Map<String, String?>?) {
        // config!! throws if config is null; a missing "appId" key passes null on.
        val appId = config!!["appId"]
        initializeSdk(context, serverId, appId)
    }

    fun initializeSdk(context: Activity?, serverId: String?, appId: String?) {
        this.appId = appId
        this.serverId = serverId

        // Uses the application context with test mode off; the result comes back only through the
        // listener below.
        UnityAds.initialize(context?.applicationContext, appId, false, object :
            IUnityAdsInitializationListener {
            override fun onInitializationFailed(
                error: UnityAds.UnityAdsInitializationError?,
                message: String?
            ) {
                Logger.error("cant initialize UnityAds cause ${error?.name}: $message")
                notifyLoaded(false)
            }

            override fun onInitializationComplete() {
                notifyLoaded(true)
            }
        })
    }

    override fun start(context: Activity?) {
        // The context is not used, and the outcome arrives on adCallbacks.
        UnityAds.load(placementId, this.adCallbacks)
    }

    fun addListener(listener: AdListener) {
        this.adCallbacks.addListener(listener)
    }

    fun removeListener(listener: AdListener) {
        this.adCallbacks.removeListener(listener)
    }

    fun show(context: Activity?) {
        // Returns without notice when no ad is loaded or an ad activity is still open.
        if (!isOfferWallReady()) return
        // Cleared before showing so the same load cannot be shown twice; the reload after the show
        // sets it again.
        this.placementLoaded = false
        // The server id saved at initialization is committed as player metadata before each show.
        val metaData = PlayerMetaData(context)
        metaData.setServerId(this.serverId)
        metaData.commit()
        UnityAds.show(context, this.placementId, UnityAdsShowOptions(), this.adCallbacks)
    }

    fun getActivityCallbacks(): Application.ActivityLifecycleCallbacks {
        return this.activityCallbacks
    }

    override fun createIntent(context: Activity?): Intent? {
        // No intent is built, because ads run through show.
        return null
    }

    override fun isOfferWallReady(): Boolean {
        // Example: a loaded placement while AdUnitActivity is open gives true && false = false.
        return this.placementLoaded && this.adActivityClosed
    }

    /** Whether an ad can be shown now. */
    fun isLoaded(): Boolean {
        return this.isOfferWallReady()
    }

    /** Whether the ad activity is open. */
    val isInUse: Boolean get() = !adActivityClosed

    /** The ad is shown through show(), not as an offerwall. */
    override fun showOfferWall(context: Activity): Boolean {
        return true
    }

    fun hasReward(): Boolean {
        return this.rewardPending
    }

    // Forwards Unity load/show callbacks to the registered listeners
    private inner class AdListenerRelay : IUnityAdsLoadListener, IUnityAdsShowListener {
        /**
         * Plain list, guarded by locking on itself in every dispatch, add and remove.
         */
        private val listeners = ArrayList<AdListener>()

        override fun onUnityAdsShowStart(placementId: String?) {
            // A null id reaches no listener.
            val pid = placementId ?: return
            synchronized(listeners) {
                listeners.forEach { l ->
                    l.onAdShown(pid)
                }
            }
        }

        override fun onUnityAdsAdLoaded(placementId: String?) {
            // Assigned rather than only set: "rewardedVideo" gives true, any other id gives false.
            this@UnityAdsRewardedAdapter.placementLoaded =
                placementId == this@UnityAdsRewardedAdapter.placementId
            // Readiness is reported before the null check, so it goes out even for a null id.
            this@UnityAdsRewardedAdapter.notifyAvailable(this@UnityAdsRewardedAdapter.isOfferWallReady())
            val pid = placementId ?: return
            synchronized(listeners) {
                listeners.forEach { l ->
                    l.onAdReady(pid)
                }
            }
        }

        override fun onUnityAdsFailedToLoad(
            placementId: String?,
            error: UnityAds.UnityAdsLoadError?,
            message: String?
        ) {
            this@UnityAdsRewardedAdapter.placementLoaded = false
            this@UnityAdsRewardedAdapter.notifyAvailable(this@UnityAdsRewardedAdapter.isOfferWallReady())
            // A new load starts at once after each failure, before listeners hear of it.
            this@UnityAdsRewardedAdapter.start(null)

            synchronized(listeners) {
                listeners.forEach { l ->
                    l.onAdFailed(message)
                }
            }
        }

        override fun onUnityAdsShowClick(placementId: String?) {}

        override fun onUnityAdsShowComplete(
            placementId: String?,
            state: UnityAds.UnityAdsShowCompletionState?
        ) {
            synchronized(listeners) {
                listeners.forEach { l ->
                    if (state == null) {
                        l.onAdError()
                    } else {
                        when (state) {
                            UnityAds.UnityAdsShowCompletionState.COMPLETED -> l.onRewarded()
                            UnityAds.UnityAdsShowCompletionState.SKIPPED -> l.onAdClosed()
                        }
                    }
                }
            }

            // Loads the next ad after every finished show, so placementLoaded can turn true again.
            this@UnityAdsRewardedAdapter.start(null)
        }

        override fun onUnityAdsShowFailure(
            placementId: String?,
            error: UnityAds.UnityAdsShowError?,
            message: String?
        ) {
            // A failed show also starts a fresh load before listeners are told.
            this@UnityAdsRewardedAdapter.start(null)

            synchronized(listeners) {
                listeners.forEach { l ->
                    l.onAdError()
                }
            }
        }

        fun addListener(l: AdListener) {
            // Duplicates are ignored, so each listener gets each event once.
            if (this.listeners.contains(l)) {
                return
            }
            synchronized(listeners) {
                listeners.add(l)
            }
        }

        fun removeListener(l: AdListener) {
            // Takes the same lock as dispatch, so a removal waits for an event loop that is
            // already running.
            synchronized(listeners) {
                listeners.remove(l)
            }
        }
    }
}
