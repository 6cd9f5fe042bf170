package com.ixritec.common.network.models.games

/**
 * The user as the games endpoints show it; a null or blank iconUrl falls back to the default icon.
 */
data class GameUserDto(
    val iconUrl: String? = null
)
