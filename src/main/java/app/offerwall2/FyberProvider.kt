package app.offerwall2

import android.app.Activity
import android.content.Intent
import hooks.OfferwallHooks
import mediation.MediationAdapter
import offers.AdNetwork
import plp.Z_2
import plp.x

class FyberProvider : MediationAdapter(), Z_2 {

    override val providerType = AdNetwork.FYBER
    override val isCacheable = false

    private var appId: String? = null
    private var offerIntent: Intent? = null

    private var adClient: plp.bpLZahskjh? = null

    /**
     * Also true before the first start, while appId is still null.
     */
    override fun isConfigChanged(config: MutableMap<String, String?>?): Boolean =
        appId == null || appId != config!!["appId"]

    override fun start(context: Activity, placement: String?, config: MutableMap<String, String?>?) {
        initialize(
            context,
            userId = placement,
            appId = config!!["appId"]
        )
    }

    fun initialize(context: Activity, userId: String?, appId: String?) {
        this.appId = appId
        I6h5enY_9G7U.bpLZahskjh.hfY2jG4(true)
        // appId must be present in config; a missing value throws here.
        DsX2J0.Er_2BvX_XGA.fRaUhBc(appId!!, context).hfY2jG4(userId).aKmSz()
        DBbiY.Er_2BvX_XGA.xMdxbf(OfferwallHooks.debugEnabled.invoke(), context)

        // This adapter is the callback target, receiving vNhB on success and aKmSz on error.
        adClient = plp.bpLZahskjh.hfY2jG4(this)
        notifyLoaded(true)
    }

    override fun onResume(activity: Activity?) {
        // Throws if called before initialize has created the client.
        adClient!!.Iya3(activity)
        setLoading(true)
    }

    /**
     * Errors clear any earlier intent, so isAvailable turns false; no availability change is
     * reported.
     */
    override fun aKmSz(requestError: x) {
        setLoading(false)
        offerIntent = null
    }

    override val isRewardable: Boolean = true

    override val isInteroperable: Boolean = false

    override fun createIntent(activity: Activity?): Intent? = offerIntent

    override val isAvailable: Boolean get() = offerIntent != null

    /**
     * The returned intent is what show later starts and what createIntent hands out.
     */
    override fun vNhB(intent: Intent) {
        offerIntent = intent
        setLoading(false)
        notifyAvailable(true)

        if (listener != null) {
            listener!!.onProviderReady(this)
        }
    }

    override fun show(context: Activity): Boolean {
        // Without a received intent nothing is launched and false is returned.
        offerIntent?.let {
            context.startActivity(it)
            return true
        }
        return false
    }
}
