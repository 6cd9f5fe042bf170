/*
 * Adapts the Tapjoy SDK, which serves both a video placement and an offerwall placement.
 * initialize connects with the SDK key, and on success the connect listener sets the user id,
 * whose success or failure callback finally reports loading. start and prepare request the two
 * placements, and placement callbacks are routed by comparing the reported placement with the
 * stored ones. Activity start and stop are forwarded to Tapjoy, and readiness comes from each
 * placement's content state.
 */
package app.offerwall2

import mediation.MediationAdapter

import logging.Logger

import app.session.NetworkService

import android.app.Activity
import android.content.Intent

import com.tapjoy.TJActionRequest
import com.tapjoy.TJConnectListener
import com.tapjoy.TJError
import com.tapjoy.TJPlacement
import com.tapjoy.TJPlacementListener
import com.tapjoy.TJPrivacyPolicy
import com.tapjoy.TJSetUserIDListener
import com.tapjoy.TJStatus
import com.tapjoy.Tapjoy

import offers.AdNetwork

class TapjoyOfferwall : MediationAdapter(), TJPlacementListener, TJSetUserIDListener {
    override val network get() = AdNetwork.TAPJOY
    private var videoPlacement: TJPlacement? = null
    private var offerwallPlacement: TJPlacement? = null
    private var userId: String? = null
    private var sdkKey: String? = null

    private val connectListener: TJConnectListener = object : TJConnectListener {
        override fun onConnectSuccess() {
            Logger.log("Tapjoy connect success")
            Tapjoy.setUserID(userId, this@TapjoyOfferwall)
        }

        override fun onConnectFailure() {
            Logger.log("Tapjoy connect failure")
            notifyLoaded(false)
        }
    }

    private fun connectTapjoy(activity: Activity, userId: String?, sdkKey: String?) {
        // This is computed before the fields are overwritten. For example, a first call with key
        // "k" differs from the stored null and always connects, while a repeat call with the same
        // key and user on a connected SDK reports loaded without reconnecting.
        val userChanged = this.sdkKey != sdkKey || this.userId != userId
        this.sdkKey = sdkKey
        this.userId = userId
        Logger.log("start Tapjoy connect")
        if (Tapjoy.isConnected() && !userChanged) {
            notifyLoaded(true)
        } else {
            Tapjoy.connect(activity, sdkKey, null, connectListener)
            // Both the GDPR subject flag and the consent flag are set from the same consent value:
            // TRUE when consent is given and FALSE otherwise.
            applyPrivacySettings()
        }
    }

    private fun applyPrivacySettings() {
        TJPrivacyPolicy.getInstance().apply {
            setSubjectToGDPR(if (NetworkService.consentGiven()()) TJStatus.TRUE else TJStatus.FALSE)
            userConsent = if (NetworkService.consentGiven()()) TJStatus.TRUE else TJStatus.FALSE
        }
    }

    override fun onResume(activity: Activity?) {}

    /**
     * Returns true without reading config while no key is stored.
     */
    override fun isConfigChanged(config: Map<String, String?>?) =
        sdkKey == null || sdkKey != config!!["sdkKey"]

    override fun start(activity: Activity?) {
        videoPlacement = Tapjoy.getPlacement("check_videos", this)
        videoPlacement!!.requestContent()
    }

    override fun initialize(context: Activity, userId: String?, config: Map<String, String?>?) =
        connectTapjoy(context, userId, config!!["sdkKey"])

    override fun supportsVideo() = true

    override fun prepare(activity: Activity?) {
        offerwallPlacement = Tapjoy.getPlacement("offerwall", this)
        offerwallPlacement!!.requestContent()
        setLoading(true)
    }

    override fun createIntent(activity: Activity?): Intent? = null

    override fun onDestroy() {}

    override fun onPause(activity: Activity?) {}

    override fun isVideoReady() = videoPlacement?.isContentReady ?: false

    override fun isOfferWallReady() = offerwallPlacement?.isContentReady ?: false

    override val isAvailable get() = true

    override fun onStop(activity: Activity?) = Tapjoy.onActivityStop(activity)

    override fun showOfferWall(context: Activity): Boolean {
        // Returns false when prepare has not yet created the offerwall placement. Otherwise it
        // shows the placement and reports true regardless of content readiness.
        return offerwallPlacement?.run { showContent(); true } ?: false
    }

    override fun onSetUserIDSuccess() {
        Logger.log("Tapjoy set user id success")
        notifyLoaded(true)
    }

    override fun onSetUserIDFailure(error: String) {
        Logger.log("Tapjoy set user id failure")
        // Reuses the connect failure path, so a failed user id logs both messages and reports that
        // loading failed.
        connectListener.onConnectFailure()
    }

    override fun onRequestSuccess(placement: TJPlacement) {}

    override fun onRequestFailure(placement: TJPlacement, error: TJError) {
        // A failure for a placement that matches neither field is ignored. The offerwall branch
        // also ends the loading state set in prepare.
        when (placement) {
            videoPlacement -> setVideoAvailable(placement.isContentAvailable)
            offerwallPlacement -> { setLoading(false); notifyAvailable(placement.isContentAvailable) }
        }
    }

    override fun onContentReady(placement: TJPlacement) {
        when (placement) {
            videoPlacement -> {
                Logger.log("Tapjoy video content ready")
                setVideoAvailable(placement.isContentAvailable)
            }
            offerwallPlacement -> {
                Logger.log("Tapjoy offerwall content ready")
                setLoading(false)
                notifyAvailable(placement.isContentAvailable)
            }
        }
        // Runs after either branch, and also for a placement that matched neither field.
        listener.onContentReady(this)
    }

    override fun onContentShow(placement: TJPlacement) {}

    override fun onContentDismiss(placement: TJPlacement) {}

    override fun onPurchaseRequest(
        placement: TJPlacement, actionRequest: TJActionRequest, productId: String
    ) {}

    override fun onRewardRequest(
        placement: TJPlacement, actionRequest: TJActionRequest, itemId: String, quantity: Int
    ) {}

    override fun onStart(activity: Activity?) = Tapjoy.onActivityStart(activity)

    override fun onClick(placement: TJPlacement) {}
}
