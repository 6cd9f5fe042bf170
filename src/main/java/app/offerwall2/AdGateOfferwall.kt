/*
 * Adapts the AdGate SDK to the mediation adapter: initSdk creates the SDK instance once, prepare
 * loads a wall and turns the load callbacks into availability, and showOfferWall displays it and
 * then loads the next one. offerWallCompleted is the shared ready flag, and only a successful load
 * sets it.
 */
package app.offerwall2

import mediation.MediationAdapter

import android.app.Activity
import android.content.Intent

import com.adgatemedia.sdk.classes.AdGateMedia

import offers.AdNetwork

class AdGateOfferwall : MediationAdapter() {
    override val network get() = AdNetwork.ADGATE
    private var appId: String? = null
    private var userId: String? = null
    private var adGateMedia: AdGateMedia? = null
    private var offerWallCompleted = false

    fun initSdk(context: Activity, userId: String?, appId: String?) {
        this.appId = appId
        this.userId = userId
        if (adGateMedia == null) {
            AdGateMedia.initializeSdk(context)
            adGateMedia = AdGateMedia.getInstance().apply { setDebugMode(false) }
        }
        // Loading is reported as successful exactly when an app id was supplied, even if the SDK
        // was already set up.
        notifyLoaded(appId != null)
    }

    override fun isConfigChanged(config: Map<String, String?>?) =
        appId == null || appId != config!!["appId"]

    override fun initialize(context: Activity, userId: String?, config: Map<String, String?>?) =
        initSdk(context, userId, config!!["appId"])

    override fun createIntent(activity: Activity?): Intent? = null

    override fun isVideoReady() = false

    override fun isOfferWallReady() = (adGateMedia != null && offerWallCompleted)

    override val isAvailable get() = true

    override fun supportsVideo() = false

    /**
     * A null activity schedules nothing. Otherwise initSdk must already have run with an app id,
     * or a !! throws on the UI thread.
     */
    override fun prepare(activity: Activity?) = activity?.runOnUiThread {
        setLoading(true)

        adGateMedia!!.loadOfferWall(activity, appId!!, userId, HashMap<String, String>(), {
            offerWallCompleted = true
            setLoading(false)
            notifyAvailable(true)
        }, { error ->
            offerWallCompleted = false
            setLoading(false)
            notifyAvailable(false)
        })
    } ?: Unit

    override fun showOfferWall(context: Activity): Boolean {
        // When the SDK calls back, the wall is marked unready and prepare reloads it. True is
        // returned at once, without waiting for the reload.
        adGateMedia!!.showOfferWall(context) {
            offerWallCompleted = false
            notifyAvailable(false)
            prepare(context)
        }
        return true
    }
}
