/*
 * Extends the versioning response with app configuration read from JSON. It covers agreement
 * readiness, offer providers, Twitch and localization settings, pay systems, free chest attempts,
 * and bonus and cashback settings. Each property is nullable and has a private setter, so values
 * are filled in only when the JSON is deserialized, and null means the server sent no value.
 */
package com.ixritec.common.network.models.base

import com.google.gson.annotations.SerializedName
import com.ixritec.common.network.models.main.MainLocalization
import com.ixritec.common.network.models.withdrawal.PaySystemDto

open class AppConfigBaseResponse : AppApiVersioningBaseResponse() {

    @SerializedName("hasAgreement")
    var isUserAgreementReady: Boolean? = null
        private set

    @SerializedName("offersProvider")
    var currentOfferProvider: String? = null
        private set

    /**
     * Nested string maps; null when the providers key is missing.
     */
    @SerializedName("providers")
    var offerProviders: Map<String, Map<String, String>>? = null
        private set

    var twitchConfig: TwitchConfigDto? = null
        private set

    var localization: MainLocalization? = null
        private set

    @SerializedName("tipConfig")
    private var offerwallsTipConfig: OfferwallsTipConfigDto? = null
        private set

    @SerializedName("ps")
    var paySystems: List<PaySystemDto>? = null
        private set

    private var showVideoAdsButton: Boolean? = null
        private set

    /**
     * The JSON keys say lottery while the properties say chest, so renaming either side breaks the
     * mapping.
     */
    @SerializedName("hasFreeLotteryAttempt")
    var hasFreeChestAttempt: Boolean? = null
        private set

    @SerializedName("nextFreeLotteryAttempt")
    var nextFreeChestAttempt: Long? = null
        private set

    var bonusConfig: BonusConfigDto? = null
        private set

    private var cashbackConfig: CashbackConfigDto? = null
        private set

    var gameTitle: String? = null
        private set

    private var tipDisabled: Boolean? = null
        private set

}
