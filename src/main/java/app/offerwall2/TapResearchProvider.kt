/*
 * Adapts TapResearch survey placements to MediationAdapter, acting as the placement listener.
 * initialize stores the api key, placement id and user id, configures the SDK and reports loaded.
 * It then requests the placement unless the held one already has a survey wall available, and
 * onResume repeats that request. onPlacementReady either keeps the returned placement, which
 * drives isAvailable and showOfferWall, or marks the adapter completed and exhausted.
 */
package app.offerwall2

import android.app.Activity
import android.content.Intent
import com.tapr.sdk.PlacementListener
import com.tapr.sdk.TRPlacement
import com.tapr.sdk.TapResearch
import mediation.MediationAdapter
import offers.AdNetwork

class TapResearchProvider : MediationAdapter(), PlacementListener {

    override val network = AdNetwork.TAPRESEARCH
    override fun supportsVideo() = false

    private var placementId: String? = null
    private var apiKey: String? = null
    private var userId: String? = null
    private var placement: TRPlacement? = null
    private var completed = false

    /**
     * Fetched through getInstance on every access instead of being held in a field.
     */
    private val tapResearch: TapResearch get() = TapResearch.getInstance()

    /**
     * Returns false only when a key was stored earlier and both apiKey and placementId match the
     * config.
     */
    override fun isConfigChanged(config: Map<String, String?>?): Boolean {
        val currentKey = apiKey
        if (currentKey != null) {
            if (currentKey == config!!["apiKey"] && placementId == config["placementId"]) {
                return false
            }
        }
        return true
    }

    override fun initialize(context: Activity, userId: String?, config: Map<String, String?>?) {
        this.apiKey = config!!["apiKey"]
        this.placementId = config["placementId"]
        this.userId = userId
        TapResearch.configure(apiKey, context)
        if (userId != null) {
            tapResearch.setUniqueUserIdentifier(userId)
        }
        notifyLoaded(true)
        // A held placement with its wall available skips the request; a null placement, or one
        // without a wall, triggers a new request and marks loading.
        if (this.placement?.isSurveyWallAvailable != true) {
            placementId?.let {
                tapResearch.initPlacement(it, this)
                setLoading(true)
            }
        }
    }

    /**
     * Turns true once a placement reports code 4, and nothing in this class sets it back.
     */
    fun isCompleted(): Boolean = completed

    override fun onResume(activity: Activity?) {
        super.onResume(activity)
        // Same check as in initialize, so each resume requests again until a placement with an
        // available wall is held.
        if (placement?.isSurveyWallAvailable != true) {
            placementId?.let {
                tapResearch.initPlacement(it, this)
                setLoading(true)
            }
        }
    }

    override fun createIntent(activity: Activity?): Intent? = null

    override fun showOfferWall(context: Activity): Boolean {
        if (placement?.isSurveyWallAvailable == true) {
            placement?.showSurveyWall(null)
            return true
        }
        return false
    }

    override val isAvailable: Boolean
        get() = placement?.isSurveyWallAvailable == true

    override fun onPlacementReady(tRPlacement: TRPlacement?) {
        // A null placement is ignored, leaving loading and availability as they were.
        if (tRPlacement == null) {
            return
        }

        // Code 4 marks the placement as used up for this user
        if (tRPlacement.placementCode == 4) {
            completed = true
            setExhausted(true)
            notifyAvailable(false)
            return
        }
        // A code of -1 is neither stored nor taken off loading, so loading stays set; any other
        // code replaces the held placement and reports its wall availability.
        if (tRPlacement.placementCode != -1) {
            placement = tRPlacement
            setLoading(false)
            notifyAvailable(isAvailable)
        }
    }

    override val isRewardable: Boolean = true

    override val isInteroperable: Boolean = false
}
