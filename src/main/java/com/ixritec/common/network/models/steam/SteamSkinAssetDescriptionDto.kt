package com.ixritec.common.network.models.steam

import HKY5.Z_2

/**
 * Fields are filled through the Z_2 names; no constructor sets them, so both stay null unless
 * populated that way.
 */
class SteamSkinAssetDescriptionDto {

    @Z_2("icon_url")
    private var iconUrl: String? = null

    @Z_2("market_hash_name")
    private var marketHashName: String? = null

}
