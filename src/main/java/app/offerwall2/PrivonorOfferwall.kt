/*
 * Adapts the Privonor SDK. initialize keeps the activity as context and passes the app key, app id
 * and user id to Privonor.init, whose listener callbacks report load success or failure. Readiness
 * is asked of the SDK through that context, and showOfferWall launches the SDK's offerwall
 * activity.
 */
package app.offerwall2

import mediation.MediationAdapter

import android.app.Activity
import android.content.Context
import android.content.Intent

import io.privonor.sdk.Privonor
import io.privonor.sdk.PrivonorInitialisationListener

import offers.AdNetwork

class PrivonorOfferwall : MediationAdapter(), PrivonorInitialisationListener {
    override val network get() = AdNetwork.PRIVONOR
    private var appKey: String? = null
    private var appId: String? = null
    private var context: Context? = null
    private var initFailed = false

    fun initPrivonor(context: Activity, userId: String?, appKey: String?, appId: String?) {
        this.appKey = appKey
        this.appId = appId

        // Without both credentials, failure is reported and Privonor.init is never called.
        if (appKey == null || appId == null) {
            notifyLoaded(false)
            return
        }

        val options = Privonor.Options().setUserId(userId)
        Privonor.init(context, appKey, options, this)
    }

    override fun isConfigChanged(config: Map<String, String?>?) = true

    override fun initialize(context: Activity, userId: String?, config: Map<String, String?>?) {
        this.context = context
        initPrivonor(context, userId, config!!["appKey"], config["appId"])
    }

    override val isAvailable get() = !hasInitFailed()

    fun hasInitFailed() = initFailed

    override fun createIntent(activity: Activity?): Intent? = null

    override fun isVideoReady() = false

    override fun supportsVideo() = false

    override fun onDestroy() {
        super.onDestroy()
        context = null
    }

    /**
     * Elvis binds tighter than &&, so with no context the result is isReady && !initFailed, while
     * with a context the SDK checks decide.
     */
    override fun isOfferWallReady() = context?.run {
        Privonor.isInitialized() && !initFailed && Privonor.canShowOfferwall(this)
    } ?: isReady && !initFailed

    override fun onInitialisationFinished() = notifyLoaded(true)

    override fun onInitialisationError(reason: Exception?) = notifyLoaded(false)

    override fun showOfferWall(context: Activity) = try {
        setLoading(true)
        context.startActivity(Privonor.getOfferwallIntent(context))
        setLoading(false)
        true
    } catch (e: Exception) {
        // Any failure to launch marks init as failed, which turns isAvailable false, and nothing
        // in this class sets it back.
        initFailed = true
        setLoading(false)
        false
    }
}
