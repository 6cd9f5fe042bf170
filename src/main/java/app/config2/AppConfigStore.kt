/*
 * Holds the values of the last app config response in a singleton whose mutable fields have
 * private setters, so only applyConfig changes them. Some values are constants, and the
 * PayoutsConfig ones are read once when the object initializes. applyConfig overwrites every
 * mutable field from the response, stores the agreement flag in ChestTimer, then passes the
 * response to applyAppConfig. Until the first applyConfig, flags stay false and cashbackConfig
 * throws.
 */
package app.config2

import app.session.applyAppConfig
import app.ui.attrs.PayoutsConfig
import com.ixritec.common.network.models.base.CashbackConfigDto
import com.ixritec.common.network.models.base.TwitchConfigDto
import com.ixritec.common.network.models.main.AppConfigResponse
import prefs.ChestTimer

object AppConfigStore {
    val debugEnabled: Boolean = false

    val offerwallsEnabled: Boolean = false

    val loyaltyEnabled: Boolean? = PayoutsConfig.loyaltyEnabled

    val premiumOverride: Boolean? = PayoutsConfig.premiumOverride

    val paymentsEnabled: Boolean? = PayoutsConfig.paymentsEnabled

    private val packageName = "com.example.app"

    val marketUrl = "market://details?id=$packageName"

    val webStoreUrl = "https://play.google.com/store/apps/details?id=$packageName"

    var forceUpdate: Boolean = false
        private set

    var isRatingEnabled = false
        private set

    var tipText: String? = null
        private set

    private var twitchConfig: TwitchConfigDto? = null

    /**
     * True only when a twitch config exists and its dalnodorEnabled is exactly true.
     */
    val isTwitchLinked: Boolean
        get() = twitchConfig
            ?.dalnodorEnabled == true

    var premium: Boolean = false
        private set

    /** Whether the currency name takes feminine forms; the config's languages have none. */
    val isCurrencyNameFeminine: Boolean = false


    var chatEnabled: Boolean = false
        private set;

    private var cashbackConfigOrNull: CashbackConfigDto? = null

    /**
     * Throws until applyConfig stores a non-null cashback config, and throws again if a later
     * response has none; check hasCashback first.
     */
    val cashbackConfig: CashbackConfigDto
        get() = cashbackConfigOrNull ?: throw ConfigNotInitializedException

    /**
     * Also requires both count and percent to be non-null.
     */
    fun hasCashback(): Boolean = cashbackConfigOrNull
        ?.run { count != null && percent != null } ?: false

    private var updateRequired: Boolean = false

    fun applyConfig(response: AppConfigResponse) {
        // A null value counts as false here and in the other flags below.
        updateRequired = response.isUserAgreementReady == true
        chatEnabled = response.hasOnBoarding ?: false
        twitchConfig = response.twitchConfig
        cashbackConfigOrNull = response.cashbackConfig
        isRatingEnabled = response.showSkinsScreen ?: false
        forceUpdate = response.showVideoAdsButton ?: false
        tipText = response
            .offerwallsTipConfig
            ?.offerwallVideoId
        premium =
            response.tipDisabled == true
        ChestTimer.agreementAvailable.set(updateRequired)
        // Runs last, after all store fields have been set.
        applyAppConfig(response)
    }
}
