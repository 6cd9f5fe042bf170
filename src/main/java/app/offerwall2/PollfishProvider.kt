/*
 * Adapts Pollfish surveys to MediationAdapter in offerwall and reward mode, with this class
 * registered as the survey received, user not eligible and survey not available listener.
 * initialize stores the api key and request UUID and returns early when they are unchanged,
 * forceRefresh is off and isReady is true. Otherwise it builds params and starts Pollfish.
 * Availability is set only by the listener callbacks: a received survey makes it available, a
 * missing survey makes it unavailable, and an ineligible user also marks the adapter exhausted.
 */
package app.offerwall2

import android.app.Activity
import android.content.Intent
import com.pollfish.Pollfish
import com.pollfish.builder.Params
import com.pollfish.callback.PollfishSurveyNotAvailableListener
import com.pollfish.callback.PollfishSurveyReceivedListener
import com.pollfish.callback.PollfishUserNotEligibleListener
import com.pollfish.callback.SurveyInfo
import mediation.MediationAdapter
import offers.AdNetwork

class PollfishProvider : MediationAdapter(),
    PollfishSurveyReceivedListener,
    PollfishUserNotEligibleListener,
    PollfishSurveyNotAvailableListener {

    override val network = AdNetwork.POLLFISH
    override fun supportsVideo() = false

    private var apiKey: String? = null
    private var requestUuid: String? = null
    private var surveyAvailable = false

    /**
     * The placement argument becomes the Pollfish request UUID.
     */
    override fun initialize(context: Activity, placement: String?, config: Map<String, String?>?) {
        initialize(context = context, requestUuid = placement, apiKey = config!!["apiKey"])
    }

    fun initialize(context: Activity, requestUuid: String?, apiKey: String?) {
        // Example: the same key and UUID as the last call, forceRefresh false and isReady true
        // returns here without starting Pollfish again.
        val hasConfigChanged = this.apiKey != apiKey || this.requestUuid != requestUuid
        if (!hasConfigChanged && !forceRefresh && isReady) return
        this.apiKey = apiKey
        this.requestUuid = requestUuid
        // The null key is stored before this return, so a later call with a real key counts as a
        // change.
        if (apiKey == null) {
            notifyLoaded(false)
            return
        }
        val paramsBuilder = Params.Builder(apiKey)
            .releaseMode(true)
            .offerwallMode(true)
            .rewardMode(true)
            .pollfishSurveyReceivedListener(this)
            .pollfishUserNotEligibleListener(this)
            .pollfishSurveyNotAvailableListener(this)
        // The request UUID is added to the params only when one was given.
        val params = (if (requestUuid != null) paramsBuilder.requestUUID(requestUuid) else paramsBuilder).build()
        Pollfish.initWith(context, params)
        notifyLoaded(true)
    }

    override fun createIntent(activity: Activity?): Intent? = null

    override val isRewardable: Boolean = true

    override val isInteroperable: Boolean = false

    override val isAvailable: Boolean
        get() = surveyAvailable

    override fun showOfferWall(context: Activity): Boolean {
        Pollfish.show(context)
        return true
    }

    override fun onPollfishSurveyNotAvailable() {
        surveyAvailable = false
        notifyAvailable(false)
    }

    override fun onPollfishSurveyReceived(surveyInfo: SurveyInfo?) {
        surveyAvailable = true
        notifyAvailable(true)
    }

    /**
     * Unlike the not-available case, an ineligible user also sets the adapter exhausted.
     */
    override fun onUserNotEligible() {
        surveyAvailable = false
        setExhausted(true)
        notifyAvailable(false)
    }
}
