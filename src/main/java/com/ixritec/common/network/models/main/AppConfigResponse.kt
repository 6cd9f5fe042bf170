/*
 * Holds the app-wide configuration read from a JSON response. It nests bonus, Twitch, cashback and
 * tip settings, several nullable feature flags, a localization block and a game title, on top of
 * the fields shared through BaseResponse.
 */
package com.ixritec.common.network.models.main

import com.google.gson.annotations.SerializedName
import com.ixritec.common.network.models.base.BaseResponse
import com.ixritec.common.network.models.base.BonusConfigDto
import com.ixritec.common.network.models.base.CashbackConfigDto
import com.ixritec.common.network.models.base.OfferwallsTipConfigDto
import com.ixritec.common.network.models.base.TwitchConfigDto

data class AppConfigResponse(
    private var bonusConfig: BonusConfigDto? = null,
    var twitchConfig: TwitchConfigDto? = null,
    var cashbackConfig: CashbackConfigDto? = null,
    @SerializedName("tipConfig")
    var offerwallsTipConfig: OfferwallsTipConfigDto? = null,

    var hasOnBoarding: Boolean? = null,

    var tipDisabled: Boolean? = null,
    @SerializedName("hasAgreement")
    var isUserAgreementReady: Boolean? = null,

    var showVideoAdsButton: Boolean? = null,

    var showSkinsScreen: Boolean? = null,
    @SerializedName("currentClientVersion")
    private val apiRequiresClientVersion: Int = 0,
    @SerializedName("appUrl")
    private val appUpdateUrl: String? = null,
    var localization: MainLocalization? = null,
    val gameTitle: String? = null,
) : BaseResponse()
