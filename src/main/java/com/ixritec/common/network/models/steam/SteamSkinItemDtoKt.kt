/*
 * Holds a format mask with one %s slot, where %% yields a literal percent sign.
 */
@file:JvmName("SteamSkinItemDtoKt")

package com.ixritec.common.network.models.steam

const val STEAM_ICON_URL_MASK = "https://community.akamai.steamstatic.com/economy/image/%s/62fx62fdpx2x%%202x"
