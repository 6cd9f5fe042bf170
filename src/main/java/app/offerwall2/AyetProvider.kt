/*
 * Adapts the Ayet offerwall SDK to MediationAdapter. initialize records the app id and placement,
 * then starts the SDK only if it is not yet initialized. Loaded and available are reported later,
 * from the SDK's balance callbacks. isConfigChanged compares the stored values with a new config,
 * showOfferWall opens the wall for the stored placement, no intent is produced and resume does
 * nothing.
 */
package app.offerwall2

import android.app.Activity
import android.content.Intent
import com.ayetstudios.publishersdk.AyetSdk
import com.ayetstudios.publishersdk.interfaces.UserBalanceCallback
import com.ayetstudios.publishersdk.messages.SdkUserBalance
import mediation.MediationAdapter
import offers.AdNetwork

class AyetProvider : MediationAdapter() {

    override val network = AdNetwork.AYET
    override fun supportsVideo() = false

    private var appId: String? = null
    private var placement: String? = null

    /**
     * Returns false only when an earlier initialize stored an appId and both appId and placement
     * match the config; a null config with a stored appId throws on the !! access.
     */
    override fun isConfigChanged(config: Map<String, String?>?): Boolean {
        val currentAppId = appId
        if (currentAppId != null) {
            if (currentAppId == config!!["appId"] && placement == config["placement"]) {
                return false
            }
        }
        return true
    }

    override fun initialize(context: Activity, userId: String?, config: Map<String, String?>?) {
        // The config's appKey entry is what reaches the SDK as its api key.
        initSdk(context, userId, config!!["appId"], config["appKey"], config["placement"])
    }

    override fun onResume(activity: Activity?) {
    }

    override fun createIntent(activity: Activity?): Intent? = null

    override val isAvailable: Boolean
        get() = AyetSdk.isInitialized()

    fun initSdk(context: Activity, userId: String?, appId: String?, apiKey: String?, placement: String?) {
        this.appId = appId
        this.placement = placement
        // Both fields are stored before this early return, so a later call with a new placement
        // changes where showOfferwall opens without starting the SDK again.
        if (AyetSdk.isInitialized()) return
        AyetSdk.init(context.application, userId, object : UserBalanceCallback {
            override fun initializationFailed() {
                notifyLoaded(false)
            }

            override fun userBalanceChanged(sdkUserBalance: SdkUserBalance) {

            }

            // Loaded and available both follow whether the SDK reports itself initialized once the
            // first balance arrives.
            override fun userBalanceInitialized(sdkUserBalance: SdkUserBalance) {
                val success = AyetSdk.isInitialized()
                notifyLoaded(success)
                notifyAvailable(success)
            }
        }, apiKey)
    }

    override val isInteroperable: Boolean = false

    override val isRewardable: Boolean = true

    override fun showOfferWall(context: Activity): Boolean {
        AyetSdk.showOfferwall(context.application, placement)
        return true
    }
}
