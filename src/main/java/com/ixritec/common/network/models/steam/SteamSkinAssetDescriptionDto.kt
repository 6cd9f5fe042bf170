package com.ixritec.common.network.models.steam

import com.google.gson.annotations.SerializedName

/**
 * Fields are filled through the SerializedName keys; no constructor sets them, so both stay null unless
 * populated that way.
 */
class SteamSkinAssetDescriptionDto {

    @SerializedName("icon_url")
    var iconUrl: String? = null

    @SerializedName("market_hash_name")
    private var marketHashName: String? = null

}
