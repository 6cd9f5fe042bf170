/*
 * Adapts the AdGem offerwall SDK to the mediation adapter. startSdk configures the shared AdGem
 * instance once with the player id and registers this class as its callback, after which readiness
 * arrives through onOfferWallStateChanged. Closing the wall puts the adapter back into loading
 * until a state change clears it, and readiness queries go straight to the SDK.
 */
package app.offerwall2

import mediation.MediationAdapter

import android.app.Activity
import android.content.Intent

import com.adgem.android.AdGem
import com.adgem.android.OfferWallCallback
import com.adgem.android.PlayerMetadata

import java.io.IOException

import offers.AdNetwork

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class AdGemOfferwall : MediationAdapter(), OfferWallCallback {
    override val network: AdNetwork get() = AdNetwork.ADGEM
    private var appId: String? = null
    private var offerWall: AdGem? = null

    // Compares the first attribute of the first tag in res/xml/adgem_config with the given app id.
    @Throws(IOException::class, XmlPullParserException::class)
    fun hasMatchingConfig(context: Activity, appId: String?): Boolean {
        val resources = context.resources
        val xml = resources.getXml(resources.getIdentifier("adgem_config", "xml", context.packageName))
        // Events before the first start tag are skipped, and if the document ends without one the
        // method returns true. A missing attribute yields -1, so for app id "1234" only an
        // attribute value of 1234 matches.
        var eventType = xml.next()
        do {
            if (eventType == XmlPullParser.START_TAG) {
                return xml.getAttributeIntValue(0, -1).toString() == appId
            }
            eventType = xml.next()
        } while (eventType != XmlPullParser.END_DOCUMENT)
        return true
    }

    override fun isConfigChanged(config: Map<String, String?>?): Boolean =
        appId == null || appId != config!!["appId"]

    @Throws(IOException::class, XmlPullParserException::class)
    override fun initialize(
        context: Activity,
        userId: String?,
        config: Map<String, String?>?
    ) = startSdk(context, userId, config!!["appKey"])

    @Throws(IOException::class, XmlPullParserException::class)
    fun startSdk(
        context: Activity,
        userId: String?,
        appId: String?
    ) {
        this.appId = appId
        // Only the first call builds the wall, and userId must be non-null then or the !! throws.
        // Later calls only update appId.
        if (offerWall == null) {
            val wall = AdGem.get()
            val metaData = PlayerMetadata.Builder().id(userId!!).build()
            wall.setPlayerMetaData(metaData)
            wall.registerOfferWallCallback(this)
            // If the SDK already reports a ready wall, availability is sent at once. Otherwise the
            // adapter shows as loading until onOfferWallStateChanged reports state 6.
            if (wall.isOfferWallReady) notifyAvailable(true)
            else setLoading(true)
            offerWall = wall
        }
        if (appId != null) {
            hasMatchingConfig(context, appId)
        }
        notifyLoaded(true)
    }

    override fun createIntent(activity: Activity?): Intent? = null

    override fun isVideoReady() = false

    override fun isOfferWallReady() = offerWall?.isOfferWallReady ?: false

    override val isAvailable get() = true

    override fun supportsVideo() = false

    override fun prepare(activity: Activity?) {}

    override fun onOfferWallClosed() = setLoading(true)

    override fun onOfferWallReward(reward: Int) {}

    override fun onOfferWallStateChanged(state: Int) {
        if (state == 6) {
            setLoading(false)
            notifyAvailable(true)
        }
    }

    override fun showOfferWall(context: Activity): Boolean {
        offerWall!!.showOfferWall(context)
        return true
    }
}
