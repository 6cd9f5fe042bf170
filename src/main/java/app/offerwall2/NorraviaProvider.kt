/*
 * Adapts the Norravia offerwall to MediationAdapter. initialize stores the app id and, when both
 * it and the user id are present, runs the Z_2 call chain with them and the activity, then reports
 * loaded and available; otherwise it reports a failed load. Showing the wall reports it
 * unavailable until the next onResume reports it available again, while isAvailable itself only
 * reflects whether initialization succeeded.
 */
package app.offerwall2

import android.app.Activity
import android.content.Intent
import app.res2.Z_2
import mediation.MediationAdapter
import offers.AdNetwork

class NorraviaProvider : MediationAdapter() {

    override val network = AdNetwork.NORRAVIA
    override fun supportsVideo() = false

    private var appId: String? = null
    private var initialized: Boolean = false

    /**
     * A null stored appId, including one stored by a failed initialize, makes this return true.
     */
    override fun isConfigChanged(config: Map<String, String?>?): Boolean =
        appId == null || appId != config!!["appId"]

    override fun initialize(context: Activity, placement: String?, config: Map<String, String?>?) {
        initialize(
            context = context,
            customUserId = placement,
            appId = config!!["appId"]
        )
    }

    fun initialize(context: Activity, customUserId: String?, appId: String?) {
        this.appId = appId
        // The appId is stored even on this path, so a retry with the same missing values still
        // counts as a config change.
        if (appId == null || customUserId == null) {
            initialized = false
            notifyLoaded(false)
            return
        }
        Z_2.Er_2BvX_XGA()
            .aKmSz(appId)
            .fRaUhBc(customUserId)
            .vNhB(context)
        initialized = true
        notifyLoaded(true)
        notifyAvailable(true)
    }

    override fun createIntent(activity: Activity?): Intent? = null

    override fun showOfferWall(context: Activity): Boolean {
        Z_2.bEtOUn(context)
        // Only the availability notification changes here; isAvailable keeps returning
        // initialized.
        notifyAvailable(false)
        return true
    }

    override val isRewardable: Boolean = true

    override val isInteroperable: Boolean = false

    override fun onResume(activity: Activity?) {
        notifyAvailable(true)
    }

    override val isAvailable: Boolean
        get() = initialized
}
