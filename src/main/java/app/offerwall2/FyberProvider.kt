/*
 * Adapts the Fyber offerwall to MediationAdapter and serves as its own request callback.
 * initialize starts the SDK with the app id and user id, sets GDPR consent from OfferwallHooks,
 * creates the requester and reports loaded at once. Each onResume then issues a request and marks
 * loading. A successful request stores the offer intent, which drives isAvailable, createIntent
 * and showOfferWall, and an error clears it. onResume must come after initialize, because the
 * requester is only created there.
 */
package app.offerwall2

import android.app.Activity
import android.content.Intent
import com.fyber.Fyber
import com.fyber.requesters.OfferWallRequester
import com.fyber.requesters.RequestCallback
import com.fyber.requesters.RequestError
import com.fyber.utils.FyberLogger
import hooks.OfferwallHooks
import mediation.MediationAdapter
import offers.AdNetwork

class FyberProvider : MediationAdapter(), RequestCallback {

    override val network = AdNetwork.FYBER
    override fun supportsVideo() = false

    private var appId: String? = null
    private var offerIntent: Intent? = null

    private var adClient: OfferWallRequester? = null

    override fun isConfigChanged(config: Map<String, String?>?): Boolean =
        appId == null || appId != config!!["appId"]

    /**
     * The placement argument is passed on as the Fyber user id.
     */
    override fun initialize(context: Activity, placement: String?, config: Map<String, String?>?) {
        initialize(
            context,
            userId = placement,
            appId = config!!["appId"]
        )
    }

    fun initialize(context: Activity, userId: String?, appId: String?) {
        this.appId = appId
        FyberLogger.enableLogging(true)
        // A null appId throws here, before the SDK starts and before anything is reported loaded.
        Fyber.with(appId!!, context).withUserId(userId).start()
        Fyber.setGdprConsent(OfferwallHooks.consentGiven.invoke(), context)

        // This adapter is the callback target, receiving onAdAvailable on success and
        // onRequestError on error.
        adClient = OfferWallRequester.create(this)
        notifyLoaded(true)
    }

    override fun onResume(activity: Activity?) {
        adClient!!.request(activity)
        setLoading(true)
    }

    /**
     * Clearing the intent makes isAvailable false and showOfferWall return false until a later
     * request succeeds.
     */
    override fun onRequestError(requestError: RequestError) {
        setLoading(false)
        offerIntent = null
    }

    override val isRewardable: Boolean = true

    override val isInteroperable: Boolean = false

    override fun createIntent(activity: Activity?): Intent? = offerIntent

    override val isAvailable: Boolean get() = offerIntent != null

    /**
     * The returned intent is what showOfferWall later starts and what createIntent hands out.
     */
    override fun onAdAvailable(intent: Intent) {
        offerIntent = intent
        setLoading(false)
        notifyAvailable(true)

        // Content-ready goes out only when a listener is attached; availability was already
        // reported above either way.
        if (listener != null) {
            listener!!.onContentReady(this)
        }
    }

    /**
     * Returns false without opening anything when no request has succeeded yet or the last one
     * failed.
     */
    override fun showOfferWall(context: Activity): Boolean {
        offerIntent?.let {
            context.startActivity(it)
            return true
        }
        return false
    }
}
